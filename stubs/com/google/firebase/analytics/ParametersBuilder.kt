// Stand-in for Firebase Analytics' event parameter builder (com.google.firebase:firebase-analytics-ktx).
package com.google.firebase.analytics

import android.os.Bundle

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: Long) {
        bundle.putLong(key, value)
    }
}
