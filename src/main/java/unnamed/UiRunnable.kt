package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import kotlin.jvm.internal.Ref

/**
 * UI-thread steps; [kind] picks the body. 2: the end action of the success screens' slide-in
 * animation, which has nothing more to do; 8: shows the RAM figures read by AdLoadRoutine kind 2
 * on the memory screen; 17: shows the storage summary of AdLoadRoutine kind 3 on the activity.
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
                val map = (data as Ref.ObjectRef<*>).element as Map<*, *>? ?: return
                // The view is gone when the screen was left before the figures were read.
                val root = fragment.view ?: return
                val binding = DataBindingUtil.getBinding<FragmentInfoMemoryBinding>(root) ?: return
                binding.tvValue.text = map[MemoryInfoKey.PERCENTAGE] as String?
                binding.rowFreeReal.tvValue.text = map[MemoryInfoKey.FREE] as String?
                binding.rowUse.tvValue.text = map[MemoryInfoKey.USED] as String?
                binding.rowTotalReal.tvValue.text = map[MemoryInfoKey.TOTAL] as String?
                binding.rowLowScreenReceived.tvValue.text = map[MemoryInfoKey.LOW_MEMORY] as String?
                binding.rowThreshold.tvValue.text = map[MemoryInfoKey.THRESHOLD] as String?
            }
            17 -> {
                val activity = target as Activity
                val map = data as Map<*, *>
                if (map.isEmpty()) return
                Toast.makeText(
                    activity,
                    "${map[StorageCategory.USED]} / ${map[StorageCategory.TOTAL]} (${map[StorageCategory.PERCENTAGE]})",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
