package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by name; it hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melmelin.allernlearning.DataBinderMapperImpl());
  }
}
