/*
 * Declares the view fields and view-model slot for the add-album screen's binding, leaving
 * setViewModel to a concrete subclass that stores the model in mViewModel and schedules a rebind.
 */
package com.selveVex.gjq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel;

public abstract class ActivityAddAlbumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backButton;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final FrameLayout rightButton;
  @NonNull
  public final TextView addFirstView;
  @NonNull
  public final TextView memberCountText;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final AppCompatTextView albumNameText;
  /**
   * Holds whatever setViewModel last stored, which may be null; getViewModel returns it unchanged.
   */
  @Bindable
  public AddAlbumViewModel mViewModel;
  /**
   * Receives twelve views already located by the subclass and keeps seven of them as public
   * fields; _localFieldCount tells the base class how many observed values it may register.
   */
  public ActivityAddAlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addMember, AppCompatImageView backImg, LinearLayout backButton,
      RecyclerView memberRecyclerView, ProgressBar progressBar, RecyclerView recyclerView,
      FrameLayout rightButton, FrameLayout rightButtonIdentification, TextView addFirstView,
      TextView memberCountText, TextView progressText, AppCompatTextView albumNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.rightButton = rightButton;
    this.addFirstView = addFirstView;
    this.memberCountText = memberCountText;
    this.progressText = progressText;
    this.albumNameText = albumNameText;
  }

  public abstract void setViewModel(@Nullable AddAlbumViewModel viewModel);


  @Nullable

  public AddAlbumViewModel getViewModel() {

      return mViewModel;

  }
}
