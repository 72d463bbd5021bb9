/*
 * Decides whether the running app is an instant app and caches the answer in two static fields,
 * one for the result and one for the application context it belongs to. When n_2.g() returns true,
 * the package manager is asked directly. Otherwise the answer depends on whether the class loader
 * can find the instant-apps runtime class. Because the method is static synchronized, both fields
 * are read and written under one class-wide lock.
 */
package appinfo;

import android.content.Context;

import com.google.android.gms.common.util.n_2;

public abstract class InstantAppDetector
{

    // The result is cached for the application context it was computed for.
    public static synchronized boolean isInstantApp2(Context context)
    {
        Context applicationContext = context.getApplicationContext();
        Context context1 = cachedContext;
        if (context1 != null)
        {
            Boolean result = cachedResult;
            // The context is compared by identity, so a different application context object
            // forces a fresh lookup even if the result is already set.
            if (result != null && context1 == applicationContext)
            {
                return result;
            }
        }
        // Cleared before recomputing, so if loadClass throws anything other than
        // ClassNotFoundException, the cache stays empty and the next call tries again.
        cachedResult = null;
        if (n_2.g())
        {
            cachedResult = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else
        {
            try
            {
                // Only the presence of this class matters: if it loads, the answer is true, and if
                // it is missing, the answer is false.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = Boolean.TRUE;
            }
            catch (ClassNotFoundException classnotfoundexception)
            {
                cachedResult = Boolean.FALSE;
            }
        }
        // Stored only after a result exists, so the pair always describes a completed lookup.
        cachedContext = applicationContext;
        return cachedResult;
    }

    private static Boolean cachedResult;
    private static Context cachedContext;
}
