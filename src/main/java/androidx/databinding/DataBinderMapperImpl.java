/*
 * Registers the app's own layout mapper with the merged mapper that DataBindingUtil consults for
 * bindings.
 */
package androidx.databinding;

/**
 * DataBindingUtil creates this class by name; the data-binding compiler writes it for each app. It chains the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.brasaRix.DataBinderMapperImpl());
    }
}
