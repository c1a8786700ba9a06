/*
 * Dagger factory for ProgressLocalStore: get() takes a ProgressInfoDao from the provider each time
 * and builds a new store through newInstance.
 */
package local;

import app.data.ProgressInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressLocalStoreFactory implements Factory<ProgressLocalStore> {
    private final Provider<ProgressInfoDao> progressInfoDaoProvider;

    public ProgressLocalStoreFactory(Provider<ProgressInfoDao> progressInfoDaoProvider) {
        this.progressInfoDaoProvider = progressInfoDaoProvider;
    }

    @Override
    public ProgressLocalStore get() {
        // Each call returns a separate store; any sharing comes from the provider's scope, not
        // from this factory.
        return newInstance(progressInfoDaoProvider.get());
    }

    public static ProgressLocalStoreFactory create(Provider<ProgressInfoDao> progressInfoDaoProvider) {
        return new ProgressLocalStoreFactory(progressInfoDaoProvider);
    }

    public static ProgressLocalStore newInstance(ProgressInfoDao progressInfoDao) {
        return new ProgressLocalStore(progressInfoDao);
    }
}
