// Stand-in for Firebase's Kotlin entry object (com.google.firebase:firebase-common-ktx): the
// receiver of the service extensions such as Firebase.analytics.
package com.google.firebase

object Firebase
