package app.di;

import C4.q_2;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.F_2;
import androidx.work.WorkerParameters;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.archives.ArchivesActivity;
import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;
import com.welrofen.manager.scanner.boardingPassDetails.BpDetailsContainerVMFactory;
import com.welrofen.manager.scanner.boardingPassDetails.backFields.BackFieldsFragment;
import com.welrofen.manager.scanner.boardingPassDetails.backFields.BackFieldsFragmentMembersInjector;
import com.welrofen.manager.scanner.boardingPassDetails.details.BoardingPassDetailFragment;
import com.welrofen.manager.scanner.boardingPassDetails.details.BoardingPassDetailsFeature;
import com.welrofen.manager.scanner.boardingPassDetails.details.BoardingPassDetailInjector;
import com.welrofen.manager.scanner.boardingPassDetails.details.BpDetailsVMFactory;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsRepository;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsViewModelFactory;
import com.welrofen.manager.scanner.database.AppDatabase;
import com.welrofen.manager.scanner.home.HomeActivity;
import com.welrofen.manager.scanner.home.HomeActivityFieldInjector;
import com.welrofen.manager.scanner.home.HomeViewModel;
import com.welrofen.manager.scanner.home.settings.SettingsActivity;
import com.welrofen.manager.scanner.home.settings.debug.DebugActivity;
import com.welrofen.manager.scanner.home.settings.faq.FaqActivity;
import com.welrofen.manager.scanner.home.stats.StatsActivity;
import com.welrofen.manager.scanner.jobs.CancelNotificationsWorker;
import com.welrofen.manager.scanner.jobs.DownloadLocalDbWorker;
import com.welrofen.manager.scanner.jobs.GetFlightInfosWorker;
import com.welrofen.manager.scanner.jobs.PassDetailsWorker;
import com.welrofen.manager.scanner.jobs.RemoveOldFlightsWorker;
import com.welrofen.manager.scanner.notifications.DismissService;
import com.welrofen.manager.scanner.onboarding.OnboardingActivity;
import com.welrofen.manager.scanner.widget.FlightManagerWidgetProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.archives.ArchivesActivityInjector;

import java.util.Map;
import java.util.Set;

import app.boardingpass.BoardingPassFeatureImpl;

import app.billing.BillingManager;

import app.scanner.BarcodeScanner;
import app.scanner.PkPassParser;

import r8.w_2;
import r8.z_2;

import app.inject.ViewModelFactory;

import app.settings.SettingsActivityInjector;
import app.settings.SettingsListener;

import app.ads.AdsManager;
import app.analytics.AnalyticsFragment;
import app.analytics.AnalyticsFragmentInjector;
import app.api.FlightRadarService;
import app.api.FlightStatsService;
import app.api.LocalDbApi;
import app.bpcontainer.BpContainerActivityInjector;
import app.debug.DebugActivityInjector;
import app.faq.FaqAnalyticsSetter;
import app.flight.FlightAnalyticsInjector;
import app.flight.FlightFragment;
import flight.info.FlightMerger;
import flight.FlightRepository;
import flightinfo.FlightInfoFetcher;
import app.notifications.DismissServiceInjector;
import app.notifications.NotificationHelper;
import app.onboarding.OnboardingActivityInjector;
import pdf.barcode.PdfBarcodeScanner;
import app.support.AppPreferences;
import app.statsactivity.StatsActivityInjector;
import app.widget.WidgetProviderInjector;

