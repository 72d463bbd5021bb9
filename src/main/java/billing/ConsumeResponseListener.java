package billing;

import com.android.billingclient.api.d_2;

public interface ConsumeResponseListener {
    /**
     * outToken carries the consumed request's token back with its billingResult.
     */
    void onConsumeResponse(d_2 billingResult, String outToken);
}
