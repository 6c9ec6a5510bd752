/*
 * Declares the friend search screen's friendSearchEdit field and a BookViewModel slot. A concrete
 * subclass must pass the located views into the constructor and implement setViewModel.
 * getViewModel returns mViewModel, which stays null until a view model is set.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.ui.viewmodule.BookViewModel;
import com.cydario.commonlib.widget.ClearEditText;

public abstract class ActivitySearchFriendBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText friendSearchEdit;

  @Bindable
  public BookViewModel mViewModel;

  public ActivitySearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText friendSearchEdit, RecyclerView mainBookRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendSearchEdit = friendSearchEdit;
  }

  public abstract void setViewModel(@Nullable BookViewModel viewModel);

  @Nullable
  public BookViewModel getViewModel() {
      return mViewModel;
  }
}
