/*
 * Declares the album search screen's keyword field and its MainViewModel slot. A concrete subclass
 * locates the views, supplies them to the constructor and implements setViewModel. getViewModel
 * returns whatever mViewModel holds, which is null until a view model is set.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.ui.viewmodule.MainViewModel;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.ClearEditText;

public abstract class ActivitySearchAlbnumBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText keywordEdit;

  @Bindable
  public MainViewModel mViewModel;

  public ActivitySearchAlbnumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText keywordEdit, RecyclerView recycler, ZMSmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordEdit = keywordEdit;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
      return mViewModel;
  }
}
