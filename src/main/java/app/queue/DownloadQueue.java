package app.queue;

/**
 * Joins IndexedQueue with Disposable and adds no members of its own.
 */
public interface DownloadQueue<T> extends IndexedQueue<T>, io.reactivex.rxjava3.disposables.Disposable {

}
