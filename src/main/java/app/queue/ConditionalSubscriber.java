/*
 * Extends RxJava's FlowableSubscriber with tryOnNext, an onNext that returns a boolean.
 */
package app.queue;

/**
 * Offers one item downstream and reports whether it was taken.
 */
public interface ConditionalSubscriber<T> extends io.reactivex.rxjava3.core.FlowableSubscriber<T> {
    boolean tryOnNext(T item);
}
