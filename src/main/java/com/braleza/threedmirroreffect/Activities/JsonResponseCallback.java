/*
 * Parses the reply to FetchDataRunnable's request. It stores ac_link, then, for each entry of the
 * data array, appends an icon URL, an app name and a store link to three parallel lists in
 * AppDataStore. It then asks MainActivity to refresh its list.
 */
package com.braleza.threedmirroreffect.Activities;

import com.braleza.threedmirroreffect.data.AppDataStore;
import com.braleza.threedmirroreffect.data.RemoteDataCallback;
import com.braleza.threedmirroreffect.data.RemoteDataLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseCallback implements RemoteDataCallback {
    final FetchDataRunnable owner;

    JsonResponseCallback(FetchDataRunnable fetchDataRunnable) {
        owner = fetchDataRunnable;
    }

    @Override
    public void onResponse(int code, String response)
    {
        System.out.println("Response-"+response);
        System.out.println("Code-"+code);
        try {

            JSONObject root = new JSONObject(response);
            AppDataStore.acLink= (String) root.get("ac_link");

            JSONArray apps = root.getJSONArray("data");

            for (int y=0; y< apps.length(); y++) {
                JSONObject app = apps.getJSONObject(y);
                String appName = app.getString("application_name");
                String appLink = app.getString("application_link");
                // For an icon value of "a.png" this gives baseUrl + "diversity2/images/a.png".
                String iconUrl = RemoteDataLoader.baseUrl+"diversity2/images/"+app.getString("icon");
                System.out.println("photo_url -"+appName);
                System.out.println("photo_url -"+appLink);
                System.out.println("photo_url -"+iconUrl);

                // The three adds stay together, so index i names one app in every list; entries
                // are appended, and nothing here clears earlier ones.
                AppDataStore.iconUrls.add(iconUrl);
                AppDataStore.appNames.add(appName);
                AppDataStore.storeUrls.add(appLink);
            }

            // Reached only when parsing succeeds; a JSONException mid-loop keeps the entries
            // already added but skips the refresh.
            owner.activity.refreshStoreList();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int code, String response) {

    }
}
