package com.braleza.threedmirroreffect.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.braleza.threedmirroreffect.R;
import com.braleza.threedmirroreffect.adapters.AppListAdapter;
import com.braleza.threedmirroreffect.data.AppDataStore;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Home screen: start (pick a photo for the mirror editor), my creations, privacy policy, a native
 * ad and the catalog's other apps. Back leads to the exit screen.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /** Action of the broadcast sent once the device token is registered. */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    private static final int PICK_IMAGE = 1;
    /** How long a tap on start blocks the next one, in ms. */
    private static final int TAP_BLOCK_MS = 1000;

    final String logTag = "MainActivity";
    GridView storeList;
    NativeAd nativeAd;
    LinearLayout nativeAdContainer;
    LinearLayout nativeAdView;
    boolean isLoading;
    private InterstitialAd interstitialAd;
    private TokenReceiver tokenReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnMyCreation).setOnClickListener(this);
        findViewById(R.id.btnPrivacy).setOnClickListener(this);
        storeList = (GridView) findViewById(R.id.storeList);
        storeList.setOnItemClickListener(new StoreItemClickListener(this));
        tokenReceiver = new TokenReceiver(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new AdClosedListener(this));
        interstitialAd.loadAd();

        nativeAd = new NativeAd(this, "home_native");
        nativeAd.setAdListener(new MainNativeAdListener(this));
        nativeAd.loadAd();

        AppDataStore.iconUrls.clear();
        AppDataStore.appNames.clear();
        AppDataStore.storeUrls.clear();
        new Thread(new FetchDataRunnable(this)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(tokenReceiver, new IntentFilter(REGISTRATION_COMPLETE));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(tokenReceiver);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStart:
                if (isLoading) {
                    return;
                }
                isLoading = true;
                new Handler().postDelayed(new ResetFlagRunnable(this), TAP_BLOCK_MS);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openNextScreen();
                }
                break;
            case R.id.btnMyCreation:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
            case R.id.btnPrivacy:
                startActivity(new Intent(this, WebActivity.class));
                break;
        }
    }

    /** Opens the system picker for a photo; the pick arrives in onActivityResult. */
    void openNextScreen() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, TemplateMirrorActivity.class);
            intent.putExtra("uri", data.getData().toString());
            startActivity(intent);
            // The mirror screen starts a new home screen when it is left.
            finish();
        }
    }

    /** Called on the catalog request's thread once AppDataStore holds the home screen's apps. */
    void refreshStoreList() {
        runOnUiThread(new SetAdapterRunnable(this,
                new AppListAdapter(this, AppDataStore.appNames, AppDataStore.iconUrls)));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
