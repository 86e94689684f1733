package androidx.databinding;

/**
 * The app's mapper, which the data-binding build generates for each app: it hands DataBindingUtil
 * the mapper of com.prilatec.hegamp and, through it, those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prilatec.hegamp.DataBinderMapperImpl());
  }
}
