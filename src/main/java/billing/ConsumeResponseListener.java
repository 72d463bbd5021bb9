/*
 * Receives a consume outcome together with the purchase token it concerns.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String outToken);
}
