// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): takes the events and
// settings the app gives it and records nothing.
package com.google.firebase.analytics;

import android.os.Bundle;

public class FirebaseAnalytics {
    static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public void logEvent(String name, Bundle params) {
    }
}
