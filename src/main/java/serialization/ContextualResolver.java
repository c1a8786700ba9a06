package serialization;

import ff.j_2;

import java.util.List;

import se.p_2;

/**
 * Subclasses use the public constructor. The private one is reached only through it.
 */
public abstract class ContextualResolver {

    private ContextualResolver() {
    }

    // Constructor for subclasses; the marker argument is not used.
    public ContextualResolver(j_2 marker) {
        this();
    }

    // Uses an empty list for typeArgumentsSerializers when bit 2 of mask is set.
    public static zf.b_2 getContextualDefault(ContextualResolver resolver, lf.b_2 type, List typeArgumentsSerializers, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which this helper rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContextual");
        }
        return resolver.getContextual(type, (mask & 2) != 0 ? p_2.i() : typeArgumentsSerializers);
    }

    public abstract <T> zf.b_2<T> getContextual(lf.b_2<T> type, List<? extends zf.b_2<?>> typeArgumentsSerializers);

    public abstract <T> zf.a_2<T> findSerializer(lf.b_2<? super T> jClass, String forClass);
}
