/*
 * create wraps the DAO provider, and get() resolves the DAO on every call before passing it to
 * newInstance. Separate calls therefore yield separate stores, which share one DAO only if its
 * provider is scoped.
 */
package local;

/**
 * Each get() builds a new AdHostLocalStore from the provided adHostDao.
 */
public final class AdHostLocalStoreFactory implements dagger.internal.Factory<AdHostLocalStore> {
    private final javax.inject.Provider<app.data.AdHostDao> adHostDaoProvider;

    public AdHostLocalStoreFactory(javax.inject.Provider<app.data.AdHostDao> adHostDaoProvider) {
        this.adHostDaoProvider = adHostDaoProvider;
    }

    @Override
    public AdHostLocalStore get() {
        return newInstance(adHostDaoProvider.get());
    }

    public static AdHostLocalStoreFactory create(javax.inject.Provider<app.data.AdHostDao> adHostDaoProvider) {
        return new AdHostLocalStoreFactory(adHostDaoProvider);
    }

    public static AdHostLocalStore newInstance(app.data.AdHostDao adHostDao) {
        return new AdHostLocalStore(adHostDao);
    }
}
