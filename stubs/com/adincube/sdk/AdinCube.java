// Stand-in for the Ogury (AdinCube) SDK (ad services are not rebuilt): only what the app calls.
// A banner is a plain view and its load fills it with a blank ad; an initialised interstitial
// shows as a plain dialog with the word "Ad".
package com.adincube.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class AdinCube {
    public static void setAppKey(String appKey) {
    }

    public static class Banner {
        public enum Size { BANNER_AUTO }

        public static BannerView createView(Context context, Size size) {
            return new BannerView(context);
        }

        public static void load(BannerView view) {
        }
    }

    public static class Interstitial {
        /** The app whose interstitial was initialised. */
        private static Context initialised;

        public static void init(Activity activity) {
            initialised = activity.getApplicationContext();
        }

        public static void show(Activity activity) {
            if (activity.getApplicationContext() == initialised) {
                new AlertDialog.Builder(activity).setMessage("Ad").show();
            }
        }
    }
}
