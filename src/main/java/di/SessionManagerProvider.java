/*
 * Supplies SessionManager from NetworkModule with no other dependency.
 */
package di;

import api.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerProvider implements Factory<SessionManager> {
    private final NetworkModule module;

    public SessionManagerProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public SessionManager get() {
        // As NetworkModule defines it, provideSessionManager constructs a new SessionManager, so
        // every get() yields a separate one unless the component scopes it.
        return provideSessionManager(module);
    }

    public static SessionManagerProvider create(NetworkModule module) {
        return new SessionManagerProvider(module);
    }

    public static SessionManager provideSessionManager(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionManager());
    }
}
