/*
 * Drives the activities under Robolectric against a local HttpServer that serves the catalog
 * fixture from disk. startCatalog loads the JSON catalog, binds a free port, points
 * RemoteDataLoader.baseUrl at it and clears the shared AppDataStore fields. A test can put entries
 * in replies to override what the server sends for a path. Catalog requests run on real background
 * threads while their results reach the UI through the main looper, so tests either poll with
 * waitUntil or pause with settle; both drain the looper.
 */
package com.braleza.threedmirroreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.braleza.threedmirroreffect.Activities.ExitActivity;
import com.braleza.threedmirroreffect.Activities.MainActivity;
import com.braleza.threedmirroreffect.Activities.MyCreationActivity;
import com.braleza.threedmirroreffect.Activities.SplashActivity;
import com.braleza.threedmirroreffect.Activities.TemplateMirrorActivity;
import com.braleza.threedmirroreffect.Activities.WebActivity;
import com.braleza.threedmirroreffect.data.AppDataStore;
import com.braleza.threedmirroreffect.data.RemoteDataLoader;
import com.braleza.threedmirroreffect.utils.AppConstants;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** The home, splash, exit, my-creations and privacy screens, with the app catalog on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * The catalog paths the home and exit screens request, used as keys in replies.
     */
    private static final String HOME_LIST = "top_ten_photo_spalsh-1/10";
    private static final String EXIT_LIST = "top_ten_photo_exit-1/10";
    /**
     * Resolved against the working directory the tests run in.
     */
    private static final Path CATALOG = Path.of("stubs/catalog");

    private HttpServer server;
    /** Replies that replace the catalog's for a path: {status, body}. */
    private final Map<String, Object[]> replies = new ConcurrentHashMap<>();

    @Before
    public void startCatalog() throws Exception {
        // The file maps each request path to the JSON object sent back for it.
        JSONObject catalog = new JSONObject(Files.readString(CATALOG.resolve("catalog.json")));
        // Port 0 lets the system pick a free port, which is read back below for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Strips the leading slash so the path matches the keys in replies and in the catalog.
            String path = exchange.getRequestURI().getPath().substring(1);
            Object[] reply = replies.get(path);
            byte[] body;
            int code = 200;
            // Order of precedence: a test's override, then any path containing "images/" served
            // from the icons folder, then the catalog entry for the path.
            if (reply != null) {
                code = (Integer) reply[0];
                body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            } else if (path.contains("images/")) {
                // Only the last path segment is used, so ".../images/a.png" is read from
                // icons/a.png.
                body = Files.readAllBytes(CATALOG.resolve("icons").resolve(path.substring(path.lastIndexOf('/') + 1)));
            } else {
                body = catalog.optJSONObject(path).toString().getBytes(StandardCharsets.UTF_8);
            }
            // The declared length is the exact byte count of the body.
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // From here on, every request the app's loader makes goes to this server.
        RemoteDataLoader.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // These statics outlive a test in the same JVM; clearing them keeps one test's catalog
        // results from passing another's assertions.
        AppDataStore.acLink = null;
        AppDataStore.deviceToken = null;
    }

    @After
    public void stopCatalog() {
        // Lets requests still in flight end before the next test.
        server.stop(1);
    }

    @Test
    public void splashOpensHomeAfterAWhile() {
        // Nothing is started while the splash is first shown.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screenshots.shot(splash.getWindow().getDecorView(), "1_splash");
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the main looper's clock by three seconds runs the splash's pending start of
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startPicksOnePhotoPerQuickTapAndOpensTheMirrorScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // Two taps with no looper time between them must open only one picker.
        main.findViewById(R.id.btnStart).performClick();
        main.findViewById(R.id.btnStart).performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertNull("a quick second tap opens no second picker", shadow.getNextStartedActivityForResult());

        // After a second of looper time the repeated-tap guard has passed, so a new tap opens the
        // picker again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.btnStart).performClick();
        picker = shadow.getNextStartedActivityForResult();
        assertNotNull("a later tap opens the picker again", picker);

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Returns the photo as the picker's result; the activity then starts
        // TemplateMirrorActivity with the URI as its "uri" extra.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent mirror = shadow.getNextStartedActivity();
        assertEquals(TemplateMirrorActivity.class.getName(), mirror.getComponent().getClassName());
        assertEquals(photo.toString(), mirror.getStringExtra("uri"));
    }

    @Test
    public void homeListsTheCatalogsAppsWithIconsAndOpensTheirLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> list = main.findViewById(R.id.storeList);
        // The catalog loads on a background thread, so this polls until the adapter is set and all
        // six rows are laid out.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 6);
        // Icons are fetched after the rows appear; polling on the first icon's centre colour waits
        // for its fixture image to be shown.
        waitUntil(() -> iconColor(list.getChildAt(0)) == Color.rgb(229, 57, 53));
        assertEquals("Collage Maker", ((TextView) list.getChildAt(1).findViewById(R.id.tvAppName)).getText().toString());
        // The catalog's ac_link is copied into AppDataStore once the home list is parsed.
        assertEquals("market://search?q=pub:Example+Apps", AppDataStore.acLink);
        Screenshots.shot(main.getWindow().getDecorView(), "2_home");

        // Clicking row 2 must open that app's link with ACTION_VIEW.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=com.example.blur", link.getDataString());
    }

    @Test
    public void nativeAdFillsItsSlot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = main.findViewById(R.id.native_ad_container);
        // The native ad slot gets one child with a non-empty title, and the ad choices slot one
        // child.
        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(R.id.native_ad_title);
        assertTrue(title.getText().length() > 0);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void backOpensTheExitScreenWhichListsAppsAndLeavesOrReturns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A key down followed by a key up, as a real press of back would send.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(ExitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Built directly rather than from the started intent; the exit screen is checked here
        // without extras.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        AdapterView<?> list = exit.findViewById(R.id.appListView);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 4);
        waitUntil(() -> iconColor(list.getChildAt(0)) == Color.rgb(109, 76, 65));
        Screenshots.shot(exit.getWindow().getDecorView(), "3_exit");
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals("market://details?id=com.example.drip", shadowOf(exit).getNextStartedActivity().getDataString());

        // "No" goes back home with CLEAR_TOP and finishes the exit screen, while "Yes" below only
        // finishes it.
        exit.findViewById(R.id.btnNo).performClick();
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exit.isFinishing());

        ExitActivity exit2 = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit2.findViewById(R.id.btnYes).performClick();
        assertTrue(exit2.isFinishing());
        assertNull(shadowOf(exit2).getNextStartedActivity());
    }

    @Test
    public void myCreationsShowsTheSavedPictures() throws Exception {
        // The same folder the editor saves into: the app folder plus "3D_Mirror_Photo_Effect".
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.appFolderName + "/3D_Mirror_Photo_Effect");
        folder.mkdirs();
        // The red file's name sorts later, and it must be shown first.
        saveJpeg(new File(folder, "20250101_100000.jpeg"), Color.BLUE);
        saveJpeg(new File(folder, "20250102_100000.jpeg"), Color.RED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMyCreation).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), open.getComponent().getClassName());

        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class, open).setup().get();
        ViewGroup grid = creations.findViewById(R.id.creationGrid);
        assertEquals(2, grid.getChildCount());
        Bitmap newest = ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap();
        // JPEG compression shifts colours slightly, hence a threshold instead of exact red.
        assertTrue("newest first", Color.red(newest.getPixel(10, 10)) > 200);
        Screenshots.shot(creations.getWindow().getDecorView(), "4_my_creations");
        creations.findViewById(R.id.btnBack).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void privacyPageLoadsAndHandsOtherLinksOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPrivacy).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView view = web.findViewById(R.id.wvPrivacyPolicy);
        // The page loaded is the privacy_policy.html file.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("privacy_policy.html"));
        // True means the client takes the link itself: a mail link goes out as an ACTION_VIEW
        // intent, while the web link below returns false and stays in the WebView.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:help@example.com"));
        Intent mail = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@example.com", mail.getDataString());
        assertTrue(!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/terms"));
        // A load error is shown as a toast carrying the error's description.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "http://x/");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationBroadcastCopiesTheSentTokenWhileHomeIsShown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // commit writes synchronously, so the values are in place before the broadcast is
        // delivered.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putBoolean("sentTokenToServer", false).putString("device_token", "token-1").commit();
        main.sendBroadcast(new Intent(MainActivity.REGISTRATION_COMPLETE));
        // The broadcast reaches the receiver through the main looper, so the looper is drained
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("not copied before it was sent to the server", AppDataStore.deviceToken);

        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("sentTokenToServer", true).commit();
        main.sendBroadcast(new Intent(MainActivity.REGISTRATION_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", AppDataStore.deviceToken);

        // Once the activity is paused its receiver no longer hears the broadcast, so token-2 is
        // never copied.
        controller.pause();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("device_token", "token-2").commit();
        main.sendBroadcast(new Intent(MainActivity.REGISTRATION_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", AppDataStore.deviceToken);
    }

    @Test
    public void catalogRepliesWithoutDataOrWithAMissingKeyShowNoList() {
        // The home reply has an ac_link but no data array; the exit reply's second entry lacks
        // application_link and icon.
        replies.put(HOME_LIST, new Object[]{200, "{\"ac_link\":\"market://no-data\"}"});
        replies.put(EXIT_LIST, new Object[]{200, "{\"ac_link\":\"x\",\"data\":[{\"application_name\":\"A\","
                + "\"application_link\":\"market://a\",\"icon\":\"a.png\"},{\"application_name\":\"B\"}]}"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> "market://no-data".equals(AppDataStore.acLink));
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Waits until the exit reply has been read far enough to hold one link, then settle lets
        // the rest finish before both lists are checked for having no adapter.
        waitUntil(() -> AppDataStore.appLinks.size() == 1);
        settle();
        assertNull(((AdapterView<?>) main.findViewById(R.id.storeList)).getAdapter());
        assertNull(((AdapterView<?>) exit.findViewById(R.id.appListView)).getAdapter());
    }

    @Test
    public void failedCatalogRequestsLeaveTheListsEmpty() {
        // A 500 status goes to onFailure even when the body is well-formed JSON, so nothing is
        // parsed.
        replies.put(HOME_LIST, new Object[]{500, "{\"ac_link\":\"x\",\"data\":[]}"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertNull(((AdapterView<?>) main.findViewById(R.id.storeList)).getAdapter());
        assertNull("an error reply is not parsed", AppDataStore.acLink);

        // With the server stopped the exit request fails to connect, which RemoteDataLoader
        // reports as a failure with code -1.
        server.stop(0);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        settle();
        assertNull(((AdapterView<?>) exit.findViewById(R.id.appListView)).getAdapter());
    }

    @Test
    public void appLinksWithNoAppToOpenThemShowAToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> homeList = main.findViewById(R.id.storeList);
        waitUntil(() -> homeList.getChildCount() == 6);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        AdapterView<?> exitList = exit.findViewById(R.id.appListView);
        waitUntil(() -> exitList.getChildCount() == 4);
        // Makes startActivity throw when no activity resolves the intent, so clicking a market
        // link takes the toast path.
        shadowOf(main.getApplication()).checkActivities(true);

        homeList.performItemClick(homeList.getChildAt(0), 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        exitList.performItemClick(exitList.getChildAt(0), 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls every 20 ms, draining the main looper each time, and fails after 10 seconds.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Lets the catalog requests in flight finish and their results reach the UI thread. */
    private static void settle() {
        // A fixed wait instead of a condition, for cases where the expected outcome is that
        // nothing changes.
        sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    private static int iconColor(View row) {
        ImageView icon = row.findViewById(R.id.ivAppIcon);
        // Gives 0 while the icon has no bitmap yet, which never equals an opaque target colour.
        if (!(icon.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // Forcing full alpha lets the value be compared with Color.rgb.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) | 0xFF000000;
    }

    private static void saveJpeg(File file, int color) throws Exception {
        // A solid 200 x 150 picture of the given colour.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            // Written at quality 90, so the colour read back is only close to the one given.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

}
