package com.braleza.threedmirroreffect.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.adapters.ExitAppAdapter;
import com.braleza.threedmirroreffect.data.AppDataStore;

/**
 * Asks whether to leave: "Yes" quits, "No" goes back home; lists the catalog's exit apps.
 */
public class ExitActivity extends Activity {
    ListView appListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        appListView = (ListView) findViewById(R.id.appListView);
        appListView.setOnItemClickListener(new ExitItemClickListener(this));
        findViewById(R.id.btnNo).setOnClickListener(new ExitButtonListener(this));
        findViewById(R.id.btnYes).setOnClickListener(new ExitClickListener(this));

        // The home screen's apps share iconUrls and appNames; the exit list starts from empty.
        AppDataStore.iconUrls.clear();
        AppDataStore.appNames.clear();
        AppDataStore.appLinks.clear();
        new Thread(new ExitLoadTask(this)).start();
    }

    /** Called on the catalog request's thread once AppDataStore holds the exit apps. */
    void showAppList() {
        runOnUiThread(new ExitAdapterAssigner(this,
                new ExitAppAdapter(this, AppDataStore.appNames, AppDataStore.iconUrls)));
    }
}
