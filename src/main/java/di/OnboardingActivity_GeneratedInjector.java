package di;

import com.welrofen.manager.scanner.onboarding.OnboardingActivity;

/**
 * BaseOnboardingActivity casts its activity component to this type.
 */
public interface OnboardingActivity_GeneratedInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
