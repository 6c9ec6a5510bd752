/*
 * Abstract base for the password-change screen's binding. It holds the ChangeInfoViewModel in a
 * bindable field that getViewModel returns. Setting that field through setViewModel, and marking
 * the views for rebinding, is left to the subclass.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @Bindable
  public ChangeInfoViewModel mViewModel;

  public ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChangeInfoViewModel viewModel);


  @Nullable

  public ChangeInfoViewModel getViewModel() {

      return mViewModel;

  }
}
