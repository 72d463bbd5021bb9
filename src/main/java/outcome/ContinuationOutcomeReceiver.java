/*
 * Bridges an OutcomeReceiver callback to a continuation, resuming it at most once.
 */
package outcome;

import I7.Continuation;

import E7.Result;
import E7.ResultKt;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The inherited boolean records whether an outcome was already delivered.
 */
final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {

    private final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override // android.os.OutcomeReceiver
    public void onResult(Object result) {
        // compareAndSet lets only the first call to onResult or onError resume the continuation;
        // later or concurrent calls are dropped.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.b(result));
        }
    }

    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }

    @Override // android.os.OutcomeReceiver
    public void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            // The error is delivered as a failure result.
            continuation.resumeWith(Result.b(ResultKt.createFailure(error)));
        }
    }
}
