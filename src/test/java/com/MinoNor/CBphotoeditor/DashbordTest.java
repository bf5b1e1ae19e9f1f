/*
 * Drives the dashboard under Robolectric and checks where each of its buttons, its feed strip, its
 * ad slot and the back key lead, reading started activities and toasts from the application's
 * shadow. One feed server serves the whole class: it starts before the first test and stops after
 * the last. Most tests get a fresh dashboard from open(), so the next started activity they read
 * is one their own click caused. The offline tests clear the active network before the dashboard
 * is built.
 */
package com.MinoNor.CBphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.Activities.CreationActivity;
import com.MinoNor.CBphotoeditor.Activities.Dashbord;
import com.MinoNor.CBphotoeditor.Activities.MainActivity;
import com.MinoNor.CBphotoeditor.Activities.Priavcy_Webview;
import com.MinoNor.CBphotoeditor.Exit.Exit_Activity;
import com.karumi.dexter.Dexter;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.Scanner;

import feedstub.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class DashbordTest {
    private static HttpServer server;
    private Application app;

    @BeforeClass
    public static void startFeed() throws Exception {
        server = FeedServer.start();
    }

    @AfterClass
    public static void stopFeed() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Dexter keeps its request in a static field, which outlives each test's activity.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    /**
     * Dashboard setup already starts an activity (the permission screen, see the first test), and
     * clearing it keeps that intent from being taken as a click's result.
     */
    private Dashbord open() {
        Dashbord dashbord = Robolectric.buildActivity(Dashbord.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        return dashbord;
    }

    /**
     * Idling after the click runs anything the click posted to the main looper before the started
     * intent is read. The result is null when nothing was started.
     */
    private Intent click(Dashbord dashbord, int id) {
        dashbord.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * With no active network info the device reads as offline. Callers do this before open(), so
     * the dashboard is created offline.
     */
    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void opensAsksPermissionsAndShowsAdWhenOnline() {
        // Built directly rather than through open(), because this test needs the permission intent
        // that open() would discard.
        Dashbord dashbord = Robolectric.buildActivity(Dashbord.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent permissions = shadowOf(app).getNextStartedActivity();
        assertEquals("com.karumi.dexter.DexterActivity", permissions.getComponent().getClassName());
        assertEquals(1, ((LinearLayout) dashbord.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void noAdOffline() {
        goOffline();
        Dashbord dashbord = open();
        assertEquals(0, ((LinearLayout) dashbord.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void feedFillsStripAndTapOpensStorePage() throws Exception {
        Dashbord dashbord = open();
        RecyclerView strip = dashbord.findViewById(R.id.recyler_view);
        // Polls up to 200 times 50 ms, about 10 s. The sleep lets the background fetch finish and
        // idle() delivers its result on the main thread. If no adapter ever arrives, the next line
        // throws a NullPointerException and the test fails.
        for (int i = 0; i < 200 && strip.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, strip.getAdapter().getItemCount());
        // A measure spec of 0 means UNSPECIFIED. The fixed 1000x300 layout makes the strip create
        // and bind its rows; without a layout, findViewHolderForAdapterPosition returns null.
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 300);
        RecyclerView.ViewHolder second = strip.findViewHolderForAdapterPosition(1);
        assertEquals("Beta Collage", ((TextView) second.itemView.findViewById(R.id.app_name)).getText().toString());

        second.itemView.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.betacollage", store.getDataString());

        // From here on, the shadow throws ActivityNotFoundException for intents that no activity
        // resolves. That drives the dashboard into its fallback toast.
        shadowOf(app).checkActivities(true);
        second.itemView.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editOpensMainActivity() {
        Intent next = click(open(), R.id.imgedit);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myCreationsOpensCreationsAndFinishes() {
        Dashbord dashbord = open();
        Intent next = click(dashbord, R.id.imgcreation);
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the dashboard called finish() after starting the creations screen.
        assertTrue(dashbord.isFinishing());
    }

    @Test
    public void rateAsksMarketOrSaysNoMarketApp() {
        Dashbord dashbord = open();
        Intent market = click(dashbord, R.id.imgrate);
        assertEquals("market://details?id=com.MinoNor.CBphotoeditor", market.getDataString());

        shadowOf(app).checkActivities(true);
        click(dashbord, R.id.imgrate);
        // The expected text, including its leading space, is compared exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyShowsThePrivacyPage() throws Exception {
        Intent next = click(open(), R.id.imgprivacy);
        assertEquals(Priavcy_Webview.class.getName(), next.getComponent().getClassName());

        // The privacy screen is built from the very intent the click produced, so any extras it
        // carried are used.
        Priavcy_Webview page = Robolectric.buildActivity(Priavcy_Webview.class, next).setup().get();
        String url = shadowOf(findWebView(page)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy.html", url);
        InputStream in = page.getAssets().open("privacy.html");
        // The \A delimiter makes the whole asset one token, so next() returns the full file.
        assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("Privacy Policy"));
    }

    private WebView findWebView(Priavcy_Webview page) {
        // Assumes the WebView is the first child of the content frame, that is, it was set as the
        // content view; any other view there fails the cast.
        android.view.ViewGroup content = page.findViewById(android.R.id.content);
        WebView webView = (WebView) content.getChildAt(0);
        assertNotNull(webView);
        return webView;
    }

    @Test
    public void moreOpensDeveloperPage() {
        Intent next = click(open(), R.id.imgmore);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", next.getDataString());
    }

    @Test
    public void backOnlineOpensExitScreen() {
        Dashbord dashbord = open();
        dashbord.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashbord.isFinishing());
    }

    @Test
    public void backOfflineAsksForSecondPress() {
        goOffline();
        Dashbord dashbord = open();
        dashbord.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // A single offline back press starts nothing, so the next started activity is null.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitScreenYesLeavesNoGoesBackToDashboard() {
        // A fresh exit screen is built for each button, since the first one is finishing after
        // Yes.
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        exit.findViewById(R.id.btn_no).performClick();
        assertEquals(Dashbord.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }
}
