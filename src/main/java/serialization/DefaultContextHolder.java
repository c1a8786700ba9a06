package serialization;

import se.k0_2;

public final class DefaultContextHolder {

    /**
     * Built once at class initialization; getDefaultContext always returns this same object.
     */
    private static final ContextualResolver defaultContext = new MapContextualResolver(k0_2.h(), k0_2.h(), k0_2.h(), k0_2.h(), k0_2.h());

    public static final ContextualResolver getDefaultContext() {
        return defaultContext;
    }
}
