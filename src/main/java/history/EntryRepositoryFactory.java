package history;

import helper.EntryHelper;

/**
 * Each get() builds a new EntryRepository and asks each provider once.
 */
public final class EntryRepositoryFactory implements qd.d_2<EntryRepository> {
    private final qe.a_2<LocalEntryDataSource> localProvider;

    private final qe.a_2<LocalEntryDataSource> remoteProvider;

    private final qe.a_2<EntryHelper> helperProvider;

    public EntryRepositoryFactory(
        qe.a_2<LocalEntryDataSource> localProvider,
        qe.a_2<LocalEntryDataSource> remoteProvider,
        qe.a_2<EntryHelper> helperProvider
    ) {
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public EntryRepository get() {
        // Local and remote share one type. Keep this order, since swapping them would still
        // compile.
        return newInstance(localProvider.get(), remoteProvider.get(), helperProvider.get());
    }

    public static EntryRepositoryFactory create(
        qe.a_2<LocalEntryDataSource> localProvider,
        qe.a_2<LocalEntryDataSource> remoteProvider,
        qe.a_2<EntryHelper> helperProvider
    ) {
        return new EntryRepositoryFactory(localProvider, remoteProvider, helperProvider);
    }

    public static EntryRepository newInstance(
        LocalEntryDataSource local,
        LocalEntryDataSource remote,
        EntryHelper helper
    ) {
        return new EntryRepository(local, remote, helper);
    }
}
