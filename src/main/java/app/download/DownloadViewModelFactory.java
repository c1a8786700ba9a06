/*
 * Dagger-style provider for DownloadViewModel. It holds three providers, and on each get() it
 * pulls a FileUtils, a BaseSchedulers and a ProgressDataSource, then builds a new view model
 * through newInstance. create is the static entry point that wraps the three providers.
 * newInstance builds a view model straight from values that are already resolved, without going
 * through providers.
 */
package app.download;

import app.util.FileUtils;

import history.ProgressDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

import schedulers.BaseSchedulers;

public final class DownloadViewModelFactory implements Factory<DownloadViewModel> {
    private final Provider<FileUtils> fileUtilProvider;

    private final Provider<BaseSchedulers> baseSchedulersProvider;

    private final Provider<ProgressDataSource> progressRepositoryProvider;

    public DownloadViewModelFactory(Provider<FileUtils> fileUtilProvider,
                                    Provider<BaseSchedulers> baseSchedulersProvider,
                                    Provider<ProgressDataSource> progressRepositoryProvider) {
        this.fileUtilProvider = fileUtilProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
        this.progressRepositoryProvider = progressRepositoryProvider;
    }

    @Override
    public DownloadViewModel get() {
        // Each call yields a new DownloadViewModel; whether the dependencies are shared depends on
        // how the providers are scoped.
        return newInstance(fileUtilProvider.get(), baseSchedulersProvider.get(), progressRepositoryProvider.get());
    }

    public static DownloadViewModelFactory create(Provider<FileUtils> fileUtilProvider,
                                                  Provider<BaseSchedulers> baseSchedulersProvider,
                                                  Provider<ProgressDataSource> progressRepositoryProvider) {
        return new DownloadViewModelFactory(fileUtilProvider, baseSchedulersProvider, progressRepositoryProvider);
    }

    public static DownloadViewModel newInstance(FileUtils fileUtilProvider,
                                                BaseSchedulers baseSchedulersProvider,
                                                ProgressDataSource progressRepositoryProvider) {
        return new DownloadViewModel(fileUtilProvider, baseSchedulersProvider, progressRepositoryProvider);
    }
}
