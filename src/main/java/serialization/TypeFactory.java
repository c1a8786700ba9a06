package serialization;

import java.util.List;

public abstract class TypeFactory {

    /**
     * Private constructor: only classes nested here can extend TypeFactory.
     */
    private TypeFactory() {
    }

    public abstract zf.b_2<?> createType(List<? extends zf.b_2<?>> typeArguments);
}
