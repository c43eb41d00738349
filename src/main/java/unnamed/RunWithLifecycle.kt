/*
 * Runs a block once the owner's lifecycle reaches STARTED, either at once or through a one-shot
 * observer.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [block] while [owner] is started: at once if it is, else when it next starts; never once it
 * is destroyed.
 */
fun runWithLifecycle(owner: LifecycleOwner, block: () -> Any?) {
    val lifecycle = owner.lifecycle
    // In STARTED or RESUMED the block runs synchronously on the caller's thread.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        block()
    } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // The observer is removed before the block runs, so the block runs once even if
                // the owner starts again.
                lifecycle.removeObserver(this)
                block()
            }
        })
    }
}
