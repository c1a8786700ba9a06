package local;

import app.data.ProgressInfoDao;
import app.data.entity.ProgressInfo;

import history.ProgressDataSource;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Download progress rows in the ProgressInfo table: a completion (a new or changed row) is written,
 * a report (a finished or dropped row) takes the row out.
 */
public final class ProgressLocalStore implements ProgressDataSource {
    private final ProgressInfoDao progressInfoDao;

    public ProgressLocalStore(ProgressInfoDao progressInfoDao) {
        this.progressInfoDao = progressInfoDao;
    }

    @Override
    public void saveReport(ProgressInfo progressInfo) {
        progressInfoDao.delete(progressInfo);
    }

    @Override
    public void saveCompletion(ProgressInfo progressInfo) {
        progressInfoDao.insert(progressInfo);
    }

    @Override
    public Flowable<List<ProgressInfo>> observeProgress() {
        return progressInfoDao.getAll();
    }
}
