/*
 * Robolectric tests that drive the app from its launcher entry through the sticker grid, both ad
 * paths chosen by connectivity, a sticker's DisplayActivity and the leaving screen. The ad SDKs
 * are stubs, so ads are checked by banner text and dialog messages, and images by comparing
 * Picasso's result with the same resource decoded directly.
 */
package com.sa.smilystickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does: from the manifest's launcher entry. */
    private static ActivityController<MainActivity> start() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the manifest's MAIN/LAUNCHER entry; the assertion fails if it names another
        // activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create through resume and makes the window visible, so the grid is laid out
        // before tests read cells or sizes.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Picasso decodes on its own threads and hands the result to the main thread with a delay. */
    private static Bitmap loaded(ImageView view) throws InterruptedException {
        // Polls at most 200 times: 10 ms of real sleep lets Picasso's worker threads decode, then
        // 250 ms on the paused main looper runs the delivery; if nothing arrives after about 2 s,
        // the cast below meets null and throws.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap sticker(int position) {
        // Decoded separately for sameAs, which also needs equal size and config, so Picasso must
        // deliver the image unscaled.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), MainActivity.smilies[position]);
    }

    @Test
    public void launcherStartsTheGridWithOneSquareCellPerSticker() throws InterruptedException {
        GridView grid = start().get().findViewById(R.id.gridView);
        // One cell per sticker, so this count must change with the smilies array.
        assertEquals(184, grid.getAdapter().getCount());
        SquaredImageView cell = (SquaredImageView) grid.getChildAt(1);
        assertTrue(loaded(cell).sameAs(sticker(1)));
        assertTrue(cell.getWidth() > 0);
        // Equal sides show SquaredImageView's onMeasure copied the width into the height.
        assertEquals(cell.getWidth(), cell.getHeight());
    }

    @Test
    public void onlineTheBannerLoadsAndTheFacebookInterstitialShowUntilTheGridIsDestroyed() {
        ActivityController<MainActivity> controller = start();
        AdView banner = controller.get().findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", banner.getText().toString());
        // Runs the load result the Facebook stub posted; only after it should the interstitial
        // dialog exist.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Facebook interstitial", shadowOf(ad).getMessage());
        assertTrue(ad.isShowing());
        // Drives onDestroy; the checks after it expect the stubs' destroy methods to have
        // dismissed the dialog and cleared the banner.
        controller.destroy();
        assertFalse(ad.isShowing());
        assertEquals("", banner.getText().toString());
    }

    @Test
    public void offlineTheBannerIsHiddenAndMobileCoreShowsItsInterstitial() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is offline both to Network.isNetworkAvailable and to the Facebook
        // stub.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start().get();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MobileCore interstitial", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void aTappedCellOpensItsSticker() throws InterruptedException {
        MainActivity activity = start().get();
        Bitmap first = open(activity, 0);
        Bitmap other = open(activity, 5);
        assertTrue(first.sameAs(sticker(0)));
        assertTrue(other.sameAs(sticker(5)));
        assertFalse(first.sameAs(other));
    }

    /**
     * Uses the intent the shadow recorded instead of a real launch, checks its target and extra,
     * with -1 telling a missing extra from 0, then builds DisplayActivity from it; its ImageView
     * is child 0 of the content frame because it is set as a bare content view.
     */
    private static Bitmap open(MainActivity activity, int position) throws InterruptedException {
        ((GridView) activity.findViewById(R.id.gridView)).getChildAt(position).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        return loaded((ImageView) ((ViewGroup) display.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void backOpensTheLeavingScreenWhoseButtonsOpenTheStorePages() {
        MainActivity activity = start().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendedAppsActivity.class.getName(), intent.getComponent().getClassName());
        RecommendedAppsActivity leaving = Robolectric.buildActivity(RecommendedAppsActivity.class, intent).setup().get();
        // Each click records one start, which assertStorePage pops with getNextStartedActivity.
        leaving.findViewById(R.id.rate).performClick();
        assertStorePage(leaving, "market://details?id=com.sa.smilystickers");
        leaving.findViewById(R.id.moreApps).performClick();
        // The expected text is the publisher_name string as it stands, so changing that resource
        // breaks this check.
        assertStorePage(leaving, "market://search?q=pub:YOUR_PUBLISHER_NAME");
    }

    private static void assertStorePage(RecommendedAppsActivity leaving, String address) {
        Intent intent = shadowOf(leaving).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(address), intent.getData());
    }
}
