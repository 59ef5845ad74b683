/*
 * Robolectric tests that start MainActivity on a fixed screen, drive its MaterialListView with
 * synthetic touch events, and check the intents, toasts and views each card leads to. startHome
 * builds the home screen before every test. press sends a down and an up event at a card's centre
 * with virtual time between them, and tap turns a zero-length press into the next activity
 * started. Screens that read Build or the SDK level must be built after the ShadowBuild setters or
 * the SDK_INT change, because they read those values during setup.
 */
package com.fenredex.kingrootguide;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.view.MaterialListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

/**
 * Native graphics mode draws and decodes bitmaps with Android's real graphics code; the fixed
 * qualifiers keep layout, and so child positions and touch coordinates, the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppTest {

    private MainActivity home;
    private MaterialListView list;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = home.findViewById(R.id.material_listview);
    }

    /** Presses the card at this position for the given time, as a finger does. */
    private void press(int position, long millis) {
        // getChildAt counts attached children, which match adapter positions only while the list
        // sits unscrolled at the top, as it does right after startHome.
        View card = list.getChildAt(position);
        float x = card.getX() + card.getWidth() / 2f, y = card.getY() + card.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the paused main looper moves Robolectric's clock forward: a delay longer than the
        // long-press timeout lets GestureDetector's posted long press fire before the up event,
        // while 0 gives a tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private Intent tap(int position) {
        press(position, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsSixCardsInOrder() throws InterruptedException {
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        String[] titles = {home.getString(R.string.whatis) + " KingRoot", "", home.getString(R.string.checkroot),
                home.getString(R.string.deviceinfo), home.getString(R.string.rateus), home.getString(R.string.share)};
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], text(list.getChildAt(i), com.dexafree.materialList.R.id.card_title));
        }
        TextView description = list.getChildAt(2).findViewById(com.dexafree.materialList.R.id.card_description);
        assertEquals(home.getString(R.string.checkdeviceisrooted), description.getText().toString());
        // The mask keeps only the START/END bits; END is layout-relative, so it compares equal
        // under this mask but not under the plain horizontal one.
        assertEquals(Gravity.END, description.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        ImageView image = list.getChildAt(0).findViewById(com.dexafree.materialList.R.id.card_image);
        // The card image comes through Picasso, which loads off the main thread: each round sleeps
        // in real time for its worker, then idles the looper to deliver the result, for at most 20
        // rounds.
        for (int i = 0; i < 20 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertEquals(150, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void card0OpensWhatIsKingroot() {
        assertEquals(WhatIsKingroot.class.getName(), tap(0).getComponent().getClassName());
    }

    @Test
    public void whatIsKingrootShowsTextAndOpensArticleInDeviceLanguage() {
        WhatIsKingroot screen = Robolectric.buildActivity(WhatIsKingroot.class, tap(0)).setup().get();
        assertTrue(text(screen.getWindow().getDecorView(), R.id.textparrafos).contains("Rooting can void the warranty"));
        // The locale changes after the screen is built, so the button must read it at click time:
        // German gets URL_de, and Japanese, with no address of its own, gets URL_en.
        Locale.setDefault(new Locale("de"));
        screen.findViewById(R.id.buttonrootinfo).performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals(WhatIsKingroot.URL_de, article.getDataString());
        Locale.setDefault(new Locale("ja"));
        screen.findViewById(R.id.buttonrootinfo).performClick();
        assertEquals(WhatIsKingroot.URL_en, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerOpensPartnerStoreInDeviceLocale() {
        Intent partner = tap(1);
        assertEquals(Intent.ACTION_VIEW, partner.getAction());
        assertTrue(partner.getDataString().contains("id=com.example.partnerapp&hl=en_US&"));
    }

    @Test
    public void checkRootShowsDeviceAndVerdict() {
        // These setters must run before tap and buildActivity, as CheckRoot reads Build while it
        // is set up.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setTags("release-keys");
        Intent intent = tap(2);
        CheckRoot screen = Robolectric.buildActivity(CheckRoot.class, intent).setup().get();
        View shown = screen.getWindow().getDecorView();
        assertEquals("Acme", text(shown, R.id.textviewcheckfabricante));
        assertEquals("X1", text(shown, R.id.textviewcheckmodel));
        assertEquals("15", text(shown, R.id.textviewcheckversionumber));
        assertEquals("old version", text(shown, R.id.textviewcheckversioncodescodename));
        assertVerdict(screen, R.string.RootNotOK, "#FF0000", R.drawable.padlocklocked);

        // With test-keys, RootChecker reports root; a new CheckRoot is built from the same intent
        // because the verdict is fixed during setup.
        ShadowBuild.setTags("test-keys");
        screen = Robolectric.buildActivity(CheckRoot.class, intent).setup().get();
        assertVerdict(screen, R.string.RootOK, "#77b040", R.drawable.padlockunlocked);
    }

    /**
     * Checks the verdict text, its colour, an animation repeating without end, and the padlock,
     * identified by the resource id its drawable was created from.
     */
    private static void assertVerdict(CheckRoot screen, int verdict, String colour, int padlock) {
        TextView view = screen.findViewById(R.id.textviewcheckrootokornotok);
        assertEquals(screen.getString(verdict), view.getText().toString());
        assertEquals(Color.parseColor(colour), view.getCurrentTextColor());
        assertEquals(Animation.INFINITE, view.getAnimation().getRepeatCount());
        ImageView image = screen.findViewById(R.id.Imagecheckroot1);
        assertEquals(padlock, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deviceInfoListsElevenRows() {
        ShadowBuild.setBrand("acme");
        ShadowBuild.setVersionRelease("7.0");
        ShadowBuild.setVersionIncremental("1234");
        ShadowBuild.setId("ID9");
        DeviceInfo screen = Robolectric.buildActivity(DeviceInfo.class, tap(3)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.deviceinfo_recyclerview);
        assertEquals(11, rows.getChildCount());
        // Row 7 joins release and incremental, so 7.0 and 1234 give 7.0, Inc: '1234'; row 5 holds
        // the code name DeviceInfo maps from SDK_INT.
        String[][] expected = {{"Brand", "acme"}, {"OS", "antigua"}, {"Build release", "7.0, Inc: '1234'"}, {"Build ID", "ID9"}};
        int[] at = {0, 5, 7, 10};
        for (int i = 0; i < at.length; i++) {
            assertEquals(expected[i][0], text(rows.getChildAt(at[i]), R.id.item_title_text));
            assertEquals(expected[i][1], text(rows.getChildAt(at[i]), R.id.item_child_text));
        }
    }

    @Test
    public void rateOpensMarketThenWebStoreWhenNoMarketApp() {
        Intent market = tap(4);
        assertEquals("market://details?id=com.fenredex.kingrootguide", market.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());

        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.fenredex.kingrootguide"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; only the web address has a resolver, registered above, so the
        // market intent fails and the web intent must be started in its place.
        shadowOf(home.getApplication()).checkActivities(true);
        assertEquals(web.getData(), tap(4).getData());
    }

    @Test
    public void shareOffersStoreAddressThroughChooser() {
        Intent chooser = tap(5);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(MainActivity.URI_votam, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(home.getString(R.string.sharesubject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(home.getString(R.string.sharebodytext) + "\n\n" + MainActivity.URI_votam,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void longPressShowsToast() {
        // A 1000 ms press outlasts the long-press timeout, so onLongPress reports a long click and
        // GestureDetector skips the tap on the up event, leaving nothing started.
        press(3, 1000);
        assertEquals("LONG ITEM CLICK", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void swipeDismissesCard() {
        // Card 3 is saved before card 2 is swiped away, so after the dismissal the same object
        // must sit at position 2.
        Card next = list.getAdapter().getCard(3);
        View card = list.getChildAt(2);
        float y = card.getY() + card.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The drag starts at x=20 and moves right in 20-pixel steps to 340, each event's time
        // rising with x, then lifts at 400 ms, which ItemTouchHelper takes as a swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 40; x <= 340; x += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 340, y, 0));
        // ItemTouchHelper calls onSwiped only after its swipe-out animation ends, so two virtual
        // seconds pass before the removal is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(5, list.getAdapter().getItemCount());
        assertSame(next, list.getAdapter().getCard(2));
    }

    @Test
    public void upArrowLeadsHome() {
        for (Class<? extends Activity> screen : new Class[] {CheckRoot.class, WhatIsKingroot.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // AppCompat handles the up arrow only with home-as-up shown and a parent to go up to.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(activity));
        }
    }

    @Test
    public void codenamesFollowEachScreensOwnMapping() {
        CheckRoot checkRoot = Robolectric.buildActivity(CheckRoot.class).setup().get();
        DeviceInfo deviceInfo = Robolectric.buildActivity(DeviceInfo.class).setup().get();
        // SDK_INT is saved and put back in finally because setStaticField overwrites the final
        // field for all code run afterwards.
        int sdk = Build.VERSION.SDK_INT;
        String[] names = {"Gingerbread", "Marshmallow", "old version"};
        int[] levels = {9, 23, 24};
        try {
            for (int i = 0; i < levels.length; i++) {
                // checkRoot was built only once; getDeviceDetails recomputes versioncodescodename
                // from the current SDK_INT, and 9, 23 and 24 must give Gingerbread, Marshmallow
                // and old version.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                checkRoot.getDeviceDetails();
                assertEquals(names[i], checkRoot.versioncodescodename);
            }
            // SDK_INT is still 24 from the loop's last round, where DeviceInfo's row 5 must read
            // Nougat while CheckRoot gave old version.
            assertEquals("Nougat", deviceInfo.fill_with_DeviceInfoData().get(5).description);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void findBinaryWithoutMatchIsFalse() {
        assertFalse(CheckRoot.findBinary("no-such-binary"));
    }
}
