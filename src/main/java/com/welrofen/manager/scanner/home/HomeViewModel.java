package com.welrofen.manager.scanner.home;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.ads.AdsManager;
import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;
import app.inject.AnalyticsDimension;
import app.inject.AnalyticsEvents;
import app.jalvovio.BcbpParser;
import app.mvi.LceState;
import app.mvi.MviViewModel;
import app.scanner.BarcodeScanner;
import app.scanner.PkPassParser;
import app.support.AppPreferences;
import app.support.ShortcutHelper;
import app.ui.components.AdUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.zxing.BarcodeFormat;
import com.welrofen.manager.scanner.R;
import com.welrofen.manager.scanner.archives.ArchivesActivity;
import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.home.settings.SettingsActivity;
import com.welrofen.manager.scanner.jobs.PassDetailsWorker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

import notifications.NotificationHelper;

import pdf.barcode.PdfBarcodeScanner;

import scan.FileType;
import scan.ScannedFile;

/**
 * Home screen view model. It loads the stored passes into the upcoming and previous sections,
 * turns clicks into navigation, and imports files and scanned barcodes.
 *
 * Actions are named after other triggers than the ones HomeActivity sends them from; they are
 * handled by trigger: HelpClicked (every onResume) loads the passes, RefreshRequested (menu
 * archives) and ScanPassClicked (menu settings) open those screens, AddPassClicked (the fab) opens
 * the add-pass sheet, and BackPressed (a plain launch) resets nothing.
 */
public final class HomeViewModel extends MviViewModel {
    private final Context context;
    private final AppDatabase database;
    private final AppPreferences prefs;
    private final FirebaseAnalytics analytics;
    private final NotificationHelper notificationHelper;
    private final BarcodeScanner barcodeScanner;
    private final PdfBarcodeScanner pdfBarcodeScanner;
    private final PkPassParser pkPassParser;
    private final ContentResolver contentResolver;
    private final AdsManager adsManager;
    /**
     * Shared across loads, as in ArchivesViewModel: placeholders are added once, handed to
     * loadAds, and become the ad list of every ScreenLoadResult. Cleared in onCleared.
     */
    private final List adViews = new ArrayList();
    private Disposable pendingAdLoad;

    public HomeViewModel(Context ctx, AppDatabase db, AppPreferences prefs, FirebaseAnalytics analytics,
                         NotificationHelper notificationHelper, BarcodeScanner barcodeScanner,
                         PdfBarcodeScanner pdfBarcodeScanner, PkPassParser pkPassParser,
                         ContentResolver contentResolver, AdsManager adsManager) {
        // Loading until the first load result, so the list is not shown empty before it.
        super(new HomeViewState(null, null, null, null, false, false, true, 63, null));
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(db, "db");
        this.context = ctx;
        this.database = db;
        this.prefs = prefs;
        this.analytics = analytics;
        this.notificationHelper = notificationHelper;
        this.barcodeScanner = barcodeScanner;
        this.pdfBarcodeScanner = pdfBarcodeScanner;
        this.pkPassParser = pkPassParser;
        this.contentResolver = contentResolver;
        this.adsManager = adsManager;
    }

    @Override
    protected Observable mapEvents(Observable actions) {
        // A new load replaces the running one, so only one database subscription is kept.
        Observable loads = actions.ofType(HomeAction.HelpClicked.class).switchMap(action -> loadPasses());
        Observable clicks = actions.ofType(HomeAction.BoardingPassClicked.class)
                .concatMap(action -> openPass((HomeAction.BoardingPassClicked) action));
        // Picked files are imported one after the other.
        Observable imports = actions.ofType(HomeAction.ImportUri.class)
                .concatMap(action -> importUri((HomeAction.ImportUri) action));
        Observable scans = actions.ofType(HomeAction.PhysicalPassScanned.class)
                .concatMap(action -> importScannedText(((HomeAction.PhysicalPassScanned) action).getScannedText()));
        Observable others = actions.filter(action -> action == HomeAction.AddPassClicked.INSTANCE
                        || action == HomeAction.RefreshRequested.INSTANCE || action == HomeAction.ArchivesClicked.INSTANCE
                        || action == HomeAction.ScanPassClicked.INSTANCE || action == HomeAction.SettingsClicked.INSTANCE
                        || action == HomeAction.BackPressed.INSTANCE)
                .map(action -> new LceState.Content(toResult(action)));
        return Observable.mergeArray(loads, clicks, imports, scans, others);
    }

