package androidx.databinding;

/**
 * DataBindingUtil creates this class to find the bindings of every layout; the data binding
 * compiler generates it per app. It hands over to the app's mapper, which in turn names the
 * mappers of the libraries it uses. The app's mapper is given by name: MergedDataBinderMapper
 * loads it when a layout is first looked up, and skips it while the class is not in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.jaldelin.fieldserviceapp.DataBinderMapperImpl");
  }
}
