// Stand-in for Firebase Remote Config's Kotlin extensions (com.google.firebase:firebase-config-ktx).
@file:JvmName("RemoteConfigKt")

package com.google.firebase.remoteconfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
