// Stand-in for Google's User Messaging Platform (user-messaging-platform), the ad consent service,
// which is not rebuilt here: no form is available, so a form load answers with an error on the main
// thread.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    /** The code the service gives when no form is available. */
    public static final int FORM_UNAVAILABLE = 3;

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    /**
     * Ignores context, and onSuccess never runs; the real platform calls it with a form when one
     * is available.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(
                () -> onFailure.onConsentFormLoadFailure(new FormError(FORM_UNAVAILABLE, "No available form.")));
    }
}
