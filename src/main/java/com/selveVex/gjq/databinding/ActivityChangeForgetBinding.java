/*
 * Declares the binding base for a screen driven by ChangeInfoViewModel, holding that model and the
 * send-code button; writing the model into views is left to the abstract setViewModel.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

public abstract class ActivityChangeForgetBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  public ChangeInfoViewModel mViewModel;

  @NonNull
  public final AppCompatButton sendCodeButton;

  public ActivityChangeForgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton sendCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
  }

  /**
   * An implementation stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ChangeInfoViewModel viewModel);

  @Nullable
  public ChangeInfoViewModel getViewModel() {
      return mViewModel;
  }
}
