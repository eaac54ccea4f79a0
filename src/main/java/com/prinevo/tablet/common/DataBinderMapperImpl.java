/*
 * Maps Android layout resources to their data binding classes. Given a root view and a layout id,
 * it chooses which binding class to construct. It also answers reverse lookups, from a view tag to
 * a layout id and from a variable index to its name. A layout id is first reduced to a small local
 * number through a static table, and a switch on that number selects the layout. The root view's
 * tag string then chooses between the default, sw600dp and sw600dp-port versions of that layout,
 * while two nested holder classes keep the tag-to-layout and index-to-name tables, each filled
 * once in a static initializer and only read afterwards.
 */
package com.prinevo.tablet.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinevo.tablet.common.databinding.ActivityCrashBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityFileViewerBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityInvoiceBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityLoginBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityLoginBindingSw600dpImpl;
import com.prinevo.tablet.common.databinding.ActivityLoginBindingSw600dpPortImpl;
import com.prinevo.tablet.common.databinding.ActivityMainBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityModifyPwdBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityModifyPwdBindingSw600dpImpl;
import com.prinevo.tablet.common.databinding.ActivityModifyPwdBindingSw600dpPortImpl;
import com.prinevo.tablet.common.databinding.ActivityPersonalBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityPersonalBindingSw600dpImpl;
import com.prinevo.tablet.common.databinding.ActivityPersonalBindingSw600dpPortImpl;
import com.prinevo.tablet.common.databinding.ActivityPreBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityProtocolBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityRegBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityRegBindingSw600dpImpl;
import com.prinevo.tablet.common.databinding.ActivityRegBindingSw600dpPortImpl;
import com.prinevo.tablet.common.databinding.ActivitySelectMajorBindingImpl;
import com.prinevo.tablet.common.databinding.ActivitySelectMajorBindingSw600dpImpl;
import com.prinevo.tablet.common.databinding.ActivitySelectMajorBindingSw600dpPortImpl;
import com.prinevo.tablet.common.databinding.ActivityServerBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityServerBindingSw600dpImpl;
import com.prinevo.tablet.common.databinding.ActivityServerBindingSw600dpPortImpl;
import com.prinevo.tablet.common.databinding.ActivityShowFragmentBindingImpl;
import com.prinevo.tablet.common.databinding.ActivitySingleVideoPlayBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityVideoPlayerBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityWebviewBindingImpl;
import com.prinevo.tablet.common.databinding.ActivityWebviewBindingSw600dpImpl;
import com.prinevo.tablet.common.databinding.ActivityWebviewBindingSw600dpPortImpl;
import com.prinevo.tablet.common.databinding.FragmentEmptyBindingImpl;
import com.prinevo.tablet.common.databinding.FragmentProtocolBindingImpl;
import com.prinevo.tablet.common.databinding.FragmentVideoPlayerBindingImpl;
import com.prinevo.tablet.common.databinding.ItemNewHandoutsLevel1BindingImpl;
import com.prinevo.tablet.common.databinding.ItemNewHandoutsLevel2BindingImpl;
import com.prinevo.tablet.common.databinding.ItemNewHandoutsLevel3BindingImpl;
import com.prinevo.tablet.common.databinding.ItemNewHandoutsLevel4BindingImpl;
import com.prinevo.tablet.common.databinding.ItemSetCountBindingImpl;
import com.prinevo.tablet.common.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only the two getDataBinder methods build bindings, and the other overrides only answer lookups.
 * All state is static and fixed once the static blocks have run, so instances hold no fields of
 * their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 25 without gaps and each must stay unique and above zero,
   * because a miss in INTERNAL_LAYOUT_ID_LOOKUP yields 0, which getDataBinder reads as a layout it
   * does not handle.
   */
  private static final int LAYOUT_ACTIVITYCRASH = 1;

  private static final int LAYOUT_ACTIVITYFILEVIEWER = 2;

  private static final int LAYOUT_ACTIVITYINVOICE = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMODIFYPWD = 6;

  private static final int LAYOUT_ACTIVITYPERSONAL = 7;

  private static final int LAYOUT_ACTIVITYPRE = 8;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 9;

  private static final int LAYOUT_ACTIVITYREG = 10;

  private static final int LAYOUT_ACTIVITYSELECTMAJOR = 11;

  private static final int LAYOUT_ACTIVITYSERVER = 12;

  private static final int LAYOUT_ACTIVITYSHOWFRAGMENT = 13;

  private static final int LAYOUT_ACTIVITYSINGLEVIDEOPLAY = 14;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  private static final int LAYOUT_FRAGMENTEMPTY = 17;

  private static final int LAYOUT_FRAGMENTPROTOCOL = 18;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 19;

  private static final int LAYOUT_ITEMNEWHANDOUTSLEVEL1 = 20;

  private static final int LAYOUT_ITEMNEWHANDOUTSLEVEL2 = 21;

  private static final int LAYOUT_ITEMNEWHANDOUTSLEVEL3 = 22;

  private static final int LAYOUT_ITEMNEWHANDOUTSLEVEL4 = 23;

  private static final int LAYOUT_ITEMSETCOUNT = 24;

  private static final int LAYOUT_LAYOUTTITLEBAR = 25;

  /**
   * Translates resource ids from R.layout, whose values are large and not contiguous, into the
   * local numbers above so getDataBinder can switch on small constants; the capacity of 25 matches
   * the 25 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each layout is registered once under its single R.layout id; the sw600dp and sw600dp-port
    // versions of a layout share that id and are told apart later only by the tag on the root
    // view, so adding a folder variant needs no new entry here but does need a new tag test in the
    // switch and a new key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash, LAYOUT_ACTIVITYCRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_viewer, LAYOUT_ACTIVITYFILEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pwd, LAYOUT_ACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre, LAYOUT_ACTIVITYPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reg, LAYOUT_ACTIVITYREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_major, LAYOUT_ACTIVITYSELECTMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server, LAYOUT_ACTIVITYSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_fragment, LAYOUT_ACTIVITYSHOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_video_play, LAYOUT_ACTIVITYSINGLEVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protocol, LAYOUT_FRAGMENTPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_handouts_level1, LAYOUT_ITEMNEWHANDOUTSLEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_handouts_level2, LAYOUT_ITEMNEWHANDOUTSLEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_handouts_level3, LAYOUT_ITEMNEWHANDOUTSLEVEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_handouts_level4, LAYOUT_ITEMNEWHANDOUTSLEVEL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_count, LAYOUT_ITEMSETCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  /**
   * Builds the binding for one root view. A layout id missing from the table yields null, while a
   * known id requires a tagged view whose tag equals one of the strings listed for that layout;
   * anything else throws. For example, R.layout.activity_login maps to 4, and a tag of
   * "layout-sw600dp/activity_login_0" fails the first test, matches the second and yields
   * ActivityLoginBindingSw600dpImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so ids belonging to other modules
    // skip the whole block and reach the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so view is dereferenced, and must be
      // non-null, only for layouts in the table.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root view cannot be matched to any folder version, so
        // this is treated as an error rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Layouts that exist in a single folder accept exactly one tag string and reject every
        // other value with IllegalArgumentException naming the tag actually received.
        case  LAYOUT_ACTIVITYCRASH: {
          if ("layout/activity_crash_0".equals(tag)) {
            return new ActivityCrashBindingImpl(component, view);
          }
          // Reached when the view carries a tag for some other layout, for example
          // "layout/activity_main_0" passed together with R.layout.activity_crash, or a tag that
          // is not a String at all, since equals on a String is false for other types.
          throw new IllegalArgumentException("The tag for activity_crash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEVIEWER: {
          if ("layout/activity_file_viewer_0".equals(tag)) {
            return new ActivityFileViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICE: {
          if ("layout/activity_invoice_0".equals(tag)) {
            return new ActivityInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Tags are compared with equals against full strings, so the order of these three tests
          // never changes which class is built; each string names a resource folder, where sw600dp
          // means a smallest width of 600dp and port means portrait orientation.
          if ("layout-sw600dp-port/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPWD: {
          // Same three-folder pattern as the login case, tested in a different order, which is
          // harmless because at most one exact string can match.
          if ("layout-sw600dp-port/activity_modify_pwd_0".equals(tag)) {
            return new ActivityModifyPwdBindingSw600dpPortImpl(component, view);
          }
          if ("layout/activity_modify_pwd_0".equals(tag)) {
            return new ActivityModifyPwdBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_modify_pwd_0".equals(tag)) {
            return new ActivityModifyPwdBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout-sw600dp-port/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRE: {
          if ("layout/activity_pre_0".equals(tag)) {
            return new ActivityPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREG: {
          // The default folder is tested first here, unlike the login case, but the outcome for
          // each tag is the same as in the other three-folder layouts.
          if ("layout/activity_reg_0".equals(tag)) {
            return new ActivityRegBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_reg_0".equals(tag)) {
            return new ActivityRegBindingSw600dpImpl(component, view);
          }
          if ("layout-sw600dp-port/activity_reg_0".equals(tag)) {
            return new ActivityRegBindingSw600dpPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMAJOR: {
          if ("layout-sw600dp/activity_select_major_0".equals(tag)) {
            return new ActivitySelectMajorBindingSw600dpImpl(component, view);
          }
          if ("layout-sw600dp-port/activity_select_major_0".equals(tag)) {
            return new ActivitySelectMajorBindingSw600dpPortImpl(component, view);
          }
          if ("layout/activity_select_major_0".equals(tag)) {
            return new ActivitySelectMajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_major is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVER: {
          if ("layout/activity_server_0".equals(tag)) {
            return new ActivityServerBindingImpl(component, view);
          }
          if ("layout-sw600dp-port/activity_server_0".equals(tag)) {
            return new ActivityServerBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_server_0".equals(tag)) {
            return new ActivityServerBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWFRAGMENT: {
          if ("layout/activity_show_fragment_0".equals(tag)) {
            return new ActivityShowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEVIDEOPLAY: {
          if ("layout/activity_single_video_play_0".equals(tag)) {
            return new ActivitySingleVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        // Last of the seven layouts that come in three folder versions; the remaining cases below
        // are all single-folder layouts.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          if ("layout-sw600dp-port/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingSw600dpPortImpl(component, view);
          }
          if ("layout-sw600dp/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTOCOL: {
          if ("layout/fragment_protocol_0".equals(tag)) {
            return new FragmentProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWHANDOUTSLEVEL1: {
          if ("layout/item_new_handouts_level1_0".equals(tag)) {
            return new ItemNewHandoutsLevel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_handouts_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWHANDOUTSLEVEL2: {
          if ("layout/item_new_handouts_level2_0".equals(tag)) {
            return new ItemNewHandoutsLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_handouts_level2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWHANDOUTSLEVEL3: {
          if ("layout/item_new_handouts_level3_0".equals(tag)) {
            return new ItemNewHandoutsLevel3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_handouts_level3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWHANDOUTSLEVEL4: {
          if ("layout/item_new_handouts_level4_0".equals(tag)) {
            return new ItemNewHandoutsLevel4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_handouts_level4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETCOUNT: {
          if ("layout/item_set_count_0".equals(tag)) {
            return new ItemSetCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case of the
    // switch either returns a binding or throws.
    return null;
  }

  /**
   * Handles a layout given as several root views. A null or empty array gives null, and for a
   * known layout the first view must carry a tag or a RuntimeException is thrown; no case
   * constructs a binding, so every path through this method ends in null or that exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing so that views[0] below cannot fail on an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag test in getDataBinder: returns the R.layout id for a tag string, or 0 for a
   * null or unknown tag. Every folder version of a layout gives the same id, so
   * "layout-sw600dp-port/activity_reg_0" and "layout/activity_reg_0" both give
   * R.layout.activity_reg.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first triggers its static block, so the map is
    // built on the first call to this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for an index from 0 to 2, and null for any other index,
   * because SparseArray.get returns null for a missing key; no default or exception is supplied
   * here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding fresh instances of two other mappers on every call, so layouts and
   * variables that this mapper does not know can be resolved by those modules' mappers instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zjy.xbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for bindable variables, kept in a nested class so its static block runs on
   * the first access to InnerBrLookup rather than when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three indices 0, 1 and 2 put in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId; like InnerBrLookup it is filled on first use of
   * this nested class, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 39 equals the number of entries: 18 layouts with one tag each plus 7 layouts
     * with three tags each, 18 plus 21.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Keys must match, character for character, the tag strings tested in getDataBinder, so a
      // tag added or renamed there needs the same change here for getLayoutId to agree.
      sKeys.put("layout/activity_crash_0", R.layout.activity_crash);
      sKeys.put("layout/activity_file_viewer_0", R.layout.activity_file_viewer);
      sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
      // Three tags lead to the same id from here on, one per resource folder, which is why this
      // map is keyed by tag and cannot be replaced by an inverse of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout-sw600dp-port/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-sw600dp/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-sw600dp-port/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      sKeys.put("layout/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      sKeys.put("layout-sw600dp/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      sKeys.put("layout-sw600dp-port/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout-sw600dp/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_pre_0", R.layout.activity_pre);
      sKeys.put("layout/activity_protocol_0", R.layout.activity_protocol);
      sKeys.put("layout/activity_reg_0", R.layout.activity_reg);
      sKeys.put("layout-sw600dp/activity_reg_0", R.layout.activity_reg);
      sKeys.put("layout-sw600dp-port/activity_reg_0", R.layout.activity_reg);
      sKeys.put("layout-sw600dp/activity_select_major_0", R.layout.activity_select_major);
      sKeys.put("layout-sw600dp-port/activity_select_major_0", R.layout.activity_select_major);
      sKeys.put("layout/activity_select_major_0", R.layout.activity_select_major);
      sKeys.put("layout/activity_server_0", R.layout.activity_server);
      sKeys.put("layout-sw600dp-port/activity_server_0", R.layout.activity_server);
      sKeys.put("layout-sw600dp/activity_server_0", R.layout.activity_server);
      sKeys.put("layout/activity_show_fragment_0", R.layout.activity_show_fragment);
      sKeys.put("layout/activity_single_video_play_0", R.layout.activity_single_video_play);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout-sw600dp-port/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout-sw600dp/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_protocol_0", R.layout.fragment_protocol);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/item_new_handouts_level1_0", R.layout.item_new_handouts_level1);
      sKeys.put("layout/item_new_handouts_level2_0", R.layout.item_new_handouts_level2);
      sKeys.put("layout/item_new_handouts_level3_0", R.layout.item_new_handouts_level3);
      sKeys.put("layout/item_new_handouts_level4_0", R.layout.item_new_handouts_level4);
      sKeys.put("layout/item_set_count_0", R.layout.item_set_count);
      // Last of the 39 entries; layout_title_bar has only the default folder, so a single tag maps
      // to its id.
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
    }
  }
}
