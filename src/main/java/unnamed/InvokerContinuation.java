/*
 * Holds a suspended parse call: the fields keep its values across suspension, and invokeSuspend
 * stores the resumed result, sets the top bit of resumeFlags and calls parse again with this frame
 * and null arguments.
 */
package unnamed;

import java.io.IOException;

public final class InvokerContinuation extends SuspendFrame {
    public String keyName;
    public String valueName;
    public final Parser invoker;
    public Object result;
    public CoroutineState coroutineState;
    public int resumeFlags;

    public InvokerContinuation(Parser parser, SuspendFrame completion) {
        super(completion);
        this.invoker = parser;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Mark the call as a resumption of the suspended invocation.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.invoker.parse(null, null, this);
    }
}
