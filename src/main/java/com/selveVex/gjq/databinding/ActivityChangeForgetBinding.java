package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

/**
 * Binding for the change/forget layout, exposing only the confirm button and the
 * ChangeInfoViewModel variable.
 */
public abstract class ActivityChangeForgetBinding extends ViewDataBinding {
  @Bindable
  public ChangeInfoViewModel mViewModel;

  @NonNull
  public final AppCompatButton confirmButton;

  public ActivityChangeForgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable ChangeInfoViewModel viewModel);
}
