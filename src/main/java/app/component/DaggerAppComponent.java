/*
 * Builds the application's object graph by hand and hands out finished objects to the Android
 * application, activities and fragments. The builder takes the DLApplication and builds one root
 * component, whose initialize method creates every provider in dependency order. Providers wrapped
 * in DoubleCheck yield one shared instance per root component, and the others build a new object
 * on each get. Activity subcomponents (splash, main, video player) and their fragment
 * subcomponents are made through factories, which keyed maps feed to DispatchingAndroidInjector.
 * Call builder().application(...).build() first, then inject(application), before any activity or
 * fragment asks for injection.
 */
package app.component;

import androidx.lifecycle.ViewModel;

import api.DownloadService;
import api.PageInfoService;
import api.SessionManager;
import application.DLApplicationInjector;
import browser.BrowserFragment;
import browser.BrowserFragmentInjector;
import browser.BrowserViewModel;
import browser.BrowserViewModelFactory;
import com.google.common.collect.ImmutableMap;
import com.brasaRix.DLApplication;
import com.brasaRix.data.local.room.AppDatabase;
import com.brasaRix.ui.main.home.MainActivity;
import com.brasaRix.ui.main.player.VideoPlayerActivity;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import app.data.AdHostDao;
import app.data.DownloadStatusDao;
import app.data.HistoryDao;
import app.data.PageInfoDao;
import app.data.ProgressInfoDao;
import di.AdHostDaoProvider;
import di.AppDatabaseProvider;
import di.AppUtilProvider;
import di.ApplicationModule;
import di.ClientProvider;
import di.DatabaseModule;
import di.DownloadServiceProvider;
import di.DownloadStatusDaoProvider;
import di.FileUtilsProvider;
import di.HistoryDaoProvider;
import di.IntentUtilProvider;
import di.MainActivitySubcomponent;
import di.NetworkModule;
import di.NotificationBuilderProvider;
import di.PageInfoDaoProvider;
import di.PageInfoServiceProvider;
import di.PrefsHelperProvider;
import di.ProgressInfoDaoProvider;
import di.SessionManagerProvider;
import di.SplashSubcomponent;
import di.SystemUtilProvider;
import di.VideoPlayerActivitySubcomponent;
import app.download.DownloadFieldInjector;
import downloads.DownloadFragment;
import app.download.DownloadViewModel;
import app.download.DownloadViewModelFactory;
import helper.ActivityHelper;
import helper.ActivityHelperFactory;
import app.history.HistoryFragment;
import app.history.HistoryFragmentInjector;
import app.history.HistoryModelFactory;
import app.history.HistoryViewModel;
import home.MainActivityInjector;
import home.MainViewModelFactory;
import java.util.Map;
import javax.inject.Provider;
import video.link.ui.DownloadLinkFragment;
import link.DownloadLinkFragmentInjector;
import video.link.ui.LinkViewModel;
import link.LinkViewModelFactory;
import local.AdHostLocalStore;
import local.AdHostLocalStoreFactory;
import local.DownloadStatusLocalStore;
import local.DownloadStatusLocalStoreFactory;
import local.HistoryLocalStore;
import local.HistoryLocalStoreFactory;
import local.PageInfoLocalStore;
import local.PageInfoLocalStoreFactory;
import local.ProgressLocalStore;
import local.ProgressLocalStoreFactory;
import manager.DownloadHelper;
import manager.DownloadHelperFactory;
import manager.DownloadManager;
import manager.DownloadManagerFactory;
import video.player.VideoFragment;
import video.player.VideoFragmentInjector;
import video.player.VideoPlayerViewModel;
import video.player.VideoPlayerViewModelProvider;
import preference.PreferenceFragment;
import processing.DownloadProcessor;
import proxies.ProxiesFragment;
import proxies.ProxiesFragmentInjector;
import proxies.ProxiesViewModel;
import proxies.ProxiesViewModelFactory;
import purchases.PurchasesFragment;
import purchases.PurchasesFragmentInjector;
import purchases.PurchasesViewModel;
import purchases.PurchasesViewModelFactory;
import remote.AdHostRemoteDataSource;
import remote.AdHostRemoteDataSourceFactory;
import remote.PageInfoRemoteDataSource;
import remote.PageInfoRemoteDataSourceFactory;
import remote.ProgressRemoteDataSource;
import remote.ProgressRemoteDataSourceFactory;
import history.SessionProcessor;
import history.ProcessorFactory;
import history.HistoryStoreRepository;
import history.HistoryStoreFactory;
import history.HistoryRepository;
import history.HistoryRepositoryFactory;
import history.EntryRepository;
import history.EntryRepositoryFactory;
import history.ProgressRepository;
import history.ProgressRepositoryFactory;
import schedulers.BaseSchedulers;
import schedulers.BaseSchedulersFactory;
import settings.SettingsFragment;
import settings.SettingsFragmentInjector;
import settings.SettingsViewModel;
import settings.SettingsViewModelFactory;
import splash.LoadingState;
import splash.LoadingStateProvider;
import splash.SplashActivity;
import splash.SplashInjector;
import subcomponents.BrowserFragmentSubcomponent;
import subcomponents.DownloadFragmentSubcomponent;
import subcomponents.DownloadLinkFragmentSubcomponent;
import subcomponents.HistoryFragmentSubcomponent;
import subcomponents.PreferenceFragmentSubcomponent;
import subcomponents.ProxiesFragmentSubcomponent;
import subcomponents.PurchasesFragmentSubcomponent;
import subcomponents.SettingsFragmentSubcomponent;
import subcomponents.VideoFragmentSubcomponent;
import subcomponents.VideoListFragmentSubcomponent;
import app.util.AppUtil;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.NotificationBuilder;
import app.util.PrefsHelper;
import app.util.SystemUtil;
import app.util.ViewModelFactory;
import app.util.ViewModelFactoryProvider;
import app.videolist.FragmentInjector;
import app.videolist.VideoLoader;
import app.videolist.VideoLoaderFactory;

