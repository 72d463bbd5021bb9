/*
 * Displays stats cards driven by a Mobius loop view model. The constructor only sets up lazies.
 * The view model is created on first use in onCreate, after the base class has injected
 * statsVMFactory, using that factory and the activity's view model store. onCreate inflates the
 * layout, gives the cards controller's adapter to the list and observes the model LiveData, so
 * each StatsState reaches render and then the controller. The controller receives this activity as
 * its StatsCallbacks, so toggles become ToggleEvent messages to the loop and link clicks open a
 * share chooser.
 */
package com.welrofen.manager.scanner.home.stats;

import app.inject.AnalyticsEvents;

import app.binding.ListBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.app.ShareCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsCallbacks;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsCardsController;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsMessage;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsState;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsVMFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.spotify.mobius.android.MobiusLoopViewModel;

import javax.inject.Inject;
import com.welrofen.manager.scanner.R;

/**
 * Shows the stats cards and lets the user share them.
 */

public final class StatsActivity extends BaseStatsActivity implements StatsCallbacks {
    private ListBinding viewBinding;

    /**
     * Created on the first getValue. If it were read before injection, the factory producer would
     * call getStatsVMFactory, which throws while the field is still null.
     */
    private final Lazy<MobiusLoopViewModel> viewModel;

    /**
     * Lazy, so the controller, which takes this activity as its callbacks, is built on first use
     * in onCreate and not during construction.
     */
    private final Lazy<StatsCardsController> cardsController;

    @Inject
    public FirebaseAnalytics tracker;

    @Inject
    public StatsVMFactory statsVMFactory;

    public StatsActivity() {
        StatsActivity activity = this;
        // The producer runs only when the view model is first requested, and by then injection has
        // set statsVMFactory.
        Function0<ViewModelProvider.Factory> factoryProducer = () -> createViewModelFactory(activity);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MobiusLoopViewModel.class),
                new ViewModelStoreSupplier(this), factoryProducer, new CreationExtrasSupplier(null, this));
        cardsController = LazyKt.lazy(() -> createCardsController(activity));
    }

    private final StatsCardsController getCardsController() {
        return (StatsCardsController)cardsController.getValue();
    }

    private final MobiusLoopViewModel getViewModel() {
        return (MobiusLoopViewModel)viewModel.getValue();
    }

    private static final void finishOnClick(StatsActivity activity, View v) {
        activity.finish();
    }

    private static final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");

        // Apply padding based on system bar insets
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Top padding is left as it was, so only the sides and bottom follow the bars. The insets
        // are returned unconsumed, so child views still receive them.
        view.setPadding(systemBars.left, view.getPaddingTop(), systemBars.right, systemBars.bottom);

        return insets;
    }

    private final void render(StatsState it) {
        // render is reached only through the observer registered after onCreate sets the binding,
        // so the uninitialized branch throws instead of returning.
        ListBinding binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        View statsLoader = binding.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(statsLoader, "statsLoader");
        // Loader and list swap visibility: while loading only the loader shows, otherwise only the
        // list does. GONE also removes the hidden view from layout.
        statsLoader.setVisibility(it.isLoading() ? View.VISIBLE : View.GONE);

        View statsRv = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(statsRv, "statsRv");
        statsRv.setVisibility(!it.isLoading() ? View.VISIBLE : View.GONE);

        // The whole state goes to the controller on every emission, whether it is loading or not.
        getCardsController().setData(it);
    }

    private static final StatsCardsController createCardsController(StatsActivity activity) {
        return new StatsCardsController(activity);
    }

    private static final ViewModelProvider.Factory createViewModelFactory(StatsActivity activity) {
        return activity.getStatsVMFactory();
    }

    public static final void renderOn(StatsActivity activity, StatsState p0) {
        activity.render(p0);
    }

    public final StatsVMFactory getStatsVMFactory() {
        StatsVMFactory value = statsVMFactory;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statsVMFactory");
            return null;
        } else {
            return value;
        }
    }

    public final FirebaseAnalytics getTracker() {
        FirebaseAnalytics value = tracker;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            return null;
        } else {
            return value;
        }
    }

    @Override
    public void onUnitsToggled(boolean refreshing) {
        // Sent to the Mobius loop as an event. The resulting model comes back through the observed
        // LiveData into render.
        getViewModel().dispatchEvent(new StatsMessage.ToggleEvent(refreshing));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListBinding inflatedBinding = ListBinding.inflate(getLayoutInflater());
        viewBinding = inflatedBinding;

        ListBinding binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        this.setContentView(binding.getRoot());

        binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.toolbar.setNavigationOnClickListener((view) -> {
            finishOnClick(this, view);
        });

        binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Reading the controller here creates it. The adapter is attached before observing starts,
        // so the first rendered state has a list to fill.
        binding.recyclerView.setAdapter(getCardsController().getAdapter());

        // First call to getViewModel, which creates the MobiusLoopViewModel in the activity's view
        // model store or reuses the one already there.
        LiveData<StatsState> stateLiveData = getViewModel().getModels();

        RenderFunction renderFunction = new RenderFunction(this);

        // Bound to this activity's lifecycle, so states are delivered only while it is at least
        // started, and the observer is removed when the activity is destroyed.
        stateLiveData.observe(this, new RenderObserverWrapper(renderFunction));

        Window window = getWindow();

        // Draw edge-to-edge behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false);

        binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Attach the window insets listener to the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, insets) -> applyWindowInsets(view, insets));
    }

    @Override
    public void onLinkClicked(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Builds a send intent that carries the given uri as a stream, with an image/jpeg type.
        final Intent it = ShareCompat.IntentBuilder.from(this).setType("image/jpeg").addStream(uri).getIntent();
        Intrinsics.checkNotNullExpressionValue(it, "getIntent(...)");
        // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the app picked in the chooser
        // read the uri.
        it.addFlags(1);
        // The event is logged before the chooser opens, so it counts clicks, not completed shares.
        AnalyticsEvents.logEvent(this.getTracker(), "share_stats_clicked");
        startActivity(Intent.createChooser(it, this.getString(R.string.share_stats)));
    }
}
