package history;

import app.data.entity.HistoryItem;

import java.util.List;

/**
 * HistoryRepository both implements this and forwards every call to one.
 */
public interface LocalHistoryDataSource {

    vd.d_2<List<HistoryItem>> getAll();

    void insert(HistoryItem historyItem);

    void delete(HistoryItem historyItem);

    void clear();
}
