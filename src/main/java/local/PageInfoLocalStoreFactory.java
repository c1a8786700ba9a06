/*
 * Dagger factory for PageInfoLocalStore: get() draws a PageInfoDao from the provider on every call
 * and passes it through newInstance, the only place that calls the store's constructor.
 */
package local;

/**
 * Each get() builds a new PageInfoLocalStore from the provided pageInfoDao.
 */
public final class PageInfoLocalStoreFactory implements dagger.internal.Factory<PageInfoLocalStore> {
    private final javax.inject.Provider<app.data.PageInfoDao> pageInfoDaoProvider;

    public PageInfoLocalStoreFactory(javax.inject.Provider<app.data.PageInfoDao> pageInfoDaoProvider) {
        this.pageInfoDaoProvider = pageInfoDaoProvider;
    }

    @Override
    public PageInfoLocalStore get() {
        // Nothing is cached here, so two calls give two separate stores.
        return newInstance(pageInfoDaoProvider.get());
    }

    public static PageInfoLocalStoreFactory create(javax.inject.Provider<app.data.PageInfoDao> pageInfoDaoProvider) {
        return new PageInfoLocalStoreFactory(pageInfoDaoProvider);
    }

    public static PageInfoLocalStore newInstance(app.data.PageInfoDao pageInfoDao) {
        return new PageInfoLocalStore(pageInfoDao);
    }
}
