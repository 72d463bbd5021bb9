package com.welrofen.manager.scanner.boardingPassDetails;

import Y6.h_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import di.BpContainerActivityComponent;

/**
 * Activity base class that injects its members once, when a context first becomes available.
 */
public abstract class BoardingPassBaseActivity extends AppCompatActivity implements a7.b_2 {
    private volatile Y6.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private h_2 injectionHelper;

    BoardingPassBaseActivity() {
        // Registered in the constructor so the listener is in place before the first context
        // arrives.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof a7.b_2) {
            injectionHelper = getComponentManager().b();
            if (injectionHelper.b()) {
                injectionHelper.c(o());
            }
        }
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    /**
     * Double-checked locking on a volatile field, so only one component manager is ever created.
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

    protected Y6.a_2 createComponentManager() {
        return new Y6.a_2(this);
    }

    protected void inject() {
        // The flag makes repeated context callbacks inject only once.
        if (!injected) {
            injected = true;
            BpContainerActivityComponent injector = ((BpContainerActivityComponent) f());
            injector.injectBpContainerActivity((BpContainerActivity) a7.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return X6.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate and only when the application implements a7.b_2.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper stays null when onCreate skipped it, so this call is guarded.
        if (injectionHelper != null) {
            injectionHelper.a();
        }
    }
}
