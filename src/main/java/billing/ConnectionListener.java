package billing;

import com.android.billingclient.api.d_2;

/**
 * One callback receives the setup billingResult; the other takes no arguments.
 */
public interface ConnectionListener {

    void onSetupFinished(d_2 billingResult);

    void onServiceDisconnected();

}
