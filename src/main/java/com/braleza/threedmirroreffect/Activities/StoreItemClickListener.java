/*
 * Opens the store link of a tapped app row with an ACTION_VIEW intent, and shows a toast when no
 * installed app can handle the link.
 */
package com.braleza.threedmirroreffect.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.braleza.threedmirroreffect.data.AppDataStore;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    StoreItemClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView parent,
                            View view, int position, long id){

        // position indexes AppDataStore.storeUrls directly, so the rows must be in the same order
        // as that list; a position past its end throws IndexOutOfBoundsException.
        Uri uri = Uri.parse( AppDataStore.storeUrls.get(position) );
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            // ActivityNotFoundException here means no activity matches the intent, and the message
            // below is shown instead.
            activity.startActivity(intent);
        }
        catch ( ActivityNotFoundException e )
        {
            Toast.makeText( activity,
                    "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
