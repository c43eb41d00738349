/*
 * Packages one of three deferred callbacks as a Function0; the constructor used fixes kind, and
 * invoke switches on it. Kind 0 dismisses through the UI thread when its file list is empty, and
 * otherwise hands one entry to AppLauncher together with an InstallAction that carries the rest of
 * the state. Kind 1 either runs a supplied action or reports a negated flag, depending on the ad
 * state's type. Kind 2 reports the negated flag, rewrites the mute mode held in a MutableState and
 * then notifies a listener. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements Function0 {

    /**
     * 0 for the activity and file-list form, 1 for the ad-state form, 2 for the mute form; only
     * the constructor sets it.
     */
    public final int kind;
    public final Object subject;
    public final Object argument;
    public final boolean flag;
    public final Function1 callback;

    /**
     * Mute form: subject holds the listener and argument holds the state that invoke rewrites.
     */
    public DeferredAction(Function1 callback, boolean flag, Function2 listener, MutableState mutableState) {
        this.kind = 2;
        this.callback = callback;
        this.flag = flag;
        this.subject = listener;
        this.argument = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.subject;
                ArrayList entries = (ArrayList) this.argument;
                boolean entryFlag = this.flag;
                Function1 entryCallback = this.callback;
                // getClass() only dereferences activity, so a null activity throws
                // NullPointerException before any other work is done.
                activity.getClass();
                // With an empty list there is nothing to launch, so a DismissAction wrapping the
                // callback is run on the UI thread.
                if (entries.isEmpty()) {
                    activity.runOnUiThread(new DismissAction(entryCallback, 0));
                } else {
                    // The entry comes from CollectionsKt.N. Its path is passed both to
                    // AppLauncher.handle and to InstallAction, which also receives the whole list,
                    // the flag and the callback.
                    FileEntry file = (FileEntry) CollectionsKt.N(entries);
                    AppLauncher.handle(activity, file.path, new InstallAction(activity, file.path, file, entries, entryFlag, entryCallback));
                }
                return Unit.INSTANCE;
            case 1:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p adState = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p) this.subject;
                Function0 action = (Function0) this.argument;
                boolean toggleFlag = this.flag;
                Function1 toggleCallback = this.callback;
                // When adState is an l instance, only the supplied action runs. Otherwise the
                // callback receives the negated flag, so a flag of true sends false.
                if (adState instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.l) {
                    action.invoke();
                } else {
                    toggleCallback.invoke(Boolean.valueOf(!toggleFlag));
                }
                return Unit.INSTANCE;
            default:
                boolean muted = this.flag;
                Function2 listener = (Function2) this.subject;
                MutableState mutableState = (MutableState) this.argument;
                Function1 muteCallback = this.callback;
                muteCallback.invoke(Boolean.valueOf(!muted));
                // The mode comes from the old flag: true gives MUTE and false gives UNMUTE. The
                // listener then receives the opposite mode as its second argument. The new d
                // copies fields b and c from the current value, so only the mode changes.
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c muteMode = muted ? com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c.MUTE : com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c.UNMUTE;
                mutableState.setValue(new com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(muteMode, ((com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) mutableState.getValue()).b, ((com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) mutableState.getValue()).c));
                listener.invoke((com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) mutableState.getValue(), muted ? com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c.UNMUTE : com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c.MUTE);
                return Unit.INSTANCE;
        }
    }

    public DeferredAction(Activity activity, ArrayList entries, boolean flag, Function1 callback) {
        this.kind = 0;
        this.subject = activity;
        this.argument = entries;
        this.flag = flag;
        this.callback = callback;
    }

    public DeferredAction(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p adState, Function0 action, Function1 callback, boolean flag) {
        this.kind = 1;
        this.subject = adState;
        this.argument = action;
        this.callback = callback;
        this.flag = flag;
    }
}
