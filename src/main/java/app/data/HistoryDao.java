package app.data;

import app.data.entity.HistoryItem;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Insert, delete and clear block the calling thread, while getAll returns a stream.
 */
public interface HistoryDao {

    /**
     * Insert an object in the database.
     */
    public void insert(HistoryItem history);


    /**
     * Retrieves history items from the database.
     */
    public Flowable<List<HistoryItem>> getAll();

    /**
     * Deletes a history item from the database.
     */
    public void delete(HistoryItem item);

    public void clear();
}
