package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, written as the data-binding compiler writes it: it merges the
 * app module's mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.seltatix.apps.stock.DataBinderMapperImpl());
  }
}
