/*
 * Runs the side effects of a boarding-pass details screen inside a Mobius loop. Three actions
 * (LoadPasses, RegisterPageView and InterstitialAdRequested) come back into the loop as
 * DetailsEvent values. The remaining actions update the database, log analytics, write a file or
 * pin a shortcut, and report to the UI only through ViewEffect objects pushed into the consumer
 * given to connect. Every handler shares the injected database, preferences, analytics tracker,
 * notification helper, ads manager and context.
 */
package app.boardingpass;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.ads.AdsManager;
import app.flight2.BoardingPass;
import app.flight2.BoardingPassFile;
import app.flight2.Flight;
import app.flights.BoardingPassAndFlights;
import app.inject.AnalyticsEvents;
import app.interstitial.InterstitialAdBase;
import notifications.NotificationHelper;
import details.PassItemState;
import app.support.AppPreferences;
import app.support.BuildConfigFlags;
import app.support.ShortcutHelper;

import com.welrofen.manager.scanner.boardingPassDetails.BoardingPassDetailsAction;
import com.welrofen.manager.scanner.boardingPassDetails.DetailsEvent;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.spotify.mobius.functions.Consumer;
import com.spotify.mobius.rx3.RxMobius;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;
import com.welrofen.manager.scanner.R;

public final class BoardingPassFeatureImpl implements BoardingPassFeature {
    private final AppDatabase appDatabase;
    private final AppPreferences prefs;
    private final FirebaseAnalytics tracker;
    private final NotificationHelper notifHelper;
    private final AdsManager adsManager;
    private final Context context;
    
    public BoardingPassFeatureImpl(@NotNull()
    android.content.Context ctx, @NotNull()
    AppDatabase appDatabase, @NotNull()
    AppPreferences prefs, @NotNull()
    FirebaseAnalytics tracker, @NotNull()
    NotificationHelper notifHelper, @NotNull()
    AdsManager adsManager) {
        super();
        this.context = ctx;
        this.appDatabase = appDatabase;
        this.prefs = prefs;
        this.tracker = tracker;
        this.notifHelper = notifHelper;
        this.adsManager = adsManager;
    }
    
    private final void emitClose(Consumer consumer, BoardingPassDetailsAction.CloseScreen action) {
        consumer.accept(BoardingPassDetailsAction.ViewEffect.DismissEffect.instance);
    }
    
    /**
     * Emits CloseDialogEffect only while preferences say the reminder should show; otherwise the
     * reset produces neither an effect nor an event.
     */
    private final void emitIfReady(Consumer consumer, BoardingPassDetailsAction.ResetPass action) {
        if (prefs.shouldShowReminder()) {
            consumer.accept(BoardingPassDetailsAction.ViewEffect.CloseDialogEffect.instance);
        }
    }
    
    private final void toggleArchived(Consumer consumer, BoardingPassDetailsAction.ToggleArchive action) {
        // Copy keeps the first four properties and flips the archived flag.
        BoardingPass updated = BoardingPass.copyDefault(action.getPass(), null, null, null, null,
                !action.getPass().isArchived(), 15, null);
        // The copy is written with update rather than insert, and the screen is dismissed only
        // after the change is stored.
        appDatabase.getBoardingPassDao().update(updated);
        AnalyticsEvents.logEvent(tracker, "pass_archived");
        consumer.accept(BoardingPassDetailsAction.ViewEffect.DismissEffect.instance);
    }
    
    /**
     * Removal is delegated to BoardingPass.Companion.remove with the context, database and
     * notification helper; the event is logged and the screen dismissed afterwards, in that order.
     */
    private final void deletePass(Consumer consumer, BoardingPassDetailsAction.DeleteBoardingPass action) {
        BoardingPass.Companion.remove(action.getBpAndFlights(), context, appDatabase, notifHelper);
        AnalyticsEvents.logEvent(tracker, "delete_boarding_pass_clicked");
        consumer.accept(BoardingPassDetailsAction.ViewEffect.DismissEffect.instance);
    }
    
    private final void emitPassOpened(Consumer consumer, BoardingPassDetailsAction.ShowBackFieldsDialog action) {
        consumer.accept(new BoardingPassDetailsAction.ViewEffect.ShowBackFieldsDialog(action.getFlightIds()));
    }
    
