package history;

/**
 * Each get() builds a new SessionProcessor from one primary and one secondary source.
 */
public final class ProcessorFactory implements qd.d_2<SessionProcessor> {
    private final qe.a_2<SessionSource> primarySourceProvider;

    private final qe.a_2<SessionSource> secondarySourceProvider;

    public ProcessorFactory(qe.a_2<SessionSource> primarySourceProvider, qe.a_2<SessionSource> secondarySourceProvider) {
        this.primarySourceProvider = primarySourceProvider;
        this.secondarySourceProvider = secondarySourceProvider;
    }

    @Override
    public SessionProcessor get() {
        // Both providers have the same type, so the order here decides which source is primary.
        return newInstance(primarySourceProvider.get(), secondarySourceProvider.get());
    }

    public static ProcessorFactory create(
        qe.a_2<SessionSource> primarySourceProvider,
        qe.a_2<SessionSource> secondarySourceProvider
    ) {
        return new ProcessorFactory(primarySourceProvider, secondarySourceProvider);
    }

    public static SessionProcessor newInstance(SessionSource primarySource, SessionSource secondarySource) {
        return new SessionProcessor(primarySource, secondarySource);
    }
}
