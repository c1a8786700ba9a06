/*
 * Holds one shared ContextualResolver built from five empty maps. It is created when the class
 * initializes and returned on every call.
 */
package serialization;

import kotlin.collections.MapsKt;

public final class DefaultContextHolder {

    private static final ContextualResolver defaultContext = new MapContextualResolver(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap());

    public static final ContextualResolver getDefaultContext() {
        return defaultContext;
    }
}
