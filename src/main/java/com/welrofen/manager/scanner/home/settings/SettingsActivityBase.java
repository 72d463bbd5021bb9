package com.welrofen.manager.scanner.home.settings;

import Y6.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.T_2;

import di.SettingsActivityInjector;

/**
 * Same scheme as HomeActivityBase, but casts f() to SettingsActivityInjector. Injection runs from
 * the constructor-registered callback, at most once.
 */
public abstract class SettingsActivityBase extends androidx.appcompat.app.c_2 implements a7.b_2 {
    private h_2 componentManagerHolder;
    /**
     * volatile is required for double-checked locking, so other threads never see a half-built
     * manager.
     */
    private volatile Y6.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    SettingsActivityBase() {
        registerInjectionCallback();
    }

    private void registerInjectionCallback() {
        X(new e.b_2() {
            @Override
            public void a(Context context) {
                SettingsActivityBase.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is only created when the application implements a7.b_2. Otherwise onDestroy
        // finds it null.
        if (getApplication() instanceof a7.b_2) {
            h_2 holder = getComponentManager().b();
            this.componentManagerHolder = holder;
            if (holder.b()) {
                this.componentManagerHolder.c(o());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final Y6.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected Y6.a_2 createComponentManager() {
        return new Y6.a_2(this);
    }

    protected void inject() {
        // The flag is set before injecting, so later callbacks skip injection.
        if (!this.injected) {
            this.injected = true;
            ((SettingsActivityInjector) f()).inject((SettingsActivity) a7.d_2.a(this));
        }
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public T_2.c_2 n() {
        return X6.a_2.a(this, super.n());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when injectIfNeeded did not create a holder.
        h_2 holder = this.componentManagerHolder;
        if (holder != null) {
            holder.a();
        }
    }
}
