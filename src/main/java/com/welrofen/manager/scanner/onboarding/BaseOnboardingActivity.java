package com.welrofen.manager.scanner.onboarding;

import Y6.h_2;

import a7.b_2;
import a7.d_2;

import di.OnboardingActivity_GeneratedInjector;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.c_2;
import androidx.lifecycle.T_2;

public abstract class BaseOnboardingActivity extends c_2 implements b_2 {
    private h_2 lifecycleHandle;

    /**
     * The listener is registered in the constructor so it is in place before any context is
     * attached.
     */
    BaseOnboardingActivity() {
        registerContextListener();
    }

    /**
     * This is volatile so the double-checked read in getComponentManager sees a fully built
     * instance.
     */
    private volatile Y6.a_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void registerContextListener() {
        X(new e.b_2() {
            @Override
            public void a(Context context) {
                // Inject once the activity's context is available.
                inject();
            }
        });
    }
    private void injectIfNeeded() {
        Application application = getApplication();
        boolean isGeneratedComponentInterface = application instanceof b_2;
        // The handle is only set when the application implements b_2. Otherwise it stays null,
        // which onDestroy allows for.
        if (isGeneratedComponentInterface) {
            lifecycleHandle = getComponentManager().b();
            if (lifecycleHandle.b()) {
                lifecycleHandle.c(o());
            }
        }
    }

    public final Y6.a_2 getComponentManager() {
        // Double-checked locking creates the manager at most once per activity, even with
        // concurrent callers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this. It is called under the lock, at most once per activity.
     */
    protected Y6.a_2 createComponentManager() {
        return new Y6.a_2(this);
    }

    protected void inject() {
        // The flag makes injection run once, even if the context callback fires again.
        if (!injected) {
            injected = true;
            ((OnboardingActivity_GeneratedInjector) f())
                    .injectOnboardingActivity((OnboardingActivity) d_2.a(this));
        }
    }
    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public T_2.c_2 n() {
        return X6.a_2.a(
                this,
                super.n());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHandle != null) {
            lifecycleHandle.a();
        }
    }
}
