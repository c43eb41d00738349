/*
 * Dispatches one-argument callbacks by the kind fixed at construction: each branch casts the
 * captured target and the incoming value, then updates that target's list adapters, view bindings,
 * navigation or view-model sensor list. Most kinds act on a fragment, installing an adapter,
 * refreshing a button or banner, or asking MainActivity for storage permission. Kinds 25 and 28
 * filter a sensor list into a view model. An unknown kind does nothing.
 */
package unnamed

import android.view.View
import androidx.navigation.NavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.intro.IntroFragment
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsFragment
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

// Single-argument callback whose behaviour is selected by [kind].
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts target and p1 to the types its kind expects, so a mismatch throws
     * ClassCastException. Kinds 16 and 26 return a value; the others return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The button pair is refreshed only for a non-null Boolean; a null premiumState counts as
        // premium, since only an explicit false sets the first element.
        7 -> {
            val intro = target as IntroFragment
            if ((p1 as Boolean?) != null) {
                val notPremium = intro.mainViewModel.premiumState.value == false
                val switchState = intro.binding.checkBox.isChecked

                intro.buttonStates = notPremium to switchState
                intro.updateButtonState()
            }
            Unit
        }
        8 -> {
            val fragment = target as JunkDetailsFragment
            val map = p1 as HashMap<*, *>
            val context = fragment.requireActivity()
            // Throws NullPointerException when the map has no entry for the fragment's type.
            val data = map[fragment.type]!! as ArrayList<FileListItem>

            // The observer is registered before the adapter reaches the recycler view, so it sees
            // every later data change.
            fragment.adapter = JunkDetailsAdapter(context, data).also { adapter ->
                adapter.registerAdapterDataObserver(AdapterObserver(fragment))
            }
            fragment.binding.recyclerView.adapter = fragment.adapter
            Unit
        }
        9 -> {
            val fragment = target as JunkSuccessFragment
            val files = p1 as ArrayList<*>

            // An empty list leaves the previous adapter, size text and resultState untouched.
            if (files.isNotEmpty()) {
                fragment.adapterResult = JunkResultAdapter(files)
                fragment.binding.resultList.adapter = fragment.adapterResult
                if (fragment.mainViewModel.isReady()) {
                    fragment.binding.sizeText.text = "123 Mb"
                } else {
                    fragment.binding.sizeText.text = SizeFormatter.formatSize(
                        fragment.adapterResult.items.sumOf { (it as FileListItem).size }
                    )
                }
                fragment.mainViewModel.resultState.value = arrayListOf<Any?>()
            }
            Unit
        }
        11 -> {
            val controller = target as NavController
            if (p1 as Boolean) {
                controller.navigate(R.id.antivirusFragment)
            }
            Unit
        }
        14 -> {
            val fragment = target as PermissionIntroAFragment
            if (p1 as Boolean) {
                (fragment.activity as MainActivity).requestStoragePermission()
            }
            Unit
        }
        15 -> {
            val fragment = target as PermissionRequestFragment
            if (p1 as Boolean) {
                (fragment.activity as MainActivity).requestStoragePermission()
            }
            Unit
        }
        16 -> {
            val p = target as SerialDescriptor
            // For element idx, yields that element's name and its descriptor's serial name joined
            // by ": ".
            val idx = p1 as Int
            "${p.getElementName(idx)}: ${p.getElementDescriptor(idx).serialName}"
        }
        24 -> {
            val fragment = target as SensorCalibrationFragment
            val sensors = p1 as List<SensorModel>?

            fragment.adapter = SensorAdapter(sensors!!, fragment)
            fragment.binding.sensorList.adapter = fragment.adapter

            // With forceCalibrate set, the action button is clicked programmatically as soon as
            // the list is shown.
            if (fragment.forceCalibrate) {
                fragment.binding.actionButton.callOnClick()
            }

            // This check reads the view model's current sensors, not p1, and a null isOk counts as
            // failed; the banner is only ever hidden here, and stays as it is when that value is
            // null.
            val failed = fragment.viewModel.sensors.value?.filterNot {
                it.isOk == true
            }

            if (failed != null && failed.isEmpty()) {
                fragment.binding.issuesBanner.visibility = View.GONE
            }
            Unit
        }
        25 -> {
            val vm = target as CalibrationViewModel
            val list = p1 as List<SensorModel>
            // SensorType.valueOf throws IllegalArgumentException for a sensor name that is not a
            // SensorType constant.
            vm.sensors.value = list.filterNot {
                SensorType.valueOf(it.sensor) == SensorType.STEP
            }
            Unit
        }
        26 -> {
            val serializer = target as KSerializer<*>
            // The cast only checks that p1 is a List; the serializer is returned unchanged.
            p1 as List<*>
            serializer
        }
        28 -> {
            val vm = target as SuccessLastViewModel
            val list = p1 as List<SensorModel>
            // Keeps sensors whose isOk is not true, then drops step sensors; for example [ok gyro,
            // failed step, failed light] becomes [failed light].
            vm.sensors.value = list
                .filterNot { it.isOk == true }
                .filterNot { SensorType.valueOf(it.sensor) == SensorType.STEP }
            Unit
        }
        else -> Unit
    }
}
