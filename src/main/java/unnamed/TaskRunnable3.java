/*
 * Runs the subclass's execute, and any Exception goes to onError, which by default fails the
 * stored TaskCompletionSource when one was given.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable3 implements Runnable {

    public final TaskCompletionSource completion;

    public TaskRunnable3(TaskCompletionSource completion) {
        this.completion = completion;
    }

    public TaskRunnable3() {
        this.completion = null;
    }

    public abstract void execute();

    public void onError(Exception exception) {
        if (completion != null) {
            // trySetException leaves an already completed task unchanged.
            completion.trySetException(exception);
        }
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            onError(exception);
        }
    }
}
