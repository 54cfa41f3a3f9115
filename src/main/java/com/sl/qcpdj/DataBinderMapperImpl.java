/*
 * Android data-binding mapper for this module, consulted with a layout id and returning a binding
 * object for that layout. Both getDataBinder overloads only run a tag check and then return null,
 * and that check can never throw because tagRequiredIds is empty. getLayoutId looks tags up in the
 * empty LayoutIds map and falls back to 0. convertBrIdToString reads BrIdNames.
 * collectDependencies hands back the base adapters library's mapper so that its layouts are looked
 * up as well.
 */
package com.sl.qcpdj;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put into this empty SparseIntArray, so get returns the default 0 and the tag
   * checks below never fire.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequiredIds.get(layoutId) > 0 && view.getTag() == null)
      throw new RuntimeException("view must have a tag");
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, which avoids a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(view == null || view.length == 0)
      return null;
    if(tagRequiredIds.get(layoutId) > 0 && view[0].getTag() == null)
      throw new RuntimeException("view must have a tag");
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if(tag == null)
      return 0;
    // A lookup that misses yields a null Integer, and unboxing it would throw, so the ternary maps
    // that case to 0, as it does for a null tag.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null from SparseArray.get.
    return BrIdNames.brIdNames.get(localId);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list has exactly one entry, the mapper from the base adapters library, so its bindings
    // are reachable through this mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

    static class LayoutIds {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
    static class BrIdNames {
        static final SparseArray<String> brIdNames = new SparseArray<String>(2);
        static {
          brIdNames.put(0, "_all");
        }
  }
}
