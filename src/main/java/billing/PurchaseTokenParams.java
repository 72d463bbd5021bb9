/*
 * Holds a purchase token and is created only through builder(). setToken on the builder records
 * the value, and build() either throws IllegalArgumentException when none was given or creates the
 * instance through a private factory that sets the token. Every built instance therefore has a
 * non-null token.
 */
package billing;

public final class PurchaseTokenParams {
    private String token;

    private PurchaseTokenParams() {}

    public static final class Builder {
        private String token;

        private Builder() {}

        public final Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public final PurchaseTokenParams build() {
            if (token != null) {
                return PurchaseTokenParams.buildPurchaseTokenParams(token);
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }

    private static PurchaseTokenParams buildPurchaseTokenParams(String token) {
        PurchaseTokenParams purchaseTokenParams = new PurchaseTokenParams();
        purchaseTokenParams.setToken(token);
        return purchaseTokenParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so the token cannot change once build() has returned.
     */
    private void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
