/*
 * Turns archive-screen actions into loading, content or error results and reduces them into the
 * archive view state, with navigation sent out as separate effects. A LoadArchives action
 * subscribes to the boarding-pass DAO. Each emitted list becomes a ScreenLoadResult that carries
 * the shared archiveList of placeholder ads, and ad loading for that list starts before the result
 * reaches the reducer. A BoardingPassClicked action is paired with the latest view state to build
 * a detail-screen intent. The ad list and the pending ad-load subscription are state shared across
 * emissions and are released in onCleared.
 */
package com.welrofen.manager.scanner.archives;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.support.AppPreferences;

import app.ads.AdsManager;

import app.ui.components.AdUtils;

import app.mvi.FunctionAdapter;
import app.mvi.LceState;
import app.mvi.MviViewModel;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;
import com.welrofen.manager.scanner.database.AppDatabase;

import common.ArchiveViewState;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.flights.BoardingPassAndFlights;

public final class ArchivesViewModel extends MviViewModel {
    private final Context context;
    private final AppDatabase database;
    /**
     * One list instance, reused for every load emission: placeholder ads go into it, it becomes
     * the result's ad list, and it is handed to adsManager.loadAds.
     */
    private final List archiveList;
    private final AppPreferences prefs;
    private final AdsManager adsManager;
    /**
     * Subscription to the most recent ad load; replaced on each new emission and disposed in
     * onCleared, so at most one ad load stays subscribed.
     */
    private Disposable pendingDisposable;

    public ArchivesViewModel(Context ctx, AppDatabase db,
                             AppPreferences prefs, AdsManager adsManager) {
        // The starting state uses the same argument values as the Loading branch of reduceState,
        // so the screen opens in its loading form.
        super(new ArchiveViewState(null,
                null, false, true, 7, null));
        this.context = ctx;
        this.database = db;
        this.prefs = prefs;
        this.adsManager = adsManager;
        archiveList = new ArrayList();
    }

