// Stand-in for Firebase Analytics' Kotlin extension (com.google.firebase:firebase-analytics-ktx).
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.INSTANCE
