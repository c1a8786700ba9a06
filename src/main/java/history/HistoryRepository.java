package history;

import ff.s_2;

import app.data.entity.HistoryItem;

import java.util.List;

/**
 * Forwards every call to localDataSource, adding only non-null checks on items.
 */
public final class HistoryRepository implements LocalHistoryDataSource {

    private final LocalHistoryDataSource localDataSource;

    public HistoryRepository(LocalHistoryDataSource localDataSource) {
        s_2.f(localDataSource, "localDataSource");
        this.localDataSource = localDataSource;
    }

    @Override // history.LocalHistoryDataSource
    public void insert(HistoryItem historyItem) {
        // The check reports the name "history", not the parameter name, so failure messages say
        // history.
        s_2.f(historyItem, "history");
        this.localDataSource.insert(historyItem);
    }

    @Override // history.LocalHistoryDataSource
    public void delete(HistoryItem historyItem) {
        s_2.f(historyItem, "history");
        this.localDataSource.delete(historyItem);
    }

    @Override // history.LocalHistoryDataSource
    public void clear() {
        this.localDataSource.clear();
    }

    @Override // history.LocalHistoryDataSource
    public vd.d_2<List<HistoryItem>> getAll() {
        return this.localDataSource.getAll();
    }
}
