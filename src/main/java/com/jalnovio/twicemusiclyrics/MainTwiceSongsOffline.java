/*
 * Shows the offline song list screen. onCreate sets up Firebase Remote Config, puts a fixed list
 * of 21 songs into a ListView with a footer row, and wires the share, more, rate and footer
 * clicks. Separate remote config strings choose the ad network for each slot: the banner, the
 * interstitial preloaded at startup, and the interstitial shown on every fourth song tap. A value
 * that matches no case only prints "no match". Tapping a song opens MusicTwiceLyrics with the row
 * position. Back opens a native ad dialog, and its onFinish ends the activity. The three IfDue
 * methods share adCounter.
 */
package com.jalnovio.twicemusiclyrics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.BannerView;
import com.jalnovio.twicemusiclyrics.nativead.NativeAdDialog;
import com.jalnovio.twicemusiclyrics.nativead.NativeAdDialogListener;
import com.jalnovio.twicemusiclyrics.songs.Song;
import com.jalnovio.twicemusiclyrics.songs.SongAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;

public class MainTwiceSongsOffline extends Activity implements View.OnClickListener {

    ListView listView;
    /**
     * Filled once in onCreate; row positions in the list match these indexes because the list has
     * no header views.
     */
    ArrayList<Song> songList = new ArrayList<Song>();
    SongAdapter songAdapter;
    ImageView moreButton;
    ImageView rateButton;
     ImageView shareButton;
    Context appContext;
    /**
     * Footer row appended after the last song; its two inner layouts, not the row itself, get the
     * click handlers.
     */
    View footerView;

     NativeAdDialog nativeAd;

    private RelativeLayout footerLayout ;
    private RelativeLayout footerLayoutAlt;
    public static String itemKey = "Item";
    /**
     * Static, so it stays set across instances and other classes can read it; assigned in
     * initRemoteConfig, which must run before any getString call.
     */
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Non-null only while a terms dialog exists; the dismiss listener sets it back to null.
     */
    protected Dialog termsDialog = null;

    /**Admob Ads*/
    private AdView admobBanner;
    private InterstitialAd admobInterstitial;

    /**FB Ads*/
    private com.facebook.ads.AdView fbBanner;
    private com.facebook.ads.InterstitialAd fbInterstitial;

