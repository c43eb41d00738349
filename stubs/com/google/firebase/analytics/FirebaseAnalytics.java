// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): takes the events and
// settings the app gives it and records nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.Map;

public class FirebaseAnalytics {
    static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }
}
