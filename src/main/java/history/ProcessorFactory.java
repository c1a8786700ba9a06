/*
 * Dagger factory that builds a SessionProcessor from two SessionSource providers, resolved afresh
 * on each get. create wraps the providers into a factory, and newInstance builds from sources that
 * are already available.
 */
package history;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory<SessionProcessor> {
    private final Provider<SessionSource> primarySourceProvider;

    private final Provider<SessionSource> secondarySourceProvider;

    public ProcessorFactory(Provider<SessionSource> primarySourceProvider, Provider<SessionSource> secondarySourceProvider) {
        this.primarySourceProvider = primarySourceProvider;
        this.secondarySourceProvider = secondarySourceProvider;
    }

    @Override
    public SessionProcessor get() {
        // Both sources share one type, so only argument order separates them. The primary
        // provider's result goes first and the secondary's second, and a new processor is made on
        // every call.
        return newInstance(primarySourceProvider.get(), secondarySourceProvider.get());
    }

    public static ProcessorFactory create(
        Provider<SessionSource> primarySourceProvider,
        Provider<SessionSource> secondarySourceProvider
    ) {
        return new ProcessorFactory(primarySourceProvider, secondarySourceProvider);
    }

    public static SessionProcessor newInstance(SessionSource primarySource, SessionSource secondarySource) {
        return new SessionProcessor(primarySource, secondarySource);
    }
}
