/*
 * Wraps one Context and forwards package, permission and app-label queries to its PackageManager,
 * letting NameNotFoundException pass through to the caller. It also tells whether the Binder
 * caller is an instant app, and whether a uid owns a package name, through AppOpsManager.
 * Instances normally come from PackageHelperProvider, which passes in the application context.
 */
package appinfo;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;

import com.google.android.gms.common.util.n_2;

public class PackageHelper
{

    public PackageHelper(Context context1)
    {
        context = context1;
    }

    public int checkCallingPermission(String s)
    {
        return context.checkCallingOrSelfPermission(s);
    }

    public int checkPackagePermission(String s, String s1)
    {
        return context.getPackageManager().checkPermission(s, s1);
    }

    public ApplicationInfo getApplicationInfo2(String s, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return context.getPackageManager().getApplicationInfo(s, i);
    }

    public CharSequence getApplicationLabel2(String s)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        // Looks up the ApplicationInfo with no flags and uses it only to resolve the label.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(s, 0));
    }

    public M.d_2 getAppLabelAndIcon(String s)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        Context context1 = context;
        ApplicationInfo applicationinfo = context1.getPackageManager().getApplicationInfo(s, 0);
        // The label and icon both come from the same ApplicationInfo and are handed together to
        // M.d_2.a.
        return M.d_2.a(context1.getPackageManager().getApplicationLabel(applicationinfo),
                context1.getPackageManager().getApplicationIcon(applicationinfo));
    }

    public PackageInfo getPackageInfo2(String s, int i)
        throws android.content.pm.PackageManager.NameNotFoundException
    {
        return context.getPackageManager().getPackageInfo(s, i);
    }

    public boolean isCallerInstantApp()
    {
        // A call from this same process is answered with the cached process-wide check instead of
        // a per-package query.
        if (Binder.getCallingUid() == android.os.Process.myUid())
        {
            return InstantAppDetector.isInstantApp2(context);
        }
        if (n_2.g())
        {
            Context context1 = context;
            // For a foreign caller, the uid is mapped to a package name, and a null name gives
            // false.
            String s = context1.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (s != null)
            {
                return context1.getPackageManager().isInstantApp(s);
            }
        }
        // Also reached when n_2.g() is false, so on that path a foreign caller is never reported
        // as an instant app.
        return false;
    }

    // Returns false if the package does not belong to the given uid.
    public final boolean checkPackage(int i, String s)
    {
        try
        {
            // "appops" is the service name behind Context.APP_OPS_SERVICE.
            AppOpsManager appopsmanager = (AppOpsManager)context.getSystemService("appops");
            if (appopsmanager == null)
            {
                // Only SecurityException is caught below, so this NullPointerException reaches the
                // caller instead of producing false.
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            // Throws SecurityException when the package is not owned by uid i, which turns into
            // false.
            appopsmanager.checkPackage(i, s);
            return true;
        }
        catch (SecurityException securityexception)
        {
            return false;
        }
    }

    protected final Context context;
}
