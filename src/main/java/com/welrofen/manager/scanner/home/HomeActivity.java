/*
 * Runs the home screen: a list of passes, a FAB, toolbar menu actions and edge-to-edge padding.
 * User input, incoming intents, picked files, cropped images and barcode scan results are all
 * turned into HomeAction messages sent to a HomeViewModel. The view model's state stream reaches
 * render through RenderHandler, and its effect stream reaches trigger through TriggerHandler. Both
 * streams are observed on the main thread, and their subscriptions are held in destroyDisposables
 * until onDestroy. vmFactory and adsManager must be assigned before onCreate, which uses both.
 */
package com.welrofen.manager.scanner.home;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdsManager;
import app.binding.FabProgressListBinding;
import app.inject.ArchiveViewModelFactory;
import app.options.OptionsDialog;
import app.options.OptionsListener;
import app.support.BuildChecks;
import app.support.FilePickerContract;
import app.ui.components.ActivityUtils;
import app.ui.components.DialogFactory;
import app.ui.components.FormatUtils;
import app.ui.components.ViewModelDelegate;

import com.canhub.cropper.CropException;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageView;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.home.stats.StatsActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import logging.AppLogger;

/**
 * Home Host
 *
 * Main activity where the boarding passes are displayed and files
 * can be imported.
 *
 */
