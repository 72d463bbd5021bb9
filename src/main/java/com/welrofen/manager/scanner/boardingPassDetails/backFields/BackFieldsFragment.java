/*
 * Shows the extra fields of one or more flights in a bottom sheet, with a copy action for each
 * field. Flight ids arrive in the arguments or in saved state under "flight_ids". onViewCreated
 * queries the additional info DAO for those ids on an I/O thread through an RxJava Single, and
 * delivers the rows on the main thread to BackFieldsController, whose models call back into
 * onFieldCopy. The database, clipboard manager and analytics tracker are injected during attach,
 * before the view exists. The subscription and the view binding both live only until
 * onDestroyView, which disposes the first and drops the second.
 */
package com.welrofen.manager.scanner.boardingPassDetails.backFields;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import base.BaseBottomSheetFragment;
import app.binding.CoordinatorListBinding;
import app.inject.AnalyticsEvents;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrofen.manager.scanner.database.AppDatabase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;
import com.welrofen.manager.scanner.R;

public final class BackFieldsFragment extends BackFieldsBaseFragment implements BackFieldClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Created in the constructor with this fragment as the listener, so copy taps on any row reach
     * onFieldCopy.
     */
    private final BackFieldsController controller;
    /**
     * Holds the pending load. It is disposed before a new load starts and in onDestroyView, so no
     * result arrives after the binding is gone.
     */
    private Disposable disposable;
    private long[] flightIds;

    /**
     * Assigned by BackFieldsFragmentMembersInjector, and getDatabase() throws while it is still
     * null. The same holds for clipBoardMgr and tracker.
     */
    public AppDatabase db;

    private CoordinatorListBinding binding;

    public ClipboardManager clipBoardMgr;

    public FirebaseAnalytics tracker;

    private static final void acceptValue(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Throws when called before onCreateView or after onDestroyView, since the binding is held
     * only between the two.
     */
    private final CoordinatorListBinding getBinding() {
        CoordinatorListBinding coordinatorListBinding = this.binding;
        Intrinsics.checkNotNull(coordinatorListBinding);
        return coordinatorListBinding;
    }

    /**
     * Acts only when the dialog is a BottomSheetDialog. Hiding the sheet then also dismisses the
     * fragment.
     */
    private final void setupBottomSheetCallback() {
        BottomSheetBehavior behavior;
        Dialog dialog = getDialog();
        BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (bottomSheetDialog != null && (behavior = bottomSheetDialog.getBehavior()) != null) {
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                    // 5 is the hidden state of the sheet
                    if (ArraysKt.contains(new Integer[]{5}, newState)) {
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CoordinatorListBinding.inflate(inflater, container, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Disposing before the binding is nulled stops a late result from reaching
        // onBackFieldsLoaded, which would call getBinding() and throw.
        super.onDestroyView();
        if (this.disposable != null) {
            Disposable current = this.disposable;
            if (current != null) {
                current.dispose();
            }
        }
        this.binding = null;
    }

    /**
     * canScrollVertically(-1) is true once the list has scrolled away from the top, so the divider
     * is activated only while rows sit above the visible area and is deactivated at the top.
     */
    private static final void updateScrollState(BackFieldsFragment fragment) {
        fragment.getBinding().divider.setActivated(fragment.getBinding().list.canScrollVertically(-1));
    }

    private static final List fetchBackFields(BackFieldsFragment fragment, long[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The ids go to the additional info DAO as a List; an empty array yields an empty list.
        return fragment.getDatabase().getAdditionalInfoDao().findSource4ByFlightIds(ArraysKt.toList(it));
    }

    private static final List applyFunction(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (List) function.invoke(obj);
    }

    /**
     * Runs on the main thread through observeOn. It logs the opening event, hides the progress
     * view, hands the rows to the controller, and then animates the list and expands the sheet.
     */
    private static final Unit onBackFieldsLoaded(BackFieldsFragment fragment, List list) {
        AnalyticsEvents.logEvent(fragment.getAnalytics(), "back_fields_opened");
        fragment.getBinding().progress.setVisibility(8);
        fragment.controller.setData(list);
        fragment.getBinding().list.scheduleLayoutAnimation();
        fragment.expandSheet();
        BaseBottomSheetFragment.showContent$default(fragment, false, 1, null);
        return Unit.INSTANCE;
    }

    private static final Unit onLoadError(BackFieldsFragment fragment, Throwable it) {
        // Logs the failure and calls dismiss() instead of showing an empty sheet.
        Timber.Forest.w(it, "Error while loading back infos, closing the view");
        fragment.dismiss();
        return Unit.INSTANCE;
    }

    private static final void acceptError(Function1 function, Object obj) {
        function.invoke(obj);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Packs the ids as a long[] under "flight_ids", the same key used by onViewCreated and
         * onSaveInstanceState. The elements are unboxed, so each one must be a non-null Long. An
         * empty list gives an empty array, which still runs a query with no ids.
         */
        public final BackFieldsFragment newInstance(List flightIds) {
            Intrinsics.checkNotNullParameter(flightIds, "flightIds");
            BackFieldsFragment fragment = new BackFieldsFragment();
            Bundle bundle = new Bundle();
            bundle.putLongArray("flight_ids", CollectionsKt.toLongArray((Collection) flightIds));
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public BackFieldsFragment() {
        this.controller = new BackFieldsController(this);
    }

    public final ClipboardManager getClipboardManager() {
        ClipboardManager manager = this.clipBoardMgr;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clipBoardMgr");
        return null;
    }

    public final AppDatabase getDatabase() {
        AppDatabase appDatabase = this.db;
        if (appDatabase != null) {
            return appDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("db");
        return null;
    }

    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.tracker;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves whatever flightIds holds. If the view was never created this is null, the restored
        // bundle then yields null, and onViewCreated falls back to the arguments.
        outState.putLongArray("flight_ids", this.flightIds);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        long[] longArray;
        // After recreation the saved array wins. On first creation savedInstanceState is null, so
        // the arguments' array is used, and with no arguments flightIds stays null and no load
        // starts.
        if (savedInstanceState == null || (longArray = savedInstanceState.getLongArray("flight_ids")) == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                longArray = arguments.getLongArray("flight_ids");
            } else {
                longArray = null;
            }
        }
        this.flightIds = longArray;
        RecyclerView recyclerView = getBinding().list;
        recyclerView.setAdapter(this.controller.getAdapter());
        // The listener sits on the view tree, so it fires for scrolls anywhere in that tree and
        // recomputes the divider state each time.
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public final void onScrollChanged() {
                updateScrollState(BackFieldsFragment.this);
            }
        });
        setupBottomSheetCallback();
        long[] ids = this.flightIds;
        if (ids != null) {
            // Cancels a still-running earlier load, so only the newest load can deliver a result.
            if (this.disposable != null) {
                Disposable current = this.disposable;
                if (current != null) {
                    current.dispose();
                }
            }
            Single single = Single.just(ids);
            Function1 fetch = given -> fetchBackFields(this, (long[]) given);
            // subscribeOn moves Single.just and the DAO query in map onto the io scheduler.
            // observeOn then switches to the main thread before the success or error callback
            // runs.
            Single loading = single.map(input -> applyFunction(fetch, input)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            Function1 onLoaded = given -> onBackFieldsLoaded(this, (List) given);
            Consumer onSuccess = result -> acceptValue(onLoaded, result);
            Function1 onError = given -> onLoadError(this, (Throwable) given);
            // Kept so that onDestroyView or a later onViewCreated can cancel it.
            this.disposable = loading.subscribe(onSuccess, error -> acceptError(onError, error));
        }
    }

    @Override
    public void onFieldCopy(String fieldContent) {
        Intrinsics.checkNotNullParameter(fieldContent, "fieldContent");
        FirebaseAnalytics analytics = getAnalytics();
        AnalyticsEvents.logEvent(analytics, "back_field_copied_to_clipboard");
        ClipboardManager manager = getClipboardManager();
        manager.setPrimaryClip(ClipData.newPlainText("Flight info", fieldContent));
        Snackbar.make(getBinding().content, getString(R.string.info_copied), 0).show();
    }
}
