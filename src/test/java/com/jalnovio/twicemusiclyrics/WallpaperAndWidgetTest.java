/*
 * Runs the live wallpaper service, its engine and the home-screen widget under Robolectric.
 * ShadowAndroidGraphics, registered through @Config, lets libGDX's graphics start without EGL. The
 * service tests read the static running flag and the service's listener field. The widget test
 * finds the widget's initial layout through the receiver's manifest metadata, then places the
 * widget.
 */
package com.jalnovio.twicemusiclyrics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperAndWidgetTest.ShadowAndroidGraphics.class)
public class WallpaperAndWidgetTest {
    /** Robolectric has no EGL: this answers libGDX's check for a GL ES 2.0 device with yes. */
    @Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    @Test
    public void wallpaperServiceStartsAndStops() {
        ServiceController<LiveWallpaperService> service = Robolectric.buildService(LiveWallpaperService.class).create();
        assertTrue(LiveWallpaperService.running);
        // START_STICKY asks the system to recreate the service after killing it. The arguments are
        // a null intent, no flags and start id 1.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 1));
        service.destroy();
        assertFalse(LiveWallpaperService.running);
    }

    @Test
    public void createdSurfaceHandsTheListenerToLibgdx() {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        // The engine is driven by hand in the order the system uses: onCreate, then
        // onSurfaceCreated, after which the listener must be set.
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertTrue(service.listener instanceof LiveWallpaperListener);
        // getLiveWallpaper returns the service's libGDX application, and its listener must be the
        // same object the service holds.
        assertSame(service.listener, service.getLiveWallpaper().getApplicationListener());
    }

    @Test
    public void placedWidgetShowsTheCoverAndName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The receiver's manifest meta-data under android.appwidget.provider gives the resource id
        // of the provider XML.
        int info = context.getPackageManager().getReceiverInfo(new ComponentName(context, TwiceWidget.class),
                PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        XmlResourceParser xml = context.getResources().getXml(info);
        // Skips the start of the document to the first start tag, the appwidget-provider root.
        while (xml.next() != XmlResourceParser.START_TAG) {
            // to the appwidget-provider element
        }
        // Reads initialLayout from the Android namespace, or 0 if it is absent.
        int layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);

        AppWidgetManager widgets = AppWidgetManager.getInstance(context);
        // Robolectric's AppWidgetManager shadow creates an instance of the provider with that
        // layout and returns the view it shows.
        View widget = shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(TwiceWidget.class, layout));
        assertTrue(((ImageView) widget.findViewById(R.id.widget_cover)).getDrawable() != null);
        assertEquals("Twice Music Lyrics", ((TextView) widget.findViewById(R.id.widget_name)).getText().toString());
    }
}
