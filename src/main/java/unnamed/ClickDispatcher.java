/*
 * Every kind ends by calling setFlag(true) on the owning KeyedLocker. Kinds 0 to 3 do only that.
 * Any other kind first passes the owner's activity to AboutActivityHelper.handleClick.
 */
package unnamed;

import android.view.View;

import com.simplemobiletools.commons.activities.AboutActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final KeyedLocker owner;

    public ClickDispatcher(KeyedLocker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.setFlag(true);
                return;
            case 1:
                this.owner.setFlag(true);
                return;
            case 2:
                this.owner.setFlag(true);
                return;
            case 3:
                this.owner.setFlag(true);
                return;
            default:
                // The cast needs owner.activity to be an AboutActivity. Otherwise a
                // ClassCastException is thrown before the flag is set.
                AboutActivityHelper.handleClick((AboutActivity) this.owner.activity);
                this.owner.setFlag(true);
                return;
        }
    }
}
