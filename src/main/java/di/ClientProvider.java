/*
 * Dagger factory for OkHttpClient. Each get() reads a Context from its provider and asks
 * NetworkModule for a client, adding no caching of its own. The static provideClient is the direct
 * path that needs no factory instance, and checkNotNullFromProvides throws if the module yields
 * null.
 */
package di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ClientProvider implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public ClientProvider(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideClient(module, contextProvider.get());
    }

    public static ClientProvider create(NetworkModule module, Provider<Context> contextProvider) {
        return new ClientProvider(module, contextProvider);
    }

    public static OkHttpClient provideClient(NetworkModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideClient(context));
    }
}
