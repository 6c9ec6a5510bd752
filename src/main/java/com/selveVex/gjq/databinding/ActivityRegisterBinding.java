/*
 * Declares the register screen's bound button and its RegisterViewModel slot. A concrete subclass
 * finds the views, passes them into the constructor and implements setViewModel. getViewModel
 * returns whatever mViewModel holds, which is null until a view model is set.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.ui.viewmodule.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton sendCodeButton;

  @Bindable
  public RegisterViewModel mViewModel;

  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton sendCodeButton, AppCompatButton button2) {
    // _localFieldCount is the number of LiveData slots the subclass observes through
    // updateLiveDataRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
      return mViewModel;
  }
}
