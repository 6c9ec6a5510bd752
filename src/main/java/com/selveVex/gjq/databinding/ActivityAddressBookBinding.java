/*
 * Declares the binding base for the address book screen, holding the BookViewModel variable and
 * the five views kept as fields here. Writing the model into those views is left to the abstract
 * setViewModel, so getViewModel only reads back whatever a subclass last stored.
 */
package com.selveVex.gjq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.ui.viewmodule.BookViewModel;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.sortlist.SideBar;

public abstract class ActivityAddressBookBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  public BookViewModel mViewModel;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final FrameLayout addLayout;

  @NonNull
  public final AppCompatTextView selectAllView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots a subclass
   * may register.
   */
  public ActivityAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImg, FrameLayout backLayout, ZMSmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, FrameLayout addLayout, SideBar sideBar, TextView dialogView,
      AppCompatTextView selectAllView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.backLayout = backLayout;
    this.addLayout = addLayout;
    this.selectAllView = selectAllView;
    this.titleView = titleView;
  }

  /**
   * An implementation stores the model in mViewModel and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable BookViewModel viewModel);

  @Nullable
  public BookViewModel getViewModel() {
      return mViewModel;
  }
}
