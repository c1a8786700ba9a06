/*
 * Dagger's factory for BrowserViewModel: it holds one Provider per constructor argument and builds
 * the view model from what they return. get() is the usual path; create() wraps the providers in a
 * new factory; newInstance() is the plain constructor call that get() uses and that callers
 * holding ready objects can use too. The providers are asked in constructor order on every get(),
 * so any provider that makes a new object gives each view model its own copy.
 */
package browser;

import app.util.PrefsHelper;

import history.HistoryStore;
import history.LocalEntryDataSource;
import history.LocalHistoryDataSource;
import history.SessionSource;

import manager.DownloadHelper;

import schedulers.BaseSchedulers;

/**
 * Each get() builds a new BrowserViewModel and asks every provider once.
 */
public final class BrowserViewModelFactory implements dagger.internal.Factory<BrowserViewModel> {
    /**
     * Each field keeps the Provider for one BrowserViewModel constructor argument, in constructor
     * order; the field names don't follow the types they hold, so match them by position.
     */
    private final javax.inject.Provider<LocalEntryDataSource> topPagesRepositoryProvider;

    private final javax.inject.Provider<HistoryStore> adBlockHostsRepositoryProvider;

    private final javax.inject.Provider<DownloadHelper> downloadHelperProvider;

    private final javax.inject.Provider<SessionSource> videoRepositoryProvider;

    private final javax.inject.Provider<LocalHistoryDataSource> historyRepositoryProvider;

    private final javax.inject.Provider<BaseSchedulers> baseSchedulersProvider;

    private final javax.inject.Provider<PrefsHelper> prefsHelperProvider;

    /**
     * The providers are only stored here; nothing is built until get().
     */
    public BrowserViewModelFactory(
        javax.inject.Provider<LocalEntryDataSource> topPagesRepositoryProvider,
        javax.inject.Provider<HistoryStore> adBlockHostsRepositoryProvider,
        javax.inject.Provider<DownloadHelper> downloadHelperProvider,
        javax.inject.Provider<SessionSource> videoRepositoryProvider,
        javax.inject.Provider<LocalHistoryDataSource> historyRepositoryProvider,
        javax.inject.Provider<BaseSchedulers> baseSchedulersProvider,
        javax.inject.Provider<PrefsHelper> prefsHelperProvider
    ) {
        this.topPagesRepositoryProvider = topPagesRepositoryProvider;
        this.adBlockHostsRepositoryProvider = adBlockHostsRepositoryProvider;
        this.downloadHelperProvider = downloadHelperProvider;
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
        this.prefsHelperProvider = prefsHelperProvider;
    }

    @Override
    public BrowserViewModel get() {
        // Each provider's get() is called once per view model, in argument order; a scoped
        // provider returns its shared instance, an unscoped one a new object.
        return newInstance(topPagesRepositoryProvider.get(), adBlockHostsRepositoryProvider.get(),
            downloadHelperProvider.get(), videoRepositoryProvider.get(), historyRepositoryProvider.get(),
            baseSchedulersProvider.get(), prefsHelperProvider.get());
    }

    /**
     * Does the same as the constructor, as a static call.
     */
    public static BrowserViewModelFactory create(
        javax.inject.Provider<LocalEntryDataSource> topPagesRepositoryProvider,
        javax.inject.Provider<HistoryStore> adBlockHostsRepositoryProvider,
        javax.inject.Provider<DownloadHelper> downloadHelperProvider,
        javax.inject.Provider<SessionSource> videoRepositoryProvider,
        javax.inject.Provider<LocalHistoryDataSource> historyRepositoryProvider,
        javax.inject.Provider<BaseSchedulers> baseSchedulersProvider,
        javax.inject.Provider<PrefsHelper> prefsHelperProvider
    ) {
        return new BrowserViewModelFactory(topPagesRepositoryProvider, adBlockHostsRepositoryProvider,
            downloadHelperProvider, videoRepositoryProvider, historyRepositoryProvider, baseSchedulersProvider,
            prefsHelperProvider);
    }

    /**
     * Bypasses the providers: the caller supplies every dependency, and nothing here checks them,
     * not even for null.
     */
    public static BrowserViewModel newInstance(
        LocalEntryDataSource topPagesRepository,
        HistoryStore adBlockHostsRepository,
        DownloadHelper downloadHelper,
        SessionSource videoRepository,
        LocalHistoryDataSource historyRepository,
        BaseSchedulers baseSchedulers,
        PrefsHelper prefsHelper
    ) {
        return new BrowserViewModel(topPagesRepository, adBlockHostsRepository, downloadHelper, videoRepository,
            historyRepository, baseSchedulers, prefsHelper);
    }
}
