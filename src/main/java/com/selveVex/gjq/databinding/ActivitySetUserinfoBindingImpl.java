/*
 * Keeps the set-user-info screen in step with a SetInfoViewModel that exposes five LiveData
 * values, tracked with seven dirty bits listed in the flag mapping at the end. Each LiveData
 * change, a new model or invalidateAll ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes the mask, rereads only the values whose bits are set, re-registers
 * their observers and updates the matching views. The nickname field feeds edits back through
 * nicknameChangeListener, and two reused listener classes forward taps on selectButton and
 * mboundView6 to the model.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveVex.gjq.R;

public class ActivitySetUserinfoBindingImpl extends ActivitySetUserinfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRoundHeader, 7);
        sViewsWithIds.put(R.id.ivHeader, 8);
        // These three views have ids but no binding expressions; slots 7 to 9 are where the
        // constructor reads the views it passes up as mainAvatarImg, backButton and skipTv.
        sViewsWithIds.put(R.id.tvNext, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.EditText mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Both listener fields are created on the first bind that has a model and then reused; a later
     * model only replaces the value they forward to.
     */
    public ClickSelectListener mViewModelClickSelectAndroidViewViewOnClickListener;
    public ClickSetInfoListener mViewModelClickSetInfoAndroidViewViewOnClickListener;
    // Writes the edited nickname back into viewModel.nickname
    public androidx.databinding.InverseBindingListener nicknameChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;
            // text currently shown in the nickname field
            java.lang.CharSequence viewModelNicknameCallbackArg_0 = null;
            // viewModel.nickname
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNickname1 = null;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.SetInfoViewModel viewModel1 = mViewModel;

            // Reads the field's text when it changes; it reaches the model only when both the
            // model and its nickname LiveData are non-null, otherwise it is dropped.
            viewModelNicknameCallbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel != null
            viewModelJavaLangObjectNull1 = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull1) {

                // viewModel.nickname
                viewModelNickname1 = viewModel1.getNickname();

                viewModelNicknameJavaLangObjectNull = (viewModelNickname1) != (null);
                if (viewModelNicknameJavaLangObjectNull) {

                    // This write notifies the observer in slot 4, which sets bit 0x10, so the next
                    // bind sets the same text back into mboundView5.
                    viewModelNickname1.setValue(((java.lang.CharSequence) (viewModelNicknameCallbackArg_0)));
                }
            }
        }
    };
    // Dirty flags, see the flag mapping at the end of the class
    public long mDirtyFlags = -1L;
    public ActivitySetUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySetUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots: 0 showNickname, 1 showNext, 2 finishVisible,
        // 3 titleSelect, 4 nickname; each slot's dirty bit is 1 shifted left by its number.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Slots 0 to 6 are views that carry binding expressions; the tags used to find them during
        // mapping are cleared once they are found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.selectButton.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40 set, and every mask tested in executeBindings includes 0x40, so the
        // first bind runs each branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor
            // leaves 0x40 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; other ids return false.
        if (1 == variableId) {
            setViewModel((com.selveVex.gjq.ui.viewmodule.SetInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selveVex.gjq.ui.viewmodule.SetInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except the lone 0x40 test, so a new model rereads all five
            // values and rebuilds both click listeners, but the text watcher is not reattached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNickname((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowNext((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelFinishVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleSelect((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowNickname(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowNickname, int fieldId) {
        // Only field id 0, the LiveData value itself, sets the bit, and returning true asks for a
        // rebind; the four handlers below do the same for bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowNext(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFinishVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFinishVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleSelect(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTitleSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear the mask under the lock, so a change arriving during this bind sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowNickname = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowNext = null;
        java.lang.Integer viewModelShowNicknameGetValue = null;
        // These defaults are used when a block is skipped; they never reach a view then, because
        // each view update tests the same mask as the block that computes its value.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowNicknameGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFinishVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNickname1 = null;
        java.lang.CharSequence viewModelNicknameGetValue = null;
        com.selveVex.gjq.ui.viewmodule.SetInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFinishVisible = null;
        java.lang.Boolean viewModelFinishVisibleGetValue = null;
        java.lang.Integer viewModelShowNextGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowNextGetValue = 0;
        java.lang.CharSequence viewModelTitleSelectGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTitleSelect = null;
        ClickSelectListener viewModelClickSelectListener = null;
        ClickSetInfoListener viewModelClickSetInfoListener = null;

        // 0x7f covers all seven bits, and each block below tests its own value's bit together with
        // 0x20 and 0x40. Example: if only showNext changed, dirtyFlags is 0x2, so only the 0x62
        // blocks run, rereading showNext and setting mboundView3's visibility while the other
        // views are left alone.
        if ((dirtyFlags & 0x7fL) != 0) {

            // With a null model both listeners stay null, so the clicks on mboundView6 and
            // selectButton are cleared below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // click listener instances are reused for this binding
                if (mViewModelClickSelectAndroidViewViewOnClickListener == null) {
                    mViewModelClickSelectAndroidViewViewOnClickListener = new ClickSelectListener();
                }
                viewModelClickSelectListener = mViewModelClickSelectAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelClickSetInfoAndroidViewViewOnClickListener == null) {
                    mViewModelClickSetInfoAndroidViewViewOnClickListener = new ClickSetInfoListener();
                }
                viewModelClickSetInfoListener = mViewModelClickSetInfoAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNickname
                        viewModelShowNickname = viewModel.isShowNickname();
                    }
                    // Registering null when there is no model stops an earlier model's
                    // showNickname from marking this binding dirty.
                    updateLiveDataRegistration(0, viewModelShowNickname);

                    // A missing model, LiveData or value leaves this null, and safeUnbox turns it
                    // into 0, which is View.VISIBLE, so mboundView4 is shown by default.
                    if (viewModelShowNickname != null) {
                        // read viewModel.showNickname.getValue()
                        viewModelShowNicknameGetValue = viewModelShowNickname.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNickname.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowNicknameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNicknameGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNext
                        viewModelShowNext = viewModel.isShowNext();
                    }
                    updateLiveDataRegistration(1, viewModelShowNext);

                    if (viewModelShowNext != null) {
                        // read viewModel.showNext.getValue()
                        viewModelShowNextGetValue = viewModelShowNext.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNext.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowNextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNextGetValue);
            }
            // finishVisible unboxes to false when missing, and it controls whether mboundView6 is
            // enabled, not whether it is visible.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishVisible
                        viewModelFinishVisible = viewModel.isFinishVisible();
                    }
                    updateLiveDataRegistration(2, viewModelFinishVisible);

                    if (viewModelFinishVisible != null) {
                        // read viewModel.finishVisible.getValue()
                        viewModelFinishVisibleGetValue = viewModelFinishVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.finishVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFinishVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFinishVisibleGetValue);
            }
            // titleSelect and nickname are text, so they are passed on without unboxing, and a
            // null value goes to setText unchanged.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleSelect
                        viewModelTitleSelect = viewModel.getTitleSelect();
                    }
                    updateLiveDataRegistration(3, viewModelTitleSelect);

                    if (viewModelTitleSelect != null) {
                        // read viewModel.titleSelect.getValue()
                        viewModelTitleSelectGetValue = viewModelTitleSelect.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname1 = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(4, viewModelNickname1);

                    if (viewModelNickname1 != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname1.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleSelectGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The int goes straight to setVisibility, so showNext must hold View.VISIBLE,
            // INVISIBLE or GONE, that is 0, 4 or 8.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNicknameGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind; the watcher reads mViewModel each time it fires, so
            // a new model needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameChangeListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // mboundView6 sends taps to clickSetInfo, and selectButton sends them to clickSelect.
            this.mboundView6.setOnClickListener(viewModelClickSetInfoListener);
            this.selectButton.setOnClickListener(viewModelClickSelectListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Example: a finishVisible holding null gives false and one holding true gives true,
            // so the button stays disabled until the model sets true.
            this.mboundView6.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelFinishVisibleGetValue);
        }
    }
    public static class ClickSelectListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.SetInfoViewModel value;
        public ClickSelectListener setValue(com.selveVex.gjq.ui.viewmodule.SetInfoViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null model, so value here is the most
            // recently bound model.
            this.value.clickSelect(arg0); 
        }
    }
    /**
     * Follows the same pattern as ClickSelectListener but forwards to clickSetInfo.
     */
    public static class ClickSetInfoListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.SetInfoViewModel value;
        public ClickSetInfoListener setValue(com.selveVex.gjq.ui.viewmodule.SetInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSetInfo(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showNickname
        flag 1 (0x2L): viewModel.showNext
        flag 2 (0x4L): viewModel.finishVisible
        flag 3 (0x8L): viewModel.titleSelect
        flag 4 (0x10L): viewModel.nickname
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