public abstract class AppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Z6.a_2 appModule;

    private Builder() {
    }

    public Builder appModule(Z6.a_2 appModule) {
      this.appModule = b7.b_2.b(appModule);
      return this;
    }

    /**
     * build() passes appModule with its class to b7.b_2.a. Each call then constructs a separate
     * AppComponentImpl with its own provider fields.
     */
    public AppComponentBase build() {
      b7.b_2.a(appModule, Z6.a_2.class);
      return new AppComponentImpl(appModule);
    }
  }

  private static final class ActivityRetainedComponentBuilder implements W6.b_2 {
    private final AppComponentImpl appImpl;

    private Y6.h_2 activityRetainedLifecycle;

    private ActivityRetainedComponentBuilder(AppComponentImpl appImpl) {
      this.appImpl = appImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder a(
        Y6.h_2 defaultViewModelCreationExtras) {
      this.activityRetainedLifecycle = b7.b_2.b(defaultViewModelCreationExtras);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      b7.b_2.a(activityRetainedLifecycle, Y6.h_2.class);
      // Each build() creates a new retained component from appImpl and the value stored by a().
      return new ActivityRetainedComponentImpl(appImpl, activityRetainedLifecycle);
    }
  }

  private static final class ActivityComponentBuilder implements W6.a_2 {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = b7.b_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      b7.b_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appImpl, activityRetainedImpl, activity);
    }
  }

  private static final class FragmentComponentBuilder implements W6.c_2 {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = b7.b_2.b(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      b7.b_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appImpl, activityRetainedImpl, activityImpl, fragment);
    }
  }

  /**
   * build() passes both the handle from a() and the lifecycle from b() to b7.b_2.a before
   * constructing.
   */
  private static final class ViewModelComponentBuilder implements W6.e_2 {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private F_2 savedStateHandle;

    private S6.c_2 viewModelLifecycle;

    private ViewModelComponentBuilder(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelComponentBuilder a(F_2 handle) {
      this.savedStateHandle = b7.b_2.b(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder b(S6.c_2 viewModelLifecycle) {
      this.viewModelLifecycle = b7.b_2.b(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      b7.b_2.a(savedStateHandle, F_2.class);
      b7.b_2.a(viewModelLifecycle, S6.c_2.class);
      return new ViewModelComponentImpl(appImpl, activityRetainedImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceComponentBuilder implements W6.d_2 {
    private final AppComponentImpl appImpl;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appImpl) {
      this.appImpl = appImpl;
    }

    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = b7.b_2.b(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      b7.b_2.a(service, Service.class);
      return new ServiceComponentImpl(appImpl, service);
    }
  }

  private static final class AppComponentImpl extends AppComponentBase {
    private final Z6.a_2 appModule;

    /**
     * This points at this instance. Java runs field initializers before the constructor body, so
     * appImpl is already set when initialize hands it to the switching providers.
     */
    private final AppComponentImpl appImpl = this;

    b7.c_2 httpClientProvider;

    b7.c_2 removeOldFlightsWorkerProvider;

    b7.c_2 contentResolverProvider;

    b7.c_2 barcodeScannerProvider;

    b7.c_2 pdfBarcodeScannerProvider;

    b7.c_2 getFlightInfosWorkerProvider;

    b7.c_2 flightMergerProvider;

    b7.c_2 cancelNotificationsWorkerProvider;

    b7.c_2 billingManagerProvider;

    b7.c_2 localDbApiProvider;

    b7.c_2 adsManagerProvider;

    b7.c_2 flightRadarServiceProvider;

    b7.c_2 downloadLocalDbWorkerProvider;

    b7.c_2 clipboardManagerProvider;

    b7.c_2 flightStatsServiceProvider;

    b7.c_2 firebaseAnalytics;

    b7.c_2 cacheInterceptorProvider;

    b7.c_2 flightInfoFetcherProvider;

    b7.c_2 notificationManagerProvider;

    b7.c_2 flightRepositoryProvider;

    b7.c_2 appDatabase;

    b7.c_2 pkPassParserProvider;

    b7.c_2 loggingInterceptorProvider;

    b7.c_2 passDetailsWorkerProvider;

    b7.c_2 cacheProvider;

    /**
     * appModule is stored before initialize runs, so it is present for every case that reads
     * appImpl.appModule through Z6.b_2.a.
     */
    AppComponentImpl(Z6.a_2 appModule) {
      this.appModule = appModule;
      initialize(appModule);
    }

    private FlightManagerWidgetProvider injectFlightManagerWidgetProvider(
        FlightManagerWidgetProvider instance) {
      // The widget provider gets the database and analytics from the shared provider fields.
      WidgetProviderInjector.setDb(instance, (AppDatabase) appDatabase.get());
      WidgetProviderInjector.setTracker(instance, (FirebaseAnalytics) firebaseAnalytics.get());
      return instance;
    }

    /**
     * Preferences and the notification helper are new objects. Crashlytics comes from a static
     * locator on each call, and the remaining values come from provider fields.
     */
    private AppSingleton injectAppSingleton(AppSingleton instance) {
      AppSingletonInjector.setPrefs(instance, appPreferences());
      AppSingletonInjector.setNotifHelper(instance, notificationHelper());
      AppSingletonInjector.setTracker(instance, (FirebaseAnalytics) firebaseAnalytics.get());
      AppSingletonInjector.setCrashlytics(instance, app.inject.CrashlyticsLocator.getCrashlytics());
      AppSingletonInjector.setHiltWorkerFactory(instance, workerFactory());
      AppSingletonInjector.setNewDb(instance, (AppDatabase) appDatabase.get());
      AppSingletonInjector.setBillingManager(instance, (BillingManager) billingManagerProvider.get());
      return instance;
    }

    /**
     * A new feature object is built per call, with a new AppPreferences and NotificationHelper.
     * Each container view-model factory built through it gets its own copy.
     */
    BoardingPassFeatureImpl boardingPassFeature() {
      return new BoardingPassFeatureImpl(Z6.b_2.a(appModule), (AppDatabase) appDatabase.get(), appPreferences(), (FirebaseAnalytics) firebaseAnalytics.get(), notificationHelper(), (AdsManager) adsManagerProvider.get());
    }

    /**
     * This is built anew for each BpDetailsVMFactory. The ClipboardManager and FlightMerger come
     * from provider fields.
     */
    BoardingPassDetailsFeature boardingPassDetailsFactory() {
      return new BoardingPassDetailsFeature(Z6.b_2.a(appModule), appPreferences(), (AppDatabase) appDatabase.get(), (FirebaseAnalytics) firebaseAnalytics.get(), (FlightMerger) flightMergerProvider.get(), (ClipboardManager) clipboardManagerProvider.get());
    }

    /**
     * A new worker factory is built from the map on every call. The map holds the provider fields,
     * not factories that have already been built.
     */
    f0.a_2 workerFactory() {
      return f0.d_2.a(workerFactoryMap());
    }

    // Worker class names mapped to the factories that build them.
    Map workerFactoryMap() {
      // The keys are plain string literals, so renaming or moving a worker class does not update
      // them. Each key must stay equal to the fully qualified name of the worker its factory
      // builds, and keys and providers must keep alternating in pairs.
      return C4.o_2.g("com.welrofen.manager.scanner.jobs.CancelNotificationsWorker", cancelNotificationsWorkerProvider, "com.welrofen.manager.scanner.jobs.DownloadLocalDbWorker", downloadLocalDbWorkerProvider, "com.welrofen.manager.scanner.jobs.GetFlightInfosWorker", getFlightInfosWorkerProvider, "com.welrofen.manager.scanner.jobs.PassDetailsWorker", passDetailsWorkerProvider, "com.welrofen.manager.scanner.jobs.RemoveOldFlightsWorker", removeOldFlightsWorkerProvider);
    }

    /**
     * A new NotificationHelper is built on every call. No single instance is shared between
     * injection targets, workers and features.
     */
    NotificationHelper notificationHelper() {
      return new NotificationHelper(Z6.b_2.a(appModule));
    }

    /**
     * A new AppPreferences is built on every call, so two callers never hold the same
     * AppPreferences object.
     */
    AppPreferences appPreferences() {
      return new AppPreferences(Z6.b_2.a(appModule));
    }

    /**
     * A new repository is built per call. It takes the value of the appDatabase field and a new
     * AppPreferences.
     */
    StatsRepository statsRepository() {
      return new StatsRepository((AppDatabase) appDatabase.get(), appPreferences());
    }

    /**
     * Fields are assigned so that each dependency's field is set before the field of anything
     * built from it. The interceptors and cache (ids 6, 7, 8) come before the HTTP client (5), the
     * client before the local-db API (4), and that API before its worker factory (3). The ids are
     * not in assignment order; an id only picks a case in AppSwitchingProvider.get. A new binding
     * therefore needs a field, an entry here and a matching case there.
     */
    private void initialize(final Z6.a_2 appModule) {
      this.firebaseAnalytics = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 0));
      this.appDatabase = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 2));
      // The five worker factory fields go through b7.d_2.a, while every other field here goes
      // through b7.a_2.b. When adding a worker or a service, keep the same wrapper as its
      // neighbours.
      this.cancelNotificationsWorkerProvider = b7.d_2.a(new AppSwitchingProvider<>(appImpl, 1));
      this.loggingInterceptorProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 6));
      this.cacheInterceptorProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 7));
      this.cacheProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 8));
      this.httpClientProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 5));
      this.localDbApiProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 4));
      this.downloadLocalDbWorkerProvider = b7.d_2.a(new AppSwitchingProvider<>(appImpl, 3));
      this.flightRadarServiceProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 12));
      this.flightRepositoryProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 11));
      this.flightStatsServiceProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 14));
      this.flightInfoFetcherProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 13));
      this.flightMergerProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 10));
      this.getFlightInfosWorkerProvider = b7.d_2.a(new AppSwitchingProvider<>(appImpl, 9));
      this.contentResolverProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 16));
      this.passDetailsWorkerProvider = b7.d_2.a(new AppSwitchingProvider<>(appImpl, 15));
      this.removeOldFlightsWorkerProvider = b7.d_2.a(new AppSwitchingProvider<>(appImpl, 17));
      this.billingManagerProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 18));
      this.adsManagerProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 19));
      this.notificationManagerProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 20));
      this.barcodeScannerProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 21));
      this.pdfBarcodeScannerProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 22));
      this.pkPassParserProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 23));
      this.clipboardManagerProvider = b7.a_2.b(new AppSwitchingProvider<>(appImpl, 24));
    }

    @Override
    public void inject(AppSingleton singleton) {
      injectAppSingleton(singleton);
    }

    @Override
    public void inject(FlightManagerWidgetProvider widgetProvider) {
      injectFlightManagerWidgetProvider(widgetProvider);
    }

    @Override
    public Set d() {
      return q_2.y();
    }

    @Override
    public W6.d_2 a() {
      // Service components start from the application component alone. Activity-retained
      // components (e) are the root for activities, fragments and view models.
      return new ServiceComponentBuilder(appImpl);
    }

    @Override
    public W6.b_2 e() {
      return new ActivityRetainedComponentBuilder(appImpl);
    }

    /**
     * Every application binding is resolved through one switch on id. The casts to T are
     * unchecked, so a value read at a call site with the wrong type fails only there, at runtime,
     * with a ClassCastException.
     */
    private static final class AppSwitchingProvider<T> implements b7.c_2 {
      private final AppComponentImpl appImpl;

      private final int id;

      AppSwitchingProvider(AppComponentImpl appImpl, int id) {
        this.appImpl = appImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads other providers through appImpl when get() is called, not when this
        // provider is created. Any field used here must already have been assigned by initialize
        // before the first get() for this id.
        switch (id) {
          case 0: // app.inject.AnalyticsLocator.getAnalytics(Z6.b_2.a(appImpl.appModule))
          return (T) app.inject.AnalyticsLocator.getAnalytics(Z6.b_2.a(appImpl.appModule));

          case 1:
          // Each get() returns a new factory object. The worker and its arguments are fetched only
          // when a() runs, and every worker gets its own new NotificationHelper.
          return (T) (new f0.b_2() {
            @Override
            public CancelNotificationsWorker a(Context context, WorkerParameters params) {
              return new CancelNotificationsWorker(context, params, (AppDatabase) appImpl.appDatabase.get(), appImpl.notificationHelper());
            }

          })
          ;

          case 2: // app.inject.DatabaseLocator.getDatabase(Z6.b_2.a(appImpl.appModule))
          return (T) app.inject.DatabaseLocator.getDatabase(Z6.b_2.a(appImpl.appModule));

          case 3:
          return (T) (new f0.b_2() {
            @Override
            public DownloadLocalDbWorker a(Context context, WorkerParameters params) {
              return new DownloadLocalDbWorker(context, params, (LocalDbApi) appImpl.localDbApiProvider.get(), (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences());
            }

          })
          ;

          // The primary API, the secondary API (12) and the tertiary API (14) are all built from
          // httpClientProvider. All three therefore receive whatever client case 5 builds from the
          // logging interceptor, cache interceptor and cache.
          case 4: // app.inject.PrimaryApiProvider.getPrimaryApi((z_2) appImpl.httpClientProvider.get())
          return (T) app.inject.PrimaryApiProvider.getPrimaryApi((z_2) appImpl.httpClientProvider.get());

          // The casts to w_2 and r8.c_2 are only checked at runtime. If cases 6, 7 or 8 return a
          // different type, this fails here with a ClassCastException.
          case 5: // app.inject.HttpClientProvider.getHttpClient((w_2) appImpl.loggingInterceptorProvider.get(), (w_2) appImpl.cacheInterceptorProvider.get(), (r8.c_2) appImpl.cacheProvider.get())
          return (T) app.inject.HttpClientProvider.getHttpClient((w_2) appImpl.loggingInterceptorProvider.get(), (w_2) appImpl.cacheInterceptorProvider.get(), (r8.c_2) appImpl.cacheProvider.get());

          case 6: // app.inject.LoggingInterceptorProvider.getLoggingInterceptor()
          return (T) app.inject.LoggingInterceptorProvider.getLoggingInterceptor();

          case 7: // app.inject.CacheInterceptorProvider.getCacheInterceptor()
          return (T) app.inject.CacheInterceptorProvider.getCacheInterceptor();

          case 8: // app.inject.CacheProvider.getCache(Z6.b_2.a(appImpl.appModule))
          return (T) app.inject.CacheProvider.getCache(Z6.b_2.a(appImpl.appModule));

          case 9:
          return (T) (new f0.b_2() {
            @Override
            public GetFlightInfosWorker a(Context context, WorkerParameters params) {
              return new GetFlightInfosWorker(context, params, (AppDatabase) appImpl.appDatabase.get(), appImpl.notificationHelper(), appImpl.appPreferences(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get(), (FlightMerger) appImpl.flightMergerProvider.get());
            }

          })
          ;

          // FlightMerger needs both the repository and the fetcher. The chains are 10 to 11 to 12
          // to 5, and 10 to 13 to 14 to 5, so both sides end at the same client field.
          case 10: // new FlightMerger((FlightRepository) appImpl.flightRepositoryProvider.get(), (FlightInfoFetcher) appImpl.flightInfoFetcherProvider.get())
          return (T) new FlightMerger((FlightRepository) appImpl.flightRepositoryProvider.get(), (FlightInfoFetcher) appImpl.flightInfoFetcherProvider.get());

          case 11: // new FlightRepository((FlightRadarService) appImpl.flightRadarServiceProvider.get(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get())
          return (T) new FlightRepository((FlightRadarService) appImpl.flightRadarServiceProvider.get(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get());

          case 12: // app.inject.SecondaryApiProvider.getSecondaryApi((z_2) appImpl.httpClientProvider.get())
          return (T) app.inject.SecondaryApiProvider.getSecondaryApi((z_2) appImpl.httpClientProvider.get());

          case 13: // new FlightInfoFetcher((FlightStatsService) appImpl.flightStatsServiceProvider.get(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get())
          return (T) new FlightInfoFetcher((FlightStatsService) appImpl.flightStatsServiceProvider.get(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get());

          case 14: // app.inject.TertiaryApiProvider.getTertiaryApi((z_2) appImpl.httpClientProvider.get())
          return (T) app.inject.TertiaryApiProvider.getTertiaryApi((z_2) appImpl.httpClientProvider.get());

          case 15:
          return (T) (new f0.b_2() {
            @Override
            public PassDetailsWorker a(Context context, WorkerParameters params) {
              // Gson comes straight from GsonLocator here and in PkPassParser (23), not from a
              // provider field.
              return new PassDetailsWorker(context, params, (AppDatabase) appImpl.appDatabase.get(), (ContentResolver) appImpl.contentResolverProvider.get(), app.inject.GsonLocator.getGson());
            }

          })
          ;

          case 16: // app.inject.ContentResolverLocator.getContentResolver(Z6.b_2.a(appImpl.appModule))
          return (T) app.inject.ContentResolverLocator.getContentResolver(Z6.b_2.a(appImpl.appModule));

          case 17:
          return (T) (new f0.b_2() {
            @Override
            public RemoveOldFlightsWorker a(Context context, WorkerParameters params) {
              return new RemoveOldFlightsWorker(context, params, (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences(), appImpl.notificationHelper());
            }

          })
          ;

          // BillingManager takes its lifecycle from a static locator rather than from any
          // component in this file.
          case 18: // new BillingManager(Z6.b_2.a(appImpl.appModule), app.inject.LifecycleLocator.getLifecycle(), appImpl.appPreferences())
          return (T) new BillingManager(Z6.b_2.a(appImpl.appModule), app.inject.LifecycleLocator.getLifecycle(), appImpl.appPreferences());

          case 19: // new AdsManager(Z6.b_2.a(appImpl.appModule), appImpl.appPreferences())
          return (T) new AdsManager(Z6.b_2.a(appImpl.appModule), appImpl.appPreferences());

          case 20: // app.inject.NotificationLocator.getNotificationManager(Z6.b_2.a(appImpl.appModule))
          return (T) app.inject.NotificationLocator.getNotificationManager(Z6.b_2.a(appImpl.appModule));

          case 21: // new BarcodeScanner((ContentResolver) appImpl.contentResolverProvider.get())
          return (T) new BarcodeScanner((ContentResolver) appImpl.contentResolverProvider.get());

          case 22: // new PdfBarcodeScanner(Z6.b_2.a(appImpl.appModule), (BarcodeScanner) appImpl.barcodeScannerProvider.get(), (ContentResolver) appImpl.contentResolverProvider.get())
          // PdfBarcodeScanner is built on top of BarcodeScanner (21), and both read the content
          // resolver from id 16.
          return (T) new PdfBarcodeScanner(Z6.b_2.a(appImpl.appModule), (BarcodeScanner) appImpl.barcodeScannerProvider.get(), (ContentResolver) appImpl.contentResolverProvider.get());

          case 23: // new PkPassParser(app.inject.GsonLocator.getGson(), (ContentResolver) appImpl.contentResolverProvider.get())
          return (T) new PkPassParser(app.inject.GsonLocator.getGson(), (ContentResolver) appImpl.contentResolverProvider.get());

          case 24: // app.inject.ClipboardLocator.getClipboardManager(Z6.b_2.a(appImpl.appModule))
          return (T) app.inject.ClipboardLocator.getClipboardManager(Z6.b_2.a(appImpl.appModule));

          // An id with no case fails at once with an AssertionError that carries the id. For
          // example, a provider created with 25 fails here, because the cases stop at 24.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl = this;

    b7.c_2 retainedLifecycleProvider;

    ActivityRetainedComponentImpl(AppComponentImpl appImpl,
        Y6.h_2 defaultViewModelCreationExtras) {
      this.appImpl = appImpl;
      initialize(defaultViewModelCreationExtras);
    }

    private void initialize(final Y6.h_2 defaultViewModelCreationExtras) {
      // This is the only binding in this scope. a() casts it to S6.a_2, so case 0 must produce
      // that type.
      this.retainedLifecycleProvider = b7.a_2.b(new ActivityRetainedSwitchingProvider<>(appImpl, activityRetainedImpl, 0));
    }

    @Override
    public S6.a_2 a() {
      return (S6.a_2) retainedLifecycleProvider.get();
    }

    @Override
    public W6.a_2 b() {
      return new ActivityComponentBuilder(appImpl, activityRetainedImpl);
    }

    private static final class ActivityRetainedSwitchingProvider<T> implements b7.c_2 {
      private final AppComponentImpl appImpl;

      private final ActivityRetainedComponentImpl activityRetainedImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(AppComponentImpl appImpl,
          ActivityRetainedComponentImpl activityRetainedImpl, int id) {
        this.appImpl = appImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // Y6.c_2.a()
          return (T) Y6.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ViewModelComponentImpl viewModelImpl = this;

    ViewModelComponentImpl(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, F_2 savedStateHandleParam,
        S6.c_2 viewModelLifecycleParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;


    }

    @Override
    public Map a() {
      return C4.o_2.f();
    }

    @Override
    public Map b() {
      return C4.o_2.f();
    }
  }

  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl = this;

    b7.c_2 archivesProvider;

    b7.c_2 homeProvider;

    ActivityComponentImpl(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, Activity activityParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;

      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // These two providers are not wrapped. Every get() on them constructs a new
      // ArchivesViewModel or HomeViewModel.
      this.archivesProvider = new ActivitySwitchingProvider<>(appImpl, activityRetainedImpl, activityImpl, 0);
      this.homeProvider = new ActivitySwitchingProvider<>(appImpl, activityRetainedImpl, activityImpl, 1);

    }

    /**
     * The container's view-model factory is rebuilt on each injection through
     * boardingPassFeature().
     */
    private BpContainerActivity injectBpContainerActivity(BpContainerActivity instance) {
      BpContainerActivityInjector.setBpDetailsCommandFactory(instance, bpDetailsContainerVMFactory());
      BpContainerActivityInjector.setPrefs(instance, appImpl.appPreferences());
      BpContainerActivityInjector.setNotificationManager(instance, (NotificationManager) appImpl.notificationManagerProvider.get());
      return instance;
    }

    private StatsActivity injectStatsActivity(StatsActivity instance) {
      StatsActivityInjector.setStatsViewModelFactory(instance, statsViewModelFactory());
      StatsActivityInjector.setAnalytics(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      return instance;
    }

    private FaqActivity injectFaqActivity(FaqActivity instance) {
      FaqAnalyticsSetter.setAnalytics(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      return instance;
    }

    private DebugActivity injectDebugActivity(DebugActivity instance) {
      DebugActivityInjector.setPrefs(instance, appImpl.appPreferences());
      DebugActivityInjector.setAdsManager(instance, (AdsManager) appImpl.adsManagerProvider.get());
      DebugActivityInjector.setDatabase(instance, (AppDatabase) appImpl.appDatabase.get());
      return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivityFieldInjector.setViewModelFactory(instance, homeViewModelProvider());
      HomeActivityFieldInjector.setAdsManager(instance, (AdsManager) appImpl.adsManagerProvider.get());
      return instance;
    }

    private ArchivesActivity injectArchivesActivity(ArchivesActivity instance) {
      ArchivesActivityInjector.setViewModelFactory(instance, archivesViewModelProvider());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityInjector.setPrefs(instance, appImpl.appPreferences());
      SettingsActivityInjector.setTracker(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      SettingsActivityInjector.setDatabase(instance, (AppDatabase) appImpl.appDatabase.get());
      SettingsActivityInjector.setNotifHelper(instance, appImpl.notificationHelper());
      SettingsActivityInjector.setBillingManager(instance, (BillingManager) appImpl.billingManagerProvider.get());
      SettingsActivityInjector.setAdsManager(instance, (AdsManager) appImpl.adsManagerProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivityInjector.setPrefs(instance, appImpl.appPreferences());
      return instance;
    }

    /**
     * Each call wraps the same archivesProvider in a new ViewModelFactory.
     */
    ViewModelFactory archivesViewModelProvider() {
      return new ViewModelFactory(archivesProvider);
    }

    StatsViewModelFactory statsViewModelFactory() {
      return new StatsViewModelFactory(appImpl.statsRepository(), appImpl.appPreferences());
    }

    ViewModelFactory homeViewModelProvider() {
      return new ViewModelFactory(homeProvider);
    }

    BpDetailsContainerVMFactory bpDetailsContainerVMFactory() {
      return new BpDetailsContainerVMFactory(appImpl.boardingPassFeature());
    }

    @Override
    public void inject(BpContainerActivity activity) {
      injectBpContainerActivity(activity);
    }

    @Override
    public void inject(StatsActivity activity) {
      injectStatsActivity(activity);
    }

    @Override
    public void inject(FaqActivity activity) {
      injectFaqActivity(activity);
    }

    @Override
    public void inject(DebugActivity activity) {
      injectDebugActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(ArchivesActivity activity) {
      injectArchivesActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public W6.c_2 j() {
      // A fragment component takes this activity's retained and activity components, so it can
      // only be built from an existing ActivityComponentImpl.
      return new FragmentComponentBuilder(appImpl, activityRetainedImpl, activityImpl);
    }

    /**
     * This returns a new ViewModelComponentBuilder on every call. FragmentComponentImpl.a
     * delegates here, so fragments go through their activity's path.
     */
    @Override
    public X6.a_2.c_2 a() {
      return X6.b_2.a(C4.o_2.f(), new ViewModelComponentBuilder(appImpl, activityRetainedImpl));
    }

    private static final class ActivitySwitchingProvider<T> implements b7.c_2 {
      private final AppComponentImpl appImpl;

      private final ActivityRetainedComponentImpl activityRetainedImpl;

      private final ActivityComponentImpl activityImpl;

      private final int id;

      ActivitySwitchingProvider(AppComponentImpl appImpl,
          ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl,
          int id) {
        this.appImpl = appImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welrofen.manager.scanner.archives.ArchivesViewModel
          return (T) new com.welrofen.manager.scanner.archives.ArchivesViewModel(Z6.b_2.a(appImpl.appModule), (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences(), (AdsManager) appImpl.adsManagerProvider.get());

          case 1: // new HomeViewModel(Z6.b_2.a(appImpl.appModule), (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get(), appImpl.notificationHelper(), (BarcodeScanner) appImpl.barcodeScannerProvider.get(), (PdfBarcodeScanner) appImpl.pdfBarcodeScannerProvider.get(), (PkPassParser) appImpl.pkPassParserProvider.get(), (ContentResolver) appImpl.contentResolverProvider.get(), (AdsManager) appImpl.adsManagerProvider.get())
          // The argument order must match HomeViewModel's constructor. The scanners, parser,
          // resolver and ads manager come from provider fields, while the preferences and
          // notification helper are new for each view model.
          return (T) new HomeViewModel(Z6.b_2.a(appImpl.appModule), (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get(), appImpl.notificationHelper(), (BarcodeScanner) appImpl.barcodeScannerProvider.get(), (PdfBarcodeScanner) appImpl.pdfBarcodeScannerProvider.get(), (PkPassParser) appImpl.pkPassParserProvider.get(), (ContentResolver) appImpl.contentResolverProvider.get(), (AdsManager) appImpl.adsManagerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class FragmentComponentImpl extends FragmentComponentBase {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl;

    private final FragmentComponentImpl fragmentImpl = this;

    FragmentComponentImpl(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl,
        Fragment fragmentParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;


    }

    private BoardingPassDetailFragment injectBoardingPassDetailFragment(
        BoardingPassDetailFragment instance) {
      BoardingPassDetailInjector.setPrefs(instance, appImpl.appPreferences());
      BoardingPassDetailInjector.setTracker(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      BoardingPassDetailInjector.setBpDetailsVMFactory(instance, detailsViewModelFactory());
      return instance;
    }

    private BackFieldsFragment injectBackFieldsFragment(BackFieldsFragment instance) {
      BackFieldsFragmentMembersInjector.injectDatabase(instance, (AppDatabase) appImpl.appDatabase.get());
      BackFieldsFragmentMembersInjector.injectClipboardManager(instance, (ClipboardManager) appImpl.clipboardManagerProvider.get());
      BackFieldsFragmentMembersInjector.injectAnalytics(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      return instance;
    }

    private FlightFragment injectFlightFragment(FlightFragment instance) {
      FlightAnalyticsInjector.injectAnalytics(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      return instance;
    }

    private AnalyticsFragment injectAnalyticsFragment(AnalyticsFragment instance) {
      AnalyticsFragmentInjector.setAnalytics(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      return instance;
    }

    BpDetailsVMFactory detailsViewModelFactory() {
      return new BpDetailsVMFactory(appImpl.boardingPassDetailsFactory());
    }

    @Override
    public void inject(BoardingPassDetailFragment fragment) {
      injectBoardingPassDetailFragment(fragment);
    }

    @Override
    public void inject(BackFieldsFragment fragment) {
      injectBackFieldsFragment(fragment);
    }

    @Override
    public void inject(FlightFragment fragment) {
      injectFlightFragment(fragment);
    }

    @Override
    public void inject(SettingsListener fragment) {
    }

    @Override
    public void inject(AnalyticsFragment fragment) {
      injectAnalyticsFragment(fragment);
    }

    @Override
    public X6.a_2.c_2 a() {
      // This delegates to the owning activity, so a fragment's view models are set up the same way
      // as the activity's.
      return activityImpl.a();
    }
  }

  /**
   * Services see only application bindings. DismissService receives no activity-scoped values.
   */
  private static final class ServiceComponentImpl extends ServiceComponentBase {
    private final AppComponentImpl appImpl;

    private final ServiceComponentImpl serviceImpl = this;

    ServiceComponentImpl(AppComponentImpl appImpl, Service serviceParam) {
      this.appImpl = appImpl;


    }

    private DismissService injectDismissService(DismissService instance) {
      DismissServiceInjector.setPrefManager(instance, appImpl.appPreferences());
      DismissServiceInjector.setNotifHelper(instance, appImpl.notificationHelper());
      return instance;
    }

    @Override
    public void inject(DismissService service) {
      injectDismissService(service);
    }
  }
}
