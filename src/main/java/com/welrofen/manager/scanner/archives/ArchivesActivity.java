/*
 * onCreate inflates the layout, attaches the controller's adapter, subscribes render to view
 * states and trigger to view effects on the main thread, and then sends LoadArchives. render
 * switches between the progress indicator and the list and hands the whole state to
 * ArchiveController. A pass click sends BoardingPassClicked with a shared-element transition
 * bundle, and navigation comes back as a NavigateToIntentEffect that trigger turns into
 * startActivity. The toolbar's navigation button finishes the activity.
 */
package com.welrofen.manager.scanner.archives;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welrofen.manager.scanner.com.flight.manager.scanner.archives.ArchiveController;
import com.welrofen.manager.scanner.home.HomeEntryPoint;
import com.welrofen.manager.scanner.home.PassClickListener;

import app.binding.ProgressListBinding;

import app.inject.ArchiveViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import ui.ActivityTransitions;
import app.ui.components.FormatUtils;
import app.ui.components.ViewModelDelegate;

import common.ArchiveViewState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Lists archived boarding passes. State and one-off effects arrive as Rx streams from
 * ArchivesViewModel; their subscriptions are held in disposables until onDestroy.
 */
public final class ArchivesActivity extends BaseArchivesActivity implements PassClickListener {
    /**
     * Property metadata passed to the view model delegate's getValue in getViewModel; the array
     * has one entry.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ArchivesActivity.class, "viewModel", "getViewModel()Lcom/welrofen/manager/scanner/archives/ArchivesViewModel;", 0))};
    public ArchiveViewModelFactory vmFactory;
    private ProgressListBinding binding;
    /**
     * Built on first access, which happens when onCreate attaches the adapter.
     */
    private final Lazy archiveController$delegate = LazyKt.lazy(() -> createArchiveController(this));
    /**
     * The factory is supplied through a lambda. If the delegate calls it while vmFactory is still
     * null, getVmFactory throws.
     */
    private final ReadOnlyProperty viewModelDelegate = new ViewModelDelegate(ArchivesViewModel.class, () -> provideViewModelFactory(this), null);
    /**
     * Holds both stream subscriptions so onDestroy can end them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Static bridges let the RenderRef and TriggerRef reference classes reach the private render
     * and trigger.
     */
    public static final void access$render(ArchivesActivity activity, ArchiveViewState state) {
        activity.render(state);
    }

    public static final void access$trigger(ArchivesActivity activity, ArchiveVE effect) {
        activity.trigger(effect);
    }

    private static final ArchiveController createArchiveController(ArchivesActivity activity) {
        return new ArchiveController(activity);
    }

    private final ArchiveController getArchiveController() {
        return (ArchiveController) this.archiveController$delegate.getValue();
    }

    private static final void onNavigationClicked(ArchivesActivity activity, View view) {
        activity.finish();
    }

    private static final void forwardViewState(Function1 function, Object value) {
        function.invoke(value);
    }

    private static final void forwardViewEffect(Function1 function, Object value) {
        function.invoke(value);
    }

