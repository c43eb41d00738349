package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.recaptcha.Recaptcha
import com.utils.antivirustoolkit.App
import com.utils.antivirustoolkit.data.models.SensorModel
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Several suspend lambdas merged into one class; [caseIndex] selects the body that runs.
 */
class SuspendTaskContinuation(
    /** The first value the body reads: the dashboard's view model (4), the App (8). */
    val receiver: Any?,
    /** Fixed at construction: the context (4), the reCAPTCHA site key (8). */
    val argument: Any?,
    completion: Continuation<*>?,
    val caseIndex: Int,
) : suspend (Any?) -> Unit {

    /** Runs the body as a launch block; case 8 suspends while the client loads. */
    override suspend fun invoke(scope: Any?) {
        if (caseIndex != 8) {
            invokeSuspend(Unit)
            return
        }
        // Any exception while loading ends the body early, so the stored client is left
        // unchanged.
        try {
            AppHolder.recaptchaClient = Recaptcha.fetchClient(receiver as App, argument as String)
        } catch (e: Exception) {
        }
    }

    /** Runs a body that does not suspend: case 4 launches its own work. */
    fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            4 -> {
                val list = ArrayList<SensorModel>()
                val context = argument as Context?
                for (sensorType in SensorType.values()) {
                    // Accelerometer and gyroscope are listed only when the controller
                    // reports them available after the check. That needs a context.
                    if (sensorType == SensorType.ACCELEROMETER && context != null) {
                        val controller = SensorController.instance
                        controller.checkAvailability(context, 10)
                        if (controller.isAvailable) {
                            list.add(SensorModel(sensorType.toString(), false, 0L, 0L))
                        }
                    } else if (sensorType == SensorType.GYROSCOPE && context != null) {
                        val controller = SensorController.instance
                        controller.checkAvailability(context, 9)
                        if (controller.isAvailable) {
                            list.add(SensorModel(sensorType.toString(), false, 0L, 0L))
                        }
                    } else if (sensorType == SensorType.COMPASS && context != null) {
                        // With a context, the compass always gets a listener and is always
                        // listed, with no availability check. The listener reports to the compass
                        // screen's callback, as the screen's own listener does.
                        CompassSensorListener.sensorListener = CompassSensorListener(context) { status, def -> Converters.callback?.invoke(status, def) }
                        list.add(SensorModel(sensorType.toString(), false, 0L, 0L))
                    } else if (sensorType != SensorType.STEP || context == null) {
                        list.add(SensorModel(sensorType.toString(), false, 0L, 0L))
                    }
                }
                val viewModel = receiver as DashboardViewModel
                // The list is written on the IO dispatcher when the flow is collected.
                viewModel.viewModelScope.launch {
                    flow(RepositoryTask(viewModel.repository, list, null, 1)).flowOn(Dispatchers.IO).collect()
                }
                Unit
            }
            else -> error("SuspendTaskContinuation has no case $caseIndex")
        }
    }
}
