package billing;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

public interface ProductDetailsResponseListener {
    /**
     * Receives billingResult together with the productDetailsList argument in one call.
     */
    void onProductDetailsResponse(d_2 billingResult, h_2 productDetailsList);
}
