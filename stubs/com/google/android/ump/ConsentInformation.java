// Stand-in for com.google.android.ump.ConsentInformation (Google User Messaging Platform), which
// Maven does not serve. No consent form exists here: an update always succeeds as it does where no
// consent is required, after which ads may be requested; reset() forgets that again. Like UMP, the
// outcome is kept in the app's shared preferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {
    private static final String KEY = "ump_consent_info_updated";
    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getApplicationContext().getSharedPreferences("com.google.android.ump", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        store.edit().putBoolean(KEY, true).apply();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return store.getBoolean(KEY, false);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return canRequestAds() ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    public void reset() {
        store.edit().remove(KEY).apply();
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
