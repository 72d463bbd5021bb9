package com.spotify.mobius.android;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.spotify.mobius.First;
import com.spotify.mobius.Init;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.functions.Function;

/**
 * Stand-in for mobius-android's MobiusLoopViewModel (com.spotify.mobius:mobius-android is not
 * served by Maven). Starts a Mobius loop from the init function's First, publishes its models as
 * LiveData and its view effects through a LiveQueue, and disposes the loop when cleared.
 *
 * @param <M> model, <E> event, <F> effect, <V> view effect
 */
public class MobiusLoopViewModel<M, E, F, V> extends ViewModel {
    private final MutableLiveData<M> models = new MutableLiveData<>();
    private final LiveQueue<V> viewEffects;
    private final MobiusLoop<M, E, F> loop;
    private volatile boolean loopActive = true;

    protected MobiusLoopViewModel(Function<Consumer<V>, MobiusLoop.Factory<M, E, F>> loopFactoryProvider, M modelToStartFrom, Init<M, F> init, int maxEffectsToQueue) {
        viewEffects = new LiveQueue<>(maxEffectsToQueue);
        MobiusLoop.Factory<M, E, F> loopFactory = loopFactoryProvider.apply(viewEffects::post);
        First<M, F> first = init.init(modelToStartFrom);
        models.setValue(first.model());
        loop = loopFactory.startFrom(first.model(), first.effects());
        loop.observe(models::postValue);
    }

    public static <M, E, F, V> MobiusLoopViewModel<M, E, F, V> create(Function<Consumer<V>, MobiusLoop.Factory<M, E, F>> loopFactoryProvider, M modelToStartFrom, Init<M, F> init) {
        return new MobiusLoopViewModel<>(loopFactoryProvider, modelToStartFrom, init, 100);
    }

    public final LiveData<M> getModels() {
        return models;
    }

    public final LiveQueue<V> getViewEffects() {
        return viewEffects;
    }

    public final void dispatchEvent(E event) {
        if (loopActive) {
            loop.dispatchEvent(event);
        }
    }

    @Override
    protected final void onCleared() {
        super.onCleared();
        loopActive = false;
        loop.dispose();
    }
}
