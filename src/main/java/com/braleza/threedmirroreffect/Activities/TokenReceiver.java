/*
 * On each broadcast, reads the default shared preferences. When the sentTokenToServer flag is
 * true, copies the stored device_token into AppDataStore.deviceToken and logs it under
 * MainActivity's logTag.
 */
package com.braleza.threedmirroreffect.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.braleza.threedmirroreffect.data.AppDataStore;

class TokenReceiver extends BroadcastReceiver {
    final MainActivity activity;

    TokenReceiver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing flag reads as false, so nothing is copied until the flag has been written as
        // true.
        boolean sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);

        if (sentToken) {

            // If device_token is absent, the field becomes null even though the flag is set.
            AppDataStore.deviceToken = sharedPreferences.getString("device_token", null);
            Log.d(activity.logTag, "onReceive() called with: DEVICE_ID[ " + AppDataStore.deviceToken + " ]");

        }
    }
}