/**
 * Entry point to the graph. Every type below is a nested class, and child subcomponents reach
 * their parent's fields directly rather than through public accessors.
 */
public final class DaggerAppComponent {
    /**
     * Each call returns a new, empty builder. No providers exist until build() runs, so two
     * builders give two separate graphs, each with its own single instances.
     */
    public static ApplicationComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    private static final class AppComponentBuilder implements ApplicationComponent.Builder {
        /**
         * Stays null until application(...) is called. build() checks it, so a builder that never
         * received the application cannot produce a component.
         */
        private DLApplication application;

        @Override
        public AppComponentBuilder application(DLApplication application) {
            // Preconditions.checkNotNull throws a NullPointerException for a null argument, so a
            // null application is refused here rather than failing later inside a provider.
            // Calling this twice keeps only the last application passed.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public ApplicationComponent build() {
            // checkBuilderRequirement throws an IllegalStateException when application was never
            // set. The three modules are then made with their no-argument constructors, so each
            // build() call gets new module objects and a new, independent root component.
            Preconditions.checkBuilderRequirement(application, DLApplication.class);
            return new AppComponentImpl(new ApplicationModule(), new DatabaseModule(), new NetworkModule(), application);
        }
    }

    /**
     * Root component. Its provider fields are filled once in initialize and read later by every
     * subcomponent, so a field's value after construction is the only one any child ever sees.
     */
    private static final class AppComponentImpl implements ApplicationComponent {
        private Provider<DownloadStatusDao> downloadStatusDaoProvider;
        private Provider<DownloadStatusLocalStore> downloadStatusLocalStoreProvider;
        private Provider<DownloadService> downloadServiceProvider;
        private Provider<AdHostRemoteDataSource> adHostRemoteDataSourceProvider;
        private Provider<SessionProcessor> sessionProcessorProvider;
        private Provider<HistoryDao> historyDaoProvider;
        private Provider<HistoryLocalStore> historyLocalStoreProvider;
        private Provider<HistoryRepository> historyRepositoryProvider;
        private Provider<BrowserViewModel> browserViewModelProvider;
        private Provider<DownloadViewModel> downloadViewModelProvider;
        private Provider<VideoLoader> videoLoaderProvider;
        private Provider<SettingsViewModel> settingsViewModelProvider;
        private Provider<LinkViewModel> linkViewModelProvider;
        private Provider<HistoryViewModel> historyViewModelProvider;
        private Provider<ProxiesViewModel> proxiesViewModelProvider;
        private Provider<PurchasesViewModel> purchasesViewModelProvider;
        /**
         * Feeds the single ViewModelFactory. Keys are view model classes and values build one
         * instance per get, except where the provider itself caches.
         */
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
        private Provider<ViewModelFactory> viewModelFactoryProvider;
        private Provider<IntentUtil> intentUtilProvider;
        private Provider<SessionManager> sessionManagerProvider;
        private Provider<AppUtil> appUtilProvider;
        private Provider<SystemUtil> systemUtilProvider;
        private Provider<SplashSubcomponent.Factory> splashSubcomponentFactoryProvider;
        private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
        private Provider<VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;
        private Provider<DLApplication> applicationProvider;
        private Provider<AppDatabase> appDatabaseProvider;
        private Provider<ProgressInfoDao> progressInfoDaoProvider;
        private Provider<ProgressLocalStore> progressLocalStoreProvider;
        private Provider<ProgressRepository> progressRepositoryProvider;
        private Provider<FileUtils> fileUtilsProvider;
        private Provider<NotificationBuilder> notificationBuilderProvider;
        private Provider<PrefsHelper> prefsHelperProvider;
        private Provider<okhttp3.OkHttpClient> clientProvider;
        private Provider<BaseSchedulers> baseSchedulersProvider;
        private Provider<AdHostDao> adHostDaoProvider;
        private Provider<AdHostLocalStore> adHostLocalStoreProvider;
        private Provider<DownloadManager> downloadManagerProvider;
        private Provider<DownloadHelper> downloadHelperProvider;
        private Provider<ProgressRemoteDataSource> progressRemoteDataSourceProvider;
        private Provider<HistoryStoreRepository> historyStoreRepositoryProvider;
        private Provider<browser.tabs.BrowserViewModel> mainViewModelProvider;
        private Provider<PageInfoDao> pageInfoDaoProvider;
        private Provider<PageInfoLocalStore> pageInfoLocalStoreProvider;
        private Provider<PageInfoService> pageInfoServiceProvider;
        private Provider<PageInfoRemoteDataSource> pageInfoRemoteDataSourceProvider;
        private Provider<EntryRepository> entryRepositoryProvider;
        /**
         * A self-reference, so the anonymous providers and the child factories can pass the root
         * along under one field name.
         */
        private final AppComponentImpl appComponentImpl = this;

        private AppComponentImpl(ApplicationModule applicationModule, DatabaseModule databaseModule,
                NetworkModule networkModule, DLApplication application) {
            // All provider fields are assigned inside initialize. Nothing may call a provider's
            // get() until the constructor returns, because later fields are still null until then.
            initialize(applicationModule, databaseModule, networkModule, application);
        }

