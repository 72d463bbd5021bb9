/*
 * Hands out one shared PackageHelper through a static instance, building it lazily on the first
 * call.
 */
package appinfo;

import android.content.Context;

public class PackageHelperProvider
{

    public static PackageHelper get(Context context)
    {
        return INSTANCE.getInstance(context);
    }

    public final synchronized PackageHelper getInstance(Context context)
    {
        if (helper == null)
        {
            // The application context is preferred, and the given context is the fallback only
            // when it has none. Later calls ignore their context argument entirely.
            if (context.getApplicationContext() != null)
            {
                context = context.getApplicationContext();
            }
            helper = new PackageHelper(context);
        }
        return helper;
    }

    private static final PackageHelperProvider INSTANCE = new PackageHelperProvider();
    private PackageHelper helper;

    public PackageHelperProvider()
    {
        helper = null;
    }
}
