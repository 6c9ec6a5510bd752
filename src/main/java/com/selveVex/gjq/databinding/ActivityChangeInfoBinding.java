/*
 * Abstract base for the change-info form binding: it holds the send-code button and the current
 * ChangeInfoViewModel, which a subclass sets through setViewModel and which getViewModel returns
 * as a @Bindable property.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

public abstract class ActivityChangeInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton sendCodeButton;

  @Bindable
  public ChangeInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may register.
   */
  public ActivityChangeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton sendCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
  }

  public abstract void setViewModel(@Nullable ChangeInfoViewModel viewModel);


  @Nullable

  public ChangeInfoViewModel getViewModel() {

      return mViewModel;

  }
}
