package com.jalnovio.twicemusiclyrics.nativead;

/**
 * Told what the person chose in a {@link NativeAdDialog}, and when its ad is shown.
 */
public interface NativeAdDialogListener {
    void onCancel();

    void onFinish();

    void onAdShow();
}
