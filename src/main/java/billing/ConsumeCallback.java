/*
 * Adapts a one-argument consumer callback into a consume response. The object it receives is cast
 * and passed to the listener together with the token of the request captured at construction.
 */
package billing;

import com.android.billingclient.api.d_2;

import util.ObjectConsumer;

public final class ConsumeCallback implements ObjectConsumer {
    public final ConsumeResponseListener responseListener;
    public final PurchaseTokenRequest request;

    public ConsumeCallback(ConsumeResponseListener responseListener, PurchaseTokenRequest request) {
        this.responseListener = responseListener;
        this.request = request;
    }

    @Override
    public final void accept(Object billingResult) {
        ConsumeResponseListener responseListener = this.responseListener;
        PurchaseTokenRequest request = this.request;
        // If the argument has any other type, the cast throws ClassCastException before the
        // listener is reached.
        responseListener.onConsumeResponse((d_2) billingResult, request.getToken());
    }
}