    /**
     * Click count shared by all three IfDue methods; it runs from 0 to 3 and resets to 0 when an
     * interstitial is shown.
     */
    int adCounter = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.daftarlagus);

        // Remote config must be ready first because initAds, MobileAds.initialize, setupBannerAds
        // and setupLoadInterstitial all read it below. The fetch is asynchronous and activates
        // values in its callback, which runs on the main thread and so cannot run before onCreate
        // returns. These reads therefore see the XML defaults or values activated earlier.
        initRemoteConfig();
        fetchRemoteConfig();

        initAds(null);

        appContext = getApplicationContext();
        footerView = LayoutInflater.from(appContext).inflate(R.layout.footer_view, null);
        footerLayout = footerView.findViewById(R.id.ring_tab1_list_item_last);
        footerLayoutAlt = footerView.findViewById(R.id.ring_tab1_list_item_last1);

        // The AdMob app id is also read from remote config, and this call is made whatever network
        // init_ads selected.
        MobileAds.initialize(this, remoteConfig.getString("admob_appid"));

        // One decoded bitmap is shared by every song entry.
        Bitmap cd_1 = BitmapFactory.decodeResource(getResources(),R.drawable.depan_1);
        songList.add(new Song(cd_1, "Fancy", null, R.raw.a1, "bg1.jpg"));
        songList.add(new Song(cd_1, "Yes Or Yes", null, R.raw.a2, "bg2.jpg"));
        songList.add(new Song(cd_1, "Likey", null, R.raw.a3, "bg3.jpg"));
        songList.add(new Song(cd_1, "TT", null, R.raw.a4, "bg4.jpg"));
        songList.add(new Song(cd_1, "Heart Shaker", null, R.raw.a5, "bg5.jpg"));
        songList.add(new Song(cd_1, "Like OOH-AHH", null, R.raw.a6, "bg6.jpg"));
        songList.add(new Song(cd_1, "Knock Knock", null, R.raw.a7, "bg7.jpg"));
        songList.add(new Song(cd_1, "Signal", null, R.raw.a8, "bg8.jpg"));
        songList.add(new Song(cd_1, "BDZ (Korean Version)", null, R.raw.a9, "bg9.jpg"));
        songList.add(new Song(cd_1, "One More Time", null, R.raw.a10, "bg10.jpg"));
        songList.add(new Song(cd_1, "Strawberry", null, R.raw.a11, "bg11.jpg"));
        songList.add(new Song(cd_1, "Merry and Happy", null, R.raw.a12, "bg12.jpg"));

        // Background file names start again at bg1.jpg from the thirteenth song, so songs 13 to 21
        // reuse bg1.jpg to bg9.jpg.
        songList.add(new Song(cd_1, "Turn It Up", null, R.raw.a13, "bg1.jpg"));
        songList.add(new Song(cd_1, "Hot", null, R.raw.a14, "bg2.jpg"));
        songList.add(new Song(cd_1, "Girls Like Us", null, R.raw.a15, "bg3.jpg"));
        songList.add(new Song(cd_1, "Stuck In My Head", null, R.raw.a16, "bg4.jpg"));
        songList.add(new Song(cd_1, "Luv Me", null, R.raw.a17, "bg5.jpg"));
        songList.add(new Song(cd_1, "Say Yes", null, R.raw.a18, "bg6.jpg"));
        songList.add(new Song(cd_1, "I am Gonna Be A Star", null, R.raw.a19, "bg7.jpg"));
        songList.add(new Song(cd_1, "Candy Boy", null, R.raw.a20, "bg8.jpg"));
        songList.add(new Song(cd_1, "CHEER UP (Japanese Ver.)", null, R.raw.a21, "bg9.jpg"));
        listView = findViewById(R.id.gridView);

        // The footer is added before setAdapter, which ListView requires on versions before
        // KitKat.
        listView.addFooterView(footerView);

        songAdapter = new SongAdapter(this, R.layout.rowgrids, songList);
        listView.setAdapter(songAdapter);

        AdapterView.OnItemClickListener listener;
        listener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Counts this tap and may show an interstitial; the lyrics screen is still started
                // right after, in the same call, whether or not an ad appears.
                setupShowInterstitial(null);

                Intent intent = new Intent(getApplicationContext(),
                        MusicTwiceLyrics.class);

                // Position is the tapped row's index, which follows songList's order.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        };

        listView.setOnItemClickListener(listener);

        rateButton = findViewById(R.id.rate);
        moreButton = findViewById(R.id.more);
        shareButton = findViewById(R.id.share);

        shareButton.setOnClickListener(this);

        rateButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // Both footer layouts go through onClick, which tells them apart by view id.
        footerLayout.setOnClickListener(this);
        footerLayoutAlt.setOnClickListener(this);

        setupBannerAds(null);
        setupLoadInterstitial(null);
    }

