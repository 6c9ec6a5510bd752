/*
 * Declares the binding for a login screen. It keeps the login button and a SignViewModel variable,
 * and leaves setViewModel to a subclass that marks views dirty and rebinds them.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.ui.viewmodule.SignViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton login;

  /**
   * Assign this through setViewModel rather than directly, because only that call schedules a
   * rebind.
   */
  @Bindable
  public SignViewModel mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton login, AppCompatButton sendCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
  }

  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
      return mViewModel;
  }
}
