package app.ads;

import V8.a_2;

import c7.s_2;

import g3.m_2;

import app.interstitial.b_2;

public final class InterstitialLoadCallback extends b_2 {

    final s_2 emitter;

    InterstitialLoadCallback(
        final s_2 emitter
    ) {
        super();
        this.emitter = emitter;
    }

    @Override
    public void a(m_2 p0) {
        // A failure is only logged. The emitter is not signalled.
        super.a(p0);
        a_2.a.a("Interstitial Ad failed to load (" + p0 + ")!");
    }

    @Override
    public void b(Object o) {
        onAdLoadedTyped((t3.a_2) o);
    }

    public void onAdLoadedTyped(t3.a_2 ad) {
        // The emitter gets the ad only while f() is false. The base class is notified in every
        // case.
        if (!emitter.f()) {
            emitter.onSuccess(ad);
        }
        super.b(ad);
    }
}