    private HomeResult toResult(Object action) {
        if (action == HomeAction.AddPassClicked.INSTANCE) {
            // Mapped to ClosePageEffect, on which HomeActivity opens the add-pass sheet.
            return HomeResult.DialogDismissed.INSTANCE;
        } else if (action == HomeAction.RefreshRequested.INSTANCE || action == HomeAction.ArchivesClicked.INSTANCE) {
            return new HomeResult.NavigateToIntentResult(new Intent(context, ArchivesActivity.class), null, 2, null);
        } else if (action == HomeAction.ScanPassClicked.INSTANCE || action == HomeAction.SettingsClicked.INSTANCE) {
            return new HomeResult.NavigateToIntentResult(new Intent(context, SettingsActivity.class), null, 2, null);
        } else {
            return HomeResult.ScreenReset.INSTANCE;
        }
    }

    /**
     * Only the results that HomeActivity shows become effects; the load results only change the
     * state. Runs from the base constructor, so it reads no field.
     */
    @Override
    protected Observable mapEffects(Observable results) {
        return results.concatMap(lce -> Observable.fromIterable(toEffects((LceState) lce)));
    }

    private static List toEffects(LceState lce) {
        if (lce instanceof LceState.Error) {
            return CollectionsKt.listOf(new HomeEffect.ErrorDialogEffect(((LceState.Error) lce).getThrowable()));
        } else if (!(lce instanceof LceState.Content)) {
            return CollectionsKt.emptyList();
        }
        Object result = ((LceState.Content) lce).getContentPacket();
        if (result instanceof HomeResult.NavigateToIntentResult) {
            HomeResult.NavigateToIntentResult navigate = (HomeResult.NavigateToIntentResult) result;
            return CollectionsKt.listOf(new HomeEffect.NavigateToIntentEffect(navigate.getIntent(), navigate.getOptions()));
        } else if (result instanceof HomeResult.ShowImportProgressResult) {
            return CollectionsKt.listOf(new HomeEffect.ShowImportProgressEffect(((HomeResult.ShowImportProgressResult) result).getFilename()));
        } else if (result instanceof HomeResult.PassInsertedResult) {
            return CollectionsKt.listOf(new HomeEffect.ShowPassInsertedEffect(((HomeResult.PassInsertedResult) result).getNbOfInsert()));
        } else if (result instanceof HomeResult.ShowCropDialogResult) {
            return CollectionsKt.listOf(new HomeEffect.ShowCropDialogEffect(((HomeResult.ShowCropDialogResult) result).getImageUri()));
        } else if (result == HomeResult.ImportFinished.INSTANCE || result == HomeResult.ImportCancelled.INSTANCE) {
            // HomeActivity hides the import progress on this effect.
            return CollectionsKt.listOf(HomeEffect.ScrollToTopEffect.INSTANCE);
        } else if (result == HomeResult.DialogDismissed.INSTANCE) {
            return CollectionsKt.listOf(HomeEffect.ClosePageEffect.INSTANCE);
        }
        return CollectionsKt.emptyList();
    }

    @Override
    protected Object reduce(Object currentState, LceState lce) {
        return reduceState((HomeViewState) currentState, lce);
    }

    /**
     * Errors reach the view as effects only and leave the state as it is. The subtitle names the
     * file being imported until its import ends.
     */
    private HomeViewState reduceState(HomeViewState state, LceState lce) {
        if (!(lce instanceof LceState.Content)) {
            return state;
        }
        Object result = ((LceState.Content) lce).getContentPacket();
        if (result == HomeResult.LoadStarted.INSTANCE) {
            return HomeViewState.copy$default(state, null, null, null, null, false, false, true, 63, null);
        } else if (result instanceof HomeResult.ScreenLoadResult) {
            HomeResult.ScreenLoadResult loaded = (HomeResult.ScreenLoadResult) result;
            // The ads-removed flag is read when the result is reduced, as ArchivesViewModel does.
            return state.copy(loaded.getUpcomingFlights(), loaded.getPreviousFlights(), loaded.getAdViews(),
                    state.getSubtitleText(), prefs.getHasAdsRemoved(), loaded.getHasArchives(), false);
        } else if (result instanceof HomeResult.ShowImportProgressResult) {
            String filename = ((HomeResult.ShowImportProgressResult) result).getFilename();
            return HomeViewState.copy$default(state, null, null, null, filename, false, false, false, 119, null);
        } else if (result == HomeResult.ImportFinished.INSTANCE || result == HomeResult.ImportCancelled.INSTANCE) {
            return HomeViewState.copy$default(state, null, null, null, "", false, false, false, 119, null);
        }
        return state;
    }

