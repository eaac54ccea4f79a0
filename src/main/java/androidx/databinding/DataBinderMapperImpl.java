package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app module's mapper, which brings in the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tablet.banxuetang.DataBinderMapperImpl());
  }
}
