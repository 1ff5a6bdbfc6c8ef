package com.braleza.threedmirroreffect.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.braleza.threedmirroreffect.R;

/**
 * The launcher screen: shows the app's name briefly, then SplashToMainRunnable opens the home screen.
 */
public class SplashActivity extends Activity {
    private static final int SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashToMainRunnable(this), SPLASH_DELAY_MS);
    }
}
