package com.welrofen.manager.scanner.onboarding;

import android.os.Bundle;

import app.binding.OnboardingPagerBinding;
import app.support.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * The onboarding screen, opened from the debug screen. Leaving it by either button records in prefs
 * that the user has seen it.
 */
public final class OnboardingActivity extends BaseOnboardingActivity {
    public AppPreferences prefs;
    private OnboardingPagerBinding binding;

    public final AppPreferences getPrefs() {
        AppPreferences appPreferences = this.prefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = OnboardingPagerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // button ends the onboarding and secondButton skips it; both leave it as seen.
        this.binding.button.setOnClickListener(view -> finishOnboarding());
        this.binding.secondButton.setOnClickListener(view -> finishOnboarding());
    }

    private final void finishOnboarding() {
        getPrefs().setHasSeenOnboarding(true);
        finish();
    }
}
