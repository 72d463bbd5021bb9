package com.welrofen.manager.scanner.archives;

import Y6.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.T_2;

import common.ArchivesActivityInjector;

public abstract class BaseArchivesActivity extends androidx.appcompat.app.c_2 implements a7.b_2 {

    private final Object componentLock = new Object();

    private volatile Y6.a_2 componentManager;

    private h_2 activityComponentHolder;

    private boolean injected = false;

    BaseArchivesActivity() {
        addInjectionListener();
    }

    private void addInjectionListener() {
        X(new e.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is set only when the application implements a7.b_2. Otherwise it stays null,
        // which onDestroy checks.
        if (getApplication() instanceof a7.b_2) {
            activityComponentHolder = getComponentManager().b();

            if (activityComponentHolder.b()) {
                activityComponentHolder.c(o());
            }
        }
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    protected Y6.a_2 createComponentManager() {
        return new Y6.a_2(this);
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built manager, so
     * createComponentManager runs at most once.
     */
    public final Y6.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        // The flag makes injection run only once, even if the listener fires again or this is
        // called directly.
        if (!injected) {
            injected = true;
            ((ArchivesActivityInjector) f()).injectArchivesActivity((ArchivesActivity) a7.d_2.a(this));
        }
    }

    @Override
    public T_2.c_2 n() {
        return X6.a_2.a(this, super.n());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentHolder != null) {
            activityComponentHolder.a();
        }
    }
}
