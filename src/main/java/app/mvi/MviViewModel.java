/*
 * Runs an event-to-state loop for an Android ViewModel. Events pushed through send enter a
 * PublishRelay, and the subclass turns them into LceState results in mapEvents. One shared results
 * stream feeds both the reduced, de-duplicated view state, which is replayed to late subscribers,
 * and the view effects the subclass defines. A failure in mapEvents becomes an LceState.Error and
 * the mapping restarts on the same events; the first getViewState or send connects a background
 * state subscription, guarded by the subscribed flag, which onCleared resets.
 */
package app.mvi;

import app.rx.DisposablesKt;
import app.ui.components.FormatUtils;

import androidx.lifecycle.ViewModel;

import com.jakewharton.rx3.ReplayingShare;
import com.jakewharton.rxrelay3.PublishRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;

import timber.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class MviViewModel extends ViewModel {
    /**
     * Receives each view-state and view-effect subscriber's Disposable through
     * DisposablesKt.plusAssign. onCleared clears it rather than disposing it, so it can accept new
     * subscriptions afterwards.
     */
    private CompositeDisposable disposables;
    private final Relay eventRelay;
    private boolean started;
    /**
     * The initial-state supplier is invoked again on every subscription to the state stream. A
     * supplier that builds a fresh object therefore restarts from a fresh state on each
     * reconnection.
     */
    private final Function0 state;
    private final AtomicBoolean subscribed;
    private final Observable viewEffects;
    private final Observable viewState;

    public MviViewModel(Function0 initialState) {
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        this.state = initialState;
        PublishRelay relay = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(relay, "create(...)");
        this.eventRelay = relay;
        this.disposables = new CompositeDisposable();
        Function1 logEventFn = obj -> logEvent$lambda$1(this, obj);
        Observable events = this.eventRelay.doOnNext(obj -> invokeEventConsumer$lambda$0(logEventFn, obj));
        Function1 resumeFn = obj -> resumeOnError$lambda$1(this, (Observable) obj);
        Function1 logResultFn = obj -> logResult$lambda$2(this, (LceState) obj);
        // publish(selector) lets mapEvents, and every chain rebuilt after an error, share one
        // subscription to the relay. share() then lets the state and effect streams run on a
        // single results stream, so mapEvents processes each event once rather than once per
        // consumer.
        Observable results = events.publish(obj -> applyFlatMapper(resumeFn, obj)).doOnNext(obj -> invokeResultConsumer$lambda$3(logResultFn, obj)).share();
        Intrinsics.checkNotNull(results);
        Function1 logViewStateFn = obj -> logViewState$lambda$3(this, obj);
        Observable states = distinctState(results).doOnNext(obj -> invokeViewStateConsumer$lambda$5(logViewStateFn, obj));
        Intrinsics.checkNotNullExpressionValue(states, "doOnNext(...)");
        // ReplayingShare keeps the latest state and hands it first to each new subscriber, so a
        // view that resubscribes sees the current state immediately.
        this.viewState = (Observable) states.compose(ReplayingShare.instance());
        Function1 logViewEffectFn = obj -> logViewEffect$lambda$4(this, obj);
        // mapEffects runs here, inside the base constructor and before any subclass field is
        // assigned, so an override must not read such fields while building its chain. Effects are
        // not replayed, and any emitted while nobody subscribes are lost.
        Observable effects = mapEffects(results).doOnNext(obj -> invokeViewEffectConsumer$lambda$2(logViewEffectFn, obj));
        Intrinsics.checkNotNullExpressionValue(effects, "doOnNext(...)");
        this.viewEffects = effects;
        this.subscribed = new AtomicBoolean(false);
    }

    private static final Unit addSubscriptionForEffects$lambda$6(MviViewModel mviViewModel, Disposable disposable) {
        CompositeDisposable composite = mviViewModel.disposables;
        Intrinsics.checkNotNull(disposable);
        DisposablesKt.plusAssign(composite, disposable);
        return Unit.INSTANCE;
    }

    private static final void invokeEffectOnSubscribe$lambda$7(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit addSubscriptionForViewState$lambda$4(MviViewModel mviViewModel, Disposable disposable) {
        CompositeDisposable composite = mviViewModel.disposables;
        Intrinsics.checkNotNull(disposable);
        DisposablesKt.plusAssign(composite, disposable);
        return Unit.INSTANCE;
    }

    private static final void invokeViewStateOnSubscribe$lambda$5(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Object identity(Object obj) {
        return obj;
    }

    /**
     * When the subclass chain fails, toErrorState emits an Error holding the throwable and then
     * subscribes to a new mapEvents chain over the same shared events, built lazily through defer.
     * A single failure therefore does not end the event loop, and every later failure restarts it
     * the same way.
     */
    private static final ObservableSource resumeOnError$lambda$1(MviViewModel mviViewModel, Observable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        Observable mappedEvents = mviViewModel.mapEvents(upstream);
        Function1 errorFn = t -> toErrorState(Observable.defer(() -> resumeOnError$lambda$1(mviViewModel, upstream)), (Throwable) t);
        return mappedEvents.onErrorResumeNext(obj -> flatMapSource(errorFn, obj));
    }

    private static final ObservableSource applyFlatMapper(Function1 resumeFn, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ObservableSource) resumeFn.invoke(p0);
    }

    private static final Unit logResult$lambda$2(MviViewModel mviViewModel, LceState lceState) {
        // Messages are logged under the concrete subclass's simple name, and only while
        // setStarted(true) is in effect. The event, view-state and view-effect loggers follow the
        // same pattern.
        if (isStarted(mviViewModel)) {
            Timber.Forest logger2 = Timber.Forest;
            String simpleName = mviViewModel.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            logger2.tag(simpleName).d("----- result " + lceState);
        }
        return Unit.INSTANCE;
    }

    private static final void invokeResultConsumer$lambda$3(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit logViewState$lambda$3(MviViewModel mviViewModel, Object obj) {
        if (isStarted(mviViewModel)) {
            Timber.Forest logger2 = Timber.Forest;
            String simpleName = mviViewModel.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            logger2.tag(simpleName).d("----- view-state " + obj);
        }
        return Unit.INSTANCE;
    }

    private static final void invokeViewStateConsumer$lambda$5(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit logViewEffect$lambda$4(MviViewModel mviViewModel, Object obj) {
        if (isStarted(mviViewModel)) {
            Timber.Forest logger2 = Timber.Forest;
            String simpleName = mviViewModel.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            logger2.tag(simpleName).d("----- view-effect " + obj);
        }
        return Unit.INSTANCE;
    }

    private static final void invokeViewEffectConsumer$lambda$2(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit logEvent$lambda$1(MviViewModel mviViewModel, Object obj) {
        if (isStarted(mviViewModel)) {
            Timber.Forest logger2 = Timber.Forest;
            String simpleName = mviViewModel.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            logger2.tag(simpleName).d("----- event " + obj);
        }
        return Unit.INSTANCE;
    }

    private static final void invokeEventConsumer$lambda$0(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final boolean isStarted(MviViewModel mviViewModel) {
        return mviViewModel.started;
    }

    public static final AtomicBoolean getSubscribed(MviViewModel mviViewModel) {
        return mviViewModel.subscribed;
    }

    // Folds every result into the state via reduce, starting anew from the initial state for each subscriber.
    private final Observable distinctState(Observable events) {
        // distinctUntilChanged compares states with equals. For example, if the initial state is
        // S0 and reducing the first result returns a state equal to S0, subscribers see S0 only
        // once.
        Observable obs = Observable.defer(() -> scanState$lambda$0(events, this)).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(obs, "distinctUntilChanged(...)");
        return obs;
    }

    private static final ObservableSource scanState$lambda$0(Observable observable, MviViewModel mviViewModel) {
        Function0 state = mviViewModel.state;
        Supplier callable = () -> scanState$getCurrentState(state);
        Function2 reducer = (currentState, lce) -> scanState$lambda$0$lambda$1(mviViewModel, currentState, (LceState) lce);
        // scanWith emits the supplied initial state before any result, then emits each reduction.
        // RxJava rejects null items, so neither the initial-state supplier nor reduce may return
        // null.
        return observable.scanWith(callable, (obj, obj2) -> scanState$lambda$0$lambda$2(reducer, obj, obj2));
    }

    private static final Object scanState$getCurrentState(Function0 state) {
        return state.invoke();
    }

    private static final Object scanState$lambda$0$lambda$1(MviViewModel mviViewModel, Object currentState, LceState lce) {
        Intrinsics.checkNotNullParameter(currentState, "currentState");
        Intrinsics.checkNotNullParameter(lce, "lce");
        return mviViewModel.reduce(currentState, lce);
    }

    private static final Object scanState$lambda$0$lambda$2(Function2 reducer, Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return reducer.invoke(p0, p1);
    }

    protected final void setStarted(boolean z) {
        this.started = z;
    }

    // Connects the stream at most once until the view model is cleared.
    private final void subscribeOnce(Observable observable) {
        // getAndSet returns the previous value, so only the call that flips the flag from false to
        // true subscribes, even when calls race.
        if (this.subscribed.getAndSet(true)) {
            return;
        }
        // Both consumers are empty: this subscription only keeps the chain running, so events are
        // reduced and the latest state is cached with no view attached. Any error that reaches it
        // is ignored.
        Disposable disposable = observable.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        FormatUtils.addToCollection(disposable, this.disposables);
    }

    public static ObservableSource flatMapSource(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (ObservableSource) function1.invoke(obj);
    }

    public static ObservableSource toErrorState(Observable upstream, Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Mask 5 clears errorPacket and contentPacket, so Error(null, t, null) is emitted ahead of
        // the resubscribed upstream.
        return upstream.startWithItem(new LceState.Error(null, t, null, 5, null));
    }

    protected abstract Observable mapEffects(Observable observable);

    protected abstract Observable mapEvents(Observable observable);

    /**
     * Receives the state accumulated so far and one result; the value it returns becomes
     * currentState for the next result.
     */
    protected abstract Object reduce(Object currentState, LceState lce);

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final Observable getViewEffects() {
        Observable source = this.viewEffects;
        Function1 onSubscribeFn = disposable -> addSubscriptionForEffects$lambda$6(this, (Disposable) disposable);
        // Unlike getViewState, this does not start the background subscription, so effects flow
        // only to the subscribers attached here.
        Observable result = source.doOnSubscribe(obj -> invokeEffectOnSubscribe$lambda$7(onSubscribeFn, obj));
        Intrinsics.checkNotNullExpressionValue(result, "doOnSubscribe(...)");
        return result;
    }

    public final Observable getViewState() {
        // Connecting before returning means the state is already running and cached, so the caller
        // receives the latest value from ReplayingShare as soon as it subscribes.
        subscribeOnce(this.viewState);
        Observable source = this.viewState;
        Function1 onSubscribeFn = disposable -> addSubscriptionForViewState$lambda$4(this, (Disposable) disposable);
        Observable result = source.doOnSubscribe(obj -> invokeViewStateOnSubscribe$lambda$5(onSubscribeFn, obj));
        Intrinsics.checkNotNullExpressionValue(result, "doOnSubscribe(...)");
        return result;
    }

    public final void send(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // PublishRelay drops items that arrive while it has no subscriber, so the loop is
        // connected through getViewState before the event is accepted.
        subscribeOnce(getViewState());
        this.eventRelay.accept(event);
    }

    @Override
    protected void onCleared() {
        // clear disposes every subscription the composite holds but leaves it reusable, and
        // resetting subscribed lets the next getViewState or send reconnect.
        getDisposables().clear();
        getSubscribed(this).set(false);
    }

    public MviViewModel(Object initialState) {
        // Java requires this(...) to come first, so the null check follows it. Because the lambda
        // only captures the value, a null still fails here before any state subscription, and
        // every subscription then starts from this same instance.
        this(() -> identity(initialState));
        Intrinsics.checkNotNullParameter(initialState, "initialState");
    }
}
