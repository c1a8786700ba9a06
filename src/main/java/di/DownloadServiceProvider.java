/*
 * Dagger factory for DownloadService. Each get() draws a fresh value from both providers, the
 * download manager and the helper, and passes them to NetworkModule. The constructor, create and
 * the static provideDownloadService take their arguments in the same order, so callers can use any
 * of these paths. checkNotNullFromProvides throws on a null service, so injection sites never
 * receive one.
 */
package di;

import api.DownloadService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import manager.DownloadHelper;
import manager.DownloadManager;

public final class DownloadServiceProvider implements Factory<DownloadService> {
    private final NetworkModule module;
    private final Provider<DownloadManager> downloadManagerProvider;
    private final Provider<DownloadHelper> downloadHelperProvider;

    public DownloadServiceProvider(NetworkModule module, Provider<DownloadManager> downloadManagerProvider, Provider<DownloadHelper> downloadHelperProvider) {
        this.module = module;
        this.downloadManagerProvider = downloadManagerProvider;
        this.downloadHelperProvider = downloadHelperProvider;
    }

    @Override
    public DownloadService get() {
        return provideDownloadService(module, downloadManagerProvider.get(), downloadHelperProvider.get());
    }

    public static DownloadServiceProvider create(NetworkModule module, Provider<DownloadManager> downloadManagerProvider, Provider<DownloadHelper> downloadHelperProvider) {
        return new DownloadServiceProvider(module, downloadManagerProvider, downloadHelperProvider);
    }

    public static DownloadService provideDownloadService(NetworkModule instance, DownloadManager downloadManager, DownloadHelper downloadHelper) {
        return Preconditions.checkNotNullFromProvides(instance.provideDownloadService(downloadManager, downloadHelper));
    }
}
