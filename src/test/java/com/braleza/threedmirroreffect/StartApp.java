package com.braleza.threedmirroreffect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.braleza.threedmirroreffect.Activities.MainActivity;
import com.braleza.threedmirroreffect.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app on its host, Robolectric, as a launcher would: SplashActivity, then the home screen
 * it opens. Saves a PNG of each screen shown (into -Dshots, default target/screens) and prints the
 * paths. Not a test (the name doesn't end in Test): the README's start command runs it, with the
 * catalog stand-in serving on the port of -Dcatalog.url.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final File folder = new File(System.getProperty("shots", "target/screens"));

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash, "1_splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The catalog's list and its icons arrive from other threads.
        AdapterView<?> apps = home.findViewById(R.id.storeList);
        for (int i = 0; i < 50 && apps.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(home, "2_home");
    }

    private void show(Activity activity, String name) {
        File file = Screenshots.save(activity.getWindow().getDecorView(), new File(folder, name + ".png"));
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
