/*
 * Supplies PageInfoService by passing the provided OkHttpClient to
 * NetworkModule.providePageInfoService. The static method lets a component skip this wrapper.
 */
package di;

import api.PageInfoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class PageInfoServiceProvider implements Factory<PageInfoService> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;

    public PageInfoServiceProvider(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public PageInfoService get() {
        // provideClient builds a new client each time it runs, so whether these calls share one
        // OkHttpClient depends on how the client provider is scoped.
        return providePageInfoService(module, clientProvider.get());
    }

    public static PageInfoServiceProvider create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        return new PageInfoServiceProvider(module, clientProvider);
    }

    public static PageInfoService providePageInfoService(NetworkModule instance, OkHttpClient client) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePageInfoService(client));
    }
}
