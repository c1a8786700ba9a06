/*
 * Redeclaring get drops the Throwable that RxJava's Supplier.get declares, so callers need no try
 * block.
 */
package app.queue;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
@FunctionalInterface
public interface ScalarSupplier<T> extends io.reactivex.rxjava3.functions.Supplier<T> {
    @Override
    T get();
}
