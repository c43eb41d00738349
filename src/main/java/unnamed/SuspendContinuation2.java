package unnamed;

import com.google.android.gms.internal.ads.zzgdh;

public final class SuspendContinuation2 extends q30 {
    public final zzgdh owner;
    public int label;
    public Lock savedLock;
    public String savedString;
    public long savedLong;
    public Object result;

    public SuspendContinuation2(zzgdh zzgdhVar, o30 continuation) {
        super(continuation);
        this.owner = zzgdhVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return zzgdh.zzi(this.owner, null, this);
    }
}
