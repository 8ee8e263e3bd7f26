package android.databinding;

/**
 * The app's entry mapper that DataBindingUtil loads: it merges the app's mapper with the mappers it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quavatec.android.client.DataBinderMapperImpl());
  }
}
