/*
 * Shows a swipeable pager of text-only pages, one for each string resource in PAGES, and records
 * in prefs that the onboarding was seen once the user leaves it through either button. onCreate
 * inflates the binding, installs an adapter that builds a centred TextView for each page and
 * removes it when the pager discards it, then wires the two buttons. Both exit paths go through
 * finishOnboarding, which writes the flag before closing the activity. prefs must be assigned
 * before a button ends the onboarding, because getPrefs throws while it is still null.
 */
package com.welrofen.manager.scanner.onboarding;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.binding.OnboardingPagerBinding;
import app.support.AppPreferences;

import com.welrofen.manager.scanner.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The onboarding screen, opened from the debug screen: a few pages saying what the app does. Leaving
 * it by either button records in prefs that the user has seen it.
 */
public final class OnboardingActivity extends BaseOnboardingActivity {
    /**
     * The array order is the page order, and its length is both the adapter count and the bound
     * the next button compares against.
     */
    private static final int[] PAGES = {R.string.onboarding_page_import, R.string.onboarding_page_offline,
            R.string.onboarding_page_updates};
    public AppPreferences prefs;
    private OnboardingPagerBinding binding;

    /**
     * Returns prefs when set; otherwise the Kotlin intrinsic throws an uninitialized-property
     * exception naming "prefs", so the trailing return null is never reached.
     */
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
        this.binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                // Each page object is the TextView itself, so identity comparison is enough to
                // match a view to its page.
                return view == page;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setText(PAGES[position]);
                // The PagerAdapter contract requires instantiateItem to add the page to the
                // container itself; the pager does not do it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }
        });
        // button goes to the next page and ends the onboarding on the last; secondButton skips it;
        // both leave it as seen.
        this.binding.button.setOnClickListener(view -> {
            // With the three pages, pressing on index 2 gives next = 3, which is not below 3, so
            // the onboarding ends instead of moving.
            int next = this.binding.pager.getCurrentItem() + 1;
            if (next < PAGES.length) {
                this.binding.pager.setCurrentItem(next);
            } else {
                finishOnboarding();
            }
        });
        this.binding.secondButton.setOnClickListener(view -> finishOnboarding());
    }

    private final void finishOnboarding() {
        // The flag is written before finish so it is recorded even though the activity closes
        // right after.
        getPrefs().setHasSeenOnboarding(true);
        finish();
    }
}
