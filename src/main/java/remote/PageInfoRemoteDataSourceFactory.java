package remote;

/**
 * Each get() builds a new PageInfoRemoteDataSource from the provided pageInfoService.
 */
public final class PageInfoRemoteDataSourceFactory implements dagger.internal.Factory<PageInfoRemoteDataSource> {
    private final javax.inject.Provider<api.PageInfoService> pageInfoServiceProvider;

    public PageInfoRemoteDataSourceFactory(javax.inject.Provider<api.PageInfoService> pageInfoServiceProvider) {
        this.pageInfoServiceProvider = pageInfoServiceProvider;
    }

    @Override
    public PageInfoRemoteDataSource get() {
        // Nothing is cached, so each call gives a separate source over whatever service the
        // provider returns.
        return newInstance(pageInfoServiceProvider.get());
    }

    public static PageInfoRemoteDataSourceFactory create(javax.inject.Provider<api.PageInfoService> pageInfoServiceProvider) {
        return new PageInfoRemoteDataSourceFactory(pageInfoServiceProvider);
    }

    public static PageInfoRemoteDataSource newInstance(api.PageInfoService pageInfoService) {
        return new PageInfoRemoteDataSource(pageInfoService);
    }
}
