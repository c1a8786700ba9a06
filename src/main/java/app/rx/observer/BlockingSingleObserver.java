/*
 * Keeps only the first Observable item and disposes the upstream as soon as that item arrives.
 */
package app.rx.observer;

public final class BlockingSingleObserver<T> extends BlockingSingleObserverBase<T> {
    @Override
    public void onNext(T t) {
        if (value == null) {
            value = t;
            upstream.dispose();
            countDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        // An error that comes after the first item is dropped, but it still releases the latch.
        if (value == null) {
            error = t;
        }
        countDown();
    }
}
