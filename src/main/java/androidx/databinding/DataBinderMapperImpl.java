package androidx.databinding;

/**
 * Loaded by DataBindingUtil; hands each layout to the app's own mapper, as the data-binding
 * compiler's generated class does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garnevia.xajy.DataBinderMapperImpl());
    }
}
