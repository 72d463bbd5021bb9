package com.welrofen.manager.scanner.boardingPassDetails.details;

import U6.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Base class for a fragment that uses Hilt injection.
 */
public abstract class HiltFragmentBase extends Fragment implements a7.b_2 {
    private ContextWrapper componentContext;

    /**
     * Guards the one-time creation of componentManager, together with the volatile field.
     */
    private final Object componentLock = new Object();

    private volatile Y6.g_2 componentManager;

    private boolean contextFromParent;

    private boolean injected = false;

    HiltFragmentBase() {}

    /**
     * The context is built at most once. Both attach callbacks call this, and later calls do
     * nothing.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = Y6.g_2.b(super.B(), this);
            this.contextFromParent = a_2.a(super.B());
        }
    }

    @Override
    public void A0(Context context) {
        super.A0(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context B() {
        // Returns null only when there is no host context and the context did not come from a
        // parent.
        if (super.B() == null && !this.contextFromParent) return null;
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater M0(Bundle bundle) {
        LayoutInflater inflater = super.M0(bundle);
        return inflater.cloneInContext(Y6.g_2.c(inflater, this));
    }

    public final Y6.g_2 getComponentManager() {
        // Double-checked creation: the volatile read skips the lock once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected Y6.g_2 createComponentManager() {
        return new Y6.g_2(this);
    }

    /**
     * The flag makes injection happen once, even though both attach callbacks call this. The
     * fragment is cast to BoardingPassDetailFragment, so any other subclass fails here.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((Injector) f())
                    .inject(((BoardingPassDetailFragment)a7.d_2.a(this)));
        }
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public androidx.lifecycle.T_2.c_2 n() {
        return X6.a_2.b(this, super.n());
    }

    @Override
    public void z0(Activity activity) {
        super.z0(activity);
        ContextWrapper currentContext = this.componentContext;
        // A repeated attach must be to the same activity the wrapped context came from. Otherwise
        // the check fails with this message.
        a7.c_2.d(currentContext == null
                        || Y6.g_2.d(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
