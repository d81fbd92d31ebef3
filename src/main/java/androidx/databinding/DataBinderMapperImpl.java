package androidx.databinding;

/**
 * DataBindingUtil creates this class to find the bindings of every layout; the data binding
 * compiler generates it per app. It hands over to the app's mapper, which in turn names the
 * mappers of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jaldelin.fieldserviceapp.DataBinderMapperImpl());
  }
}
