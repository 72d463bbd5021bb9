// Stand-in for com.google.android.ump.ConsentRequestParameters (Google User Messaging Platform),
// which Maven does not serve.
package com.google.android.ump;

/**
 * Both settings are stored but nothing reads them back: UMP's class has an
 * isTagForUnderAgeOfConsent getter, and this one has none.
 */
public final class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.consentDebugSettings = builder.consentDebugSettings;
    }

    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;
        private ConsentDebugSettings consentDebugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            this.consentDebugSettings = consentDebugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
