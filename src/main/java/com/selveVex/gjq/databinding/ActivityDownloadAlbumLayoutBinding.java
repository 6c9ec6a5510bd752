/*
 * Abstract base for the album-download screen's binding. It keeps the AddAlbumViewModel in a
 * bindable field that getViewModel returns. It also stores backLayout and backButton, which the
 * subclass wires to one shared click listener.
 */
package com.selveVex.gjq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel;

public abstract class ActivityDownloadAlbumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backButton;

  @Bindable
  public AddAlbumViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass takes them from its bindings array; only
   * backLayout and backButton are kept as fields.
   */
  public ActivityDownloadAlbumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView3, LinearLayout backLayout,
      RecyclerView addStrategyRecycler, TextView backButton, TextView cancelUpload,
      TextView currentDownloadTitle, AppCompatTextView appCompatTextView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.backButton = backButton;
  }

  public abstract void setViewModel(@Nullable AddAlbumViewModel viewModel);


  @Nullable

  public AddAlbumViewModel getViewModel() {

      return mViewModel;

  }
}
