/*
 * Wires the app's dependencies with Dagger Hilt: a root component built from an
 * ApplicationContextModule owns the app-wide providers. Builders create nested components for
 * activity-retained scope, activities, fragments, view models and services, and each builder hands
 * its parent implementations down. Shared objects such as the database, analytics, HTTP client,
 * API clients and scanners are built lazily by switching providers and then cached once per root.
 * Helpers like AppPreferences and NotificationHelper are rebuilt on every request. Inject methods
 * fill activities, fragments, the service, the widget provider and the application object through
 * static setters, and every child reads its bindings from the root's provider fields.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import com.welrofen.manager.scanner.AppSingleton;
import com.welrofen.manager.scanner.archives.ArchivesActivity;
import com.welrofen.manager.scanner.boardingPassDetails.BpContainerActivity;
import com.welrofen.manager.scanner.boardingPassDetails.BpDetailsContainerVMFactory;
import com.welrofen.manager.scanner.boardingPassDetails.backFields.BackFieldsFragment;
import com.welrofen.manager.scanner.boardingPassDetails.backFields.BackFieldsFragmentMembersInjector;
import com.welrofen.manager.scanner.boardingPassDetails.details.BoardingPassDetailFragment;
import com.welrofen.manager.scanner.boardingPassDetails.details.BpDetailsFeatureImpl;
import com.welrofen.manager.scanner.boardingPassDetails.details.BoardingPassDetailInjector;
import com.welrofen.manager.scanner.boardingPassDetails.details.BpDetailsVMFactory;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsMapperImpl;
import com.welrofen.manager.scanner.com.flight.manager.scanner.home.stats.StatsVMFactory;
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

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.boardingpass.BoardingPassFeatureImpl;

import app.billing.BillingManager;

import app.scanner.BarcodeScanner;
import app.scanner.PkPassParser;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.inject.ArchiveViewModelFactory;

import app.settings.SettingsActivityInjector;
import app.settings.SettingsListener;

import app.ads.AdsManager;
import app.analytics.AnalyticsFragment;
import app.analytics.AnalyticsFragmentInjector;
import api.FlightRadarService;
import service.FlightStatsService;
import api.LocalDataApi;
import app.bpcontainer.BpContainerActivityInjector;
import app.debug.DebugActivityInjector;
import app.faq.FaqAnalyticsSetter;
import app.flight.FlightAnalyticsInjector;
import app.flight.FlightFragment;
import flight.info.FlightMerger;
import flight.FlightRepository;
import flightinfo.FlightInfoFetcher;
import app.notifications.DismissServiceInjector;
import notifications.NotificationHelper;
import app.onboarding.OnboardingActivityInjector;
import pdf.barcode.PdfBarcodeScanner;
import app.support.AppPreferences;
import app.statsactivity.StatsActivityInjector;
import app.widget.WidgetProviderInjector;

/**
 * Only builder() is exposed. Every implementation class below is private, so callers deal only
 * with the Base types that the builders return.
 */
public abstract class AppComponent {
  /**
   * Returns a new Builder on every call, so no builder state is shared between callers.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until appModule() is called, and build() rejects a builder whose module was never
     * set.
     */
    private ApplicationContextModule appModule;

    private Builder() {
    }

    public Builder appModule(ApplicationContextModule appModule) {
      // checkNotNull throws NullPointerException on a null module, so this field is never set to
      // null. A second call replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * build() passes appModule with its class to Preconditions.checkBuilderRequirement. Each call
     * then constructs a separate AppComponentImpl with its own provider fields.
     */
    public AppComponentBase build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Builds the scope that sits between the root and activities. It carries the root implementation
   * plus the holder given to savedStateHandleHolder(), and every activity component made from the
   * result shares that retained component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appImpl;

    /**
     * Holds the SavedStateHandleHolder passed to savedStateHandleHolder(). It is null until that
     * call, and build() then throws.
     */
    private SavedStateHandleHolder activityRetainedLifecycle;

    private ActivityRetainedComponentBuilder(AppComponentImpl appImpl) {
      this.appImpl = appImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder defaultViewModelCreationExtras) {
      this.activityRetainedLifecycle = Preconditions.checkNotNull(defaultViewModelCreationExtras);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      Preconditions.checkBuilderRequirement(activityRetainedLifecycle, SavedStateHandleHolder.class);
      // Each build() creates a new retained component from appImpl and the value stored by
      // savedStateHandleHolder().
      return new ActivityRetainedComponentImpl(appImpl, activityRetainedLifecycle);
    }
  }

