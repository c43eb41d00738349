/*
 * Continuation frame for ContentSource.load. Resuming stores the result, sets the sign bit of
 * label and re-enters load with null arguments and this frame.
 */
package unnamed;

public final class SuspendCallWrapper extends ContinuationImpl {
    public Object result;
    public final ContentSource this$0;
    public int label;

    public SuspendCallWrapper(ContentSource contentSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = contentSource;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, this);
    }
}
