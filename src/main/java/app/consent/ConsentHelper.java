/*
 * Static consent entry points. Each call looks up V3.a_2.a(context) again and works through its
 * b() consent information or its c() manager, so this class caches nothing between calls.
 */
package app.consent;

import V3.O_2;
import V3.Q_2;
import V3.w0_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ConsentHelper
{
	@NonNull
	public static ConsentInformation getConsentInformation(@NonNull final Context context) {
		return V3.a_2.a(context).b();
	}


	public static void loadConsentForm(@NonNull final Activity activity,
	                                   @NonNull final ConsentForm.OnFormCompleteListener loadListener) {
		// loadConsentForm performs the V3.a_2.a lookup twice: first here for the availability
		// check, then again below for the manager.
		ConsentInformation consentInfo = V3.a_2.a(activity).b();

		// When no form is available, the listener is told it is complete with a null error,
		// and nothing is loaded.
		if (!consentInfo.isConsentFormAvailable()) {
			loadListener.onFormComplete(null);
			return;
		}

		Q_2 consentManager = V3.a_2.a(activity).c();
		w0_2.a();
		// loadListener is passed twice: once wrapped with the activity in an O_2 as the first
		// argument, and once as a reference to its onFormComplete method as the second.
		consentManager.b(
				new O_2(activity, loadListener),
				loadListener::onFormComplete
		);
	}


	public static void showPrivacyOptionsForm(@NonNull final Activity activity,
	                                          @NonNull final ConsentForm.OnFormCompleteListener loadListener) {
		// Unlike loadConsentForm, this skips the isConsentFormAvailable check and passes the
		// activity and listener straight to c().e.
		V3.a_2.a(activity).c().e(activity, loadListener);
	}


	//----- Nested Interfaces -----

	public interface OnConsentFormLoadFailureListener
	{
		/**
		 * The failure callback receives a non-null ConsentError, while the success callback below
		 * may receive a null form.
		 */
		void onConsentFormLoadFailure(@NonNull ConsentError error);
	}

	public interface OnConsentFormLoadSuccessListener
	{
		void onConsentFormLoadSuccess(@Nullable ConsentForm form);
	}
}
