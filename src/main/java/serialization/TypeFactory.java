/*
 * Abstract builder of a KSerializer from serializers of its type arguments. Its private
 * constructor allows only subclasses nested inside this class.
 */
package serialization;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class TypeFactory {

    private TypeFactory() {
    }

    public abstract KSerializer<?> createType(List<? extends KSerializer<?>> typeArguments);
}