    // Pads the list so its content stays clear of the side and bottom system insets
    private static final WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(barInsets, "getInsets(...)");
        // Keeps the existing top padding and takes left, right and bottom from the system bars.
        // For example, bar insets of 0, 0 and 48 give side padding 0 and bottom padding 48. The
        // insets are returned unchanged.
        view.setPadding(barInsets.left, view.getPaddingTop(), barInsets.right, barInsets.bottom);
        return insets;
    }

    private final void render(ArchiveViewState state) {
        ProgressListBinding progressListBinding = this.binding;
        if (progressListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            progressListBinding = null;
        }
        View archiveLoading = progressListBinding.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(archiveLoading, "archiveLoading");
        // 0 and 8 are View.VISIBLE and View.GONE, and the list uses the opposite test, so exactly
        // one of the two is shown. For example, isLoading true shows the indicator and hides the
        // list.
        archiveLoading.setVisibility(state.isLoading() ? 0 : 8);
        ProgressListBinding progressListBinding2 = this.binding;
        if (progressListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            progressListBinding2 = null;
        }
        View archiveRv = progressListBinding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(archiveRv, "archiveRv");
        archiveRv.setVisibility(state.isLoading() ^ true ? 0 : 8);
        // The controller gets the whole state on every emission, even while loading.
        getArchiveController().setData(state);
    }

    private final void trigger(ArchiveVE archiveEffect) {
        if (archiveEffect instanceof ArchiveVE.NavigateToIntentEffect) {
            ArchiveVE.NavigateToIntentEffect navigateToIntentEffect = (ArchiveVE.NavigateToIntentEffect) archiveEffect;
            startActivity(navigateToIntentEffect.getIntent(), navigateToIntentEffect.getOptions());
            return;
        }
        // Any effect type without a branch here throws instead of being ignored.
        throw new NoWhenBranchMatchedException();
    }

    private static final ViewModelProvider.Factory provideViewModelFactory(ArchivesActivity activity) {
        return activity.getVmFactory();
    }

    private final ArchivesViewModel getViewModel() {
        return (ArchivesViewModel) this.viewModelDelegate.getValue(this, delegatedProperties[0]);
    }

    public final ArchiveViewModelFactory getVmFactory() {
        ArchiveViewModelFactory archiveViewModelFactory = this.vmFactory;
        if (archiveViewModelFactory != null) {
            return archiveViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
        return null;
    }

    @Override // com.welrofen.manager.scanner.home.PassClickListener
    public void onPassClick(String bpPassText, View view) {
        Intrinsics.checkNotNullParameter(bpPassText, "bpPassText");
        Intrinsics.checkNotNullParameter(view, "view");
        view.setTransitionName("bp_detail_transition");
        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(view, "bp_detail_transition"));
        getViewModel().send(new ArchiveAction.BoardingPassClicked(bpPassText, HomeEntryPoint.USER_CLICK, makeSceneTransitionAnimation.toBundle()));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs before super.onCreate and before the content view is set.
        ActivityTransitions.setUpSharedElementTransition(this, "bp_detail_transition");
        super.onCreate(bundle);
        ProgressListBinding inflate = ProgressListBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        ProgressListBinding progressListBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ProgressListBinding progressListBinding2 = this.binding;
        if (progressListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            progressListBinding2 = null;
        }
        progressListBinding2.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
        ProgressListBinding progressListBinding3 = this.binding;
        if (progressListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            progressListBinding3 = null;
        }
        // This first access creates the lazy ArchiveController.
        progressListBinding3.recyclerView.setAdapter(getArchiveController().getAdapter());
        // Emissions are moved to the main thread because render and trigger change views and start
        // activities.
        Observable viewStates = getViewModel().getViewState().observeOn(AndroidSchedulers.mainThread());
        final Function1 renderer = new ArchivesActivity$RenderRef(this);
        Disposable stateDisposable = viewStates.subscribe(state -> forwardViewState(renderer, state));
        Intrinsics.checkNotNullExpressionValue(stateDisposable, "subscribe(...)");
        FormatUtils.addToCollection(stateDisposable, this.disposables);
        Observable viewEffects = getViewModel().getViewEffects().observeOn(AndroidSchedulers.mainThread());
        final Function1 effectTrigger = new ArchivesActivity$TriggerRef(this);
        Disposable effectDisposable = viewEffects.subscribe(effect -> forwardViewEffect(effectTrigger, effect));
        Intrinsics.checkNotNullExpressionValue(effectDisposable, "subscribe(...)");
        FormatUtils.addToCollection(effectDisposable, this.disposables);
        // Sent only after both streams are subscribed, so the activity is already listening when
        // the view model responds.
        getViewModel().send(ArchiveAction.LoadArchives.INSTANCE);
        // The window draws behind the system bars; the insets listener below adds padding to make
        // up for it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ProgressListBinding progressListBinding4 = this.binding;
        if (progressListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            progressListBinding = progressListBinding4;
        }
        ViewCompat.setOnApplyWindowInsetsListener(progressListBinding.getRoot(), (view, insets) -> applyInsets(view, insets));
    }

    @Override
    protected void onDestroy() {
        // clear disposes both subscriptions, so no state or effect reaches a destroyed activity.
        this.disposables.clear();
        super.onDestroy();
    }
}
