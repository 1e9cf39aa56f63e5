package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates at start-up: it merges the app module's mapper (which
 * brings in its own dependency mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solmezo.motion.DataBinderMapperImpl());
  }
}
