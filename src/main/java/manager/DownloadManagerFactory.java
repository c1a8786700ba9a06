/*
 * Dagger factory for DownloadManager. Each get() takes a PrefsHelper, an OkHttpClient and a
 * BaseSchedulers from their providers and builds a new manager through newInstance.
 */
package manager;

import app.util.PrefsHelper;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import schedulers.BaseSchedulers;

public final class DownloadManagerFactory implements Factory<DownloadManager> {
    private final Provider<PrefsHelper> prefsHelperProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<BaseSchedulers> baseSchedulersProvider;

    public DownloadManagerFactory(Provider<PrefsHelper> prefsHelperProvider, Provider<OkHttpClient> clientProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        this.prefsHelperProvider = prefsHelperProvider;
        this.clientProvider = clientProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
    }

    public static DownloadManagerFactory create(Provider<PrefsHelper> prefsHelperProvider, Provider<OkHttpClient> clientProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        return new DownloadManagerFactory(prefsHelperProvider, clientProvider, baseSchedulersProvider);
    }

    /**
     * The argument order must match the DownloadManager constructor. The client passed here
     * becomes the base client that getClient derives proxied clients from.
     */
    public static DownloadManager newInstance(PrefsHelper prefsHelper, OkHttpClient client, BaseSchedulers baseSchedulers) {
        return new DownloadManager(prefsHelper, client, baseSchedulers);
    }

    @Override
    public DownloadManager get() {
        // Each call makes a new DownloadManager. Any sharing of one manager comes from the scope
        // of the provider that wraps this factory, not from this code.
        return newInstance(prefsHelperProvider.get(), clientProvider.get(), baseSchedulersProvider.get());
    }
}
