/*
 * One runnable covers several posted UI steps: run switches on kind and casts target and data to
 * what that kind expects, so a wrong pairing fails with a ClassCastException.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import kotlin.jvm.internal.Ref

/**
 * UI-thread steps; [kind] picks the body. 2: the end action of the success screens' slide-in
 * animation, which has nothing more to do; 8: shows the RAM figures read by BackgroundRoutine kind 2
 * on the memory screen; 17: shows the storage summary of BackgroundRoutine kind 3 on the activity.
 */
class UiRunnable(
    val kind: Int,
    val target: Any? = null,
    val data: Any? = null,
) : Runnable {

    override fun run() {
        when (kind) {
            8 -> {
                val fragment = target as InfoMemoryFragment
                // data wraps the map in a Ref.ObjectRef; a null element leaves the screen
                // untouched.
                val map = (data as Ref.ObjectRef<*>).element as Map<*, *>? ?: return
                // The view is gone when the screen was left before the figures were read.
                val root = fragment.view ?: return
                // The binding keeps no tag on its root, so the texts are found by their ids:
                // the load figure, then the value of each RAM row.
                root.findViewById<TextView>(R.id.tvValue).text = map[MemoryInfoKey.PERCENTAGE] as String?
                val rows = mapOf(
                    R.id.rowFreeReal to MemoryInfoKey.FREE,
                    R.id.rowUse to MemoryInfoKey.USED,
                    R.id.rowTotalReal to MemoryInfoKey.TOTAL,
                    R.id.rowLowScreenReceived to MemoryInfoKey.LOW_MEMORY,
                    R.id.rowThreshold to MemoryInfoKey.THRESHOLD,
                )
                // Each row is an included view_memory_item with its own tvValue, so the lookup
                // starts at the row; a missing key sets null, which leaves the text empty.
                for ((rowId, key) in rows) {
                    root.findViewById<View>(rowId).findViewById<TextView>(R.id.tvValue).text = map[key] as String?
                }
            }
            17 -> {
                val activity = target as Activity
                val map = data as Map<*, *>
                // An empty map shows no toast at all.
                if (map.isEmpty()) return
                // Values are printed by toString, so a missing key appears as "null" in the text.
                Toast.makeText(
                    activity,
                    "${map[StorageCategory.USED]} / ${map[StorageCategory.TOTAL]} (${map[StorageCategory.PERCENTAGE]})",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
