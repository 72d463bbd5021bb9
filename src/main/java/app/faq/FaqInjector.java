/*
 * Interface with a single inject method that takes a non-null FaqActivity.
 */
package app.faq;

import androidx.annotation.NonNull;

import com.welrofen.manager.scanner.home.settings.faq.FaqActivity;

public interface FaqInjector
{
	void inject(@NonNull final FaqActivity activity);
}
