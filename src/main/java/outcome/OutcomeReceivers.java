/*
 * Builds a one-shot receiver for the continuation and returns it after passing it through
 * ReceiverWrapper.wrap.
 */
package outcome;

import I7.Continuation;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceivers {
    public static final OutcomeReceiver asOutcomeReceiver(Continuation continuation) {
        return ReceiverWrapper.wrap(new ContinuationOutcomeReceiver(continuation));
    }
}
