package app.onboarding;

import app.support.AppPreferences;

import com.welrofen.manager.scanner.onboarding.OnboardingActivity;

/**
 * Writes the onboarding activity's public injected field before it is read.
 */
public abstract class OnboardingActivityInjector {
    public static void setPrefs(OnboardingActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
