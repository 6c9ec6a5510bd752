package androidx.databinding;

/**
 * The merged mapper the data-binding compiler generates; DataBindingUtil loads it by name. It
 * hands lookups to the app's mapper, which adds its modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selveVex.gjq.DataBinderMapperImpl());
    }
}
