/*
 * Forwards to DefaultContextHolder, so both return the same resolver instance.
 */
package serialization;

public final class DefaultContextProvider {

    public static final ContextualResolver getDefaultContext() {
        return DefaultContextHolder.getDefaultContext();
    }
}
