/*
 * Runs one of several fixed operations on its argument, picked by caseId at construction. Every
 * case casts value first, so an argument of the wrong type throws ClassCastException.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.utils.antivirustoolkit.data.models.AppSectionModel
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * One function object covers many small lambdas, chosen by caseId. A caseId not listed throws.
 */
class DispatchFunction(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Cases 0, 1, 15, 25 and 26 only check the type and return Unit.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            value as HttpsURLConnection
            Unit
        }
        1 -> {
            value as HttpURLConnection
            Unit
        }
        4 -> (value as AppInfoItem).type == "native"
        5 -> (value as CharSequence).length
        8 -> {
            val defaultsBuilder = value as FirebaseRemoteConfigSettings.Builder
            // Sets the minimum remote config fetch interval to 60 seconds.
            defaultsBuilder.setMinimumFetchIntervalInSeconds(60L)
            Unit
        }
        15 -> {
            value as Boolean
            Unit
        }
        16 -> (value as AppSectionModel).section == "ABOUT"
        25 -> {
            value as Boolean
            Unit
        }
        26 -> {
            value as Boolean
            Unit
        }
        27 -> !(value as FileDirItem).isDirectory
        // lowercase() uses the invariant locale, so the key is the same on every device.
        28 -> (value as FileDirItem).name.lowercase()
        else -> error("DispatchFunction has no case $caseId")
    }
}
