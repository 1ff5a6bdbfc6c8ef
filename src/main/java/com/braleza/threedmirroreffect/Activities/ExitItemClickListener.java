/*
 * Opens the tapped app's link from the exit list through a view intent, and shows a toast when no
 * installed app can handle that link.
 */
package com.braleza.threedmirroreffect.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.braleza.threedmirroreffect.data.AppDataStore;

class ExitItemClickListener implements AdapterView.OnItemClickListener {
    final ExitActivity activity;

    ExitItemClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes AppDataStore.appLinks directly, so the list's rows must follow
        // the same order in which ExitAppListHandler appended the links.
        Uri uri = Uri.parse(AppDataStore.appLinks.get(position));
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            this.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the link.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
