package app.queue;

/**
 * Joins IndexedQueue with wd.c_2 and adds no members of its own.
 */
public interface DownloadQueue<T> extends IndexedQueue<T>, wd.c_2 {

}
