/*
 * Runs once the deadline for an asynchronous task has passed. If the future has neither finished
 * nor been cancelled, it cancels the future with interruption and then runs the optional timeout
 * action.
 */
package billing;

import com.google.android.gms.internal.play_billing.Q_2;

import java.util.concurrent.Future;

public final class TimeoutTask implements Runnable {
    public final Future future;
    public final Runnable onTimeout;

    public TimeoutTask(Future future, Runnable runnable) {
        this.future = future;
        this.onTimeout = runnable;
    }

    @Override
    public final void run() {
        Future f = this.future;
        if (!f.isDone() && !f.isCancelled()) {
            Runnable runnable = this.onTimeout;
            f.cancel(true);
            Q_2.l("BillingClient", "Async task is taking too long, cancel it!");
            // A null action is allowed, in which case the cancellation is the only effect.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