public final class HomeActivity extends HomeActivityBase implements OptionsListener,
        PassClickListener, EmptyStateListener {
    /**
     * Property metadata handed to the view model delegate; index 0 describes the viewModel
     * property read by getViewModel.
     */
    static final KProperty[] DELEGATED_PROPERTIES = {Reflection.property1(new PropertyReference1Impl(HomeActivity.class,
            "viewModel", "getViewModel()Lcom/welrofen/manager/scanner/home/HomeViewModel;", 0))};
    /**
     * Read only through getVmFactory, which throws while this is unset; the first getViewModel
     * call needs it.
     */
    public ArchiveViewModelFactory vmFactory;
    /**
     * Read through getAdsManager in onCreate, so it must already be assigned by then.
     */
    public AdsManager adsManager;
    /**
     * Registered in onCreate and launched from trigger when a pass insert is reported on API 33 or
     * later.
     */
    private ActivityResultLauncher<String> notifPermissionLauncher;
    private FabProgressListBinding binding;

    // Lazy delegates
    private final Lazy<com.welrofen.manager.scanner.home.PassesController> passesController = LazyKt.lazy(() -> createPassesController(HomeActivity.this));
    /**
     * Resolves the view model on each getValue call and takes its factory from
     * provideViewModelFactory.
     */
    private final ReadOnlyProperty viewModelProperty =
            new ViewModelDelegate(HomeViewModel.class, () -> provideViewModelFactory(HomeActivity.this), null);

    /**
     * Both launchers are registered during construction, which meets the Activity Result API rule
     * that registration happens before the activity is started.
     */
    private final ActivityResultLauncher<Unit> filePickerLauncher =
            registerForActivityResult(new FilePickerContract(), uris -> handlePickedUris(HomeActivity.this, (List<? extends Uri>) uris));
    private final ActivityResultLauncher cropLauncher =
            registerForActivityResult(new CropImageContract(), result -> handleCropResult(HomeActivity.this, (CropImageView.CropResult) result));

    private final CompositeDisposable pauseDisposables = new CompositeDisposable();
    /**
     * Holds the view-state and view-effect subscriptions created in onCreate; clearing it in
     * onDestroy stops render and trigger from touching views that are gone.
     */
    private final CompositeDisposable destroyDisposables = new CompositeDisposable();

    @Override
    public void openFilePicker() {
        // The picked URIs come back through handlePickedUris.
        filePickerLauncher.launch(Unit.INSTANCE);
    }

    @Override
    public void showRatingDialog() {
        // Starts a barcode scan with orientation unlocked and a beep; the scanned text returns
        // through onActivityResult.
        new IntentIntegrator(this).setOrientationLocked(false).setBeepEnabled(true).initiateScan();
    }

    private PassesController getPassesController() {
        // Built on first access by createPassesController and reused afterwards.
        return passesController.getValue();
    }

    private HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelProperty.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    /**
     * Sends the pass text together with a scene-transition bundle so that the clicked view can act
     * as the shared element.
     */
    @Override
    public void onPassClick(String bpPassText, View view) {
        // The transition name set on the view must match the name in the pair, or the
        // shared-element mapping finds no view.
        view.setTransitionName("bp_detail_transition");
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this,
                android.util.Pair.create(view, "bp_detail_transition"));
        getViewModel().send(new HomeAction.BoardingPassClicked(bpPassText, HomeEntryPoint.USER_CLICK, options.toBundle()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the barcode scanner
        if (requestCode != 49374) return;

        // Only the scanner's request code gets this far; any other code returns above.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A null parse result, or null contents below, means there is no scanned text, so nothing
        // is sent.
        if (result == null) return;

        String passText = result.getContents();
        if (passText == null) return;

        getViewModel().send(new HomeAction.PhysicalPassScanned(passText));
    }

    /**
     * Reads adsManager and, through the first getViewModel, vmFactory; both must be set before
     * this runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ActivityUtils.prepare and installSplashScreen run before super.onCreate, as the splash
        // screen API requires for the install call.
        ActivityUtils.prepare(this);
        SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        // The layout must be inflated before the adapter, the listeners and the insets listener
        // are attached to its views.
        binding = FabProgressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered before the activity starts, so launching it later from trigger is allowed.
        notifPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> onPermissionResult(isGranted)
        );

        getAdsManager().gatherConsent(this);

        // This first getPassesController call creates the controller.
        binding.recyclerView.setAdapter(getPassesController().getAdapter());
        binding.fab.setOnClickListener(view -> onFabClick(HomeActivity.this, view));
        binding.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(HomeActivity.this, item));

        // Wraps this activity so each emitted HomeViewState reaches render.
        Function1 renderHandler = new RenderHandler(this);
        FormatUtils.addToCollection(
                getViewModel().getViewState().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> dispatchRender(renderHandler, state)),
                destroyDisposables
        );

        Function1 triggerHandler = new TriggerHandler(this);
        FormatUtils.addToCollection(
                getViewModel().getViewEffects().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(effect -> dispatchTrigger(triggerHandler, effect)),
                destroyDisposables
        );

        // Only a fresh launch handles the launching intent, so recreating the activity, for
        // example after rotation, does not import the same file again.
        if (savedInstanceState == null) handleIntent(getIntent());

        // Drawing behind the system bars makes the insets listener responsible for keeping content
        // clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, (view, insets) -> applyWindowInsets(view, insets));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter releases the list's hold on the controller's adapter when the
        // activity ends.
        binding.recyclerView.setAdapter(null);
        destroyDisposables.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Logs action, MIME type and data URI of every new intent before handling it.
        AppLogger.INSTANCE.log("action: " + intent.getAction() + " type: " + intent.getType() + " data: " + intent.getData());
        // Unlike onCreate, intents delivered here are handled every time.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseDisposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the first.
        getViewModel().send(HomeAction.HelpClicked.INSTANCE);
    }

    @Override
    public void onRetry() {
        // Opens StatsActivity.
        startActivity(new Intent(this, StatsActivity.class));
    }

    /**
     * Actions without a case here, and intents with no action, are ignored.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case Intent.ACTION_VIEW:
                Uri data = intent.getData();
                // A VIEW intent without a data URI is dropped.
                if (data != null) launchImport(data, PickedFileSource.FILE_OPENED_WITH_THE_APP);
                break;
            case Intent.ACTION_SEND:
                // Only a Uri extra is imported; any other Parcelable type, or none, is skipped.
                Parcelable parcelable = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (parcelable instanceof Uri) {
                    launchImport((Uri) parcelable, PickedFileSource.FILE_SHARED_TO_THE_APP);
                }
                break;
            case Intent.ACTION_MAIN:
                getViewModel().send(HomeAction.BackPressed.INSTANCE);
                break;
            case "action_see_qr_code":
                // When both extras are present, two BoardingPassClicked actions are sent, the
                // notification one first and then the shortcut one.
                String passText = intent.getStringExtra("extra_text");
                if (passText != null) {
                    getViewModel().send(new HomeAction.BoardingPassClicked(passText, HomeEntryPoint.NOTIFICATION_SEE_QR_CODE_CLICK, null));
                }
                String shortcutText = intent.getStringExtra("shortcut_extra_text");
                if (shortcutText != null) {
                    getViewModel().send(new HomeAction.BoardingPassClicked(shortcutText, HomeEntryPoint.SHORTCUT_OPENED, null));
                }
                break;
        }
    }

    /**
     * The source tag tells the view model where the URI came from: opened with the app, shared to
     * it, picked or cropped.
     */
    private void launchImport(Uri uri, PickedFileSource importEntry) {
        getViewModel().send(new HomeAction.ImportUri(uri, importEntry));
    }

    private void showImportProgress(String filename) {
        // The filename is not used; only the linear progress bar is shown.
        binding.linearProgress.setVisibility(View.VISIBLE);
    }

    private void hideImportProgress() {
        binding.linearProgress.setVisibility(View.GONE);
    }

    /**
     * The toolbar is updated for every state, including loading ones; the list and the circular
     * progress are updated only once loading ends.
     */
    private void render(HomeViewState state) {
        binding.toolbar.getMenu().findItem(R.id.menu_archives).setVisible(state.getHasArchives());
        binding.toolbar.setSubtitle(state.getSubtitleText());

        if (state.isLoading()) return;

        binding.circularProgress.setVisibility(View.GONE);

        // Null current data means no state has been set yet, so the layout animation runs only for
        // the first non-loading state and not for later updates.
        if (getPassesController().getCurrentData() == null) {
            binding.recyclerView.scheduleLayoutAnimation();
        }
        getPassesController().setData(state);
    }

    /**
     * Entry point used by RenderHandler, which cannot call the private render directly.
     */
    public static final void renderState(HomeActivity activity, HomeViewState state) {
        activity.render(state);
    }

    /**
     * Maps each effect type to UI. Any other HomeEffect subtype throws NoWhenBranchMatchedException,
     * so a new effect needs its own branch here.
     */
    private void trigger(HomeEffect effect) {
        // Scroll-to-top here only hides the import progress bar; the scroll itself happens in
        // showToast.
        if (effect instanceof HomeEffect.ScrollToTopEffect) {
            hideImportProgress();
        } else if (effect instanceof HomeEffect.ShowLoadingEffect) {
            DialogFactory.INSTANCE.createLoadingDialog(this).show();
        } else if (effect instanceof HomeEffect.NavigateToIntentEffect) {
            HomeEffect.NavigateToIntentEffect nav = (HomeEffect.NavigateToIntentEffect) effect;
            startActivity(nav.getIntent(), nav.getOptions());
        } else if (effect instanceof HomeEffect.ShowPassInsertedEffect) {
            showToast(((HomeEffect.ShowPassInsertedEffect) effect).getNbOfInsert());
            // The notification permission is asked for only on API 33 or later and only while it
            // is missing, so later inserts do not prompt again once it is granted.
            if (BuildChecks.INSTANCE.isApi33OrLater() &&
                    !ActivityUtils.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
                notifPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else if (effect instanceof HomeEffect.ErrorDialogEffect) {
            // A null error still opens a dialog, with a null message.
            Throwable error = ((HomeEffect.ErrorDialogEffect) effect).getError();
            hideImportProgress();
            DialogFactory.INSTANCE.createMessageDialog(this, null, null,
                    error != null ? error.getLocalizedMessage() : null).show();
        } else if (effect instanceof HomeEffect.ShowCropDialogEffect) {
            DialogFactory.INSTANCE.createCropDialog(this,
                    ((HomeEffect.ShowCropDialogEffect) effect).getImageUri(), cropLauncher).show();
        } else if (effect instanceof HomeEffect.ClosePageEffect) {
            new OptionsDialog().show(getSupportFragmentManager());
        } else if (effect instanceof HomeEffect.ShowRemoveAdsEffect) {
            DialogFactory.INSTANCE.createMessageDialog(this, null, null, getString(R.string.iap_remove_ads_info)).show();
        } else if (effect instanceof HomeEffect.ShowImportProgressEffect) {
            showImportProgress(((HomeEffect.ShowImportProgressEffect) effect).getFilename());
        } else if (effect instanceof HomeEffect.HideKeyboardEffect) {
            // Confirm sends ArchivesClicked and cancel sends SettingsClicked.
            DialogFactory.INSTANCE.createConfirmDialog(this,
                    () -> onPositiveAction(HomeActivity.this),
                    () -> onNegativeAction(HomeActivity.this)
            ).show();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Entry point used by TriggerHandler to reach the private trigger.
     */
    public static final void triggerEvent(HomeActivity activity, HomeEffect effect) {
        activity.trigger(effect);
    }

    private void showToast(int nbOfInsert) {
        // Scrolls to the top of the list so the newly inserted passes can be seen before the toast
        // appears.
        binding.recyclerView.smoothScrollToPosition(0);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String message = getString(R.string.pass_import_success);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        // The insert count is the single format argument; Arrays.copyOf wraps it in a one-element
        // array for String.format.
        String formatted = String.format(message, Arrays.copyOf(new Object[]{nbOfInsert}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        Toast.makeText(this, formatted, Toast.LENGTH_SHORT).show();
    }

    /**
     * Either returns the manager or throws UninitializedPropertyAccessException; the null return
     * is never reached.
     */
    public final AdsManager getAdsManager() {
       AdsManager manager = this.adsManager;
        if (manager != null) {
           return manager;
        } else {
           Intrinsics.throwUninitializedPropertyAccessException("adsManager");
           return null;
        }
    }

    public final ArchiveViewModelFactory getVmFactory() {
       ArchiveViewModelFactory factory = this.vmFactory;
        if (factory != null) {
           return factory;
        } else {
           Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
           return null;
        }
    }

    /**
     * A successful crop with a null URI does nothing, and a cancelled crop does nothing; any other
     * failure shows its message in a dialog.
     */
    private static final void handleCropResult(HomeActivity activity, CropImageView.CropResult result) {
        Uri uri;
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.isSuccessful()) {
            uri = result.getUriContent();
            if (uri != null) {
                activity.launchImport(uri, PickedFileSource.IMAGE_CROPPED);
            }
        } else {
            Throwable error = result.getError();
            if (!(error instanceof CropException.Cancellation)) {
                DialogFactory dialogFactory = DialogFactory.INSTANCE;
                Throwable error2 = result.getError();
                String message = error2 != null ? error2.getMessage() : null;
                dialogFactory.createMessageDialog(activity, null, message, null).show();
            }
        }
    }

    /**
     * Each URI becomes its own ImportUri action in list order; an empty list sends nothing.
     */
    private static final void handlePickedUris(HomeActivity activity, List uris) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        Iterator iterator = uris.iterator();
        while (iterator.hasNext()) {
            activity.launchImport((Uri) iterator.next(), PickedFileSource.FILE_PICKED);
        }
    }

    private static final com.welrofen.manager.scanner.home.PassesController createPassesController(HomeActivity activity) {
        // The activity fills both constructor arguments.
        return new com.welrofen.manager.scanner.home.PassesController(activity, activity);
    }

    private static final ViewModelProvider.Factory provideViewModelFactory(HomeActivity activity) {
        return activity.getVmFactory();
    }

    /**
     * The grant result is received but not used here.
     */
    private static final void onPermissionResult(boolean it) {
    }

    private static final void onFabClick(HomeActivity activity, View view) {
        activity.getViewModel().send(HomeAction.AddPassClicked.INSTANCE);
    }

    /**
     * Returning true marks the item as handled; unknown ids return false so other handling can
     * take place.
     */
    private static final boolean handleMenuItem(HomeActivity activity, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_archives:
                activity.getViewModel().send(HomeAction.RefreshRequested.INSTANCE);
                return true;
            case R.id.menu_settings:
                activity.getViewModel().send(HomeAction.ScanPassClicked.INSTANCE);
                return true;
            default:
                return false;
        }
    }

    /**
     * Both dispatchers unwrap the Rx callbacks into a Function1 call; the cast to the state or
     * effect type happens inside the handler.
     */
    private static final void dispatchRender(Function1 renderHandler, Object accepted) {
        renderHandler.invoke(accepted);
    }

    private static final void dispatchTrigger(Function1 triggerHandler, Object accepted) {
        triggerHandler.invoke(accepted);
    }

    private static final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        // Only left, right and bottom follow the system bars, and the top keeps the padding it
        // already had; a 48-pixel navigation bar, for example, gives a bottom padding of 48.
        view.setPadding(systemBars.left, view.getPaddingTop(), systemBars.right, systemBars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    private static final Unit onPositiveAction(HomeActivity activity) {
        activity.getViewModel().send(HomeAction.ArchivesClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit onNegativeAction(HomeActivity activity) {
        activity.getViewModel().send(HomeAction.SettingsClicked.INSTANCE);
        return Unit.INSTANCE;
    }

}