        /**
         * Not cached. Each call builds a new DownloadManager from the shared prefs helper, HTTP
         * client and schedulers. downloadProcessor(), downloadHelper(), the proxies fragment and
         * the browser fragment each get a distinct manager. For example, one browser fragment
         * injection creates two managers: one passed directly and one inside its download helper.
         */
        private DownloadManager downloadManager() {
            return new DownloadManager(prefsHelperProvider.get(), clientProvider.get(), baseSchedulersProvider.get());
        }

        /**
         * Each call gives a new DownloadProcessor. Its progress DAO, file utilities and notification
         * builder are the component-wide single instances, but its DownloadManager is new.
         */
        private DownloadProcessor downloadProcessor() {
            return new DownloadProcessor(progressInfoDaoProvider.get(), fileUtilsProvider.get(),
                    notificationBuilderProvider.get(), downloadManager());
        }

        /**
         * Builds a new injector on every call, with the three activity entries from the root map
         * and an empty string-keyed map. Only SplashActivity, MainActivity and VideoPlayerActivity
         * can be dispatched through it. Fragments need the injector of their activity's
         * subcomponent.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
        }

        /**
         * Order matters. A provider can only be passed to another factory once its field is
         * assigned. Several fields are assigned inside nested expressions, so one statement can
         * fill a whole chain from the innermost value outwards.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(ApplicationModule applicationModule, DatabaseModule databaseModule,
                NetworkModule networkModule, DLApplication application) {
            // Each get() makes a fresh, lightweight factory that holds only the root component.
            // The subcomponent is built when the factory's create is called for a given activity.
            splashSubcomponentFactoryProvider = new Provider<SplashSubcomponent.Factory>() {
                @Override
                public SplashSubcomponent.Factory get() {
                    return new SplashSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
                @Override
                public MainActivitySubcomponent.Factory get() {
                    return new MainActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            videoPlayerActivitySubcomponentFactoryProvider = new Provider<VideoPlayerActivitySubcomponent.Factory>() {
                @Override
                public VideoPlayerActivitySubcomponent.Factory get() {
                    return new VideoPlayerActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            // Evaluated from the inside out. applicationProvider wraps the given application, then
            // appDatabaseProvider, progressInfoDaoProvider, progressLocalStoreProvider and finally
            // progressRepositoryProvider are assigned. The later lines read applicationProvider
            // and appDatabaseProvider, so this statement must stay first among the data providers.
            // The raw Provider cast only bridges the generic type of the factory argument.
            progressRepositoryProvider = DoubleCheck.provider(ProgressRepositoryFactory.create((Provider) (
                    progressLocalStoreProvider = DoubleCheck.provider(ProgressLocalStoreFactory.create(
                            progressInfoDaoProvider = DoubleCheck.provider(ProgressInfoDaoProvider.create(databaseModule,
                                    appDatabaseProvider = DoubleCheck.provider(AppDatabaseProvider.create(databaseModule,
                                            applicationProvider = InstanceFactory.create(application))))))))));
            // DoubleCheck builds the object on the first get() and returns that same instance on
            // every later get(), guarding the first build with double-checked locking. So one
            // FileUtils serves the application and every fragment that asks for it.
            fileUtilsProvider = DoubleCheck.provider(FileUtilsProvider.create(applicationModule));
            notificationBuilderProvider = DoubleCheck.provider(NotificationBuilderProvider.create(applicationModule, applicationProvider));
            prefsHelperProvider = DoubleCheck.provider(PrefsHelperProvider.create(applicationModule, applicationProvider));
            // The HTTP client is built from the application and cached. Download managers,
            // download helpers and the page-info service all read this one client.
            clientProvider = DoubleCheck.provider(ClientProvider.create(networkModule, (Provider) applicationProvider));
            baseSchedulersProvider = DoubleCheck.provider(BaseSchedulersFactory.create());
            // The ad-host DAO also reads appDatabaseProvider, so it shares the single database
            // instance set up above.
            adHostLocalStoreProvider = DoubleCheck.provider(AdHostLocalStoreFactory.create(
                    adHostDaoProvider = DoubleCheck.provider(AdHostDaoProvider.create(databaseModule, appDatabaseProvider))));
            // DownloadManagerFactory.create yields the factory type. It is stored in the
            // Provider<DownloadManager> field and cast back, because DownloadHelperFactory.create
            // takes the factory type itself. It is not wrapped in DoubleCheck, so each get() from
            // this field gives a new manager.
            DownloadManagerFactory downloadManagerFactory = (DownloadManagerFactory) (downloadManagerProvider =
                    DownloadManagerFactory.create(prefsHelperProvider, clientProvider, baseSchedulersProvider));
            // Two fields are set here: downloadHelperProvider, which is not cached, and the cached
            // progress remote data source built on it. The data source keeps the one helper it
            // received on its first get(), while other users of downloadHelperProvider each get
            // their own.
            Provider progressRemoteDataSource = progressRemoteDataSourceProvider = DoubleCheck.provider(
                    ProgressRemoteDataSourceFactory.create(downloadHelperProvider = DownloadHelperFactory.create(clientProvider, downloadManagerFactory)));
            // Built from the ad-host local store, the progress remote data source and prefs. This
            // single instance is the one handed to the application through injectAdHostRepository.
            historyStoreRepositoryProvider = DoubleCheck.provider(HistoryStoreFactory.create((Provider) adHostLocalStoreProvider,
                    progressRemoteDataSource, prefsHelperProvider));
            // Not cached. Each view model request for browser.tabs.BrowserViewModel builds a new
            // one with the shared prefs helper.
            mainViewModelProvider = MainViewModelFactory.create(prefsHelperProvider);
            pageInfoLocalStoreProvider = DoubleCheck.provider(PageInfoLocalStoreFactory.create(
                    pageInfoDaoProvider = DoubleCheck.provider(PageInfoDaoProvider.create(databaseModule, appDatabaseProvider))));
            // The page-info service uses the shared client, and both the service and its remote
            // data source are cached single instances.
            Provider pageInfoRemoteDataSource = pageInfoRemoteDataSourceProvider = DoubleCheck.provider(PageInfoRemoteDataSourceFactory.create(
                    pageInfoServiceProvider = DoubleCheck.provider(PageInfoServiceProvider.create(networkModule, clientProvider))));
            // Reads downloadHelperProvider, which was assigned at the progress data source step
            // above. That step must stay before this one, or a null provider would be passed.
            entryRepositoryProvider = DoubleCheck.provider(EntryRepositoryFactory.create((Provider) pageInfoLocalStoreProvider,
                    pageInfoRemoteDataSource, downloadHelperProvider));
            downloadStatusLocalStoreProvider = DoubleCheck.provider(DownloadStatusLocalStoreFactory.create(
                    downloadStatusDaoProvider = DoubleCheck.provider(DownloadStatusDaoProvider.create(databaseModule, appDatabaseProvider))));
            // The download service receives the uncached manager and helper providers. Once
            // DoubleCheck caches the service, it keeps whatever the service's own factory pulled
            // from them.
            Provider adHostRemoteDataSource = adHostRemoteDataSourceProvider = DoubleCheck.provider(AdHostRemoteDataSourceFactory.create(
                    downloadServiceProvider = DoubleCheck.provider(DownloadServiceProvider.create(networkModule, downloadManagerProvider,
                            downloadHelperProvider))));
            // Combines the download-status local store with the ad-host remote data source. The
            // cached result is shared by the browser and link view models below.
            sessionProcessorProvider = DoubleCheck.provider(ProcessorFactory.create((Provider) downloadStatusLocalStoreProvider, adHostRemoteDataSource));
            // Another inside-out chain: historyDaoProvider, then historyLocalStoreProvider, then
            // historyRepositoryProvider. The last value is also kept in a local so the browser
            // view model line can pass it without a cast.
            Provider historyRepository = historyRepositoryProvider = DoubleCheck.provider(HistoryRepositoryFactory.create((Provider) (
                    historyLocalStoreProvider = DoubleCheck.provider(HistoryLocalStoreFactory.create(
                            historyDaoProvider = DoubleCheck.provider(HistoryDaoProvider.create(databaseModule, appDatabaseProvider)))))));
            // Not cached, so each request builds a new browser view model. All its inputs are
            // cached single instances except downloadHelperProvider, which gives that view model a
            // helper and manager of its own.
            browserViewModelProvider = BrowserViewModelFactory.create((Provider) entryRepositoryProvider, (Provider) historyStoreRepositoryProvider,
                    downloadHelperProvider, (Provider) sessionProcessorProvider, historyRepository, baseSchedulersProvider, prefsHelperProvider);
            // The download view model reads progressRepositoryProvider, which the first data
            // statement in this method set up.
            downloadViewModelProvider = DownloadViewModelFactory.create(fileUtilsProvider, baseSchedulersProvider, (Provider) progressRepositoryProvider);
            videoLoaderProvider = VideoLoaderFactory.create(fileUtilsProvider, baseSchedulersProvider);
            settingsViewModelProvider = SettingsViewModelFactory.create(prefsHelperProvider);
            linkViewModelProvider = LinkViewModelFactory.create((Provider) sessionProcessorProvider, baseSchedulersProvider);
            historyViewModelProvider = HistoryModelFactory.create((Provider) historyRepositoryProvider, baseSchedulersProvider);
            proxiesViewModelProvider = ProxiesViewModelFactory.create(downloadManagerProvider, baseSchedulersProvider);
            purchasesViewModelProvider = PurchasesViewModelFactory.create(prefsHelperProvider, baseSchedulersProvider);
            // The builder is sized for the eleven entries that follow. Keys are distinct classes,
            // including the two different BrowserViewModel types from separate packages.
            // LoadingState and VideoPlayerViewModel providers take no dependencies here. The
            // ViewModelFactory wrapping the map is cached, so every screen receives the same
            // factory object.
            viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider =
                    MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(11)
                            .put(LoadingState.class, (Provider) LoadingStateProvider.create())
                            .put(browser.tabs.BrowserViewModel.class, (Provider) mainViewModelProvider)
                            .put(BrowserViewModel.class, (Provider) browserViewModelProvider)
                            .put(VideoPlayerViewModel.class, (Provider) VideoPlayerViewModelProvider.getInstance())
                            .put(DownloadViewModel.class, (Provider) downloadViewModelProvider)
                            .put(VideoLoader.class, (Provider) videoLoaderProvider)
                            .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
                            .put(LinkViewModel.class, (Provider) linkViewModelProvider)
                            .put(HistoryViewModel.class, (Provider) historyViewModelProvider)
                            .put(ProxiesViewModel.class, (Provider) proxiesViewModelProvider)
                            .put(PurchasesViewModel.class, (Provider) purchasesViewModelProvider).build()));
            // These four are assigned last because nothing earlier in initialize reads them.
            // Subcomponents read them only during injection, after the constructor has finished.
            intentUtilProvider = DoubleCheck.provider(IntentUtilProvider.create(applicationModule));
            sessionManagerProvider = DoubleCheck.provider(SessionManagerProvider.create(networkModule));
            appUtilProvider = DoubleCheck.provider(AppUtilProvider.create(applicationModule));
            systemUtilProvider = DoubleCheck.provider(SystemUtilProvider.create(applicationModule));
        }

        /**
         * The Android injector is set first, then the remaining fields. Each call builds a new
         * DispatchingAndroidInjector and a new DownloadProcessor. Injecting the same application
         * twice therefore replaces both, while the file utilities, history store repository and
         * prefs helper stay the same single instances.
         */
        private DLApplication injectDLApplication(DLApplication application) {
            DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjectorOfObject());
            DLApplicationInjector.injectDownloadProcessor(application, downloadProcessor());
            DLApplicationInjector.injectFileUtils(application, fileUtilsProvider.get());
            DLApplicationInjector.injectAdHostRepository(application, historyStoreRepositoryProvider.get());
            DLApplicationInjector.injectPrefsHelper(application, prefsHelperProvider.get());
            return application;
        }

