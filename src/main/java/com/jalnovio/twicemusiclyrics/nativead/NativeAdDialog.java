package com.jalnovio.twicemusiclyrics.nativead;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jalnovio.twicemusiclyrics.R;

/**
 * Asks whether to leave the app, with a slot for an AdMob native ad. Leave dismisses and calls
 * onFinish; stay, and the back key, dismiss and call onCancel.
 */
public class NativeAdDialog extends Dialog {
    private final Builder builder;
    private final FrameLayout adSlot;

    private NativeAdDialog(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        setTitle(R.string.exit_question);
        setContentView(R.layout.native_ad_dialog);
        adSlot = findViewById(R.id.native_ad_slot);
        findViewById(R.id.native_ad_leave).setOnClickListener(view -> {
            dismiss();
            builder.listener.onFinish();
        });
        findViewById(R.id.native_ad_stay).setOnClickListener(view -> cancel());
        setOnCancelListener(dialog -> builder.listener.onCancel());
    }

    /**
     * Asks for the builder's count of native ads. The first that arrives while the slot is empty
     * is placed in it and onAdShow is called; the others are dropped.
     */
    public void loadAd() {
        new AdLoader.Builder(getContext(), builder.unitId)
                .forUnifiedNativeAd(ad -> {
                    if (adSlot.getChildCount() == 0) {
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
                        adView.setNativeAd(ad);
                        adSlot.addView(adView);
                        builder.listener.onAdShow();
                    }
                })
                .build()
                .loadAds(new AdRequest.Builder().build(), builder.adCount);
    }

    public static class Builder {
        private final Activity activity;
        private final int adCount;
        private final String unitId;
        private NativeAdDialogListener listener;

        public Builder(Activity activity, int adCount, String unitId) {
            this.activity = activity;
            this.adCount = adCount;
            this.unitId = unitId;
        }

        public Builder setListener(NativeAdDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdDialog create() {
            return new NativeAdDialog(this);
        }
    }
}
