package unnamed

import android.animation.Animator
import androidx.core.animation.AnimatorKt
import androidx.datastore.core.CorruptionException
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.inmobi.media.E6
import com.inmobi.media.Ej
import com.inmobi.media.Fh
import com.inmobi.media.Mj
import com.utils.antivirustoolkit.data.models.AppSectionModel
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

/**
 * One function object covers many small lambdas, chosen by caseId. Any caseId not listed falls to
 * the last branch.
 */
class DispatchFunction(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * The owner is ignored, and this constructor always selects case 17.
     */
    constructor(owner: ScopeOwner?) : this(17)

    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            // Cases that only cast and return Unit act as type checks, throwing ClassCastException
            // on the wrong type.
            value as HttpsURLConnection
            Unit
        }
        1 -> {
            value as HttpURLConnection
            Unit
        }
        2 -> AnimatorKt.b(value as Animator)
        3 -> AnimatorKt.a(value as Animator)
        4 -> (value as AppInfoItem).type == "native"
        5 -> (value as CharSequence).length
        6 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(value as SupportSQLiteDatabase)
        7 -> {
            val snapshot = value as HookRegistry
            snapshot.register(LocaleUtils.KEY, RegistrationHandler(3, null))
            snapshot.register(LockState.KEY, RegistrationStep(2, 0, null))
            Unit
        }
        8 -> {
            val defaultsBuilder = value as FirebaseRemoteConfigSettings.Builder
            // Remote config may fetch at most once every 60 seconds.
            defaultsBuilder.setMinimumFetchIntervalInSeconds(60L)
            Unit
        }
        9 -> {
            // Cases 9 and 10 convert map entries between StringKey and String keys. Cases 11 and
            // 12 do the same for bare keys.
            val entry = value as Map.Entry<*, *>
            val groupId = (entry.key as StringKey).key
            val ptr = entry.value
            EntryPair(groupId, ptr)
        }
        10 -> {
            val entry = value as Map.Entry<*, *>
            val groupId = StringKey((entry.key as String))
            val ptr = entry.value
            EntryPair(groupId, ptr)
        }
        11 -> (value as StringKey).key
        12 -> StringKey((value as String))
        13 -> (value as TextHolder).text.length
        14 -> {
            val element = value as CoroutineContext.Element
            element as? ScopedElement
        }
        15 -> {
            value as Boolean
            Unit
        }
        16 -> (value as AppSectionModel).section == "ABOUT"
        17 -> {
            val builder = value as SetupBuilder
            builder.enabled = false
            builder.actions.add(SetupAction(2, null))
            Unit
        }
        18 -> {
            val snapshot = value as HookRegistry
            snapshot.host.pipeline.intercept(PipelinePhases.TARGET, PhaseCallback(3, null))
            Unit
        }
        19 -> E6.a(value as Int)
        20 -> Ej.c(value as Mj)
        21 -> Ej.b(value as Mj)
        22 -> Ej.a(value as Mj)
        23 -> Ej.a(value as JSONObject)
        24 -> Fh.a(value as String)
        25 -> {
            value as Boolean
            Unit
        }
        26 -> {
            value as Boolean
            Unit
        }
        27 -> !(value as FileDirItem).isDirectory
        28 -> (value as FileDirItem).name.lowercase()
        else -> FirebaseSessionsComponent.MainModule.c(value as CorruptionException)
    }
}
