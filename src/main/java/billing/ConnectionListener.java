/*
 * Receives the billing setup result and notice of a lost service connection.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface ConnectionListener {

    void onSetupFinished(BillingResult billingResult);

    void onServiceDisconnected();

}
