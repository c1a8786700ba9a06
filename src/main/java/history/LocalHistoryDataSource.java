/*
 * Declares HistoryItem storage. getAll gives an RxJava Flowable of the whole list, and insert,
 * delete and clear are direct calls.
 */
package history;

import app.data.entity.HistoryItem;

import java.util.List;

import io.reactivex.Flowable;

public interface LocalHistoryDataSource {

    Flowable<List<HistoryItem>> getAll();

    void insert(HistoryItem historyItem);

    void delete(HistoryItem historyItem);

    void clear();
}
