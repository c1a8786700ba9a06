/*
 * Passes history reads and writes through to a LocalHistoryDataSource. It adds non-null checks on
 * the constructor argument and on each item before forwarding it. insert, delete and clear run on
 * the caller's thread, and getAll returns the source's Flowable unchanged.
 */
package history;

import kotlin.jvm.internal.Intrinsics;

import app.data.entity.HistoryItem;

import java.util.List;

import io.reactivex.Flowable;

public final class HistoryRepository implements LocalHistoryDataSource {

    private final LocalHistoryDataSource localDataSource;

    public HistoryRepository(LocalHistoryDataSource localDataSource) {
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.localDataSource = localDataSource;
    }

    @Override
    public void insert(HistoryItem historyItem) {
        // The name "history" in this check is what appears in the exception message, not the
        // parameter's own name.
        Intrinsics.checkNotNullParameter(historyItem, "history");
        this.localDataSource.insert(historyItem);
    }

    @Override
    public void delete(HistoryItem historyItem) {
        Intrinsics.checkNotNullParameter(historyItem, "history");
        this.localDataSource.delete(historyItem);
    }

    @Override
    public void clear() {
        this.localDataSource.clear();
    }

    @Override
    public Flowable<List<HistoryItem>> getAll() {
        return this.localDataSource.getAll();
    }
}
