// Stand-in for the reCAPTCHA Enterprise client (com.google.android.recaptcha), a sign-in / bot-check
// service that cannot be reached here: a client bound to the site key it was fetched with.
package com.google.android.recaptcha

class RecaptchaClient internal constructor(val siteKey: String)
