/*
 * Contract for consent state. Callers can read the current ConsentStatus, ask whether a form is
 * available, request an update with an activity and parameters that reports through separate
 * success and failure listeners, or reset the state.
 */
package app.consent;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

public interface ConsentInformation
{
	enum ConsentStatus
	{
		@RecentlyNonNull UNKNOWN,

		@RecentlyNonNull NOT_REQUIRED,

		@RecentlyNonNull REQUIRED
	}


	ConsentStatus getConsentStatus();


	/**
	 * ConsentHelper.loadConsentForm calls this first; when it returns false, the helper reports
	 * completion with a null error and loads nothing.
	 */
	boolean isConsentFormAvailable();


	void requestConsentInfoUpdate(@NonNull Activity activity,
	                              @NonNull ConsentRequestParameters params,
	                              @NonNull OnConsentInfoUpdateFailureListener failureListener,
	                              @NonNull OnConsentInfoUpdateSuccessListener successListener);


	void reset();


	interface OnConsentInfoUpdateSuccessListener
	{
		void onConsentInfoUpdateSuccess(@NonNull ConsentError error);
	}

	interface OnConsentInfoUpdateFailureListener
	{
		void onConsentInfoUpdateFailure();
	}
}
