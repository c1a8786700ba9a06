/*
 * Adapts ProgressInfoDao to ProgressDataSource with no logic of its own. Writes run on the
 * caller's thread, and readers get the DAO's stream of every progress row unchanged.
 */
package local;

import app.data.ProgressInfoDao;
import app.data.entity.ProgressInfo;

import history.ProgressDataSource;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Download progress rows in the ProgressInfo table: a saved row (a new or changed one) is written,
 * a removed one (finished or dropped) is taken out.
 */
public final class ProgressLocalStore implements ProgressDataSource {
    private final ProgressInfoDao progressInfoDao;

    public ProgressLocalStore(ProgressInfoDao progressInfoDao) {
        this.progressInfoDao = progressInfoDao;
    }

    @Override
    public void removeProgress(ProgressInfo progressInfo) {
        progressInfoDao.delete(progressInfo);
    }

    @Override
    public void saveProgress(ProgressInfo progressInfo) {
        // Whether saving a row that already exists replaces it or fails is decided by the DAO's
        // insert, not by this class.
        progressInfoDao.insert(progressInfo);
    }

    @Override
    public Flowable<List<ProgressInfo>> observeProgress() {
        // No scheduler is applied, so the subscriber picks its own threads.
        return progressInfoDao.getAll();
    }
}
