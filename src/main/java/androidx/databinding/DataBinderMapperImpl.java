package androidx.databinding;

/**
 * The app's root binding mapper, which the data binding compiler generates into each app and
 * DataBindingUtil loads by this name: it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new io.ixteto.DataBinderMapperImpl());
    }
}
