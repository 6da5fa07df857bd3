/*
 * Builds the merged data-binding mapper, registering only the app's own mapper in the constructor.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates, as the data-binding compiler writes it for the
 * app: it holds the app's mapper, which adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calnelin.roomclip.DataBinderMapperImpl());
  }
}
