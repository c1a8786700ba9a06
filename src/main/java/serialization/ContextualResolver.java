/*
 * Abstract lookup of kotlinx.serialization serializers by class. getContextual turns a KClass and
 * its type-argument serializers into a KSerializer. findSerializer turns a class and a name into a
 * DeserializationStrategy. getContextualDefault is the static bridge for calling getContextual
 * with its list argument left to its default.
 */
package serialization;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

public abstract class ContextualResolver {

    /**
     * Being private, this leaves the marker constructor as the only way for subclasses to be
     * built.
     */
    private ContextualResolver() {
    }

    // Constructor for subclasses; the marker argument is not used.
    public ContextualResolver(DefaultConstructorMarker marker) {
        this();
    }

    // Uses an empty list for typeArgumentsSerializers when bit 2 of mask is set.
    public static KSerializer getContextualDefault(ContextualResolver resolver, KClass type, List typeArgumentsSerializers, int mask, Object marker) {
        // Any non-null marker is refused, so callers must pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContextual");
        }
        // For example, a mask of 2 or 6 uses the empty list, while a mask of 1 or 4 passes the
        // given list through.
        return resolver.getContextual(type, (mask & 2) != 0 ? CollectionsKt.emptyList() : typeArgumentsSerializers);
    }

    public abstract <T> KSerializer<T> getContextual(KClass<T> type, List<? extends KSerializer<?>> typeArgumentsSerializers);

    public abstract <T> DeserializationStrategy<T> findSerializer(KClass<? super T> jClass, String forClass);
}
