package app.queue;

/**
 * Joins QueueFuseable with Disposable and adds no members of its own.
 */
public interface QueueDisposable<T> extends QueueFuseable<T>, io.reactivex.rxjava3.disposables.Disposable {

}
