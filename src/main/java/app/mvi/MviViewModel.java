package app.mvi;

import app.rx.DisposablesKt;
import app.ui.components.FormatUtils;

import androidx.lifecycle.ViewModel;

import c7.k_2;
import c7.n_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Events sent to the relay pass through mapEvents to become LceState results. The one results
 * stream feeds both the reduced view state and the view effects.
 */
public abstract class MviViewModel extends ViewModel {
    private g7.a_2 disposables;
    private final u6.b_2 eventRelay;
    private boolean started;
    private final Function0 state;
    private final AtomicBoolean subscribed;
    private final k_2 viewEffects;
    private final k_2 viewState;

    /**
     * The whole pipeline is assembled here. Nothing reaches it until subscribeOnce connects the
     * view state.
     */
    public MviViewModel(Function0 initialState) {
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        this.state = initialState;
        u6.a_2 relay = u6.a_2.N0();
        Intrinsics.checkNotNullExpressionValue(relay, "create(...)");
        this.eventRelay = relay;
        this.disposables = new g7.a_2();
        // Each of the four log steps writes only while started is true, tagged with the subclass's
        // simple name.
        Function1 logEventFn = obj -> logEvent$lambda$1(this, obj);
        k_2 events = this.eventRelay.C(obj -> invokeEventConsumer$lambda$0(logEventFn, obj));
        Function1 resumeFn = obj -> resumeOnError$lambda$1(this, (k_2) obj);
        Function1 logResultFn = obj -> logResult$lambda$2(this, (LceState) obj);
        k_2 results = events.i0(obj -> applyFlatMapper(resumeFn, obj)).C(obj -> invokeResultConsumer$lambda$3(logResultFn, obj)).n0();
        Intrinsics.checkNotNull(results);
        Function1 logViewStateFn = obj -> logViewState$lambda$3(this, obj);
        k_2 states = distinctState(results).C(obj -> invokeViewStateConsumer$lambda$5(logViewStateFn, obj));
        Intrinsics.checkNotNullExpressionValue(states, "doOnNext(...)");
        this.viewState = q6.b_2.b(states, null, 1, null);
        Function1 logViewEffectFn = obj -> logViewEffect$lambda$4(this, obj);
        k_2 effects = mapEffects(results).C(obj -> invokeViewEffectConsumer$lambda$2(logViewEffectFn, obj));
        Intrinsics.checkNotNullExpressionValue(effects, "doOnNext(...)");
        this.viewEffects = effects;
        this.subscribed = new AtomicBoolean(false);
    }

    private static final Unit addSubscriptionForEffects$lambda$6(MviViewModel mviViewModel, g7.b_2 disposable) {
        g7.a_2 composite = mviViewModel.disposables;
        Intrinsics.checkNotNull(disposable);
        DisposablesKt.plusAssign(composite, disposable);
        return Unit.INSTANCE;
    }

