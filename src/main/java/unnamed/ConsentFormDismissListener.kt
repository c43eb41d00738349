/*
 * Reacts to the closing of a consent form by clearing the form held on the manager and then
 * continuing.
 */
package unnamed

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Once the consent form is closed: drops it and goes on. */
class ConsentFormDismissListener(
    private val manager: AdHolder,
    private val activity: Activity,
    private val onDismissed: () -> Unit
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        // The closed form is dropped from the manager before the continuation runs.
        manager.consentForm = null
        // onDismissed runs whether or not error is null.
        onDismissed()
    }
}
