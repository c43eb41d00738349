/*
 * Routes a dialog's dismissal to a target whose type depends on kind. Kinds 0 and 1 invoke the
 * target as a BooleanCallback with TRUE. Kinds 2, 3 and every other value pass the target and the
 * dialog to the static methods r, c and a of three different classes.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Held as Object. The cast in onDismiss must match kind, or a ClassCastException is thrown
     * when the dialog closes.
     */
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((BooleanCallback) this.target).invoke(Boolean.TRUE);
                return;
            case 1:
                ((BooleanCallback) this.target).invoke(Boolean.TRUE);
                return;
            case 2:
                com.applovin.impl.adview.a.r((com.applovin.impl.adview.a) this.target, dialogInterface);
                return;
            case 3:
                com.applovin.impl.l.c((com.applovin.impl.l) this.target, dialogInterface);
                return;
            default:
                com.vungle.ads.internal.presenter.w.a((com.vungle.ads.internal.presenter.w) this.target, dialogInterface);
                return;
        }
    }
}
