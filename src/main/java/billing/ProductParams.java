/*
 * Immutable holder for a product type, created only through newBuilder(). The builder collects the
 * type, and build() rejects a missing one, so every instance carries a non-null type.
 */
package billing;

public final class ProductParams {
    private final String productType;

    private ProductParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        private Builder() {}

        public ProductParams build() {
            // A type that was never set, or was explicitly set to null, fails here with
            // IllegalArgumentException.
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            } else {
                return new ProductParams(this);
            }
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final String getProductType() {
        return productType;
    }
}
