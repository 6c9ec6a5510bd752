/*
 * Abstract base for the profile-edit screen's binding. It keeps the SetInfoViewModel in a bindable
 * field that getViewModel returns, and stores selectButton from the constructor's view arguments.
 * Setting the model and requesting a rebind is left to the subclass's setViewModel.
 */
package com.selveVex.gjq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityChangeUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectButton;

  @Bindable
  public SetInfoViewModel mViewModel;

  public ActivityChangeUserinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectCircle, RoundedImageView userPhoto, TextView selectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectButton = selectButton;
  }

  public abstract void setViewModel(@Nullable SetInfoViewModel viewModel);


  @Nullable

  public SetInfoViewModel getViewModel() {

      return mViewModel;

  }
}
