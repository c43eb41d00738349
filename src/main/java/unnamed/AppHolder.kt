package unnamed

import android.app.Application
import android.content.Context
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** App-wide state set at start: the application context, a scope for background work, the reCAPTCHA client. */
object AppHolder {
    var context: Context? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var recaptchaClient: RecaptchaClient? = null

    suspend fun initRecaptchaClient(app: Application, siteKey: String) {
        recaptchaClient = Recaptcha.fetchClient(app, siteKey)
    }
}
