package app.futures;

/**
 * Empty base of Futures, as Guava's package-private GwtFuturesCatchingSpecialization is for its Futures.
 */
abstract class FuturesBase {
}
