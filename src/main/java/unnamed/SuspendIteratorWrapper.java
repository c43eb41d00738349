/*
 * Continuation frame for CipherUtils.consume. Resuming records the result, sets the sign bit of
 * label and calls consume again with null and this frame.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendIteratorWrapper extends ContinuationImpl {
    /**
     * Holds an iterator between resumptions; nothing in this class assigns it.
     */
    public Iterator L$0;
    public Object result;
    public int label;

    public SuspendIteratorWrapper(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CipherUtils.consume(null, this);
    }
}
