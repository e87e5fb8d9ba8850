// Stand-in for the Ogury (AdinCube) SDK's banner view (ad services are not rebuilt); see AdinCube.
package com.adincube.sdk;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context) {
        super(context);
    }
}
