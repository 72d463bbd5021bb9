/*
 * Returns the content resolver obtained through ServicesHolder for the given context, and throws
 * rather than returning null.
 */
package app.inject;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.ContentResolver;
import android.content.Context;

public abstract class ContentResolverLocator implements Provider {
   public static ContentResolver getContentResolver(Context context) {
      return (ContentResolver)Preconditions.checkNotNullFromProvides(ServicesHolder.INSTANCE.getContentResolver(context));
   }
}