        /**
         * ImmutableMap.of throws an IllegalArgumentException on a duplicate key. The three
         * activity classes are distinct, so construction succeeds. Each call wraps the same three
         * provider fields in a new map.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(SplashActivity.class, (Provider) splashSubcomponentFactoryProvider,
                    MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider,
                    VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider);
        }

        /**
         * Builds a new helper with the shared client and a new DownloadManager from
         * downloadManager(). This differs from the helpers that downloadHelperProvider makes,
         * though both use the same client.
         */
        private DownloadHelper downloadHelper() {
            return new DownloadHelper(clientProvider.get(), downloadManager());
        }

        /**
         * May be called more than once. Each call runs the full injection again, as described on
         * injectDLApplication.
         */
        @Override
        public void inject(DLApplication application) {
            injectDLApplication(application);
        }
    }

    /**
     * Created once per VideoPlayerActivity injection. It adds the video.player.VideoFragment
     * factory to the three activity factories inherited from the root.
     */
    private static final class VideoPlayerActivitySubcomponentImpl implements VideoPlayerActivitySubcomponent {
        private Provider<VideoFragmentSubcomponent.Factory> videoFragmentSubcomponentFactoryProvider;
        private final VideoPlayerActivitySubcomponentImpl videoPlayerActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * Only the root reference is stored before initialize runs. The anonymous provider created
         * there reads it when a fragment factory is requested.
         */
        private VideoPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, VideoPlayerActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(activity);
        }

        /**
         * Builds a new injector on each call over four entries, so a video.player.VideoFragment
         * inside this activity can be dispatched. The same fragment class is not in the main
         * activity's map.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
        }

        private void initialize(VideoPlayerActivity activity) {
            // Each get() yields a factory tied to both the root and this activity subcomponent.
            // Fragments created through it share this activity's injector map.
            videoFragmentSubcomponentFactoryProvider = new Provider<VideoFragmentSubcomponent.Factory>() {
                @Override
                public VideoFragmentSubcomponent.Factory get() {
                    return new VideoFragmentSubcomponentFactory(VideoPlayerActivitySubcomponentImpl.this.appComponentImpl,
                            VideoPlayerActivitySubcomponentImpl.this.videoPlayerActivitySubcomponentImpl);
                }
            };
        }

        /**
         * Only the Android injector is set for this activity. Its other dependencies come through
         * the fragment it hosts.
         */
        private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorOfObject());
            return activity;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
            // Activity entries read the root's provider fields directly, so the same factory
            // providers serve both this map and the root map.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(SplashActivity.class, (Provider) appComponentImpl.splashSubcomponentFactoryProvider,
                    MainActivity.class, (Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider,
                    VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider,
                    VideoFragment.class, (Provider) videoFragmentSubcomponentFactoryProvider);
        }

        @Override
        public void inject(VideoPlayerActivity activity) {
            injectVideoPlayerActivity(activity);
        }
    }

    /**
     * Made once per injected video.player.VideoFragment. The fragment argument is accepted but not
     * stored, and the injection itself draws on the two parent components.
     */
    private static final class VideoFragmentSubcomponentImpl implements VideoFragmentSubcomponent {
        private final VideoFragmentSubcomponentImpl videoFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final VideoPlayerActivitySubcomponentImpl videoPlayerActivitySubcomponentImpl;

        private VideoFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                VideoPlayerActivitySubcomponentImpl videoPlayerActivitySubcomponentImpl, VideoFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.videoPlayerActivitySubcomponentImpl = videoPlayerActivitySubcomponentImpl;
        }

        private VideoFragment injectVideoFragment(VideoFragment fragment) {
            // The fragment receives a fresh injector built by the parent activity subcomponent, so
            // any child of this fragment resolves against the four-entry map.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, videoPlayerActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            // The shared ViewModelFactory and the cached AppUtil come from the root, so every
            // video fragment sees the same two objects.
            VideoFragmentInjector.injectViewModelFactory(fragment, appComponentImpl.viewModelFactoryProvider.get());
            VideoFragmentInjector.injectAppUtil(fragment, appComponentImpl.appUtilProvider.get());
            return fragment;
        }

        @Override
        public void inject(VideoFragment fragment) {
            injectVideoFragment(fragment);
        }
    }

    /**
     * Made once per MainActivity injection. It owns nine fragment factory providers and an
     * activity helper provider. It also holds the activity, so fragment subcomponents can pass
     * that exact object to their fragments.
     */
    private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        private Provider<BrowserFragmentSubcomponent.Factory> browserFragmentSubcomponentFactoryProvider;
        private Provider<PurchasesFragmentSubcomponent.Factory> purchasesFragmentSubcomponentFactoryProvider;
        private Provider<ProxiesFragmentSubcomponent.Factory> proxiesFragmentSubcomponentFactoryProvider;
        private Provider<HistoryFragmentSubcomponent.Factory> historyFragmentSubcomponentFactoryProvider;
        private Provider<PreferenceFragmentSubcomponent.Factory> preferenceFragmentSubcomponentFactoryProvider;
        private Provider<DownloadFragmentSubcomponent.Factory> downloadFragmentSubcomponentFactoryProvider;
        private Provider<VideoListFragmentSubcomponent.Factory> videoListFragmentSubcomponentFactoryProvider;
        private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
        private Provider<DownloadLinkFragmentSubcomponent.Factory> downloadLinkFragmentSubcomponentFactoryProvider;
        private Provider<ActivityHelper> activityHelperProvider;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        /**
         * The instance given to MainActivitySubcomponentFactory.create. Every fragment injected
         * through this subcomponent receives this same activity object, not whichever activity is
         * current.
         */
        private final MainActivity mainActivity;

        private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivity = mainActivity;
            initialize(mainActivity);
        }

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
        }

        private void initialize(MainActivity activity) {
            // Each fragment factory provider works like the activity ones in the root: get()
            // returns a new factory holding the root and this activity subcomponent.
            browserFragmentSubcomponentFactoryProvider = new Provider<BrowserFragmentSubcomponent.Factory>() {
                @Override
                public BrowserFragmentSubcomponent.Factory get() {
                    return new BrowserFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            purchasesFragmentSubcomponentFactoryProvider = new Provider<PurchasesFragmentSubcomponent.Factory>() {
                @Override
                public PurchasesFragmentSubcomponent.Factory get() {
                    return new PurchasesFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            proxiesFragmentSubcomponentFactoryProvider = new Provider<ProxiesFragmentSubcomponent.Factory>() {
                @Override
                public ProxiesFragmentSubcomponent.Factory get() {
                    return new ProxiesFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            historyFragmentSubcomponentFactoryProvider = new Provider<HistoryFragmentSubcomponent.Factory>() {
                @Override
                public HistoryFragmentSubcomponent.Factory get() {
                    return new HistoryFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            preferenceFragmentSubcomponentFactoryProvider = new Provider<PreferenceFragmentSubcomponent.Factory>() {
                @Override
                public PreferenceFragmentSubcomponent.Factory get() {
                    return new PreferenceFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            downloadFragmentSubcomponentFactoryProvider = new Provider<DownloadFragmentSubcomponent.Factory>() {
                @Override
                public DownloadFragmentSubcomponent.Factory get() {
                    return new DownloadFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            videoListFragmentSubcomponentFactoryProvider = new Provider<VideoListFragmentSubcomponent.Factory>() {
                @Override
                public VideoListFragmentSubcomponent.Factory get() {
                    return new VideoListFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
                @Override
                public SettingsFragmentSubcomponent.Factory get() {
                    return new SettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            downloadLinkFragmentSubcomponentFactoryProvider = new Provider<DownloadLinkFragmentSubcomponent.Factory>() {
                @Override
                public DownloadLinkFragmentSubcomponent.Factory get() {
                    return new DownloadLinkFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl,
                            MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
                }
            };
            // Cached per MainActivitySubcomponentImpl, not per application. A recreated main
            // activity gets a new subcomponent and therefore a new ActivityHelper.
            activityHelperProvider = DoubleCheck.provider(ActivityHelperFactory.create());
        }

        /**
         * The Android injector is set first, then the activity helper, the shared ViewModelFactory
         * and the shared schedulers. Each call builds a new injector from the current maps.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorOfObject());
            MainActivityInjector.injectActivityHelper(activity, activityHelperProvider.get());
            MainActivityInjector.injectViewModelFactory(activity, appComponentImpl.viewModelFactoryProvider.get());
            MainActivityInjector.injectBaseSchedulers(activity, appComponentImpl.baseSchedulersProvider.get());
            return activity;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
            // The expected size is twelve, matching three activity entries plus nine fragment
            // entries. ImmutableMap.Builder.build throws an IllegalArgumentException on duplicate
            // keys. app.videolist.VideoFragment is the key here, while video.player.VideoFragment
            // is absent, so that fragment can only be injected under the video player activity.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12)
                    .put(SplashActivity.class, (Provider) appComponentImpl.splashSubcomponentFactoryProvider)
                    .put(MainActivity.class, (Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider)
                    .put(VideoPlayerActivity.class, (Provider) appComponentImpl.videoPlayerActivitySubcomponentFactoryProvider)
                    .put(BrowserFragment.class, (Provider) browserFragmentSubcomponentFactoryProvider)
                    .put(PurchasesFragment.class, (Provider) purchasesFragmentSubcomponentFactoryProvider)
                    .put(ProxiesFragment.class, (Provider) proxiesFragmentSubcomponentFactoryProvider)
                    .put(HistoryFragment.class, (Provider) historyFragmentSubcomponentFactoryProvider)
                    .put(PreferenceFragment.class, (Provider) preferenceFragmentSubcomponentFactoryProvider)
                    .put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentFactoryProvider)
                    .put(app.videolist.VideoFragment.class, (Provider) videoListFragmentSubcomponentFactoryProvider)
                    .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
                    .put(DownloadLinkFragment.class, (Provider) downloadLinkFragmentSubcomponentFactoryProvider)
                    .build();
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }
    }

    /**
     * Made once per DownloadLinkFragment injection. Like the other fragment subcomponents below,
     * it accepts the fragment but stores only the two parents.
     */
    private static final class DownloadLinkFragmentSubcomponentImpl implements DownloadLinkFragmentSubcomponent {
        private final DownloadLinkFragmentSubcomponentImpl downloadLinkFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private DownloadLinkFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DownloadLinkFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        private DownloadLinkFragment injectDownloadLinkFragment(DownloadLinkFragment fragment) {
            // The fragment gets a new injector from the main activity subcomponent, so any nested
            // fragment resolves against the twelve-entry map.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            DownloadLinkFragmentInjector.injectViewModelFactory(fragment, appComponentImpl.viewModelFactoryProvider.get());
            // Passes the stored MainActivity instance, not a lookup, so the fragment holds the
            // activity this subcomponent tree was built for.
            DownloadLinkFragmentInjector.injectMainActivity(fragment, mainActivitySubcomponentImpl.mainActivity);
            DownloadLinkFragmentInjector.injectAppUtil(fragment, appComponentImpl.appUtilProvider.get());
            return fragment;
        }

        @Override
        public void inject(DownloadLinkFragment fragment) {
            injectDownloadLinkFragment(fragment);
        }
    }

    private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
        private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Fields are set in a fixed order: injector, file utilities, intent utilities, system
         * utilities, main activity, view model factory. Every value except the injector is shared,
         * cached or the stored activity.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            SettingsFragmentInjector.injectFileUtils(fragment, appComponentImpl.fileUtilsProvider.get());
            SettingsFragmentInjector.injectIntentUtil(fragment, appComponentImpl.intentUtilProvider.get());
            SettingsFragmentInjector.injectSystemUtil(fragment, appComponentImpl.systemUtilProvider.get());
            SettingsFragmentInjector.injectMainActivity(fragment, mainActivitySubcomponentImpl.mainActivity);
            SettingsFragmentInjector.injectViewModelFactory(fragment, appComponentImpl.viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }
    }

    private static final class VideoListFragmentSubcomponentImpl implements VideoListFragmentSubcomponent {
        private final VideoListFragmentSubcomponentImpl videoListFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private VideoListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, app.videolist.VideoFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Injects app.videolist.VideoFragment, the fragment type keyed in the main activity map.
         * It is unrelated to the video.player.VideoFragment handled by
         * VideoFragmentSubcomponentImpl.
         */
        private app.videolist.VideoFragment injectVideoListFragment(app.videolist.VideoFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            FragmentInjector.injectViewModelFactory(fragment, appComponentImpl.viewModelFactoryProvider.get());
            FragmentInjector.injectAppUtil(fragment, appComponentImpl.appUtilProvider.get());
            FragmentInjector.injectIntentUtil(fragment, appComponentImpl.intentUtilProvider.get());
            FragmentInjector.injectMainActivity(fragment, mainActivitySubcomponentImpl.mainActivity);
            return fragment;
        }

        @Override
        public void inject(app.videolist.VideoFragment fragment) {
            injectVideoListFragment(fragment);
        }
    }

    private static final class DownloadFragmentSubcomponentImpl implements DownloadFragmentSubcomponent {
        private final DownloadFragmentSubcomponentImpl downloadFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private DownloadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DownloadFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Only the shared view model factory and the stored activity are set beyond the injector.
         * The download view model the fragment later obtains comes through that factory.
         */
        private DownloadFragment injectDownloadFragment(DownloadFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            DownloadFieldInjector.injectViewModelFactory(fragment, appComponentImpl.viewModelFactoryProvider.get());
            DownloadFieldInjector.injectMainActivity(fragment, mainActivitySubcomponentImpl.mainActivity);
            return fragment;
        }

        @Override
        public void inject(DownloadFragment fragment) {
            injectDownloadFragment(fragment);
        }
    }

    private static final class PreferenceFragmentSubcomponentImpl implements PreferenceFragmentSubcomponent {
        private final PreferenceFragmentSubcomponentImpl preferenceFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private PreferenceFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PreferenceFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Only the Android injector is set. The fragment receives no other fields from this
         * component.
         */
        private PreferenceFragment injectPreferenceFragment(PreferenceFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            return fragment;
        }

        @Override
        public void inject(PreferenceFragment fragment) {
            injectPreferenceFragment(fragment);
        }
    }

    private static final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
        private final HistoryFragmentSubcomponentImpl historyFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private HistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HistoryFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * The main activity is set before the view model factory here, unlike the browser
         * fragment. Either order gives the same final fields, since each call is an independent
         * setter.
         */
        private HistoryFragment injectHistoryFragment(HistoryFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            HistoryFragmentInjector.injectMainActivity(fragment, mainActivitySubcomponentImpl.mainActivity);
            HistoryFragmentInjector.injectViewModelFactory(fragment, appComponentImpl.viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(HistoryFragment fragment) {
            injectHistoryFragment(fragment);
        }
    }

    private static final class ProxiesFragmentSubcomponentImpl implements ProxiesFragmentSubcomponent {
        private final ProxiesFragmentSubcomponentImpl proxiesFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ProxiesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ProxiesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Sets up a proxies fragment for one injection.
         */
        private ProxiesFragment injectProxiesFragment(ProxiesFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            // downloadManager() gives this fragment its own new DownloadManager. The
            // ProxiesViewModel it gets through the factory receives another one from
            // downloadManagerProvider, so the two do not share a manager object.
            ProxiesFragmentInjector.injectDownloadManager(fragment, appComponentImpl.downloadManager());
            ProxiesFragmentInjector.injectMainActivity(fragment, mainActivitySubcomponentImpl.mainActivity);
            return fragment;
        }

        @Override
        public void inject(ProxiesFragment fragment) {
            injectProxiesFragment(fragment);
        }
    }

    private static final class PurchasesFragmentSubcomponentImpl implements PurchasesFragmentSubcomponent {
        private final PurchasesFragmentSubcomponentImpl purchasesFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private PurchasesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PurchasesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        private PurchasesFragment injectPurchasesFragment(PurchasesFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            PurchasesFragmentInjector.injectViewModelFactory(fragment, appComponentImpl.viewModelFactoryProvider.get());
            PurchasesFragmentInjector.injectMainActivity(fragment, mainActivitySubcomponentImpl.mainActivity);
            return fragment;
        }

        @Override
        public void inject(PurchasesFragment fragment) {
            injectPurchasesFragment(fragment);
        }
    }

    private static final class BrowserFragmentSubcomponentImpl implements BrowserFragmentSubcomponent {
        private final BrowserFragmentSubcomponentImpl browserFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private BrowserFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BrowserFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        /**
         * Sets seven fields. downloadManager() and downloadHelper() each build a new
         * DownloadManager, so the manager set directly and the one inside the injected helper are
         * separate objects. The view model factory, intent utilities, prefs helper and session
         * manager are shared single instances.
         */
        private BrowserFragment injectBrowserFragment(BrowserFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BrowserFragmentInjector.injectViewModelFactory(fragment, appComponentImpl.viewModelFactoryProvider.get());
            BrowserFragmentInjector.injectMainActivity(fragment, mainActivitySubcomponentImpl.mainActivity);
            BrowserFragmentInjector.injectIntentUtil(fragment, appComponentImpl.intentUtilProvider.get());
            BrowserFragmentInjector.injectDownloadManager(fragment, appComponentImpl.downloadManager());
            BrowserFragmentInjector.injectPrefsHelper(fragment, appComponentImpl.prefsHelperProvider.get());
            BrowserFragmentInjector.injectDownloadHelper(fragment, appComponentImpl.downloadHelper());
            BrowserFragmentInjector.injectSessionManager(fragment, appComponentImpl.sessionManagerProvider.get());
            return fragment;
        }

        @Override
        public void inject(BrowserFragment fragment) {
            injectBrowserFragment(fragment);
        }
    }

    /**
     * Made once per SplashActivity injection. It has no fragment factories of its own and no
     * stored activity.
     */
    private static final class SplashSubcomponentImpl implements SplashSubcomponent {
        private final SplashSubcomponentImpl splashSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private SplashSubcomponentImpl(AppComponentImpl appComponentImpl, SplashActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            // Uses the root's injector, which holds the three activity entries only, because the
            // splash subcomponent adds no fragment entries.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
            SplashInjector.injectViewModelFactory(activity, appComponentImpl.viewModelFactoryProvider.get());
            return activity;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }
    }

    /**
     * Holds both parents so every VideoFragmentSubcomponentImpl it creates shares the video player
     * activity's injector map.
     */
    private static final class VideoFragmentSubcomponentFactory implements VideoFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final VideoPlayerActivitySubcomponentImpl videoPlayerActivitySubcomponentImpl;

        private VideoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                VideoPlayerActivitySubcomponentImpl videoPlayerActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.videoPlayerActivitySubcomponentImpl = videoPlayerActivitySubcomponentImpl;
        }

        @Override
        public VideoFragmentSubcomponent create(VideoFragment fragment) {
            // A null fragment stops here with a NullPointerException, before any subcomponent is
            // made. Each non-null call returns a new subcomponent.
            Preconditions.checkNotNull(fragment);
            return new VideoFragmentSubcomponentImpl(appComponentImpl, videoPlayerActivitySubcomponentImpl, fragment);
        }
    }

    private static final class VideoPlayerActivitySubcomponentFactory implements VideoPlayerActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private VideoPlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public VideoPlayerActivitySubcomponent create(VideoPlayerActivity activity) {
            // Each call builds a new activity subcomponent, which runs its own initialize. Two
            // injections of the same activity therefore get separate fragment factory providers.
            Preconditions.checkNotNull(activity);
            return new VideoPlayerActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    private static final class DownloadLinkFragmentSubcomponentFactory implements DownloadLinkFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private DownloadLinkFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public DownloadLinkFragmentSubcomponent create(DownloadLinkFragment fragment) {
            // Like every fragment factory below, this rejects null and captures the main activity
            // subcomponent it was built with. A fragment is therefore always tied to the activity
            // instance stored there.
            Preconditions.checkNotNull(fragment);
            return new DownloadLinkFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class VideoListFragmentSubcomponentFactory implements VideoListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private VideoListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public VideoListFragmentSubcomponent create(app.videolist.VideoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VideoListFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class DownloadFragmentSubcomponentFactory implements DownloadFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private DownloadFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public DownloadFragmentSubcomponent create(DownloadFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DownloadFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class PreferenceFragmentSubcomponentFactory implements PreferenceFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private PreferenceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public PreferenceFragmentSubcomponent create(PreferenceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PreferenceFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class HistoryFragmentSubcomponentFactory implements HistoryFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private HistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public HistoryFragmentSubcomponent create(HistoryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new HistoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class ProxiesFragmentSubcomponentFactory implements ProxiesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private ProxiesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public ProxiesFragmentSubcomponent create(ProxiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProxiesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class PurchasesFragmentSubcomponentFactory implements PurchasesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private PurchasesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public PurchasesFragmentSubcomponent create(PurchasesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PurchasesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class BrowserFragmentSubcomponentFactory implements BrowserFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private BrowserFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public BrowserFragmentSubcomponent create(BrowserFragment fragment) {
            // A null browser fragment is rejected before any of its seven dependencies are built.
            Preconditions.checkNotNull(fragment);
            return new BrowserFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }
    }

    private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    private static final class SplashSubcomponentFactory implements SplashSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SplashSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SplashSubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashSubcomponentImpl(appComponentImpl, activity);
        }
    }
}
