package app.data;

import app.data.entity.ProgressInfo;

import java.util.List;

import io.reactivex.Flowable;

/**
 * getAll re-emits on every change to the table, while delete and insert block the calling thread.
 */
public interface ProgressInfoDao {
    /**
     * Retrieves all the progress infos from the database.
     */
    Flowable<List<ProgressInfo>> getAll();

    /**
     * Delete row.
     */
    void delete(ProgressInfo progressInfo);

    /**
     * Insert or replace row.
     */
    void insert(ProgressInfo progressInfo);

    /**
     * Writes a changed row back; insert replaces the row with the same id.
     */
    void update(ProgressInfo progressInfo);
}
