/*
 * Maps layout resource ids and layout tag strings to the generated binding classes for three
 * layouts. getDataBinder first turns the resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected tag string
 * before building the binding. getLayoutId does the reverse lookup, from tag to resource id,
 * through InnerLayoutIdLookup. Both tables must list the same layouts and tags, or a binding and
 * its tag lookup disagree; collectDependencies adds the base adapters mapper alongside this one.
 */
package com.tordadex.mobiledata.v1;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.tordadex.mobiledata.v1.databinding.ActivityMainBindingImpl;
import com.tordadex.mobiledata.v1.databinding.ScreenErrorBindingImpl;
import com.tordadex.mobiledata.v1.databinding.ScreenSplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_SCREENERROR = 2;

  private static final int LAYOUT_SCREENSPLASH = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means an unknown layout and the local
   * constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_error, LAYOUT_SCREENERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_splash, LAYOUT_SCREENSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match exactly, suffix included; a root tagged layout/activity_main_1, for
          // example, reaches the IllegalArgumentException below.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENERROR: {
          if("layout/screen_error_0".equals(tag)) {
            return new ScreenErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENSPLASH: {
          if("layout/screen_splash_0".equals(tag)) {
            return new ScreenSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; for a known layout only the first view's
    // tag is checked for null, and every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unmatched tag, so 0 is the single "not found"
    // result.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for missing keys, so any id other than 0 returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the map is built only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/screen_error_0", R.layout.screen_error);
      sKeys.put("layout/screen_splash_0", R.layout.screen_splash);
    }
  }

  private static class InnerBrLookup {
    /**
     * Only id 0 is registered, matching BR._all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
