/*
 * Turns a layout resource id, or the tag on a layout's root view, into the matching binding class
 * for the three binding layouts here. getDataBinder maps the resource id to a private slot number,
 * checks the root's tag and builds the binding, while getLayoutId goes the other way, from tag to
 * resource id. The variable ids in InnerBrLookup are the ones the bindings' setVariable checks: 1
 * for user and 2 for viewModel. The base adapters mapper is listed as a dependency, so the merged
 * mapper asks it as well.
 */
package com.quavatec.android.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.databinding.ActivityKeyListBindingImpl;
import com.quavatec.android.client.databinding.DialogBatchSendEkeyBindingImpl;
import com.quavatec.android.client.databinding.ItemUserSendKeyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each binding layout of this program to its binding class. A layout is known by the tag
 * "layout/name_0" on its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYKEYLIST = 1;

  private static final int LAYOUT_DIALOGBATCHSENDEKEY = 2;

  private static final int LAYOUT_ITEMUSERSENDKEY = 3;

  /**
   * Maps a resource id to slot 1 to 3; slots start at 1 because SparseIntArray.get gives 0 for an
   * unknown key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_key_list, LAYOUT_ACTIVITYKEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_batch_send_ekey, LAYOUT_DIALOGBATCHSENDEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_send_key, LAYOUT_ITEMUSERSENDKEY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0 here, so the method falls through to null and the merged
    // mapper can ask its other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view can't be checked against the layout, so this fails instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYKEYLIST:
          // The tag must match the layout's text exactly; a view of another layout passed under
          // this id is refused with the error below.
          if ("layout/activity_key_list_0".equals(tag)) {
            return new ActivityKeyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_key_list is invalid. Received: " + tag);
        case LAYOUT_DIALOGBATCHSENDEKEY:
          if ("layout/dialog_batch_send_ekey_0".equals(tag)) {
            return new DialogBatchSendEkeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_batch_send_ekey is invalid. Received: " + tag);
        case LAYOUT_ITEMUSERSENDKEY:
          if ("layout/item_user_send_key_0".equals(tag)) {
            return new ItemUserSendKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_send_key is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this program has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same answer as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 2.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The index is the variable id; 0 stands for all variables at once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "user");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * This is the inverse of the tags checked in getDataBinder, so a tag added there must be added
   * here with the same text.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_key_list_0", R.layout.activity_key_list);
      sKeys.put("layout/dialog_batch_send_ekey_0", R.layout.dialog_batch_send_ekey);
      sKeys.put("layout/item_user_send_key_0", R.layout.item_user_send_key);
    }
  }
}