  /**
   * Carries the root and the retained component so the activity component can read the root's
   * cached providers. activity() must be called before build().
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // checkBuilderRequirement throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appImpl, activityRetainedImpl, activity);
    }
  }

  /**
   * Threads all three ancestor implementations into FragmentComponentImpl. Fragment view-model
   * lookups later go back to the activity through activityImpl.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appImpl, activityRetainedImpl, activityImpl, fragment);
    }
  }

  /**
   * build() passes both the handle from savedStateHandle() and the lifecycle from
   * viewModelLifecycle() to Preconditions.checkBuilderRequirement before constructing.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // The handle is checked first. If either value is missing, build() throws
      // IllegalStateException before anything is constructed.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appImpl, activityRetainedImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Needs only the root implementation, so a service component has no link to any activity or
   * retained scope.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponentImpl appImpl;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appImpl) {
      this.appImpl = appImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appImpl, service);
    }
  }

  /**
   * Root component. initialize fills each provider field once, and the field is then read by the
   * switching providers and by every child component through appImpl. The fields are raw Provider
   * types, so every reader casts the result of get() to the type it expects.
   */
  private static final class AppComponentImpl extends AppComponentBase {
    private final ApplicationContextModule appModule;

    /**
     * Self-reference handed to each switching provider and child builder so they can reach this
     * component's fields.
     */
    private final AppComponentImpl appImpl = this;

    /**
     * Every Provider field below is assigned in initialize, which the constructor runs in full.
     * None of them is null once construction returns.
     */
    Provider httpClientProvider;

    Provider removeOldFlightsWorkerProvider;

    Provider contentResolverProvider;

    Provider barcodeScannerProvider;

    Provider pdfBarcodeScannerProvider;

    Provider getFlightInfosWorkerProvider;

    Provider flightMergerProvider;

    Provider cancelNotificationsWorkerProvider;

    Provider billingManagerProvider;

    Provider localDbApiProvider;

    Provider adsManagerProvider;

    Provider flightRadarServiceProvider;

    Provider downloadLocalDbWorkerProvider;

    Provider clipboardManagerProvider;

    Provider flightStatsServiceProvider;

    Provider firebaseAnalytics;

    Provider cacheInterceptorProvider;

    Provider flightInfoFetcherProvider;

    Provider notificationManagerProvider;

    Provider flightRepositoryProvider;

    Provider appDatabase;

    Provider pkPassParserProvider;

    Provider loggingInterceptorProvider;

    Provider passDetailsWorkerProvider;

    Provider cacheProvider;

    /**
     * appModule is stored before initialize runs, so it is present for every case that reads
     * appImpl.appModule through ApplicationContextModule_ProvideContextFactory.provideContext.
     */
    AppComponentImpl(ApplicationContextModule appModule) {
      this.appModule = appModule;
      initialize(appModule);
    }

    /**
     * Both values come from cached providers, so every widget provider injected by this root
     * shares one AppDatabase and one FirebaseAnalytics.
     */
    private FlightManagerWidgetProvider injectFlightManagerWidgetProvider(
        FlightManagerWidgetProvider instance) {
      WidgetProviderInjector.setDb(instance, (AppDatabase) appDatabase.get());
      WidgetProviderInjector.setTracker(instance, (FirebaseAnalytics) firebaseAnalytics.get());
      return instance;
    }

