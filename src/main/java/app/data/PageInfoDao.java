package app.data;

import app.data.entity.PageInfo;

import java.util.List;

import io.reactivex.Observable;

/**
 * getAll emits again when PageInfo changes, while insert blocks the calling thread.
 */
public interface PageInfoDao {
    /**
     * Retrieves page infos from the database.
     */
    Observable<List<PageInfo>> getAll();

    /**
     * Insert an object in the database.
     */
    void insert(PageInfo pageInfo);
}
