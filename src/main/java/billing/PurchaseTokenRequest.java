/*
 * Carries the purchase token whose value ConsumeCallback passes on to the consume listener. It is
 * built only through builder(), and build() throws IllegalArgumentException when no token was set.
 * A builder can be reused: each call to build() returns a separate instance holding the builder's
 * current token.
 */
package billing;

public final class PurchaseTokenRequest {
    private String token;

    private PurchaseTokenRequest() {}

    public static final class Builder {
        private String token;

        private Builder() {}

        public final Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public final PurchaseTokenRequest build() {
            if (token != null) {
                return PurchaseTokenRequest.buildPurchaseTokenRequest(token);
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }

    private static PurchaseTokenRequest buildPurchaseTokenRequest(String token) {
        PurchaseTokenRequest purchaseTokenRequest = new PurchaseTokenRequest();
        purchaseTokenRequest.setToken(token);
        return purchaseTokenRequest;
    }

    public static Builder builder() {
        return new Builder();
    }

    private void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
