/*
 * Passes every history operation straight to HistoryDao with no caching or checks of its own, so
 * the LocalHistoryDataSource behaviour is exactly the DAO's.
 */
package local;

import app.data.HistoryDao;
import app.data.entity.HistoryItem;

import history.LocalHistoryDataSource;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The browsing history kept in Room. insert, delete and clear block the calling thread.
 */
public final class HistoryLocalStore implements LocalHistoryDataSource {

    private final HistoryDao historyDao;

    public HistoryLocalStore(HistoryDao historyDao) {
        this.historyDao = historyDao;
    }

    @Override
    public Flowable<List<HistoryItem>> getAll() {
        // The stream is returned as is, with no scheduler applied, so the subscriber chooses the
        // threads it works on.
        return historyDao.getAll();
    }

    @Override
    public void insert(HistoryItem historyItem) {
        historyDao.insert(historyItem);
    }

    @Override
    public void delete(HistoryItem historyItem) {
        historyDao.delete(historyItem);
    }

    @Override
    public void clear() {
        historyDao.clear();
    }
}
