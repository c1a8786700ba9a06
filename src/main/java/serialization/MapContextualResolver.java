/*
 * Answers serializer lookups from maps fixed at construction. getContextual finds a TypeFactory by
 * class and lets it build a serializer from the type-argument serializers. findSerializer looks up
 * a base class's serializer by serial name and, when none is registered, asks that base's default
 * provider with the same name. Both return null rather than throw when nothing matches. The casts
 * to T are unchecked, so a wrongly registered entry fails only where the caller uses the result.
 */
package serialization;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

/**
 * The map-backed resolver, as kotlinx.serialization's internal SerialModuleImpl: contextual factories
 * by class, and per base class the serializers by subclass, the default serializer providers, the
 * serializers by serial name and the default deserializer providers.
 */
public final class MapContextualResolver extends ContextualResolver {

    private final Map<KClass<?>, TypeFactory> class2ContextualFactory;
    private final Map<KClass<?>, Map<String, KSerializer<?>>> polyBase2NamedSerializers;
    private final Map<KClass<?>, Function1<String, DeserializationStrategy<?>>> polyBase2DefaultDeserializerProvider;

    public MapContextualResolver(Map<KClass<?>, TypeFactory> class2ContextualFactory,
                                 Map<KClass<?>, Map<KClass<?>, KSerializer<?>>> polyBase2Serializers,
                                 Map<KClass<?>, Function1<Object, ?>> polyBase2DefaultSerializerProvider,
                                 Map<KClass<?>, Map<String, KSerializer<?>>> polyBase2NamedSerializers,
                                 Map<KClass<?>, Function1<String, DeserializationStrategy<?>>> polyBase2DefaultDeserializerProvider) {
        super(null);
        this.class2ContextualFactory = class2ContextualFactory;
        this.polyBase2NamedSerializers = polyBase2NamedSerializers;
        this.polyBase2DefaultDeserializerProvider = polyBase2DefaultDeserializerProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> KSerializer<T> getContextual(KClass<T> type, List<? extends KSerializer<?>> typeArgumentsSerializers) {
        TypeFactory factory = class2ContextualFactory.get(type);
        // The exact KClass is the key, so a subclass of a registered class finds nothing and gets
        // null.
        return factory != null ? (KSerializer<T>) factory.createType(typeArgumentsSerializers) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> DeserializationStrategy<T> findSerializer(KClass<? super T> jClass, String forClass) {
        Map<String, KSerializer<?>> named = polyBase2NamedSerializers.get(jClass);
        // A missing base class and a missing name both give null here. For example, if base Shape
        // maps "circle", forClass "circle" returns that serializer and "square" falls through to
        // the provider.
        KSerializer<?> registered = named != null ? named.get(forClass) : null;
        if (registered != null) {
            return (DeserializationStrategy<T>) registered;
        }
        Function1<String, DeserializationStrategy<?>> provider = polyBase2DefaultDeserializerProvider.get(jClass);
        // The provider gets the unmatched name and may itself return null, which is passed on
        // unchanged.
        return provider != null ? (DeserializationStrategy<T>) provider.invoke(forClass) : null;
    }
}