    protected ArchiveViewState reduceState(ArchiveViewState currentState,
                                           LceState lce) {
        if (lce instanceof LceState.Loading) {
            // Loading keeps the current lists and ad-free flag (mask 7) and only sets isLoading.
            return ArchiveViewState.copyWithDefaults(currentState, null, null, false, true, 7, null);
        } else if (lce instanceof LceState.Error) {
            // Error returns the previous state unchanged, including its loading flag; it does not
            // record the throwable.
            return currentState;
        } else if (lce instanceof LceState.Content) {
            ArchiveResult result = (ArchiveResult) ((LceState.Content) lce).getContentPacket();
            if (result instanceof ArchiveResult.ScreenLoadResult) {
                ArchiveResult.ScreenLoadResult loaded = (ArchiveResult.ScreenLoadResult) result;
                // The ads-removed flag is read from prefs at reduce time, not carried in the
                // result.
                return currentState.copy(loaded.getArchivedPasses(), loaded.getAdViews(),
                        prefs.getHasAdsRemoved(), false);
            } else {
                // NavigateToIntentResult ends up here and leaves the state unchanged; mapEffects
                // turns it into a navigation effect.
                return currentState;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    protected Observable mapEvents(Observable actions) {
        Observable loadActions = actions.ofType(ArchiveAction.LoadArchives.class);
        Observable selectActions = handleSelectEvents(loadActions);
        Observable clickActions = actions.ofType(ArchiveAction.BoardingPassClicked.class);
        Observable clickResults = combineWithState(clickActions);
        // Load results and click results share one stream, so the reducer and mapEffects both see
        // every result from either path.
        Observable merged = Observable.merge(selectActions, clickResults);
        return merged;
    }

    @Override
    protected Observable mapEffects(Observable source) {
        // Only Content wrapping a NavigateToIntentResult yields an effect. Load results, Loading
        // and Error all map to Observable.empty().
        Observable effects = source.concatMap(lce -> {
            if (lce instanceof LceState.Content) {
                ArchiveResult result = (ArchiveResult) ((LceState.Content) lce).getContentPacket();
                if (result instanceof ArchiveResult.NavigateToIntentResult) {
                    ArchiveResult.NavigateToIntentResult navigate = (ArchiveResult.NavigateToIntentResult) result;
                    return Observable.just(new ArchiveVE.NavigateToIntentEffect(navigate.getIntent(),
                            navigate.getOptions()));
                } else {
                    return Observable.empty();
                }
            } else {
                return Observable.empty();
            }
        });
        return effects;
    }

    /**
     * withLatestFrom drops clicks that arrive before the view state has emitted. For passes A, B,
     * C and a click on B, the intent is built from "B" and ["A","B","C"], so the detail screen
     * gets every archived text in state order.
     */
    private Observable combineWithState(Observable actions) {
        Observable states = getViewState();
        return actions.withLatestFrom(states, (event, state) -> {
            Iterable archives = ((ArchiveViewState) state).getArchivedPasses();
            // collectionSizeOrDefault returns the size for a Collection and 10 otherwise; the
            // value is used only as the initial capacity.
            List bpTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(archives, 10));
            for (BoardingPassAndFlights archive : (Iterable<BoardingPassAndFlights>) archives) {
                bpTexts.add(archive.getBoardingPass().getText());
            }
            com.welrofen.manager.scanner.archives.ArchiveAction.BoardingPassClicked ev = (com.welrofen.manager.scanner.archives.ArchiveAction.BoardingPassClicked) event;
            Intent intent = BpContainerActivity.Companion.newIntent(context,
                    ((com.welrofen.manager.scanner.archives.ArchiveAction.BoardingPassClicked) event).getBpText(), bpTexts);
            return new LceState.Content(new ArchiveResult.NavigateToIntentResult(intent, ev.getOptions()));
        });
    }

    @Override
    protected void onCleared() {
        // Clears the shared ad list and stops any running ad load before the base class tears
        // down.
        archiveList.clear();
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        super.onCleared();
    }

    private Observable handleSelectEvents(Observable actions) {
        // switchMap drops the previous DAO subscription when a new LoadArchives arrives, so only
        // the latest load feeds results.
        return actions.switchMap(action -> {
            return loadArchives((ArchiveAction.LoadArchives) action);
        });
    }

    private Observable loadArchives(ArchiveAction.LoadArchives it) {
        Flowable source = this.database.getBoardingPassDao().observeAll(true);
        Flowable loaded = source.map(list -> {
            return toLoadedState((List) list);
        });
        Flowable attached = loaded.map(result -> {
            // Placeholders are added only while ads are not removed, sized by the number of
            // archived passes in this emission.
            if (!this.prefs.getHasAdsRemoved()) {
                AdUtils.addPlaceholderAds(this.archiveList, this.context, ((ArchiveResult.ScreenLoadResult) result).getArchivedPasses().size());
            }
            // Replaces the empty ad list set by toLoadedState with the shared archiveList
            // instance.
            return ArchiveResult.ScreenLoadResult.copy$default((ArchiveResult.ScreenLoadResult) result, null, this.archiveList, 1, null);
        });
        // Runs on every emission: cancels the previous ad load before starting one for the current
        // list.
        Observable observable = attached.doOnNext(validatedResult -> {
            Disposable previous = this.pendingDisposable;
            if (previous != null) {
                previous.dispose();
            }
            Completable loading = this.adsManager.loadAds(this.archiveList);
            Action onComplete = () -> {};
            // Ad loading errors are passed to ignoreError, which only returns Unit.INSTANCE.
            Function1 onError = error -> ignoreError((Throwable) error);
            // Errors from the ad load go to ignoreError, so they never reach the result stream.
            this.pendingDisposable = loading.subscribe(onComplete, (o) -> onError.invoke(o));
        }).toObservable();

        // Emits Loading first, then Content for each result; any upstream error becomes a single
        // Error, after which the stream completes.
        return observable.map(new FunctionAdapter(ArchivesLoadedMapper.INSTANCE)).onErrorReturn(new FunctionAdapter(ErrorMapper.INSTANCE)).startWithItem(new LceState.Loading(null, false, 3, null));
    }

    // Failures while loading ads are ignored.
    private static Unit ignoreError(Throwable e) {
        return Unit.INSTANCE;
    }

    /**
     * Ads start empty here and are filled in by the next map step.
     */
    private static final ArchiveResult.ScreenLoadResult toLoadedState(List it) {
        return new ArchiveResult.ScreenLoadResult(it, CollectionsKt.emptyList());
    }

    @Override
    public Object reduce(Object state, LceState lce) {
        return reduceState((ArchiveViewState) state, lce);
    }

    /**
     * Wraps a loaded result in a content state.
     */
    public static final class ArchivesLoadedMapper implements Function1 {
        public static final ArchivesLoadedMapper INSTANCE = new ArchivesLoadedMapper();

        @Override
        public final LceState invoke(Object result) {
            return new LceState.Content(result);
        }
    }

    /**
     * Maps a [Throwable] to an error state.
     */
    public static final class ErrorMapper implements Function1 {
        public static final ErrorMapper INSTANCE = new ErrorMapper();

        /**
         * Wraps the throwable in an Error state.
         */
        public final LceState toErrorState(Throwable it) {
            return new LceState.Error(null, it, null, 5, null);
        }

        @Override
        public Object invoke(Object o) {
            return toErrorState((Throwable) o);
        }
    }
}
