/*
 * Declares the binding for a main screen. It keeps the search field, list toggle, message row and
 * upload frame as fields, plus a MainViewModel variable whose setter a subclass provides.
 */
package com.selveVex.gjq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.ui.viewmodule.MainViewModel;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.ClearEditText;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final ImageView changeList;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final FrameLayout uploadImage;

  /**
   * Assign this through setViewModel, because writing the field directly sets no dirty flag and
   * schedules no rebind.
   */
  @Bindable
  public MainViewModel mViewModel;

  /**
   * Views arrive in the order the subclass takes them from the mapped array. The local field count
   * sizes the LiveData observer slots.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addLayout, LinearLayout addListLayout, ClearEditText searchInput,
      ImageView changeList, AppCompatImageView helpIcon, AppCompatImageView messageIcon,
      LinearLayout message, RecyclerView imageListRecyclerView,
      ZMSmartRefreshLayout imageListRefreshLayout, FrameLayout uploadImage,
      AppCompatTextView uploadText,
      AppCompatTextView verifyDetailsImageView, AppCompatTextView verifyDetailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.changeList = changeList;
    this.message = message;
    this.uploadImage = uploadImage;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
      return mViewModel;
  }
}
