/*
 * Dagger factory for ProxiesViewModel. get() draws a DownloadManager and a BaseSchedulers from
 * their providers and builds a new view model through newInstance.
 */
package proxies;

import dagger.internal.Factory;

import javax.inject.Provider;

import manager.DownloadManager;
import schedulers.BaseSchedulers;

public final class ProxiesViewModelFactory implements Factory<ProxiesViewModel> {
    private final Provider<DownloadManager> downloadManagerProvider;
    private final Provider<BaseSchedulers> baseSchedulersProvider;

    public ProxiesViewModelFactory(Provider<DownloadManager> downloadManagerProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        this.downloadManagerProvider = downloadManagerProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
    }

    public static ProxiesViewModelFactory create(Provider<DownloadManager> downloadManagerProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        return new ProxiesViewModelFactory(downloadManagerProvider, baseSchedulersProvider);
    }

    public static ProxiesViewModel newInstance(DownloadManager downloadManager, BaseSchedulers baseSchedulers) {
        // The argument order matches the Kotlin constructor: the manager first, then the
        // schedulers.
        return new ProxiesViewModel(downloadManager, baseSchedulers);
    }

    @Override
    public ProxiesViewModel get() {
        // Each call builds a separate view model; keeping one per screen is up to the
        // ViewModelProvider that asks for it.
        return newInstance(downloadManagerProvider.get(), baseSchedulersProvider.get());
    }
}
