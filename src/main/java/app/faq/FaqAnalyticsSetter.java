/*
 * Static helper that hands a FirebaseAnalytics instance to a FaqActivity by assigning it directly
 * to the activity's tracker field.
 */
package app.faq;

import androidx.annotation.NonNull;

import com.welrofen.manager.scanner.home.settings.faq.FaqActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class FaqAnalyticsSetter
{
	public static void setAnalytics(@NonNull final FaqActivity activity,
	                                @NonNull final FirebaseAnalytics firebaseAnalytics) {
		activity.tracker = firebaseAnalytics;
	}
}
