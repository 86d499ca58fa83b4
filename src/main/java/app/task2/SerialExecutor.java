/*
 * Collects runnables in queue and submits a single worker to the delegate executor; queue also
 * serves as the lock guarding state and generation. execute adds the task and, unless state is 3
 * or 4, wraps it, sets state to 2 and submits worker. A successful submission then moves state to
 * 3.
 */
package app.task2;

import androidx.appcompat.app.w_2;
import androidx.appcompat.widget.j_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {

    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public int state = 1;
    public long generation = 0;
    public final w_2 worker = new w_2(this, 5);

    public SerialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Runnable wrapped;
        long submittedGeneration;
        runnable.getClass();
        synchronized (this.queue) {
            int currentState = this.state;
            // In states 3 and 4 the task is queued unwrapped and no new worker submission is made.
            if (currentState == 4 || currentState == 3) {
                this.queue.add(runnable);
                return;
            }
            submittedGeneration = this.generation;
            wrapped = new j_2(2, this, runnable);
            this.queue.add(wrapped);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.worker);
            // This unlocked read is only a quick exit; the move to 3 is checked again under the
            // lock together with generation, so it does not overwrite a state or generation
            // changed since submission.
            if (this.state != 2) {
                return;
            }
            synchronized (this.queue) {
                if (this.generation == submittedGeneration && this.state == 2) {
                    this.state = 3;
                }
            }
        } catch (Error | RuntimeException e) {
            synchronized (this.queue) {
                int failedState = this.state;
                boolean removed = false;
                // After a failed submission the wrapped task is removed only while state is 1 or
                // 2; the exception is swallowed only when it is a RejectedExecutionException and
                // the task could not be removed.
                if ((failedState == 1 || failedState == 2) && this.queue.removeLastOccurrence(wrapped)) {
                    removed = true;
                }
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
        }
    }
}
