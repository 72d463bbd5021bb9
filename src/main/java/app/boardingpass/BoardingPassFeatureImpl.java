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
import app.notifications.NotificationHelper;
import app.passlist.PassItemState;
import app.support.AppPreferences;
import app.support.BuildConfigFlags;
import app.support.ShortcutHelper;

import com.welrofen.manager.scanner.boardingPassDetails.BoardingPassDetailsAction;
import com.welrofen.manager.scanner.boardingPassDetails.DetailsEvent;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;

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

/**
 * Turns boarding-pass details actions into state events, or into one-off view effects pushed to
 * the consumer given to connect.
 */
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
    
    private final void emitClose(N6.a_2 consumer, BoardingPassDetailsAction.CloseScreen action) {
        consumer.accept(BoardingPassDetailsAction.ViewEffect.Close.INSTANCE);
    }
    
    /**
     * Without the preference the action is dropped and nothing is emitted.
     */
    private final void emitIfReady(N6.a_2 consumer, BoardingPassDetailsAction.ResetPass action) {
        if (prefs.shouldShowResetPass()) {
            consumer.accept(BoardingPassDetailsAction.ViewEffect.ShowResetPass.INSTANCE);
        }
    }
    
    private final void toggleArchived(N6.a_2 consumer, BoardingPassDetailsAction.ToggleArchive action) {
        // Copy keeps the first four properties and flips the archived flag.
        BoardingPass updated = BoardingPass.copy$default(action.getBoardingPass(), null, null, null, null,
                !action.getBoardingPass().isArchived(), 15, null);
        // Saved before logging and closing, so the stored pass is already flipped when the Close
        // effect goes out.
        appDatabase.boardingPassDao().update(updated);
        AnalyticsEvents.log(tracker, "pass_archived");
        consumer.accept(BoardingPassDetailsAction.ViewEffect.Close.INSTANCE);
    }
    
    private final void deletePass(N6.a_2 consumer, BoardingPassDetailsAction.DeleteBoardingPass action) {
        BoardingPass.Companion.delete(action.getBoardingPass(), context, appDatabase, notifHelper);
        AnalyticsEvents.log(tracker, "delete_boarding_pass_clicked");
        consumer.accept(BoardingPassDetailsAction.ViewEffect.Close.INSTANCE);
    }
    
    private final void emitPassOpened(N6.a_2 consumer, BoardingPassDetailsAction.ShowBackFieldsDialog action) {
        consumer.accept(new BoardingPassDetailsAction.ViewEffect.ShowBackFields(action.getFields()));
    }
    
    private final void exportPassFile(N6.a_2 consumer, BoardingPassDetailsAction.SeeOriginalFile action)
            throws IOException {
        BoardingPassFile passFile = appDatabase.boardingPassFileDao().findByText(action.getText());
        File filesDir = context.getFilesDir();
        // With no stored record, String.valueOf yields the name "null", and checkNotNull below
        // throws once the stream is open.
        String fileName = String.valueOf(passFile != null ? passFile.getFileName() : null);
        File file = new File(filesDir, fileName);
        V8.a_2.b_2 logger = V8.a_2.a;
        // File.length is 0 when no earlier copy exists.
        long length = file.length();
        logger.a("File on disk " + file + " -> " + length);
        // Each open replaces the disk copy with the bytes held in the database.
        file.delete();
        FileOutputStream stream = new FileOutputStream(file);
        try {
            Intrinsics.checkNotNull(passFile);
            stream.write(passFile.getData());
            stream.flush();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        CloseableKt.closeFinally(stream, null);
        AnalyticsEvents.log(tracker, "original_file_opened");
        Context ctx = context;
        // The authority comes from a string resource and must match a declared FileProvider, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getString(2131886229), file);
        Intrinsics.checkNotNull(uri);
        consumer.accept(new BoardingPassDetailsAction.ViewEffect.OpenFile(uri));
    }
    
    private final void emitAcknowledge(N6.a_2 consumer, BoardingPassDetailsAction.NoPassesFound action) {
        consumer.accept(BoardingPassDetailsAction.ViewEffect.ShowNoPasses.INSTANCE);
    }
    
    /**
     * Only requests a pinned shortcut for the pass; no view effect is sent.
     */
    private final void sharePass(BoardingPassDetailsAction.PinShortcut action) {
        ShortcutHelper.INSTANCE.pinShortcut(context, action.getText(), action.getTitle(), action.getSubtitle());
    }
    
    @NotNull()
    @Override()
    public c7.o_2 connect(@NotNull()
    N6.a_2 consumer) {
        // LoadPasses, RegisterPageView and LoadAd become DetailsEvent values through the bind
        // methods; every other action runs a handler that can only push view effects.
        c7.o_2 transformer = Q6.g_2.b()
                .e(BoardingPassDetailsAction.LoadPasses.class, upstream -> bindDataEffect(upstream))
                .d(BoardingPassDetailsAction.ResetPass.class,
                        action -> emitIfReady(consumer, (BoardingPassDetailsAction.ResetPass) action))
                .e(BoardingPassDetailsAction.RegisterPageView.class, upstream -> bindPageSwiped(upstream))
                .e(BoardingPassDetailsAction.LoadAd.class, upstream -> bindPageLoad(consumer, upstream))
                .d(BoardingPassDetailsAction.PinShortcut.class,
                        action -> sharePass((BoardingPassDetailsAction.PinShortcut) action))
                .d(BoardingPassDetailsAction.ShowBackFieldsDialog.class,
                        action -> emitPassOpened(consumer, (BoardingPassDetailsAction.ShowBackFieldsDialog) action))
                .d(BoardingPassDetailsAction.SeeOriginalFile.class,
                        action -> exportPassFile(consumer, (BoardingPassDetailsAction.SeeOriginalFile) action))
                .d(BoardingPassDetailsAction.ToggleArchive.class,
                        action -> toggleArchived(consumer, (BoardingPassDetailsAction.ToggleArchive) action))
                .d(BoardingPassDetailsAction.NoPassesFound.class,
                        action -> emitAcknowledge(consumer, (BoardingPassDetailsAction.NoPassesFound) action))
                .d(BoardingPassDetailsAction.DeleteBoardingPass.class,
                        action -> deletePass(consumer, (BoardingPassDetailsAction.DeleteBoardingPass) action))
                .d(BoardingPassDetailsAction.CloseScreen.class,
                        action -> emitClose(consumer, (BoardingPassDetailsAction.CloseScreen) action))
                .f();
        return transformer;
    }
    
    private final c7.n_2 bindDataEffect(c7.k_2 upstream) {
        return upstream.Z(effect -> buildPassState((BoardingPassDetailsAction.LoadPasses) effect));
    }
    
    /**
     * Builds the loaded state: passes in the requested text order, plus the selected pass's
     * position, or -1 when it isn't among them.
     */
    private final DetailsEvent buildPassState(@NotNull()
    BoardingPassDetailsAction.LoadPasses effect) {
        prefs.registerDetailsOpened();
        List passes = appDatabase.boardingPassDao().findWithFlights(effect.getTexts());
        // Position of each requested text, used to keep the requested order.
        Iterable indexedTexts = CollectionsKt.withIndex(effect.getTexts());
        // The size hint can't read a size through withIndex and falls back to 10; mapCapacity(10)
        // gives 14, raised to the floor of 16.
        int capacity = RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedTexts, 10)), 16);
        Map positions = new LinkedHashMap<>(capacity);
        // A text listed twice keeps its last index, since later puts overwrite earlier ones.
        for (IndexedValue indexed : (Iterable<IndexedValue>) indexedTexts) {
            Pair pair = TuplesKt.to(indexed.getValue(), indexed.getIndex());
            positions.put(pair.getFirst(), pair.getSecond());
        }
        // Stable sort: passes with the same position keep query order, and a pass whose text has
        // no position compares as null and comes first.
        List sorted = CollectionsKt.sortedWith(passes, new ValueOrderComparator(positions));
        Iterator iterator = sorted.iterator();
        // Counts the passes before the first text match, so a selected pass in third place gives
        // 2.
        int selectedIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                selectedIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(((BoardingPassAndFlights) iterator.next()).getBoardingPass().getText(),
                    effect.getSelectedText())) {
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
                flightKeys.add(flight.getFlightKey());
            }
            // Two count queries per pass, so loading N passes costs 2N further queries.
            long matches = appDatabase.flightDao().countByKeys(flightKeys);
            boolean hasFile = true;
            boolean hasFlights = matches > 0L;
            // The file flag is set only when a stored file row matches the pass's text.
            if (appDatabase.boardingPassFileDao().countByText(passAndFlights.getBoardingPass().getText()) <= 0L) {
                hasFile = false;
            }
            items.add(new PassItemState(passAndFlights, hasFlights, hasFile));
        }
        return new DetailsEvent.PassesLoaded(items, selectedIndex);
    }
    
    private final c7.n_2 bindPageSwiped(c7.k_2 upstream) {
        return upstream.Z(event -> handlePageSwiped((BoardingPassDetailsAction.RegisterPageView) event));
    }
    
    private final DetailsEvent handlePageSwiped(@NotNull()
    BoardingPassDetailsAction.RegisterPageView it) {
        // Every view is recorded; only swipes are logged to analytics.
        if (it.isSwiped()) {
            AnalyticsEvents.log(tracker, "page_swiped");
        }
        prefs.registerPageView();
        // The rating prompt needs the user not to have rated yet, the prompt to be due by
        // preferences, and a non-debug build.
        boolean showRating = !prefs.hasRated() && prefs.isRatingDue() && !BuildConfigFlags.INSTANCE.isDebug();
        return new DetailsEvent.PageSwiped(showRating);
    }
    
    /**
     * The ad goes to the consumer as a ShowAd effect; the state stream gets NoChange from this
     * path.
     */
    private final c7.n_2 bindPageLoad(N6.a_2 consumer, c7.k_2 upstream) {
        c7.k_2 ads = upstream.y0(effect -> loadAd((BoardingPassDetailsAction.LoadAd) effect));
        return ads.Z(ad -> emitAd(consumer, (InterstitialAdBase) ad)).h0(DetailsEvent.NoChange.INSTANCE);
    }
    
    private final c7.n_2 loadAd(BoardingPassDetailsAction.LoadAd it) {
        return adsManager.loadInterstitial().w();
    }
    
    private final DetailsEvent emitAd(N6.a_2 consumer, InterstitialAdBase ad) {
        consumer.accept(new BoardingPassDetailsAction.ViewEffect.ShowAd(ad));
        return DetailsEvent.NoChange.INSTANCE;
    }
}
