package billing;

import com.android.billingclient.api.d_2;

import java.util.List;

public interface PurchasesResponseListener {
    /**
     * purchases is a raw List, so element types are unchecked here.
     */
    void onPurchasesResponse(d_2 billingResult, List purchases);
}
