/*
 * Continuation that re-enters zzgdh.zzi: each resume stores the incoming result, marks label, and
 * calls zzi with the owner, a null argument and this object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdh;

public final class SuspendContinuation2 extends q30 {
    public final zzgdh owner;
    public int label;
    public Lock savedLock;
    public String savedString;
    public long savedLong;
    public Object result;

    public SuspendContinuation2(zzgdh owner, o30 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits, so label turns negative.
        this.label |= Integer.MIN_VALUE;
        return zzgdh.zzi(this.owner, null, this);
    }
}
