package android.databinding;

/**
 * Registers the app's mapper, and through it the mappers it depends on, with the data binding
 * runtime, as the data binding build does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tordadex.mobiledata.v1.DataBinderMapperImpl());
    }
}