    /**
     * Sets seven dependencies through static setters. prefs and notifHelper are new objects from
     * appPreferences() and notificationHelper(). The tracker, database and billing manager come
     * from cached providers, and Crashlytics comes from a static locator. workerFactory() builds a
     * new HiltWorkerFactory over the five worker factories.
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
     * Not cached: each call constructs a new BoardingPassFeatureImpl with a new AppPreferences and
     * NotificationHelper, but with the shared database, analytics and ads manager.
     * bpDetailsContainerVMFactory() calls this on every BpContainerActivity injection.
     */
    BoardingPassFeatureImpl boardingPassFeature() {
      return new BoardingPassFeatureImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), (AppDatabase) appDatabase.get(), appPreferences(), (FirebaseAnalytics) firebaseAnalytics.get(), notificationHelper(), (AdsManager) adsManagerProvider.get());
    }

    /**
     * Also rebuilt on every call. The merger and clipboard manager come from DoubleCheck
     * providers, so the first call here can set off building the whole HTTP and API chain behind
     * FlightMerger.
     */
    BpDetailsFeatureImpl boardingPassDetailsFactory() {
      return new BpDetailsFeatureImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), appPreferences(), (AppDatabase) appDatabase.get(), (FirebaseAnalytics) firebaseAnalytics.get(), (FlightMerger) flightMergerProvider.get(), (ClipboardManager) clipboardManagerProvider.get());
    }

    /**
     * Builds a new factory and a new map on every call. The map holds the providers themselves,
     * not worker factories already created.
     */
    HiltWorkerFactory workerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
    }

    // Worker class names mapped to the factories that build them.
    Map workerFactoryMap() {
      // Each key must be the worker's exact fully qualified class name, because HiltWorkerFactory
      // picks a factory by the class name it is given. A misspelt key leaves that worker without a
      // factory. ImmutableMap.of throws IllegalArgumentException on duplicate keys.
      return ImmutableMap.of("com.welrofen.manager.scanner.jobs.CancelNotificationsWorker", cancelNotificationsWorkerProvider, "com.welrofen.manager.scanner.jobs.DownloadLocalDbWorker", downloadLocalDbWorkerProvider, "com.welrofen.manager.scanner.jobs.GetFlightInfosWorker", getFlightInfosWorkerProvider, "com.welrofen.manager.scanner.jobs.PassDetailsWorker", passDetailsWorkerProvider, "com.welrofen.manager.scanner.jobs.RemoveOldFlightsWorker", removeOldFlightsWorkerProvider);
    }

    /**
     * No caching: each call wraps the application context in a new NotificationHelper.
     */
    NotificationHelper notificationHelper() {
      return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Each call returns a new AppPreferences, so two objects injected here never share an
     * instance.
     */
    AppPreferences appPreferences() {
      return new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Builds a new StatsMapperImpl on each call from the shared database and a new AppPreferences.
     * statsViewModelFactory() calls it once per StatsActivity injection.
     */
    StatsMapperImpl statsRepository() {
      return new StatsMapperImpl((AppDatabase) appDatabase.get(), appPreferences());
    }

    /**
     * Nothing is built here. Each field wraps an AppSwitchingProvider whose id selects a case, and
     * the object is made on the first get(). The cases read sibling fields through appImpl at
     * get() time, so the order of these assignments does not matter. The ids do matter: giving the
     * database's id to the analytics field would fail with ClassCastException at the first cast.
     * DoubleCheck caches the first result under a lock, so each such binding is made once per
     * AppComponentImpl.
     */
    private void initialize(final ApplicationContextModule appModule) {
      this.firebaseAnalytics = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 0));
      this.appDatabase = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 2));
      // The five worker factory fields go through SingleCheck.provider, while every other field
      // here goes through DoubleCheck.provider. When adding a worker or a service, keep the same
      // wrapper as its neighbours.
      this.cancelNotificationsWorkerProvider = SingleCheck.provider(new AppSwitchingProvider<>(appImpl, 1));
      this.loggingInterceptorProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 6));
      this.cacheInterceptorProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 7));
      this.cacheProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 8));
      this.httpClientProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 5));
      this.localDbApiProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 4));
      // SingleCheck caches without locking. If two threads make the first get() at once, each may
      // build its own WorkerAssistedFactory. These anonymous factories declare no fields of their
      // own.
      this.downloadLocalDbWorkerProvider = SingleCheck.provider(new AppSwitchingProvider<>(appImpl, 3));
      this.flightRadarServiceProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 12));
      this.flightRepositoryProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 11));
      this.flightStatsServiceProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 14));
      this.flightInfoFetcherProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 13));
      this.flightMergerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 10));
      this.getFlightInfosWorkerProvider = SingleCheck.provider(new AppSwitchingProvider<>(appImpl, 9));
      this.contentResolverProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 16));
      this.passDetailsWorkerProvider = SingleCheck.provider(new AppSwitchingProvider<>(appImpl, 15));
      this.removeOldFlightsWorkerProvider = SingleCheck.provider(new AppSwitchingProvider<>(appImpl, 17));
      this.billingManagerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 18));
      this.adsManagerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 19));
      this.notificationManagerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 20));
      this.barcodeScannerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 21));
      this.pdfBarcodeScannerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 22));
      this.pkPassParserProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 23));
      this.clipboardManagerProvider = DoubleCheck.provider(new AppSwitchingProvider<>(appImpl, 24));
    }

    @Override
    public void inject(AppSingleton singleton) {
      injectAppSingleton(singleton);
    }

    @Override
    public void inject(FlightManagerWidgetProvider widgetProvider) {
      injectFlightManagerWidgetProvider(widgetProvider);
    }

    /**
     * Returns an empty immutable set, so this component lists no entries for that option.
     */
    @Override
    public Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components start from the application component alone. Activity-retained components
      // (retainedComponentBuilder) are the root for activities, fragments and view models.
      return new ServiceComponentBuilder(appImpl);
    }

    /**
     * Returns a new builder on every call. Every retained component it builds reads the same
     * cached root providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(appImpl);
    }

    /**
     * One class serves all 25 root bindings, ids 0 to 24. get() builds a new object on every call
     * and leaves caching to the DoubleCheck or SingleCheck wrapper applied in initialize.
     */
    private static final class AppSwitchingProvider<T> implements Provider {
      private final AppComponentImpl appImpl;

      private final int id;

      AppSwitchingProvider(AppComponentImpl appImpl, int id) {
        this.appImpl = appImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases fetch their inputs through appImpl's wrapped fields, so a chain resolves
        // recursively. Example: the first flightMergerProvider.get() enters case 10, which asks
        // for the repository (case 11). That needs the secondary API (case 12), which needs the
        // HTTP client (case 5). Case 5 builds the logging interceptor, cache interceptor and cache
        // (cases 6, 7, 8). Case 11 then builds analytics (case 0). The fetcher side (13, then 14)
        // reuses the client and analytics that are already cached.
        switch (id) {
          case 0: // app.inject.AnalyticsLocator.getAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule))
          return (T) app.inject.AnalyticsLocator.getAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule));

          case 1:
          // Returns a factory, not a worker. Each create call builds a new
          // CancelNotificationsWorker from the context and parameters it receives, the shared
          // database and a new NotificationHelper.
          return (T) (new WorkerAssistedFactory() {
            @Override
            public CancelNotificationsWorker create(Context context, WorkerParameters params) {
              return new CancelNotificationsWorker(context, params, (AppDatabase) appImpl.appDatabase.get(), appImpl.notificationHelper());
            }

          })
          ;

          case 2: // app.inject.DatabaseLocator.getDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule))
          return (T) app.inject.DatabaseLocator.getDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule));

          case 3:
          // The local-data API is fetched inside create. The HTTP client chain (case 4, then 5 to
          // 8) is therefore built when the first DownloadLocalDbWorker is created, not when this
          // factory is made.
          return (T) (new WorkerAssistedFactory() {
            @Override
            public DownloadLocalDbWorker create(Context context, WorkerParameters params) {
              return new DownloadLocalDbWorker(context, params, (LocalDataApi) appImpl.localDbApiProvider.get(), (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences());
            }

          })
          ;

          case 4: // app.inject.PrimaryApiProvider.getPrimaryApi((OkHttpClient) appImpl.httpClientProvider.get())
          return (T) app.inject.PrimaryApiProvider.getPrimaryApi((OkHttpClient) appImpl.httpClientProvider.get());

          // The casts to Interceptor and okhttp3.Cache are only checked at runtime. If cases 6, 7
          // or 8 return a different type, this fails here with a ClassCastException.
          case 5: // app.inject.HttpClientProvider.getHttpClient((Interceptor) appImpl.loggingInterceptorProvider.get(), (Interceptor) appImpl.cacheInterceptorProvider.get(), (okhttp3.Cache) appImpl.cacheProvider.get())
          return (T) app.inject.HttpClientProvider.getHttpClient((Interceptor) appImpl.loggingInterceptorProvider.get(), (Interceptor) appImpl.cacheInterceptorProvider.get(), (okhttp3.Cache) appImpl.cacheProvider.get());

          case 6: // app.inject.LoggingInterceptorProvider.getLoggingInterceptor()
          return (T) app.inject.LoggingInterceptorProvider.getLoggingInterceptor();

          case 7: // app.inject.CacheInterceptorProvider.getCacheInterceptor()
          return (T) app.inject.CacheInterceptorProvider.getCacheInterceptor();

          case 8: // app.inject.CacheProvider.getCache(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule))
          return (T) app.inject.CacheProvider.getCache(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule));

          case 9:
          // Passes seven inputs. Fetching the FlightMerger inside create defers its network chain
          // until a GetFlightInfosWorker is actually built.
          return (T) (new WorkerAssistedFactory() {
            @Override
            public GetFlightInfosWorker create(Context context, WorkerParameters params) {
              return new GetFlightInfosWorker(context, params, (AppDatabase) appImpl.appDatabase.get(), appImpl.notificationHelper(), appImpl.appPreferences(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get(), (FlightMerger) appImpl.flightMergerProvider.get());
            }

          })
          ;

          case 10: // new FlightMerger((FlightRepository) appImpl.flightRepositoryProvider.get(), (FlightInfoFetcher) appImpl.flightInfoFetcherProvider.get())
          return (T) new FlightMerger((FlightRepository) appImpl.flightRepositoryProvider.get(), (FlightInfoFetcher) appImpl.flightInfoFetcherProvider.get());

          case 11: // new FlightRepository((FlightRadarService) appImpl.flightRadarServiceProvider.get(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get())
          return (T) new FlightRepository((FlightRadarService) appImpl.flightRadarServiceProvider.get(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get());

          // Cases 4, 12 and 14 all receive the single cached OkHttpClient, so its interceptors and
          // cache apply to all three API clients.
          case 12: // app.inject.SecondaryApiProvider.getSecondaryApi((OkHttpClient) appImpl.httpClientProvider.get())
          return (T) app.inject.SecondaryApiProvider.getSecondaryApi((OkHttpClient) appImpl.httpClientProvider.get());

          case 13: // new FlightInfoFetcher((FlightStatsService) appImpl.flightStatsServiceProvider.get(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get())
          return (T) new FlightInfoFetcher((FlightStatsService) appImpl.flightStatsServiceProvider.get(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get());

          case 14: // app.inject.TertiaryApiProvider.getTertiaryApi((OkHttpClient) appImpl.httpClientProvider.get())
          return (T) app.inject.TertiaryApiProvider.getTertiaryApi((OkHttpClient) appImpl.httpClientProvider.get());

          case 15:
          // Gson is taken from a static locator on each create call, not from a provider field.
          return (T) (new WorkerAssistedFactory() {
            @Override
            public PassDetailsWorker create(Context context, WorkerParameters params) {
              return new PassDetailsWorker(context, params, (AppDatabase) appImpl.appDatabase.get(), (ContentResolver) appImpl.contentResolverProvider.get(), app.inject.GsonLocator.getGson());
            }

          })
          ;

          case 16: // app.inject.ContentResolverLocator.getContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule))
          return (T) app.inject.ContentResolverLocator.getContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule));

          case 17:
          return (T) (new WorkerAssistedFactory() {
            @Override
            public RemoveOldFlightsWorker create(Context context, WorkerParameters params) {
              return new RemoveOldFlightsWorker(context, params, (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences(), appImpl.notificationHelper());
            }

          })
          ;

          // Wrapped in DoubleCheck, so one BillingManager serves AppSingleton and every
          // SettingsActivity of this root. Its lifecycle comes from a static locator.
          case 18: // new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), app.inject.LifecycleLocator.getLifecycle(), appImpl.appPreferences())
          return (T) new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), app.inject.LifecycleLocator.getLifecycle(), appImpl.appPreferences());

          case 19: // new AdsManager(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), appImpl.appPreferences())
          return (T) new AdsManager(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), appImpl.appPreferences());

          case 20: // app.inject.NotificationLocator.getNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule))
          return (T) app.inject.NotificationLocator.getNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule));

          // Cases 21, 22 and 23 share the cached ContentResolver from case 16. PdfBarcodeScanner
          // also reuses the cached BarcodeScanner from case 21.
          case 21: // new BarcodeScanner((ContentResolver) appImpl.contentResolverProvider.get())
          return (T) new BarcodeScanner((ContentResolver) appImpl.contentResolverProvider.get());

          case 22: // new PdfBarcodeScanner(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), (BarcodeScanner) appImpl.barcodeScannerProvider.get(), (ContentResolver) appImpl.contentResolverProvider.get())
          return (T) new PdfBarcodeScanner(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), (BarcodeScanner) appImpl.barcodeScannerProvider.get(), (ContentResolver) appImpl.contentResolverProvider.get());

          case 23: // new PkPassParser(app.inject.GsonLocator.getGson(), (ContentResolver) appImpl.contentResolverProvider.get())
          return (T) new PkPassParser(app.inject.GsonLocator.getGson(), (ContentResolver) appImpl.contentResolverProvider.get());

          case 24: // app.inject.ClipboardLocator.getClipboardManager(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule))
          return (T) app.inject.ClipboardLocator.getClipboardManager(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule));

          // Reached only when a provider was created with an id outside 0 to 24. The
          // AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-scope component. It holds the root and one cached ActivityRetainedLifecycle, and it
   * is the parent of every activity component and, through them, every view-model component.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl = this;

    Provider retainedLifecycleProvider;

    ActivityRetainedComponentImpl(AppComponentImpl appImpl,
        SavedStateHandleHolder defaultViewModelCreationExtras) {
      this.appImpl = appImpl;
      initialize(defaultViewModelCreationExtras);
    }

    private void initialize(final SavedStateHandleHolder defaultViewModelCreationExtras) {
      // This is the only binding in this scope. getActivityRetainedLifecycle() casts it to
      // ActivityRetainedLifecycle, so case 0 must produce that type.
      this.retainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(appImpl, activityRetainedImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }

    /**
     * Returns a new builder on each call. All activity components from one retained component
     * share its lifecycle provider.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appImpl, activityRetainedImpl);
    }

    private static final class ActivityRetainedSwitchingProvider<T> implements Provider {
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
          case 0: // ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Both maps it reports are empty ImmutableMaps, so this component resolves no view model by key.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ViewModelComponentImpl viewModelImpl = this;

    ViewModelComponentImpl(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;


    }

    @Override
    public Map getHiltViewModelMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }

  /**
   * One per activity. The inject methods set activity fields through static setters, mixing cached
   * root singletons with new AppPreferences, NotificationHelper and factory objects on each
   * injection.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final AppComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl = this;

    /**
     * Unlike the root fields, these two providers are not wrapped in DoubleCheck, so every get()
     * constructs a new view model. Example: two calls to archivesProvider.get() yield two distinct
     * ArchivesViewModel objects that share one AppDatabase.
     */
    Provider archivesProvider;

    Provider homeProvider;

    ActivityComponentImpl(AppComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, Activity activityParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;

      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Id 0 selects ArchivesViewModel and id 1 selects HomeViewModel in
      // ActivitySwitchingProvider, so these ids must stay aligned with those cases.
      this.archivesProvider = new ActivitySwitchingProvider<>(appImpl, activityRetainedImpl, activityImpl, 0);
      this.homeProvider = new ActivitySwitchingProvider<>(appImpl, activityRetainedImpl, activityImpl, 1);

    }

    /**
     * Each injection builds a new BpDetailsContainerVMFactory around a new
     * BoardingPassFeatureImpl. The NotificationManager is the cached one from root case 20.
     */
    private BpContainerActivity injectBpContainerActivity2(BpContainerActivity instance) {
      BpContainerActivityInjector.setBpDetailsCommandFactory(instance, bpDetailsContainerVMFactory());
      BpContainerActivityInjector.setPrefs(instance, appImpl.appPreferences());
      BpContainerActivityInjector.setNotificationManager(instance, (NotificationManager) appImpl.notificationManagerProvider.get());
      return instance;
    }

    /**
     * The StatsVMFactory is new for each activity (see statsViewModelFactory()), while the
     * analytics instance is shared.
     */
    private StatsActivity injectStatsActivity(StatsActivity instance) {
      StatsActivityInjector.setStatsViewModelFactory(instance, statsViewModelFactory());
      StatsActivityInjector.setAnalytics(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      return instance;
    }

    private FaqActivity injectFaqActivity(FaqActivity instance) {
      FaqAnalyticsSetter.setAnalytics(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      return instance;
    }

    private DebugActivity injectDebugActivity2(DebugActivity instance) {
      DebugActivityInjector.setPrefs(instance, appImpl.appPreferences());
      DebugActivityInjector.setAdsManager(instance, (AdsManager) appImpl.adsManagerProvider.get());
      DebugActivityInjector.setDatabase(instance, (AppDatabase) appImpl.appDatabase.get());
      return instance;
    }

    /**
     * The adapter is an ArchiveViewModelFactory over homeProvider, whose get() builds a new
     * HomeViewModel on every call. The ads manager is the root's single instance.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivityFieldInjector.injectAdapter(instance, homeViewModelProvider());
      HomeActivityFieldInjector.inject(instance, (AdsManager) appImpl.adsManagerProvider.get());
      return instance;
    }

    private ArchivesActivity injectArchivesActivity2(ArchivesActivity instance) {
      ArchivesActivityInjector.setViewModelFactory(instance, archivesViewModelProvider());
      return instance;
    }

    /**
     * Six setters. The billing and ads managers are root singletons shared with AppSingleton and
     * the other activities, while prefs and notifHelper are new.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityInjector.setPrefs(instance, appImpl.appPreferences());
      SettingsActivityInjector.setTracker(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      SettingsActivityInjector.setDatabase(instance, (AppDatabase) appImpl.appDatabase.get());
      SettingsActivityInjector.setNotifHelper(instance, appImpl.notificationHelper());
      SettingsActivityInjector.setBillingManager(instance, (BillingManager) appImpl.billingManagerProvider.get());
      SettingsActivityInjector.setAdsManager(instance, (AdsManager) appImpl.adsManagerProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      OnboardingActivityInjector.setPrefs(instance, appImpl.appPreferences());
      return instance;
    }

    /**
     * Each call wraps the same archivesProvider in a new ArchiveViewModelFactory.
     */
    ArchiveViewModelFactory archivesViewModelProvider() {
      return new ArchiveViewModelFactory(archivesProvider);
    }

    StatsVMFactory statsViewModelFactory() {
      return new StatsVMFactory(appImpl.statsRepository(), appImpl.appPreferences());
    }

    /**
     * Differs from archivesViewModelProvider only in the provider passed: homeProvider (id 1)
     * instead of archivesProvider (id 0).
     */
    ArchiveViewModelFactory homeViewModelProvider() {
      return new ArchiveViewModelFactory(homeProvider);
    }

    /**
     * Returns a new factory wrapping a new BoardingPassFeatureImpl on each call.
     */
    BpDetailsContainerVMFactory bpDetailsContainerVMFactory() {
      return new BpDetailsContainerVMFactory(appImpl.boardingPassFeature());
    }

    @Override
    public void injectBpContainerActivity(BpContainerActivity activity) {
      injectBpContainerActivity2(activity);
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
    public void injectDebugActivity(DebugActivity activity) {
      injectDebugActivity2(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void injectArchivesActivity(ArchivesActivity activity) {
      injectArchivesActivity2(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity activity) {
      injectOnboardingActivity2(activity);
    }

    /**
     * Passes this activity component down so fragment components can delegate view-model factory
     * lookups back here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(appImpl, activityRetainedImpl, activityImpl);
    }

    /**
     * This returns a new ViewModelComponentBuilder on every call.
     * FragmentComponentImpl.getHiltInternalFactoryFactory delegates here, so fragments go through
     * their activity's path.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The builder carries activityRetainedImpl, so view-model components made through it sit
      // under the same retained scope as this activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelComponentBuilder(appImpl, activityRetainedImpl));
    }

    /**
     * Both of its cases read only root bindings. Nothing wraps it in a cache, so each get()
     * returns a new view model.
     */
    private static final class ActivitySwitchingProvider<T> implements Provider {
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
          // Receives the app context, the shared database and ads manager, and a new
          // AppPreferences.
          return (T) new com.welrofen.manager.scanner.archives.ArchivesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences(), (AdsManager) appImpl.adsManagerProvider.get());

          case 1: // new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get(), appImpl.notificationHelper(), (BarcodeScanner) appImpl.barcodeScannerProvider.get(), (PdfBarcodeScanner) appImpl.pdfBarcodeScannerProvider.get(), (PkPassParser) appImpl.pkPassParserProvider.get(), (ContentResolver) appImpl.contentResolverProvider.get(), (AdsManager) appImpl.adsManagerProvider.get())
          // Takes ten inputs. The scanners, parser, content resolver, database, analytics and ads
          // manager are root singletons, so each build creates only a new AppPreferences and
          // NotificationHelper beyond the view model itself.
          return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.appModule), (AppDatabase) appImpl.appDatabase.get(), appImpl.appPreferences(), (FirebaseAnalytics) appImpl.firebaseAnalytics.get(), appImpl.notificationHelper(), (BarcodeScanner) appImpl.barcodeScannerProvider.get(), (PdfBarcodeScanner) appImpl.pdfBarcodeScannerProvider.get(), (PkPassParser) appImpl.pkPassParserProvider.get(), (ContentResolver) appImpl.contentResolverProvider.get(), (AdsManager) appImpl.adsManagerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per fragment. It has no provider fields of its own, reads every binding from appImpl, and
   * hands view-model factories off to its activity component.
   */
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

    /**
     * The BpDetailsVMFactory set last is new for each fragment and wraps a new
     * BpDetailsFeatureImpl.
     */
    private BoardingPassDetailFragment injectBoardingPassDetailFragment(
        BoardingPassDetailFragment instance) {
      BoardingPassDetailInjector.injectPrefs(instance, appImpl.appPreferences());
      BoardingPassDetailInjector.injectTracker(instance, (FirebaseAnalytics) appImpl.firebaseAnalytics.get());
      BoardingPassDetailInjector.injectBpDetailsVMFactory(instance, detailsViewModelFactory());
      return instance;
    }

    /**
     * All three values are root singletons, so every BackFieldsFragment shares them.
     */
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
    public void injectFragment(BackFieldsFragment fragment) {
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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means a fragment and its activity get view-model factories the same way. Each
      // call still yields a new ViewModelComponentBuilder.
      return activityImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Service component that reads its bindings only from the root.
   */
  private static final class ServiceComponentImpl extends ServiceComponentBase {
    private final AppComponentImpl appImpl;

    private final ServiceComponentImpl serviceImpl = this;

    ServiceComponentImpl(AppComponentImpl appImpl, Service serviceParam) {
      this.appImpl = appImpl;


    }

    /**
     * Both values are new for each injection, so a DismissService never shares its AppPreferences
     * or NotificationHelper with other injected objects.
     */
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
