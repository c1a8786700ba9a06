/*
 * Receives a future's outcome: onSuccess with its value, or onFailure with the failure.
 */
package app.futures;

public interface FutureCallback<V> {

    void onSuccess(V v);

    void onFailure(Throwable t);
}