    private static final void invokeEffectOnSubscribe$lambda$7(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit addSubscriptionForViewState$lambda$4(MviViewModel mviViewModel, g7.b_2 disposable) {
        g7.a_2 composite = mviViewModel.disposables;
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
     * mapEvents is applied to the upstream passed in. A throwable from it is turned into an Error
     * state carrying only the throwable.
     */
    private static final n_2 resumeOnError$lambda$1(MviViewModel mviViewModel, k_2 upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        k_2 mappedEvents = mviViewModel.mapEvents(upstream);
        Function1 errorFn = t -> toErrorState(mappedEvents, (Throwable) t);
        return mappedEvents.f0(obj -> flatMapSource(errorFn, obj));
    }

    /**
     * A null item fails the parameter check before resumeFn runs.
     */
    private static final n_2 applyFlatMapper(Function1 resumeFn, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (n_2) resumeFn.invoke(p0);
    }

    private static final Unit logResult$lambda$2(MviViewModel mviViewModel, LceState lceState) {
        if (isStarted(mviViewModel)) {
            V8.a_2.b_2 logger2 = V8.a_2.a;
            String simpleName = mviViewModel.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            logger2.s(simpleName).a("----- result " + lceState);
        }
        return Unit.INSTANCE;
    }

    private static final void invokeResultConsumer$lambda$3(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit logViewState$lambda$3(MviViewModel mviViewModel, Object obj) {
        if (isStarted(mviViewModel)) {
            V8.a_2.b_2 logger2 = V8.a_2.a;
            String simpleName = mviViewModel.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            logger2.s(simpleName).a("----- view-state " + obj);
        }
        return Unit.INSTANCE;
    }

    private static final void invokeViewStateConsumer$lambda$5(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit logViewEffect$lambda$4(MviViewModel mviViewModel, Object obj) {
        if (isStarted(mviViewModel)) {
            V8.a_2.b_2 logger2 = V8.a_2.a;
            String simpleName = mviViewModel.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            logger2.s(simpleName).a("----- view-effect " + obj);
        }
        return Unit.INSTANCE;
    }

    private static final void invokeViewEffectConsumer$lambda$2(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final Unit logEvent$lambda$1(MviViewModel mviViewModel, Object obj) {
        if (isStarted(mviViewModel)) {
            V8.a_2.b_2 logger2 = V8.a_2.a;
            String simpleName = mviViewModel.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            logger2.s(simpleName).a("----- event " + obj);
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
    private final k_2 distinctState(k_2 events) {
        k_2 obs = k_2.v(() -> scanState$lambda$0(events, this)).w();
        Intrinsics.checkNotNullExpressionValue(obs, "distinctUntilChanged(...)");
        return obs;
    }

    /**
     * The Callable invokes the state function again on each call, so every subscriber begins from
     * a fresh initial state.
     */
    private static final n_2 scanState$lambda$0(k_2 observable, MviViewModel mviViewModel) {
        Function0 state = mviViewModel.state;
        Callable callable = () -> scanState$getCurrentState(state);
        Function2 reducer = (currentState, lce) -> scanState$lambda$0$lambda$1(mviViewModel, currentState, (LceState) lce);
        return observable.m0(callable, (obj, obj2) -> scanState$lambda$0$lambda$2(reducer, obj, obj2));
    }

    private static final Object scanState$getCurrentState(Function0 state) {
        return state.invoke();
    }

    /**
     * A null state or a null result fails the parameter check instead of reaching reduce.
     */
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

    /**
     * Only gates the debug logging; the pipeline runs whether or not this is set.
     */
    protected final void setStarted(boolean z) {
        this.started = z;
    }

    // Connects the stream at most once until the view model is cleared.
    private final void subscribeOnce(k_2 observable) {
        if (this.subscribed.getAndSet(true)) {
            return;
        }
        g7.b_2 disposable = observable.u0(k7.a_2.c(), k7.a_2.c());
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        FormatUtils.addToCollection(disposable, this.disposables);
    }

    public static n_2 flatMapSource(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (n_2) function1.invoke(obj);
    }

    public static n_2 toErrorState(k_2 upstream, Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return upstream.r0(new LceState.Error(null, t, null, 5, null));
    }

    protected abstract k_2 mapEffects(k_2 observable);

    protected abstract k_2 mapEvents(k_2 observable);

    protected abstract Object reduce(Object currentState, LceState lce);

    public final g7.a_2 getDisposables() {
        return this.disposables;
    }

    /**
     * Every caller gets its own subscription. Each one's disposable is added to the composite when
     * it subscribes, and this does not connect the view state.
     */
    public final k_2 getViewEffects() {
        k_2 source = this.viewEffects;
        Function1 onSubscribeFn = disposable -> addSubscriptionForEffects$lambda$6(this, (g7.b_2) disposable);
        k_2 result = source.D(obj -> invokeEffectOnSubscribe$lambda$7(onSubscribeFn, obj));
        Intrinsics.checkNotNullExpressionValue(result, "doOnSubscribe(...)");
        return result;
    }

    /**
     * The view state is connected once here, independent of the caller's own subscription, so
     * reducing goes on while the caller is away.
     */
    public final k_2 getViewState() {
        subscribeOnce(this.viewState);
        k_2 source = this.viewState;
        Function1 onSubscribeFn = disposable -> addSubscriptionForViewState$lambda$4(this, (g7.b_2) disposable);
        k_2 result = source.D(obj -> invokeViewStateOnSubscribe$lambda$5(onSubscribeFn, obj));
        Intrinsics.checkNotNullExpressionValue(result, "doOnSubscribe(...)");
        return result;
    }

    /**
     * getViewState already claims the subscribed flag, so the outer subscribeOnce returns at once.
     * Connecting before accept keeps the pipeline subscribed before the event enters the relay.
     */
    public final void send(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        subscribeOnce(getViewState());
        this.eventRelay.accept(event);
    }

    /**
     * The flag is reset after the composite is handled, so a later getViewState or send connects
     * again.
     */
    @Override
    protected void onCleared() {
        getDisposables().d();
        getSubscribed(this).set(false);
    }

    /**
     * Wraps the fixed state in a function that returns the same object every time. The null check
     * can only follow the delegating call.
     */
    public MviViewModel(Object initialState) {
        this(() -> identity(initialState));
        Intrinsics.checkNotNullParameter(initialState, "initialState");
    }
}
