/*
 * Drives the home screen under Robolectric by clicking its views and reading the intent each click
 * queues on the activity's shadow. The tap helper clicks a view and takes the next started intent,
 * and pick wraps it with drawer calls for navigation items. Tile, fab and drawer tests tap each
 * target twice, once while MainActivity.interstitialAd.a() holds and once after it has turned
 * false, and require the same screen both times. Further tests cover the rate fallback, back
 * handling and which storage permissions a fresh launch requests.
 */
package oreo.soft.myresume.cv.maker.professional;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import androidx.drawerlayout.widget.DrawerLayout;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.History.HistoryListActivity;
import oreo.soft.myresume.cv.maker.professional.resumebuilder.InformationActivities.InfoMain_panelActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home tiles, fab, drawer, back and storage permission of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "play.google.com/store/apps/details?id=oreo.soft.myresume.cv.maker.professional";
    /**
     * JUnit makes a new instance for each test method, so every test gets its own fully set up
     * MainActivity and its drawer.
     */
    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees
        // only what this click started, or null if nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent pick(int id) {
        // Runs the drawer's t on the start edge before the item is tapped, and afterwards expects
        // n on that edge to be false once the item has been handled.
        drawer.t(Gravity.START);
        Intent next = tap(id);
        assertFalse(drawer.n(Gravity.START));
        return next;
    }

    @Test
    public void tilesAndFabOpenTheirScreensWithAndWithoutAd() {
        // ids and to are parallel arrays in which ids[i] must open to[i], so first1 and the fab
        // both lead to InfoMain_panelActivity.
        int[] ids = {R.id.first1, R.id.first2, R.id.second1, R.id.second2, R.id.fab};
        Class<?>[] to = {InfoMain_panelActivity.class, CVTIPS.class, HistoryListActivity.class, HelpApp.class, InfoMain_panelActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(MainActivity.interstitialAd.a());
            assertEquals(to[i].getName(), tap(ids[i]).getComponent().getClassName());
            assertFalse(MainActivity.interstitialAd.a());
            Intent next = tap(ids[i]);
            assertEquals(to[i].getName(), next.getComponent().getClassName());
            // Building the target from the received intent checks that each screen can start with
            // the exact intent MainActivity sent.
            Robolectric.buildActivity(to[i].asSubclass(android.app.Activity.class), next).setup();
        }
        assertFalse(MainActivity.interstitialAd.a());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndIntentsWithAndWithoutAd() {
        int[] ids = {R.id.nav_create, R.id.nav_open, R.id.nav_template, R.id.nav_cvtips, R.id.nav_privacy};
        Class<?>[] to = {InfoMain_panelActivity.class, HistoryListActivity.class, HelpApp.class, CVTIPS.class, PrivacyPolicy.class};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(MainActivity.interstitialAd.a());
            assertEquals(to[i].getName(), pick(ids[i]).getComponent().getClassName());
            assertFalse(MainActivity.interstitialAd.a());
            assertEquals(to[i].getName(), pick(ids[i]).getComponent().getClassName());
        }
        // About, share and more are tapped once each, after the loop has already turned
        // interstitialAd.a() false.
        assertEquals(Developerintro.class.getName(), pick(R.id.nav_about).getComponent().getClassName());
        Intent share = pick(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text only has to contain the app's store path, so any wording around it may
        // change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        Intent more = pick(R.id.nav_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=SAMPLE+APPS", more.getDataString());
    }

    @Test
    public void rateOpensMarketElseTheWebPage() {
        // With checkActivities on, an intent that no registered activity resolves makes
        // startActivity fail, so the rate item must pick a URI that resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        resolve("https://" + STORE);
        assertEquals("https://" + STORE, pick(R.id.nav_rate).getDataString());
        // With only the web page registered the rate item falls back to it; once the store-scheme
        // URI also resolves, that URI wins.
        resolve("market://details?id=" + main.getPackageName());
        assertEquals("market://details?id=" + main.getPackageName(), pick(R.id.nav_rate).getDataString());
    }

    private void resolve(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // Any ResolveInfo registered for this exact VIEW intent is enough to make it resolvable.
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        drawer.t(Gravity.START);
        // The first back only acts on the drawer and keeps the activity alive; the second one
        // finishes it.
        main.onBackPressed();
        assertFalse(drawer.n(Gravity.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionAskedOnlyWhenNotGranted() {
        // A fresh launch without grants asks for both storage permissions in one request with
        // request code 0.
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With read already granted, a new launch asks for write alone, so each permission is
        // requested only while it is missing.
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, shadowOf(again).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
    }
}
