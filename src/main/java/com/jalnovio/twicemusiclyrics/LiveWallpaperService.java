/*
 * Runs the app's live wallpaper as a libGDX wallpaper service that draws through
 * LiveWallpaperListener. The libGDX base class calls onCreateApplication, which builds the
 * listener and hands it to initialize with a default configuration. The lifecycle callbacks write
 * to standard output and keep the static running flag in step with the service: it is true from
 * onCreate until onDestroy.
 */
package com.jalnovio.twicemusiclyrics;

import android.content.Intent;
import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class LiveWallpaperService extends AndroidLiveWallpaperService {
    /**
     * Static, so other classes can read it to tell whether a wallpaper service instance is alive.
     */
    public static boolean running = false;
    /**
     * Assigned only in onCreateApplication, so it is null before libGDX calls that method.
     */
    LiveWallpaperListener listener;
    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        logEvent("LiveWallpaperService", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        logEvent("LiveWallpaperService", "onDestroy");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        logEvent("LiveWallpaperService", "onCreateEngine");
        return super.onCreateEngine();
    }

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        listener = new LiveWallpaperListener();

        // Hands the listener to libGDX with a default configuration.
        initialize(listener, config);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logEvent("LiveWallpaperService", "onStartCommand");
        // START_STICKY makes the system recreate the service after killing it. The super
        // method is not called.
        return START_STICKY;
    }

    /**
     * Joins tag and text with six dashes, for example "LiveWallpaperService------onCreate".
     */
    public static void logEvent(String tag, String text) {
        System.out.println(tag + "------" + text);
    }
}
