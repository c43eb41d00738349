/*
 * Saved state for resuming CipherUtils.process. invokeSuspend stores the incoming result, sets the
 * top bit of stateBits while keeping the others, and re-enters process with this object.
 */
package unnamed;

public final class SuspendContinuation extends q30 {
    
    public Object[] args;
    public int index;
    public int state;
    public Object result;
    public int stateBits;
    
    public SuspendContinuation(final o30 continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return CipherUtils.process(null, this);
    }
}