    /**
     * Copies the stored bytes of the original pass file into the app files directory under the
     * stored file name, then hands the view a FileProvider content URI so another app can open it.
     * The lookup is by pass text. When no file matches, the name becomes the string "null" and
     * checkNotNull throws before any bytes are written, so no effect is sent.
     */
    private final void exportPassFile(Consumer consumer, BoardingPassDetailsAction.SeeOriginalFile action)
            throws IOException {
        BoardingPassFile passFile = appDatabase.getBoardingPassFileDao().findByText(action.getBpText());
        File filesDir = context.getFilesDir();
        String fileName = String.valueOf(passFile != null ? passFile.getFilename() : null);
        File file = new File(filesDir, fileName);
        Timber.Forest logger = Timber.Forest;
        long length = file.length();
        // Logs the size of any copy left by an earlier open before it is replaced; File.length
        // gives 0 when the file does not exist.
        logger.d("File on disk " + file + " -> " + length);
        // The old copy is deleted first, so the stream starts from an empty file.
        file.delete();
        FileOutputStream stream = new FileOutputStream(file);
        try {
            Intrinsics.checkNotNull(passFile);
            stream.write(passFile.getBytes());
            stream.flush();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        // On the normal path the stream is closed after flush and before the URI is built, so the
        // viewer reads the complete file.
        CloseableKt.closeFinally(stream, null);
        AnalyticsEvents.logEvent(tracker, "original_file_opened");
        Context ctx = context;
        // The authority comes from a string resource and must match a FileProvider declared for
        // the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getString(R.string.file_provider_authority), file);
        Intrinsics.checkNotNull(uri);
        consumer.accept(new BoardingPassDetailsAction.ViewEffect.ShowOriginalFile(uri));
    }
    
    private final void emitAcknowledge(Consumer consumer, BoardingPassDetailsAction.NoPassesFound action) {
        consumer.accept(BoardingPassDetailsAction.ViewEffect.NoPassesEffect.instance);
    }
    
    /**
     * Only asks ShortcutHelper to pin a shortcut for the pass and its two airports; it emits
     * neither an effect nor an event.
     */
    private final void sharePass(BoardingPassDetailsAction.PinShortcut action) {
        ShortcutHelper.INSTANCE.requestPinBoardingShortcut(context, action.getBoardingPass(), action.getFromAirport(), action.getToAirport());
    }
    
    @NotNull()
    @Override()
    public ObservableTransformer connect(@NotNull()
    Consumer consumer) {
        // LoadPasses, RegisterPageView and InterstitialAdRequested become DetailsEvent values through the bind
        // methods; every other action runs a handler that can only push view effects.
        ObservableTransformer transformer = RxMobius.subtypeEffectHandler()
                .addTransformer(BoardingPassDetailsAction.LoadPasses.class, upstream -> bindDataEffect(upstream))
                .addConsumer(BoardingPassDetailsAction.ResetPass.class,
                        action -> emitIfReady(consumer, (BoardingPassDetailsAction.ResetPass) action))
                .addTransformer(BoardingPassDetailsAction.RegisterPageView.class, upstream -> bindPageSwiped(upstream))
                .addTransformer(BoardingPassDetailsAction.InterstitialAdRequested.class, upstream -> bindPageLoad(consumer, upstream))
                .addConsumer(BoardingPassDetailsAction.PinShortcut.class,
                        action -> sharePass((BoardingPassDetailsAction.PinShortcut) action))
                .addConsumer(BoardingPassDetailsAction.ShowBackFieldsDialog.class,
                        action -> emitPassOpened(consumer, (BoardingPassDetailsAction.ShowBackFieldsDialog) action))
                .addConsumer(BoardingPassDetailsAction.SeeOriginalFile.class,
                        action -> exportPassFile(consumer, (BoardingPassDetailsAction.SeeOriginalFile) action))
                .addConsumer(BoardingPassDetailsAction.ToggleArchive.class,
                        action -> toggleArchived(consumer, (BoardingPassDetailsAction.ToggleArchive) action))
                .addConsumer(BoardingPassDetailsAction.NoPassesFound.class,
                        action -> emitAcknowledge(consumer, (BoardingPassDetailsAction.NoPassesFound) action))
                .addConsumer(BoardingPassDetailsAction.DeleteBoardingPass.class,
                        action -> deletePass(consumer, (BoardingPassDetailsAction.DeleteBoardingPass) action))
                .addConsumer(BoardingPassDetailsAction.CloseScreen.class,
                        action -> emitClose(consumer, (BoardingPassDetailsAction.CloseScreen) action))
                .build();
        // The built handler routes actions by their class to the matching transformer or consumer;
        // the caller applies it to the loop's effect stream.
        return transformer;
    }
    
    private final ObservableSource bindDataEffect(Observable upstream) {
        // The mapping is synchronous, so the database reads in buildPassState run on whichever
        // scheduler delivers the actions.
        return upstream.map(effect -> buildPassState((BoardingPassDetailsAction.LoadPasses) effect));
    }
    
    /**
     * Loads the requested passes, restores the order of getListOfBpText, finds the current pass
     * and adds two flags to each pass. Example: texts [B, A, C], current A and a DAO result of A,
     * C, B give positions {B=0, A=1, C=2}, a sorted list B, A, C and selectedIndex 1. The
     * detail-opened counter rises on every load.
     */
    private final DetailsEvent buildPassState(@NotNull()
    BoardingPassDetailsAction.LoadPasses effect) {
        prefs.incrementBpDetailOpened();
        // The result is re-sorted below, so the order this query returns does not matter.
        List passes = appDatabase.getBoardingPassDao().findByIds(effect.getListOfBpText());
        // Position of each requested text, used to keep the requested order.
        Iterable indexedTexts = CollectionsKt.withIndex(effect.getListOfBpText());
        // This is only a sizing hint for the map, never below 16; the map still grows if more
        // texts arrive.
        int capacity = RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedTexts, 10)), 16);
        Map positions = new LinkedHashMap<>(capacity);
        for (IndexedValue indexed : (Iterable<IndexedValue>) indexedTexts) {
            // A text listed twice keeps its later index, because put overwrites the earlier one.
            Pair pair = TuplesKt.to(indexed.getValue(), indexed.getIndex());
            positions.put(pair.getFirst(), pair.getSecond());
        }
        List sorted = CollectionsKt.sortedWith(passes, new ValueOrderComparator(positions));
        Iterator iterator = sorted.iterator();
        int selectedIndex = 0;
        // Linear search for the first sorted pass whose text equals the current one. selectedIndex
        // ends at -1 when nothing matches, which includes an empty result.
        while (true) {
            if (!iterator.hasNext()) {
                selectedIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(((BoardingPassAndFlights) iterator.next()).getBoardingPass().getText(),
                    effect.getCurrentBpText())) {
                break;
            }
            selectedIndex++;
        }
        int size = CollectionsKt.collectionSizeOrDefault(sorted, 10);
        ArrayList items = new ArrayList<>(size);
        for (BoardingPassAndFlights passAndFlights : (Iterable<BoardingPassAndFlights>) sorted) {
            List flights = passAndFlights.getFlights();
            int flightCount = CollectionsKt.collectionSizeOrDefault(flights, 10);
            ArrayList flightKeys = new ArrayList<>(flightCount);
            for (Flight flight : (Iterable<Flight>) flights) {
                flightKeys.add(flight.getId());
            }
            // hasFlights comes from this additional-info count for the pass's flight ids, not from
            // the flight list itself; a pass without flights sends an empty id list.
            long matches = appDatabase.getAdditionalInfoDao().countSource4ByFlightIds(flightKeys);
            boolean hasFile = true;
            boolean hasFlights = matches > 0L;
            // hasFile is true only when at least one stored file row exists for the pass text.
            if (appDatabase.getBoardingPassFileDao().countByText(passAndFlights.getBoardingPass().getText()) <= 0L) {
                hasFile = false;
            }
            items.add(new PassItemState(passAndFlights, hasFlights, hasFile));
        }
        // Items keep the sorted order, so selectedIndex indexes straight into them.
        return new DetailsEvent.PassesLoaded(items, selectedIndex);
    }
    
    private final ObservableSource bindPageSwiped(Observable upstream) {
        return upstream.map(event -> handlePageSwiped((BoardingPassDetailsAction.RegisterPageView) event));
    }
    
    private final DetailsEvent handlePageSwiped(@NotNull()
    BoardingPassDetailsAction.RegisterPageView it) {
        // Only swipes are logged, but the barcode-seen counter below rises on every page view.
        if (it.getSwiped()) {
            AnalyticsEvents.logEvent(tracker, "page_swiped");
        }
        prefs.incrementBarcodeSeenCount();
        // The interstitial needs the user not to have rated yet, the ad to be due by preferences,
        // and a non-debug build.
        boolean showRating = !prefs.hasRatedApp() && prefs.getIsInterstitialDue() && !BuildConfigFlags.INSTANCE.isDebugBuild();
        return new DetailsEvent.ShouldShowInterstitialAd(showRating);
    }
    
    /**
     * The ad goes to the consumer as a ShowInterstitialAd effect; the state stream gets NoOp from this
     * path.
     */
    private final ObservableSource bindPageLoad(Consumer consumer, Observable upstream) {
        // switchMap drops the ad stream of an earlier request when a new one arrives, so only ads
        // for the latest request reach emitAd; the action's contents are not used.
        Observable ads = upstream.switchMap(effect -> loadAd((BoardingPassDetailsAction.InterstitialAdRequested) effect));
        // Any error from the ad source becomes a NoOp event instead of reaching the loop.
        return ads.map(ad -> emitAd(consumer, (InterstitialAdBase) ad)).onErrorReturnItem(DetailsEvent.NoOp.instance);
    }
    
    private final ObservableSource loadAd(BoardingPassDetailsAction.InterstitialAdRequested it) {
        return adsManager.observeAdsReady().toObservable();
    }
    
    private final DetailsEvent emitAd(Consumer consumer, InterstitialAdBase ad) {
        // The ad travels only as a view effect; the loop receives NoOp, which carries no ad.
        consumer.accept(new BoardingPassDetailsAction.ViewEffect.ShowInterstitialAd(ad));
        return DetailsEvent.NoOp.instance;
    }
}