//------------- OnClick---------------

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The rate button has no case of its own, so it reaches default,
        // which opens this app's store page.
        switch (view.getId()) {

            case R.id.share:

                // Plain-text share of this app's store link; the chooser lets the user pick the
                // receiving app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download di https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "DJ Remix Terbaru");

                startActivity(Intent.createChooser(shareIntent, "Bagikan Melalui"));

                break;

            case R.id.more:

                Intent moreAppsIntent = new Intent(MainTwiceSongsOffline.this, MoreApps.class);
                startActivity(moreAppsIntent);
                // Finishes this screen after starting MoreApps, so Back from there does not return
                // here.
                super.finish();

                break;

            case R.id.ring_tab1_list_item_last1:

                showTermsOfUse();

                break;
                
            case R.id.ring_tab1_list_item_last:

                // The market: scheme resolves only to a store app on the device.
                Intent publisherIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio"));
                startActivity(publisherIntent);
                break;
            default:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }


    //FACEBOOK ADS
    public void initFacebookAds()
    {
        // Reached from initAds when init_ads is "init_fb".
        AudienceNetworkAds.initialize(this);
        if(AudienceNetworkAds.isInAdsProcess(this))
        {
            return;
        }

    }

    //OGURY ADS
    public void initOguryAds()
    {
        // The app key is the "ogury_key" remote value as it stands when initAds runs.
        AdinCube.setAppKey(remoteConfig.getString("ogury_key"));
    }

    public void initAds(String[] args)
    {
        // Initializes one SDK, chosen by the "init_ads" value.
        String init_ads = remoteConfig.getString("init_ads");
        switch (init_ads){
            case "init_admob":
                onReady();
                break;
            case "init_fb":
                initFacebookAds();
                break;
            case "init_ogury":
                initOguryAds();
                break;
            default:
                System.out.println("no match");
        }
    }

    //ADMOB ADS
    private void showAdmobBanner() {
        // Builds the banner in code and inserts it at index 0 of the ads container, ahead of any
        // child views already there.
        RelativeLayout adcontaioner = findViewById(R.id.ads);
        String unitId = remoteConfig.getString("banner_unitid");
        admobBanner = new AdView(this);
        // SMART_BANNER sizes the ad to the screen width.
        admobBanner.setAdSize(AdSize.SMART_BANNER);
        admobBanner.setAdUnitId(unitId);

        admobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        AdRequest adRequest  = new AdRequest.Builder().build();
        adcontaioner.addView(admobBanner,0);
        admobBanner.loadAd(adRequest);
    }

    public void loadAdmobInterstitial()
    {
        // Each call creates a new InterstitialAd, replacing the previous object and any ad it had
        // already loaded.
        String unitId = remoteConfig.getString("inter_unitid");
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(unitId);

        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequestInterstitial);
    }

    public void showAdmobInterstitial() {
        // Shows only when an ad is loaded; otherwise the call does nothing. Once shown, a close
        // listener is attached that requests the next ad on the same object.
        if (admobInterstitial.isLoaded()) {
            admobInterstitial.show();
            admobInterstitial.setAdListener(new AdListener(){
                @Override
                public void onAdClosed()
                {
                    AdRequest adRequestInterstitial = new AdRequest.Builder().build();
                    admobInterstitial.loadAd(adRequestInterstitial);
                }
            });
        }
    }

    /**
     * Shows the interstitial on every fourth call and loads a new one on the others.
     */
    public void showAdmobInterstitialIfDue() {
        // Trace from 0: calls one to three raise adCounter to 3, and each replaces
        // admobInterstitial with a new load. The fourth call shows the ad requested on the third
        // and resets the counter to 0.
        if (adCounter == 3) {
            showAdmobInterstitial();
            adCounter = 0;
        }
        else {
            adCounter++;
            loadAdmobInterstitial();
        }
    }

    public void showFacebookBanner()
    {
        // Uses the 50 dp banner format and appends it to the same ads container the other networks
        // use.
        String unitId = remoteConfig.getString("banner_unit_fb");
        RelativeLayout adcontaioner = findViewById(R.id.ads);
        fbBanner = new com.facebook.ads.AdView(this, unitId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adcontaioner.addView(fbBanner);
        fbBanner.loadAd();

    }

    public void showFacebookInterstitial()
    {
        String unitId = remoteConfig.getString("inter_unit_fb");
        // Loads and shows in one step: onAdLoaded shows the ad, so it appears only after loading
        // finishes and nothing is preloaded.
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, unitId);
        InterstitialAdListener fbInterstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's done loading.
                fbInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        fbInterstitial.setAdListener(fbInterstitialAdListener);
        fbInterstitial.loadAd();
    }

    public void showFacebookInterstitialIfDue() {
        // Same every-fourth-call rule as the AdMob version, but the calls between shows load
        // nothing; each due call starts a fresh load.
        if (adCounter == 3) {
            showFacebookInterstitial();
            adCounter = 0;
        }
        else {
            adCounter++;
        }
    }

    //OGURY ADS
    public void showOguryBanner()
    {
        RelativeLayout adcontaioner = findViewById(R.id.ads);
        // BANNER_AUTO lets the SDK pick the banner size.
        BannerView bannerAd = AdinCube.Banner.createView(this, AdinCube.Banner.Size.BANNER_AUTO);
        adcontaioner.addView(bannerAd);
        AdinCube.Banner.load(bannerAd);
    }

    public void loadOguryInterstitial()
    {
        // Used when loadintermain_network is "loadinter_ogury"; showOguryInterstitialIfDue then
        // shows through the same SDK.
        AdinCube.Interstitial.init(this);
    }

    public void showOguryInterstitialIfDue() {
        // Same every-fourth-call rule as the other IfDue methods, using the shared adCounter.
        if (adCounter == 3) {
            AdinCube.Interstitial.show(this);
            adCounter = 0;
        }
        else {
            adCounter++;
        }
    }

    //OTHERS

    public void setupBannerAds(String [] args)
    {
        // Chooses the banner network from "banner_network"; any value that matches no case leaves
        // the ads container without a banner.
        String showBannerAdsPlatform = remoteConfig.getString("banner_network");
        switch(showBannerAdsPlatform)
        {
            case "banner_fb":
                showFacebookBanner();
                break;
            case "banner_admob":
                showAdmobBanner();
                break;
            case "banner_ogury":
                showOguryBanner();
                break;
            default:
                System.out.println("no match");
        }
    }

    public void setupLoadInterstitial(String[] args)
    {
        // Preloads an interstitial at startup. "loadinter_fb" does nothing here because
        // showFacebookInterstitial loads its own ad when it is due.
        String LoadInterAtMainPlatform = remoteConfig.getString("loadintermain_network");
        switch(LoadInterAtMainPlatform)
        {
            case "loadinter_admob":
                loadAdmobInterstitial();
                break;
            case "loadinter_fb":
                break;
            case "loadinter_ogury":
                loadOguryInterstitial();
                break;
            default:
                System.out.println("no match");
        }
    }

    public void setupShowInterstitial(String[] args)
    {
        // Called on each song tap; the chosen network's IfDue method uses adCounter to decide
        // whether to show.
        String showInterstitialAt3Platform = remoteConfig.getString("showInter3main_network");
        switch(showInterstitialAt3Platform)
        {
            case "showInter3_fb":
                showFacebookInterstitialIfDue();
                break;
            case "showInter3_admob":
                showAdmobInterstitialIfDue();
                break;
            case "showInter3_ogury":
                showOguryInterstitialIfDue();
                break;
            default:
                System.out.println("no match");
        }
    }

    //------------- FirebaseRemoteConfig ---------------
    public void initRemoteConfig()
    {
        // Builds the shared config; until a fetch is activated, keys read from it come from the
        // defaults XML resource.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.defaults);
    }

    public void fetchRemoteConfig()
    {
        // A cache expiration of 0 asks for fresh values on every call. The listeners run on the
        // main thread after onCreate has returned.
        remoteConfig.fetch(0L)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("RemoteConfigFragment", "onComplete Succeeded");

                            // Activation makes the fetched values visible to getString. Ads that
                            // onCreate already set up keep the values they were built with.
                            remoteConfig.activateFetched();
                        }
                        else {
                            Log.d("RemoteConfigFragment", "onComplete failed");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d("RemoteConfigFragment", "onFailure : " + e.getMessage());
                    }
                });
    }

    public void showTermsOfUse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Inflated without a parent because the dialog provides the window.
        final View termsOfUseView = getLayoutInflater().inflate(R.layout.termsofuse_dlg, null);

        builder.setView(termsOfUseView);
        WebView webView = termsOfUseView.findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Render priority is set only below API 18. The layer type below is hardware from KitKat
        // and software from Honeycomb through 4.3; before Honeycomb it is not set, because
        // setLayerType does not exist there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // older android version, disable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Loads the policy page bundled in the app's assets.
        webView.loadUrl("file:///android_asset/privacypolicy.html");

        builder.setPositiveButton(getResources().getString(R.string.btnOK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        termsDialog = builder.create();
        // On dismiss, the field is cleared and the WebView is stopped, cleared and destroyed, so
        // each call builds a fresh dialog and WebView.
        this.termsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MainTwiceSongsOffline.this.termsDialog = null;
                webView.stopLoading();
                webView.clearHistory();
                webView.clearCache(true);
                webView.destroy();
            }
        });
        // Not cancelable, so Back and outside taps do not close it; the OK button does.
        termsDialog.setCancelable(false);
        termsDialog.setOwnerActivity(this);
        termsDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Does not call super, so Back never closes the screen directly; the activity ends only
        // when the dialog reports onFinish. Each press builds a new dialog and replaces nativeAd.
        String unitId = remoteConfig.getString("native_unitid");
        nativeAd = new NativeAdDialog.Builder(this, 1, unitId)
                .setListener(new NativeAdDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFinish() {
                        finish();
                    }

                    // Each time an ad shows, another load is requested on the same dialog.
                    @Override
                    public void onAdShow() {
                        logMessage("onAdShow");
                        nativeAd.loadAd();
                    }
                }).create();

        nativeAd.show();
        nativeAd.loadAd();
    }

    private void logMessage(String message) {
        Log.d("sam", message);
    }

    @Override
    protected void onDestroy() {
        // The null checks are needed because only the networks chosen by remote config create
        // their banner or interstitial objects.
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (fbBanner != null) {
            fbBanner.destroy();
        }
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }

    public void onReady() {

    }

}
