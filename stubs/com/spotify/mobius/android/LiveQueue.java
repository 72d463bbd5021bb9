package com.spotify.mobius.android;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayDeque;

/**
 * Stand-in for mobius-android's LiveQueue (com.spotify.mobius:mobius-android is not served by
 * Maven). Keeps the view effects posted by a loop and hands them, in order, to one observer while
 * its lifecycle owner is resumed; effects posted meanwhile wait in the queue.
 */
public final class LiveQueue<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<T> pending = new ArrayDeque<>();
    private final int maxQueueSize;
    private LifecycleOwner owner;
    private Observer<T> observer;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            clearObserver();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            drain();
        }
    };

    LiveQueue(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
    }

    /** Replaces any earlier observer; the observer is dropped when its owner is destroyed. */
    public void setObserver(LifecycleOwner owner, Observer<T> observer) {
        clearObserver();
        this.owner = owner;
        this.observer = observer;
        owner.getLifecycle().addObserver(lifecycleObserver);
        drain();
    }

    /** Callable from any thread; the effect is queued and delivered on the main thread. */
    void post(T effect) {
        mainHandler.post(() -> {
            if (pending.size() >= maxQueueSize) {
                throw new IllegalStateException("Maximum effect queue size (" + maxQueueSize + ") exceeded when posting: " + effect);
            }
            pending.add(effect);
            drain();
        });
    }

    private void clearObserver() {
        if (owner != null) {
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
        owner = null;
        observer = null;
    }

    private void drain() {
        while (observer != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !pending.isEmpty()) {
            observer.onChanged(pending.poll());
        }
    }
}
