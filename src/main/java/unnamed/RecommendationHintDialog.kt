package unnamed

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.utils.antivirustoolkit.R

/** The hint on keeping sensors accurate, opened from the sensor hub and the last success screen. */
fun makeRecommendationHintDialog(context: Context): Dialog =
    AlertDialog.Builder(context)
        .setTitle(R.string.sensor_recommendations_label)
        .setMessage(R.string.calibration_hint_text)
        .setPositiveButton(android.R.string.ok, null)
        .create()
