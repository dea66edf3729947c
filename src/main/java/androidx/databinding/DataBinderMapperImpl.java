/*
 * Registers this program's own binding mapper with the merged mapper that data binding loads at
 * start.
 */
package androidx.databinding;

/**
 * Loaded by DataBindingUtil by this name; hands on to the program's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quavatec.android.client.DataBinderMapperImpl());
  }
}
