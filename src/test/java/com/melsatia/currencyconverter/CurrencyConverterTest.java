/*
 * Robolectric tests that run MainActivity and Fullview against a local rates server, started once
 * for the class, whose port reaches the app through the rates.url property that AppController
 * reads on each request. Each test starts the activity through await, which idles the main looper
 * until a rates reply has been handled. It then drives clicks, menu items and spinner choices and
 * checks rows, prefs, started intents, toasts and dialogs. Expected amounts come from
 * RatesServer.rate, so they follow its table rather than hard-coded numbers.
 */
package com.melsatia.currencyconverter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ratesapi.RatesServer;

/** The app's jobs, driven through MainActivity and Fullview against the rates stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {
    /**
     * Spinner positions counted from 0 in the order the server lists its codes: AED is 0, EUR is
     * 15 and USD is 48.
     */
    private static final int EUR = 15;
    private static final int USD = 48;
    private static HttpServer server;

    @BeforeClass
    public static void startRates() throws Exception {
        // Port 0 lets the system choose a free port, so the real port is read back afterwards to
        // build the URL.
        server = RatesServer.start(0);
        // Set before any activity starts, so every rate request in the class comes here unless a
        // test redirects it.
        System.setProperty("rates.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopRates() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Before
    public void resetStatics() {
        // These fields are static and outlive each activity, so without this reset one test's base
        // would carry into the next. await also needs baseCurrency to be null at the start;
        // otherwise its first check passes at once.
        MainActivity.baseCurrency = null;
        MainActivity.baseFlagUrl = null;
        // Amount 1 is what assertRow callers pass unless a test types another amount.
        MainActivity.baseAmount = "1";
    }

    /** Idles the main looper until the pending rates request has been answered. */
    static MainActivity await(MainActivity activity) throws InterruptedException {
        View avi = activity.findViewById(R.id.avi);
        // Polls at most 500 times, each with 20 ms of looper time and 20 ms of real sleep, so it
        // gives up after roughly 10 s of each. It returns without failing, and the assertions that
        // follow then report the problem.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            // After the first load baseCurrency stays set, so every later wait rests on the
            // loading indicator alone.
            if (MainActivity.baseCurrency != null && avi.getVisibility() == View.GONE) {
                break;
            }
            // Real sleep gives Volley's network threads time to fetch, since idling the looper
            // only runs work that has already been posted to the main thread.
            Thread.sleep(20);
        }
        // A final 100 ms lets main-thread work posted after the stop condition run before the
        // caller inspects views.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static MainActivity start() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible before await waits
        // for its first reply.
        return await(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static PersonUtils row(MainActivity activity, int position) {
        // Reads the row object from the spinner's adapter rather than from a view, so off-screen
        // positions such as 48 work too.
        return (PersonUtils) ((Spinner) activity.findViewById(R.id.select_conrty)).getItemAtPosition(position);
    }

    private static void assertRow(MainActivity activity, int position, double amount, String base) {
        PersonUtils row = row(activity, position);
        // The match is exact: the row must print the very double that amount × rate gives, so any
        // rounding or other formatting would fail it.
        assertEquals("" + amount * RatesServer.rate(base, row.getPersonName()), row.getJobProfile());
    }

    @Test
    public void startFillsListAndSpinnerForAed() throws Exception {
        MainActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.select_conrty);
        RecyclerView list = activity.findViewById(R.id.recycle_contrylist);
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
        // 51 is the number of codes in RatesServer's table, one row for each, with the base's own
        // row included.
        assertEquals(51, list.getAdapter().getItemCount());
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("AED", ((TextView) spinner.getSelectedView().findViewById(R.id.text_view_name)).getText());
        assertNotNull(((ImageView) spinner.getSelectedView().findViewById(R.id.image_view_flag)).getDrawable());
        View first = list.getChildAt(0);
        assertEquals("AED", ((TextView) first.findViewById(R.id.pNametxt)).getText());
        // The base's own row: rate(AED, AED) is 1, and 1 times amount 1 prints as 1.0.
        assertEquals("1.0", ((TextView) first.findViewById(R.id.pJobProfiletxt)).getText());
        assertNotNull(((ImageView) first.findViewById(R.id.userImg)).getDrawable());
        assertEquals("USD", row(activity, USD).getPersonName());
        assertRow(activity, USD, 1, "AED");
    }

    @Test
    public void convertMultipliesAmountAndEmptyCountsAsOne() throws Exception {
        MainActivity activity = start();
        EditText amount = activity.findViewById(R.id.editText);
        amount.setText("2.5");
        activity.findViewById(R.id.button).performClick();
        await(activity);
        assertRow(activity, USD, 2.5, "AED");

        // Empty input must price rows exactly as amount 1 does.
        amount.setText("");
        activity.findViewById(R.id.button).performClick();
        await(activity);
        assertRow(activity, USD, 1, "AED");

        // No await here: the error toast has to appear during the click itself.
        amount.setText(".");
        activity.findViewById(R.id.button).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void changingBaseSavesPositionAndRefillsList() throws Exception {
        MainActivity activity = start();
        ((Spinner) activity.findViewById(R.id.select_conrty)).setSelection(EUR);
        await(activity);
        assertEquals("EUR", MainActivity.baseCurrency);
        // The position is stored as a string under MainActivity.spinnerpostion in the MyPrefs
        // file; mode 0 is MODE_PRIVATE.
        assertEquals("" + EUR, activity.getSharedPreferences("MyPrefs", 0).getString(MainActivity.spinnerpostion, null));
        // Rows are now priced from EUR, so USD must read 1 × rate(EUR, USD).
        assertRow(activity, USD, 1, "EUR");
    }

    /** Taps the second row (ARS) and opens the Fullview that the tap asks for. */
    private static Fullview openSecondRow(MainActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.recycle_contrylist)).getChildAt(1).performClick();
        // Robolectric records started activities rather than launching them, so the intent is read
        // back and the Fullview is built from it here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Fullview.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Fullview.class, intent).setup().get();
    }

    @Test
    public void tappingRowOpensFullview() throws Exception {
        MainActivity activity = start();
        Fullview fullview = openSecondRow(activity);
        // The base side shows amount 1 as typed, not the 1.0 form the list prints.
        assertEquals("AED=1", ((TextView) fullview.findViewById(R.id.contryname1)).getText().toString());
        // The ARS side must carry the tapped row's amount string unchanged.
        assertEquals("ARS=" + row(activity, 1).getJobProfile(),
                ((TextView) fullview.findViewById(R.id.contryname2)).getText().toString());
        assertNotNull(((ImageView) fullview.findViewById(R.id.conty1)).getDrawable());
        assertNotNull(((ImageView) fullview.findViewById(R.id.conty2)).getDrawable());
    }

    @Test
    public void fullviewShareSendsBothSides() throws Exception {
        MainActivity activity = start();
        Fullview fullview = openSecondRow(activity);
        fullview.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(fullview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Passing the text as the message shows the actual share text if the check fails.
        assertTrue(text, text.contains("AED=1") && text.contains("ARS=" + row(activity, 1).getJobProfile()));
    }

    @Test
    public void refreshRestartsWithSavedBase() throws Exception {
        MainActivity activity = start();
        ((Spinner) activity.findViewById(R.id.select_conrty)).setSelection(EUR);
        await(activity);
        // The refresh item must finish this activity and start another; the test then builds that
        // recorded intent's activity itself.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();

        // Cleared so that await waits for the restarted activity's own reply instead of passing at
        // once on the old value.
        MainActivity.baseCurrency = null;
        MainActivity restarted = await(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        // The restart must restore the saved position 15 from prefs and price the rows from EUR.
        assertEquals(EUR, ((Spinner) restarted.findViewById(R.id.select_conrty)).getSelectedItemPosition());
        assertRow(restarted, USD, 1, "EUR");
    }

    @Test
    public void rateOpensStorePageOrWebPageWithoutStore() throws Exception {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // With activity checks off, which is Robolectric's default, the market: intent is recorded
        // even though no store app is installed.
        assertEquals("market://details?id=com.melsatia.currencyconverter", intent.getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.melsatia.currencyconverter";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web URL and turning on activity checks makes the market:
        // intent fail to resolve, so the menu must fall back to the Play web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareMenuOffersAppLink() throws Exception {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the store-details part is checked, so the scheme and host of the link may vary.
        assertTrue(text, text.contains("details?id=com.melsatia.currencyconverter"));
    }

    @Test
    public void backDialogCancelKeepsAppAndConfirmCloses() throws Exception {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialogClass && dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        // btn_no must only close the dialog and leave the activity running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Takes whichever dialog is latest after the second Back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestShowsToastAndHidesIndicator() throws Exception {
        MainActivity activity = start();
        // The server has no such code and answers 404, which the app must report with an error
        // toast while still hiding the indicator.
        MainActivity.baseCurrency = "XXX";
        activity.findViewById(R.id.button).performClick();
        await(activity);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());

        // A reply that lacks a code: the list shows the rows read before it, not the old ones.
        HttpServer partial = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every path with 200 and a rates object that holds only AED.
        partial.createContext("/", exchange -> {
            byte[] body = "{\"rates\":{\"AED\":2}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        partial.start();
        System.setProperty("rates.url", "http://127.0.0.1:" + partial.getAddress().getPort());
        try {
            activity.findViewById(R.id.button).performClick();
            await(activity);
        } finally {
            // Restored in finally so that a failure here does not leave later tests pointed at a
            // stopped server.
            System.setProperty("rates.url", "http://127.0.0.1:" + server.getAddress().getPort());
            partial.stop(0);
        }
        RecyclerView list = activity.findViewById(R.id.recycle_contrylist);
        // One child: the list now holds only the AED row read from the partial reply.
        assertEquals(1, list.getChildCount());
        // 2.0 is the reply's AED rate of 2 times amount 1.
        assertEquals("2.0", ((TextView) list.getChildAt(0).findViewById(R.id.pJobProfiletxt)).getText());
    }
}
