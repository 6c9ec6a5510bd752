/*
 * Declares the binding shape for the set-user-info screen: the view model is held in mViewModel,
 * returned by getViewModel and null until a subclass's setViewModel stores one, and selectButton
 * is kept for direct access.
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

public abstract class ActivitySetUserinfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView selectButton;

    @Bindable
    public SetInfoViewModel mViewModel;

    public ActivitySetUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount

            , ImageView backButton
            , RoundedImageView mainAvatarImg
            , TextView skipTv
            , TextView selectButton
    ) {
        // _localFieldCount is the number of LiveData slots the subclass observes;
        // ActivitySetUserinfoBindingImpl passes 5.
        super(_bindingComponent, _root, _localFieldCount);

        this.selectButton = selectButton;
    }

    public abstract void setViewModel(@Nullable SetInfoViewModel viewModel);

    @Nullable
    public SetInfoViewModel getViewModel() {
        return mViewModel;
    }
}
