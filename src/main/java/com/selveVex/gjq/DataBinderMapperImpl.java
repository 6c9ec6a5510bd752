/*
 * Maps this module's thirteen layout resource ids and their root-view tags to the binding classes
 * that drive those layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into
 * an internal number from 1 to 13. That number selects a switch case, which checks the root view's
 * tag against the expected "layout/<name>_0" string before constructing the binding. getLayoutId
 * works in the opposite direction, from tag to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns binding-variable ids into names through InnerBrLookup. All tables are
 * static and filled once at class initialization, and layouts not listed here are answered with
 * null or 0.
 */
package com.selveVex.gjq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.databinding.ActivityAddAlbumLayoutBindingImpl;
import com.selveVex.gjq.databinding.ActivityAddressBookBindingImpl;
import com.selveVex.gjq.databinding.ActivityChangeForgetBindingImpl;
import com.selveVex.gjq.databinding.ActivityChangeInfoBindingImpl;
import com.selveVex.gjq.databinding.ActivityChangePwdBindingImpl;
import com.selveVex.gjq.databinding.ActivityChangeUserinfoBindingImpl;
import com.selveVex.gjq.databinding.ActivityDownloadAlbumLayoutBindingImpl;
import com.selveVex.gjq.databinding.ActivityLoginBindingImpl;
import com.selveVex.gjq.databinding.ActivityMainBindingImpl;
import com.selveVex.gjq.databinding.ActivityRegisterBindingImpl;
import com.selveVex.gjq.databinding.ActivitySearchAlbnumBindingImpl;
import com.selveVex.gjq.databinding.ActivitySearchFriendBindingImpl;
import com.selveVex.gjq.databinding.ActivitySetUserinfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static tables below, so one instance can serve
 * any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of four library modules; the initial capacity of 4 equals the number of
    // add calls, so the list is filled without resizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.qrcode.DataBinderMapperImpl());
    result.add(new com.cydario.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Internal numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as an unknown layout; the numbers must stay unique and match
   * the switch cases.
   */
  private static final int LAYOUT_ACTIVITYADDALBUMLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 2;

  private static final int LAYOUT_ACTIVITYCHANGEFORGET = 3;

  private static final int LAYOUT_ACTIVITYCHANGEINFO = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 5;

  private static final int LAYOUT_ACTIVITYCHANGEUSERINFO = 6;

  private static final int LAYOUT_ACTIVITYDOWNLOADALBUMLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYREGISTER = 10;

  private static final int LAYOUT_ACTIVITYSEARCHALBNUM = 11;

  private static final int LAYOUT_ACTIVITYSEARCHFRIEND = 12;

  private static final int LAYOUT_ACTIVITYSETUSERINFO = 13;

  /**
   * Keyed by R.layout id and valued by the internal numbers above; sized for the thirteen entries
   * it receives.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each layout registered here also needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or the two directions of lookup disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_add_album_layout, LAYOUT_ACTIVITYADDALBUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_change_forget, LAYOUT_ACTIVITYCHANGEFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_change_info, LAYOUT_ACTIVITYCHANGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_change_userinfo, LAYOUT_ACTIVITYCHANGEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_download_album_layout, LAYOUT_ACTIVITYDOWNLOADALBUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_search_albnum, LAYOUT_ACTIVITYSEARCHALBNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_search_friend, LAYOUT_ACTIVITYSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_set_userinfo, LAYOUT_ACTIVITYSETUSERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.activity_login yields 8 and selects the LAYOUT_ACTIVITYLOGIN case,
    // while a layout id from another module yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the thirteen known here, so the tag is never read and
    // the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant that was inflated, and each case accepts only
      // the single "_0" variant string for its own layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a variant, so this is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDALBUMLAYOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the exception below instead of causing a ClassCastException.
          if ("layout/activity_add_album_layout_0".equals(tag)) {
            return new ActivityAddAlbumLayoutBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names another layout or variant; the
          // message carries the received tag. Every later case follows the same
          // check-then-construct pattern with its own tag string and binding class.
          throw new IllegalArgumentException("The tag for activity_add_album_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSBOOK: {
          if ("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEFORGET: {
          if ("layout/activity_change_forget_0".equals(tag)) {
            return new ActivityChangeForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEINFO: {
          if ("layout/activity_change_info_0".equals(tag)) {
            return new ActivityChangeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEUSERINFO: {
          if ("layout/activity_change_userinfo_0".equals(tag)) {
            return new ActivityChangeUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADALBUMLAYOUT: {
          if ("layout/activity_download_album_layout_0".equals(tag)) {
            return new ActivityDownloadAlbumLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_album_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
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
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHALBNUM: {
          if ("layout/activity_search_albnum_0".equals(tag)) {
            return new ActivitySearchAlbnumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_albnum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFRIEND: {
          if ("layout/activity_search_friend_0".equals(tag)) {
            return new ActivitySearchFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUSERINFO: {
          if ("layout/activity_set_userinfo_0".equals(tag)) {
            return new ActivitySetUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_userinfo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, because each number from 1 to 13 has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the lookup is consulted, so views[0] below is never
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must carry a tag; otherwise the call fails the same way
      // as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a case for the array form, so after the tag check the result is null for
    // every id, known or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag is reported as 0, the same value as an unknown tag, without touching the map.
      return 0;
    }
    // Example: "layout/activity_main_0" yields R.layout.activity_main, while any string outside
    // the thirteen keys gets null from the map, which is reported as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two stored keys, so unknown ids come
    // back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse table from binding-variable id to name, read in this class only by
   * convertBrIdToString; sized for its two entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps a root-view tag string back to its R.layout id and is read in this class only by
   * getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each tag string here must match the string that its case in getDataBinder compares
      // against, character for character, or getLayoutId and getDataBinder would disagree about
      // which layout a view came from.
      sKeys.put("layout/activity_add_album_layout_0", com.selveVex.gjq.R.layout.activity_add_album_layout);
      sKeys.put("layout/activity_address_book_0", com.selveVex.gjq.R.layout.activity_address_book);
      sKeys.put("layout/activity_change_forget_0", com.selveVex.gjq.R.layout.activity_change_forget);
      sKeys.put("layout/activity_change_info_0", com.selveVex.gjq.R.layout.activity_change_info);
      sKeys.put("layout/activity_change_pwd_0", com.selveVex.gjq.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_change_userinfo_0", com.selveVex.gjq.R.layout.activity_change_userinfo);
      sKeys.put("layout/activity_download_album_layout_0", com.selveVex.gjq.R.layout.activity_download_album_layout);
      sKeys.put("layout/activity_login_0", com.selveVex.gjq.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.selveVex.gjq.R.layout.activity_main);
      sKeys.put("layout/activity_register_0", com.selveVex.gjq.R.layout.activity_register);
      sKeys.put("layout/activity_search_albnum_0", com.selveVex.gjq.R.layout.activity_search_albnum);
      sKeys.put("layout/activity_search_friend_0", com.selveVex.gjq.R.layout.activity_search_friend);
      sKeys.put("layout/activity_set_userinfo_0", com.selveVex.gjq.R.layout.activity_set_userinfo);
    }
  }
}
