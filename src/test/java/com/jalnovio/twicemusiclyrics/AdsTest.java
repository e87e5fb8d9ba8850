/*
 * Checks that remote config values decide which ad network the main screen starts, which banner it
 * shows and which interstitial it preloads and shows. serve writes key=value lines to a temp file
 * and names that file in the FirebaseRemoteConfig.FILE_PROPERTY system property. startWith then
 * launches twice, since fetched values apply only from the following start. The After hook clears
 * the property so that one test's values do not carry into the next.
 */
package com.jalnovio.twicemusiclyrics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.adincube.sdk.BannerView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void stopServing() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    /** Serves the values to remote config's next fetches. */
    private void serve(String... values) throws Exception {
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        // Each argument becomes one line, for example banner_network=banner_fb.
        Files.write(file.toPath(), Arrays.asList(values));
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
    }

    /** Fetches the values on one start and returns the next start, where they are in force. */
    private MainTwiceSongsOffline startWith(String... values) throws Exception {
        serve(values);
        LauncherExample.start();
        return LauncherExample.start();
    }

    private static View banner(MainTwiceSongsOffline screen) {
        // The banner is the first child of the ads container. It is null when no banner was added,
        // as for an unknown network.
        return ((RelativeLayout) screen.findViewById(R.id.ads)).getChildAt(0);
    }

    /** Taps a song, checks that its lyrics open, and counts the ads shown so far. */
    private static int tapSong(MainTwiceSongsOffline screen) {
        // Clicks row 0 and requires the lyrics screen to be the next started activity.
        // Interstitials show as dialogs, so the number of dialogs shown so far in this test is the
        // running ad count.
        shadowOf((ListView) screen.findViewById(R.id.gridView)).performItemClick(0);
        assertEquals(MusicTwiceLyrics.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void initAdsStartsTheNamedNetworkElsePrintsNoMatch() throws Exception {
        // System.out is swapped for each init value to capture what the start prints. The finally
        // block restores it even when an assertion fails.
        PrintStream out = System.out;
        try {
            for (String init : new String[] {"init_admob", "init_fb", "init_ogury", "other"}) {
                ByteArrayOutputStream printed = new ByteArrayOutputStream();
                System.setOut(new PrintStream(printed, true));
                startWith("init_ads=" + init);
                // Only the unmatched value "other" should print "no match". The assertion message
                // names the init value being checked.
                assertEquals(init, init.equals("other"), printed.toString().contains("no match"));
            }
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void bannerNetworkPutsItsBannerInTheAdsContainer() throws Exception {
        assertTrue(banner(startWith("banner_network=banner_admob")) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banner(startWith("banner_network=banner_fb")) instanceof com.facebook.ads.AdView);
        assertTrue(banner(startWith("banner_network=banner_ogury")) instanceof BannerView);
        assertNull(banner(startWith("banner_network=other")));
    }

    @Test
    public void loadInterstitialPreloadsOnlyTheNamedNetwork() throws Exception {
        // Each start is put on the due turn, so its first tap shows only what the start preloaded.
        String[][] loadAndShow = {{"fb", "ogury"}, {"ogury", "ogury"}, {"admob", "admob"}};
        for (int i = 0; i < loadAndShow.length; i++) {
            MainTwiceSongsOffline screen = startWith("loadintermain_network=loadinter_" + loadAndShow[i][0],
                    "showInter3main_network=showInter3_" + loadAndShow[i][1]);
            screen.adCounter = 3;
            // Dialog counts add up across the loop. Preloading fb but showing ogury shows nothing
            // (0). Ogury with ogury shows one (1), and admob with admob shows one more (2), so the
            // expected count equals the index.
            assertEquals(loadAndShow[i][0], i, tapSong(screen));
        }
    }

    @Test
    public void everyFourthSongTapShowsAnInterstitial() throws Exception {
        String[] networks = {"admob", "fb", "ogury"};
        for (int n = 0; n < networks.length; n++) {
            MainTwiceSongsOffline screen = startWith("loadintermain_network=loadinter_" + networks[n],
                    "showInter3main_network=showInter3_" + networks[n]);
            for (int tap = 1; tap <= 8; tap++) {
                // Each network's 8 taps show ads on taps 4 and 8, and each earlier network has
                // already added 2. For example, fb (n=1) on tap 7 expects 2+1=3, and on tap 8
                // expects 4.
                assertEquals(networks[n] + " tap " + tap, 2 * n + tap / 4, tapSong(screen));
            }
        }
    }

    @Test
    public void fetchedValuesAreInForceFromTheNextStart() throws Exception {
        serve("banner_network=banner_fb");
        // The start that fetches still uses the earlier value, an AdMob banner. The next start
        // applies the served fb value.
        assertTrue(banner(LauncherExample.start()) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banner(LauncherExample.start()) instanceof com.facebook.ads.AdView);
        // A failed fetch leaves the active values as they are.
        stopServing();
        assertTrue(banner(LauncherExample.start()) instanceof com.facebook.ads.AdView);
    }
}
