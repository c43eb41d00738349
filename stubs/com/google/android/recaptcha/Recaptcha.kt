// Stand-in for the reCAPTCHA Enterprise entry point (com.google.android.recaptcha): hands out a
// client for the site key; no service is contacted.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient = RecaptchaClient(siteKey)
}
