package app.queue;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
@FunctionalInterface
public interface ItemSupplier<T> extends yd.h_2<T> {
    @Override
    T get();
}
