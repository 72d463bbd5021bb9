package com.welrofen.manager.scanner.archives;

import E7.s_2;

import F7.o_2;

import app.support.AppPreferences;

import app.ads.AdsManager;

import app.ui.components.AdUtils;

import app.mvi.FunctionAdapter;
import app.mvi.LceState;
import app.mvi.MviViewModel;

import S7.l_2;

import android.content.Context;
import android.content.Intent;

import c7.h_2;
import c7.k_2;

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
     * Shared across loads. It receives the placeholder ads, is passed to loadAds, becomes the ad
     * list of every ScreenLoadResult, and is cleared in e().
     */
    private final List archiveList;
    private final AppPreferences prefs;
    private final AdsManager adsManager;
    private g7.b_2 pendingDisposable;

    public ArchivesViewModel(Context ctx, AppDatabase db,
                             AppPreferences prefs, AdsManager adsManager) {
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
            // Loading rebuilds the state from copyWithDefaults with the constructor's initial
            // arguments, so a reload starts from the same defaults.
            return ArchiveViewState.copyWithDefaults(currentState, null, null, false, true, 7, null);
        } else if (lce instanceof LceState.Error) {
            // An error leaves the view state unchanged and is not recorded in ArchiveViewState.
            return currentState;
        } else if (lce instanceof LceState.Content) {
            ArchiveResult result = (ArchiveResult) ((LceState.Content) lce).getContentPacket();
            if (result instanceof ArchiveResult.ScreenLoadResult) {
                ArchiveResult.ScreenLoadResult loaded = (ArchiveResult.ScreenLoadResult) result;
                // The ads-removed flag is read from preferences each time a result is reduced, not
                // when the load ran.
                return currentState.copy(loaded.getArchivedPasses(), loaded.getAdViews(),
                        prefs.hasAdsRemoved(), false);
            } else {
                return currentState;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    protected k_2 actionsToResults(k_2 actions) {
        k_2 loadActions = actions.e0(ArchiveAction.LoadArchives.class);
        k_2 selectActions = handleSelectEvents(loadActions);
        k_2 clickActions = actions.e0(ArchiveAction.BoardingPassClicked.class);
        k_2 clickResults = combineWithState(clickActions);
        k_2 merged = k_2.b0(selectActions, clickResults);
        return merged;
    }

    @Override
    protected k_2 resultsToEffects(k_2 source) {
        // Only Content wrapping a NavigateToIntentResult yields an effect. Load results, Loading
        // and Error all map to k_2.F().
        k_2 effects = source.q(lce -> {
            if (lce instanceof LceState.Content) {
                ArchiveResult result = (ArchiveResult) ((LceState.Content) lce).getContentPacket();
                if (result instanceof ArchiveResult.NavigateToIntentResult) {
                    ArchiveResult.NavigateToIntentResult navigate = (ArchiveResult.NavigateToIntentResult) result;
                    return k_2.X(new ArchiveEffect.NavigateToIntentEffect(navigate.getIntent(),
                            navigate.getOptions()));
                } else {
                    return k_2.F();
                }
            } else {
                return k_2.F();
            }
        });
        return effects;
    }

    private k_2 combineWithState(k_2 actions) {
        k_2 states = getViewState();
        // Each click is paired with the view state, so the intent carries the clicked pass text
        // plus every archived pass text in the order the state holds them.
        return actions.H0(states, (event, state) -> {
            Iterable archives = ((ArchiveViewState) state).getArchivedPasses();
            List bpTexts = new ArrayList(o_2.r(archives, 10));
            for (BoardingPassAndFlights archive : (Iterable<BoardingPassAndFlights>) archives) {
                bpTexts.add(archive.getBoardingPass().getBpText());
            }
            com.welrofen.manager.scanner.archives.ArchiveAction.BoardingPassClicked ev = (com.welrofen.manager.scanner.archives.ArchiveAction.BoardingPassClicked) event;
            Intent intent = BpContainerActivity.Companion.newIntent(context,
                    ((com.welrofen.manager.scanner.archives.ArchiveAction.BoardingPassClicked) event).getBpText(), bpTexts);
            return new LceState.Content(new ArchiveResult.NavigateToIntentResult(intent, ev.getOptions()));
        });
    }

    @Override
    protected void e() {
        // Clears the shared ad list and disposes any running ad load before the superclass runs.
        archiveList.clear();
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        super.e();
    }

    private k_2 handleSelectEvents(k_2 actions) {
        return actions.y0(action -> {
            return loadArchives((ArchiveAction.LoadArchives) action);
        });
    }

    private k_2 loadArchives(ArchiveAction.LoadArchives it) {
        h_2 source = this.database.getFlightDao().getBoardingPasses(true);
        h_2 loaded = source.k(list -> {
            return toLoadedState((List) list);
        });
        h_2 attached = loaded.k(result -> {
            if (!this.prefs.hasAdsRemoved()) {
                // The placeholder count follows the number of archived passes. With ads removed,
                // the list is left as it is.
                AdUtils.addPlaceholderAds(this.archiveList, this.context, ((ArchiveResult.ScreenLoadResult) result).getArchivedPasses().size());
            }
            // The result's ad views become archiveList itself, the same instance later handed to
            // loadAds.
            return ArchiveResult.ScreenLoadResult.copyWithDefaults((ArchiveResult.ScreenLoadResult) result, null, this.archiveList, 1, null);
        });
        k_2 observable = attached.d(validatedResult -> {
            // Only the latest ad load is kept, because the previous one is disposed before a new
            // one is stored.
            g7.b_2 previous = this.pendingDisposable;
            if (previous != null) {
                previous.dispose();
            }
            c7.b_2 loading = this.adsManager.loadAds(this.archiveList);
            i7.a_2 onComplete = () -> {};
            // Ad loading errors are passed to ignoreError, which only returns s_2.a.
            l_2 onError = error -> ignoreError((Throwable) error);
            this.pendingDisposable = loading.i(onComplete, (o) -> onError.j(o));
        }).z();

        // Database results become Content through ArchivesLoadedMapper, throwables become Error
        // through ErrorMapper, and a Loading state is supplied as well.
        return observable.Z(new FunctionAdapter(ArchivesLoadedMapper.INSTANCE)).g0(new FunctionAdapter(ErrorMapper.INSTANCE)).r0(new LceState.Loading(null, false, 3, null));
    }

    // Failures while loading ads are ignored.
    private static s_2 ignoreError(Throwable e) {
        return s_2.a;
    }

    private static final ArchiveResult.ScreenLoadResult toLoadedState(List it) {
        return new ArchiveResult.ScreenLoadResult(it, o_2.i());
    }

    @Override
    public Object reduce(Object state, LceState lce) {
        return reduceState((ArchiveViewState) state, lce);
    }

    /**
     * Wraps a loaded result in a content state.
     */
    public static final class ArchivesLoadedMapper implements l_2 {
        public static final ArchivesLoadedMapper INSTANCE = new ArchivesLoadedMapper();

        @Override
        public final LceState j(Object result) {
            return new LceState.Content(result);
        }
    }

    /**
     * Maps a [Throwable] to an error state.
     */
    public static final class ErrorMapper implements l_2 {
        public static final ErrorMapper INSTANCE = new ErrorMapper();

        public final LceState toErrorState(Throwable it) {
            return new LceState.Error(null, it, null, 5, null);
        }

        @Override
        public Object j(Object o) {
            return toErrorState((Throwable) o);
        }
    }
}
