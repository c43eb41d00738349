/*
 * Handles one item's answer in a permission batch: a grant sets the shared anyGranted flag, a
 * denial joins the shared denied list, and only the last index finishes the batch.
 */
package unnamed

import android.app.Activity
import kotlin.jvm.internal.Ref

class PermissionBatchCallback(
    val anyGranted: Ref.BooleanRef,
    val deniedList: ArrayList<Any?>,
    val permission: FileDirItem,
    val index: Int,
    val permissions: ArrayList<Any?>,
    val activity: Activity,
    val onFinished: (Any?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(granted: Any?) {
        if (granted as Boolean) {
            anyGranted.element = true
        } else {
            deniedList.add(permission)
        }

        if (index == permissions.size - 1) {
            // On newer APIs with denials, access is requested for every denied item; otherwise
            // onFinished runs on the UI thread.
            if (BuildVersionUtils.isNewApi() && deniedList.isNotEmpty()) {
                AppLauncher.requestAccess(
                    activity,
                    StorageVolumeUtils.buildRequest(activity, deniedList),
                    ActivityCallback(activity, onFinished, 2)
                )
            } else {
                activity.runOnUiThread(DispatchRunnable(0, onFinished, anyGranted))
            }
        }
    }
}