    private Observable loadPasses() {
        return database.getBoardingPassDao().observeAll(false)
                .map(passes -> toSections((List) passes))
                // The launcher's shortcuts follow the passes in the order Home lists them.
                .doOnNext(result -> ShortcutHelper.INSTANCE.publishPassShortcuts(context, listed((HomeResult.ScreenLoadResult) result)))
                // Placeholder ads are views: they are made on the main thread.
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> withAds((HomeResult.ScreenLoadResult) result))
                .toObservable()
                .map(result -> (LceState) new LceState.Content(result))
                .onErrorReturn(error -> errorState((Throwable) error))
                .startWithItem(new LceState.Content(HomeResult.LoadStarted.INSTANCE))
                .subscribeOn(Schedulers.io());
    }

    /**
     * A pass is upcoming until its last flight has arrived. Upcoming passes come soonest first,
     * previous ones latest first. Reads the database: not on the main thread.
     */
    private HomeResult.ScreenLoadResult toSections(List passes) {
        List upcoming = new ArrayList();
        List previous = new ArrayList();
        for (Object item : passes) {
            BoardingPassAndFlights pass = (BoardingPassAndFlights) item;
            Flight lastFlight = (Flight) CollectionsKt.lastOrNull(pass.getFlights());
            if (lastFlight != null && lastFlight.isUpcoming()) {
                upcoming.add(pass);
            } else {
                previous.add(pass);
            }
        }
        Comparator byDeparture = Comparator.comparingLong(pass -> departureKey((BoardingPassAndFlights) pass));
        upcoming.sort(byDeparture);
        previous.sort(byDeparture.reversed());
        boolean hasArchives = database.getBoardingPassDao().count() > 0;
        return new HomeResult.ScreenLoadResult(upcoming, previous, CollectionsKt.emptyList(), hasArchives);
    }

    /** Upcoming passes, then previous ones. */
    private static List listed(HomeResult.ScreenLoadResult sections) {
        List listed = new ArrayList(sections.getUpcomingFlights());
        listed.addAll(sections.getPreviousFlights());
        return listed;
    }

    private static long departureKey(BoardingPassAndFlights pass) {
        Flight firstFlight = (Flight) CollectionsKt.firstOrNull(pass.getFlights());
        return firstFlight != null ? firstFlight.getSchedule().getSortKey() : Long.MIN_VALUE;
    }

    /**
     * PassesController puts an ad before every third model: the passes plus the two headers need
     * fewer placeholders than addPlaceholderAds makes for that count.
     */
    private HomeResult.ScreenLoadResult withAds(HomeResult.ScreenLoadResult result) {
        if (!prefs.getHasAdsRemoved()) {
            AdUtils.addPlaceholderAds(adViews, context, result.getUpcomingFlights().size() + result.getPreviousFlights().size() + 2);
            // Only the latest ad load is kept.
            Disposable previous = pendingAdLoad;
            if (previous != null) {
                previous.dispose();
            }
            pendingAdLoad = adsManager.loadAds(adViews).subscribe(() -> {
            }, error -> AppLogger.INSTANCE.logError((Throwable) error));
        }
        return HomeResult.ScreenLoadResult.copy$default(result, null, null, adViews, false, 11, null);
    }

    /**
     * The details screen pages through the passes in the order Home lists them. They are read from
     * the database, so a click from a notification or a shortcut works before the first load.
     */
    private Observable openPass(HomeAction.BoardingPassClicked click) {
        AnalyticsEvents.logEvent(analytics, "bp_detail_opened", new AnalyticsDimension.BpDetailOriginDimension(click.getOrigin()));
        return database.getBoardingPassDao().observeAll(false).firstOrError()
                .map(passes -> {
                    List texts = new ArrayList();
                    for (Object pass : listed(toSections((List) passes))) {
                        texts.add(((BoardingPassAndFlights) pass).getBoardingPass().getText());
                    }
                    Intent intent = BpContainerActivity.Companion.newIntent(context, click.getBpText(), texts);
                    return (LceState) new LceState.Content(new HomeResult.NavigateToIntentResult(intent, click.getOptions()));
                })
                .toObservable()
                .onErrorReturn(error -> errorState((Throwable) error))
                .subscribeOn(Schedulers.io());
    }

    private Observable importUri(HomeAction.ImportUri action) {
        Uri uri = action.getUri();
        return Observable.fromCallable(() -> readScannedFile(uri))
                .concatMap(file -> scanFile((ScannedFile) file, action.getOrigin()))
                .onErrorReturn(error -> errorState((Throwable) error))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Type from ScannedFile, name and size from the content provider (or the file itself).
     */
    private ScannedFile readScannedFile(Uri uri) {
        String name = uri.getLastPathSegment();
        long size = 0L;
        if ("file".equals(uri.getScheme())) {
            size = new File(uri.getPath()).length();
        } else {
            Cursor cursor = contentResolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            name = cursor.getString(0);
                        }
                        if (!cursor.isNull(1)) {
                            size = cursor.getLong(1);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        FileType type = ScannedFile.detectFileType(uri, contentResolver);
        return new ScannedFile(uri, type, name != null ? name : "", size / (1024.0 * 1024.0));
    }

    private Observable scanFile(ScannedFile file, PickedFileSource origin) {
        if (!file.isValid()) {
            logImport(file.getFileType(), false);
            boolean supported = file.isImageFile() || file.isPdfFile() || file.isPkpassFile();
            return Observable.error(new IllegalArgumentException(context.getString(
                    supported ? R.string.import_error_file_too_big : R.string.import_error_unsupported_file)));
        }
        Single scan;
        if (file.isImageFile()) {
            scan = barcodeScanner.scanUri(file.getUri());
        } else if (file.isPdfFile()) {
            scan = pdfBarcodeScanner.scan(file.getUri());
        } else {
            scan = pkPassParser.parsePass(file.getUri());
        }
        return scan.toObservable()
                .concatMap(passes -> afterScan(file, origin, (List) passes))
                .onErrorResumeNext(error -> Observable.just(new LceState.Content(HomeResult.ImportCancelled.INSTANCE),
                        errorState((Throwable) error)))
                .startWithItem(new LceState.Content(new HomeResult.ShowImportProgressResult(file.getFileName())));
    }

    private Observable importScannedText(String text) {
        // A camera scan has no file: PHYSICAL, with the default uri, name and size.
        ScannedFile physical = new ScannedFile(null, null, null, 0.0, 15, null);
        return Observable.fromCallable(() -> {
                    BoardingPassAndFlights pass = BcbpParser.INSTANCE.parse(BarcodeFormat.PDF_417, text);
                    return pass != null ? CollectionsKt.listOf(pass) : CollectionsKt.emptyList();
                })
                .concatMap(passes -> afterScan(physical, null, (List) passes))
                .onErrorReturn(error -> errorState((Throwable) error))
                .subscribeOn(Schedulers.io());
    }

    /**
     * An image without a barcode is offered for cropping, unless it is already the cropped one;
     * any other input without a pass ends in an error. Stored passes are counted in the success
     * toast.
     */
    private Observable afterScan(ScannedFile file, PickedFileSource origin, List passes) {
        if (passes.isEmpty()) {
            logImport(file.getFileType(), false);
            if (file.isImageFile() && origin != PickedFileSource.IMAGE_CROPPED) {
                return Observable.just(new LceState.Content(new HomeResult.ShowCropDialogResult(file.getUri())),
                        new LceState.Content(HomeResult.ImportFinished.INSTANCE));
            }
            return Observable.just(new LceState.Content(HomeResult.ImportCancelled.INSTANCE),
                    errorState(new IllegalStateException(context.getString(R.string.import_error_no_barcode))));
        }
        for (Object item : passes) {
            addPass((BoardingPassAndFlights) item, file);
        }
        logImport(file.getFileType(), true);
        return Observable.just(new LceState.Content(new HomeResult.PassInsertedResult(passes.size())),
                new LceState.Content(HomeResult.ImportFinished.INSTANCE));
    }

    /**
     * The imported file (its bytes, or its pkpass fields) is attached to the pass's first flight,
     * whose id exists once the pass is stored.
     */
    private void addPass(BoardingPassAndFlights pass, ScannedFile file) {
        BoardingPass.Companion.addBoardingPass(pass, context, database, notificationHelper);
        if (!file.isPhysical()) {
            Flight firstFlight = (Flight) CollectionsKt.firstOrNull(database.getFlightDao().findByBoardingPassText(pass.getBoardingPass().getText()));
            if (firstFlight != null) {
                PassDetailsWorker.Companion.enqueue(context, file.getUri().toString(), firstFlight.getId());
            }
        }
    }

    private void logImport(FileType type, boolean success) {
        AnalyticsEvents.logEvent(analytics, "pass_imported", new AnalyticsDimension.PassImportedDimension(success),
                new AnalyticsDimension.OriginDimension(type));
    }

    private static LceState errorState(Throwable error) {
        AppLogger.INSTANCE.logError(error);
        return new LceState.Error(null, error, null, 5, null);
    }

    /**
     * Clears the shared ad list and disposes any running ad load before the base class clears its
     * subscriptions.
     */
    @Override
    protected void onCleared() {
        adViews.clear();
        Disposable previous = pendingAdLoad;
        if (previous != null) {
            previous.dispose();
        }
        super.onCleared();
    }
}
