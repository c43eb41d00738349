package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.CorruptionException
import androidx.navigation.NavController
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer
import com.inmobi.media.Kb
import com.inmobi.media.S5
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
     * ClassCastException. Most branches return Unit. Kinds 16 and 26 return a value, and the
     * delegating kinds return whatever they call returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> FirebaseSessionsComponent.MainModule.Companion.d(
            target as SessionDataSerializer,
            p1 as CorruptionException
        )
        1 -> {
            val self = target as CacheEntry
            val state = p1 as ScopeState

            // getOrPut creates the result sink once per state, and every later entry on that state
            // reuses it.
            val result = state.attributes.getOrPut(StateKeys.resultSink, FactoryLambda(17)) as ResultSink

            // The !! throws NullPointerException when no factory is registered for this key.
            val type = state.config.factories[self.key]!!

            // The value is attached to the state before it is recorded in the result sink.
            val value = self.create(type as Function1<Any?, Any?>)
            self.attach(value, state)
            result.put(self.key, value)
            Unit
        }
        2 -> {
            (target as Resource).close()
            Unit
        }
        3 -> {
            val job = target as EngineJob
            val error = p1 as Throwable?
            val logger = Logs.logger

            // A null error means the engine job finished normally, so the request job completes
            // instead of being cancelled.
            if (error != null) {
                logger.trace("Cancelling request because engine Job failed with error: $error")
                Jobs.cancel(job, "Engine failed", error)
            } else {
                logger.trace("Cancelling request because engine Job completed")
                job.complete()
            }
            Unit
        }
        4 -> {
            (target as Disposable).dispose()
            Unit
        }
        5 -> {
            val holder = target as RequestHolder
            val error = p1 as Throwable?

            if (error == null) {
                holder.job.complete()
            } else {
                holder.job.completeWith(ErrorResult(error, false))
            }
            Unit
        }
        6 -> {
            (target as CancelTarget).cancel(null)
            Unit
        }
        7 -> {
            val intro = target as IntroFragment
            // Any non-null value triggers the refresh. The Boolean itself is never read.
            if ((p1 as Boolean?) != null) {
                // This is true only when premiumState is exactly false. A null value counts the
                // same as premium.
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
            // The map must hold a list under fragment.type, or the !! throws.
            val data = map[fragment.type]!! as ArrayList<FileListItem>

            fragment.adapter = JunkDetailsAdapter(context, data).also { adapter ->
                adapter.registerAdapterDataObserver(AdapterObserver(fragment))
            }
            fragment.binding.recyclerView.adapter = fragment.adapter
            Unit
        }
        9 -> {
            val fragment = target as JunkSuccessFragment
            val files = p1 as ArrayList<*>

            // An empty list leaves the adapter and size text untouched.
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
                // The reset value is an empty list, so if it is delivered again it falls through
                // the isNotEmpty check above.
                fragment.mainViewModel.resultState.value = arrayListOf<Any?>()
            }
            Unit
        }
        10 -> Kb.a(target as Kb, p1 as com.inmobi.media.f3)
        11 -> {
            val controller = target as NavController
            if (p1 as Boolean) {
                controller.navigate(R.id.antivirusFragment)
            }
            Unit
        }
        12 -> (target as IntegerAction).handle(p1 as Int)
        13 -> {
            val holder = target as ValueHolder
            val builder = p1 as DescriptorBuilder
            builder.annotations = holder.annotations as AnnotationList
            Unit
        }
        14 -> {
            val f = target as PermissionIntroAFragment
            if (p1 as Boolean) {
                (f.activity!! as MainActivity).requestStoragePermission()
            }
            Unit
        }
        15 -> {
            val f = target as PermissionRequestFragment
            if (p1 as Boolean) {
                (f.activity!! as MainActivity).requestStoragePermission()
            }
            Unit
        }
        16 -> {
            val p = target as SerialDescriptor
            val idx = p1 as Int
            "${p.getElementName(idx)}: ${p.getElementDescriptor(idx).serialName}"
        }
        17 -> {
            val p = target as PolymorphicInfo
            val nb = p1 as DescriptorBuilder
            // The returned serializer is discarded.
            BuiltinSerializers.forString(String.Companion)
            DescriptorBuilder.addElement(nb, "type", TextSerializer.descriptor)
            // For a base class named Foo, the element's serial name is
            // "kotlinx.serialization.Polymorphic<Foo>".
            DescriptorBuilder.addElement(
                nb,
                "value",
                DescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic<${p.baseClass.simpleName}>",
                    DescriptorKinds.valueKind,
                    arrayOf<SerialDescriptor>()
                ),
            )
            nb.annotations = p.annotations
            Unit
        }
        18 -> RoomConnectionManager.a(target as RoomConnectionManager, p1 as SupportSQLiteDatabase)
        19 -> RoomDatabase.c(target as RoomDatabase, p1 as DatabaseConfiguration)
        20 -> RoomRawQuery.b(target as Function1<*, *>, p1 as SQLiteStatement)
        21 -> RoomSQLiteQuery.c(target as RoomSQLiteQuery, p1 as SQLiteStatement)
        22 -> {
            (target as TextHandler).invoke(p1 as String)
            Unit
        }
        23 -> S5.a(target as S5, p1 as Throwable)
        24 -> {
            val f = target as SensorCalibrationFragment
            val sensors = p1 as List<SensorModel>?

            f.adapter = SensorAdapter(sensors!!, f)
            f.binding.sensorList.adapter = f.adapter

            // The click runs only after the new adapter is installed.
            if (f.forceCalibrate) {
                f.binding.actionButton.callOnClick()
            }

            // A sensor with isOk null counts as failed. The banner is hidden only when the list is
            // non-null and every sensor is ok. Otherwise its visibility is left as it was.
            val failed = f.viewModel.sensors.value?.filterNot {
                it.isOk == true
            }

            if (failed != null && failed.isEmpty()) {
                f.binding.issuesBanner.visibility = View.GONE
            }
            Unit
        }
        25 -> {
            val vm = target as CalibrationViewModel
            val list = p1 as List<SensorModel>
            // SensorType.valueOf throws IllegalArgumentException when a sensor name matches no
            // constant.
            vm.sensors.value = list.filterNot {
                SensorType.valueOf(it.sensor) == SensorType.STEP
            }
            Unit
        }
        26 -> {
            val serializer = target as KSerializer<*>
            // The cast only checks that p1 is a List. The serializer is returned unchanged.
            p1 as List<*>
            serializer
        }
        27 -> {
            (target as DialogHolder).dialog = p1 as AlertDialog
            Unit
        }
        28 -> {
            val vm = target as SensorHolder
            val list = p1 as List<SensorModel>
            // This keeps sensors whose isOk is false or null, minus STEP sensors.
            vm.sensors.value = list
                .filterNot { it.isOk == true }
                .filterNot { SensorType.valueOf(it.sensor) == SensorType.STEP }
            Unit
        }
        else -> {
            // Any kind outside 0..28, including negative ones, ends up here.
            val decoder = target as TripleHolder
            val builder = p1 as DescriptorBuilder
            DescriptorBuilder.addElement(builder, "first", decoder.firstSerializer.descriptor)
            DescriptorBuilder.addElement(builder, "second", decoder.secondSerializer.descriptor)
            DescriptorBuilder.addElement(builder, "third", decoder.thirdSerializer.descriptor)
            Unit
        }
    }
}
