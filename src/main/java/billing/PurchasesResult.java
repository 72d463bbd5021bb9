package billing;

import com.android.billingclient.api.d_2;

import java.util.List;

public final class PurchasesResult {
    private final List purchases;
    private final d_2 billingResult;

    /**
     * Stores both references as given, with no null checks or copies.
     */
    public PurchasesResult(d_2 billingResult, List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    public final d_2 getBillingResult() {
        return billingResult;
    }

    public final List getPurchases() {
        return purchases;
    }
}
