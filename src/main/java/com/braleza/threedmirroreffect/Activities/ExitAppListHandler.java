/*
 * Parses the server's reply for the exit screen's app list. It appends each app's name, link and
 * icon URL to the shared AppDataStore lists, then asks the activity to show the list.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.data.AppDataStore;
import com.braleza.threedmirroreffect.data.RemoteDataCallback;
import com.braleza.threedmirroreffect.data.RemoteDataLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExitAppListHandler implements RemoteDataCallback {
    final ExitLoadTask exitTask;

    ExitAppListHandler(ExitLoadTask exitTask) {
        this.exitTask = exitTask;
    }

    @Override
    public void onResponse(int code, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        try {
            // The reply must be a JSON object with a data array. Non-JSON text or a missing key
            // throws JSONException, which is printed, and showAppList is then not called.
            JSONArray jdata = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jdata.length(); i++) {
                JSONObject data = jdata.getJSONObject(i);
                String appName = data.getString("application_name");
                String appLink = data.getString("application_link");
                // Icon names are made absolute by joining the loader's base URL, "images/" and the
                // name; for example, icon a.png gives baseUrl + "images/a.png".
                String iconUrl = RemoteDataLoader.baseUrl + "images/" + data.getString("icon");
                System.out.println("photo_url -" + appName);
                System.out.println("photo_url -" + appLink);
                System.out.println("photo_url -" + iconUrl);
                // All three strings are read before any add, so a bad entry throws before any list
                // grows and the lists stay the same length. The lists are only appended to, so a
                // second reply adds its apps after the first.
                AppDataStore.iconUrls.add(iconUrl);
                AppDataStore.appNames.add(appName);
                AppDataStore.appLinks.add(appLink);
            }
            this.exitTask.activity.showAppList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {
    }
}
