/*
 * One observer type serves several lifecycle callbacks, and branch decides how its untyped fields
 * are read. On each event the owner and event are passed along with the three stored values cast
 * to that branch's types; a mismatched branch throws ClassCastException on the first event.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.g
import androidx.lifecycle.compose.p
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Forwards lifecycle events to the handler selected by branch.
class LifecycleActionObserver(
    val scope: Any,
    val state: Serializable,
    val action: Any,
    val branch: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Branches 0 and 1 need state as a Ref.ObjectRef and action as a one-argument function;
        // any other value, negatives included, needs a MenuHostHelper, Lifecycle.State and
        // MenuProvider.
        when (branch) {
            0 -> p(
                scope as LifecycleStartStopEffectScope,
                state as Ref.ObjectRef<*>,
                action as Function1<Any?, Unit>,
                source,
                event
            )
            1 -> g(
                scope as LifecycleResumePauseEffectScope,
                state as Ref.ObjectRef<*>,
                action as Function1<Any?, Unit>,
                source,
                event
            )
            else -> MenuHostHelper.a(
                scope as MenuHostHelper,
                state as Lifecycle.State,
                action as MenuProvider,
                source,
                event
            )
        }
    }
}
