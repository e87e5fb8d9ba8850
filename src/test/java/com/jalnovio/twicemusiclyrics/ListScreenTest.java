/*
 * Each test gets a freshly launched main screen and its list from start, then drives it with
 * clicks. It checks the intents the screen fires through getNextStartedActivity, which hands out
 * each started intent once, in order. row builds a row view straight from the adapter, so rows
 * need not be on screen.
 */
package com.jalnovio.twicemusiclyrics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The launcher screen: its list, buttons, footer and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    /**
     * The publisher search that both the More button and the footer are expected to open.
     */
    private static final String PUBLISHER = "market://search?q=pub:Sample Studio";
    private MainTwiceSongsOffline screen;
    private ListView list;

    @Before
    public void start() throws Exception {
        screen = LauncherExample.start();
        list = screen.findViewById(R.id.gridView);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.title)).getText().toString();
    }

    private Intent started() {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void appStartsOnTheListUnderItsApplicationClass() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void listShowsTheSongsInOrderThenTheFooter() {
        // 21 songs at rows 0 to 20, plus the footer at row 21, make 22 items.
        assertEquals(22, list.getAdapter().getCount());
        assertEquals("Fancy", title(0));
        assertEquals("TT", title(3));
        assertEquals("CHEER UP (Japanese Ver.)", title(20));
        assertTrue(((ImageView) row(0).findViewById(R.id.cover)).getDrawable() instanceof BitmapDrawable);
        // The last row is the footer: its first child carries the footer item's id instead of a
        // song row's.
        assertEquals(R.id.ring_tab1_list_item_last, ((ViewGroup) row(21)).getChildAt(0).getId());
    }

    @Test
    public void eachRowOpensItsOwnLyricsOverItsBackground() throws Exception {
        // Pairs of a row and its expected background number. Rows 0 and 3 give bg1 and bg4, and
        // row 20 gives bg9 because 20 % 12 + 1 = 9.
        int[][] rowAndBackground = {{0, 1}, {3, 4}, {20, 9}};
        for (int[] song : rowAndBackground) {
            String title = title(song[0]);
            shadowOf(list).performItemClick(song[0]);
            // The intent the list fired is replayed into a MusicTwiceLyrics, so its position extra
            // picks the lyrics and background.
            Activity lyrics = Robolectric.buildActivity(MusicTwiceLyrics.class, started()).setup().get();
            ViewGroup scroll = (ViewGroup) ((ViewGroup) lyrics.findViewById(android.R.id.content)).getChildAt(0);
            // The test expects each lyrics resource to open with the song's title on its own line.
            assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().startsWith(title + "\n"));
            // Matching the top-left pixel of the asset and of the scroll's background is taken as
            // proof that the right image was used.
            assertEquals(BitmapFactory.decodeStream(lyrics.getAssets().open("bg" + song[1] + ".jpg")).getPixel(0, 0),
                    ((BitmapDrawable) scroll.getBackground()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void shareOpensAChooserForTheAppLink() {
        screen.findViewById(R.id.share).performClick();
        // The started intent is a chooser, and the share intent it offers is wrapped in its
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.jalnovio.twicemusiclyrics"));
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        screen.findViewById(R.id.rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.jalnovio.twicemusiclyrics", started().getDataString());
    }

    @Test
    public void moreClosesTheListAndOpensThePublishersListing() {
        screen.findViewById(R.id.more).performClick();
        assertTrue(screen.isFinishing());
        // The More intent is replayed into MoreApps, which must itself start the publisher listing
        // and then finish.
        Activity more = Robolectric.buildActivity(MoreApps.class, started()).setup().get();
        assertEquals(PUBLISHER, shadowOf(more).getNextStartedActivity().getDataString());
        assertTrue(more.isFinishing());
    }

    @Test
    public void footerOpensThePublishersListing() {
        row(21).findViewById(R.id.ring_tab1_list_item_last).performClick();
        assertEquals(PUBLISHER, started().getDataString());
    }

    @Test
    public void footerTermsShowsThePolicyUntilOk() throws Exception {
        row(21).findViewById(R.id.ring_tab1_list_item_last1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shown must be the very object the screen keeps in termsDialog.
        assertSame(dialog, screen.termsDialog);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf((WebView) dialog.findViewById(R.id.webview)).getLastLoadedUrl());
        // The WebView shadow only records the URL, so opening the asset is what proves
        // privacypolicy.html exists.
        screen.getAssets().open("privacypolicy.html").close();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work so that the dismissal's effects are in place before
        // the checks.
        shadowOf(screen.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(screen.termsDialog);
    }

    @Test
    public void backShowsTheExitDialogWithOneAd() {
        screen.onBackPressed();
        assertTrue(screen.nativeAd.isShowing());
        ViewGroup slot = screen.nativeAd.findViewById(R.id.native_ad_slot);
        // The dialog may receive several ads, but only the first fills an empty slot, so exactly
        // one view is expected.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(1, ShadowLog.getLogsForTag("sam").size());
    }

    @Test
    public void exitDialogLeaveClosesTheScreen() {
        screen.onBackPressed();
        screen.nativeAd.findViewById(R.id.native_ad_leave).performClick();
        assertFalse(screen.nativeAd.isShowing());
        // Leave dismisses the dialog and calls onFinish, which the test expects to finish the
        // screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exitDialogStayAndBackKeyCloseOnlyTheDialog() {
        screen.onBackPressed();
        screen.nativeAd.findViewById(R.id.native_ad_stay).performClick();
        assertFalse(screen.nativeAd.isShowing());
        // A second back press reopens the dialog. The dialog's own back key then cancels it, which
        // calls onCancel rather than onFinish.
        screen.onBackPressed();
        screen.nativeAd.onBackPressed();
        assertFalse(screen.nativeAd.isShowing());
        assertFalse(screen.isFinishing());
    }
}
