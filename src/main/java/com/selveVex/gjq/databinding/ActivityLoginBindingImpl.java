/*
 * Binds a login screen's views to a SignViewModel in both directions. A change to one of the view
 * model's LiveData values calls onFieldChange, which sets one bit in mDirtyFlags; setViewModel and
 * invalidateAll also set bits and request a rebind. executeBindings takes and clears the flags
 * under a lock, reads only the values whose bits are set, and pushes them into visibility, enabled
 * state, text and click listeners. Four inverse listeners, attached once on the first pass, carry
 * text typed into the edit fields back into the matching LiveData. Small reusable holders forward
 * clicks to the current view model.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.SignViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * With no included layouts, mapBindings locates views only through binding tags and the id
     * table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a resource id to its slot in the bindings array. The view found by id lands in slot
        // 11, after the tagged slots 0 to 10, which is why the constructor asks mapBindings for 12
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_time, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN, like mboundView0 above, holds the view from slot N of the bindings array.
     * Slots 7 and 11 are not here because they go to the superclass constructor.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.EditText mboundView6;
    @NonNull
    public final android.widget.EditText mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    public SendCodeClickListener mViewModelSendCodeAndroidViewViewOnClickListener;
    /**
     * Each holder is created on first use in executeBindings and then reused, being re-pointed at
     * the current view model instead of replaced.
     */
    public LoginClickListener mViewModelLoginAndroidViewViewOnClickListener;
    public ClickTypeListener mViewModelClickTypeAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener accountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs on every edit of the account field. It reads mViewModel at that moment, so the
            // same listener keeps working after setViewModel swaps the model. The text is dropped
            // while the model or its account LiveData is null.
            @Override
            public void onChange() {
                // Writes the edited text back to viewModel.account
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
                // localize variables for thread safety
                // viewModel
                SignViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.account
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAccount = null;
                // viewModel.account != null
                boolean viewModelAccountJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelAccount = viewModel.getAccount();

                    viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                    if (viewModelAccountJavaLangObjectNull) {




                        // Setting the value notifies the observer in slot 2, which sets flag 0x4,
                        // and the next pass writes the same text back into the field. The setText
                        // adapter leaves a view alone when its text is unchanged, so typing does
                        // not loop.
                        viewModelAccount.setValue(((java.lang.CharSequence) (callbackArg_0)));
                    }
                }
            }
        };
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // This is the same pattern for the password field: it reads the current model, skips
            // the write when the model or its password LiveData is null, and otherwise stores the
            // field's text.
            @Override
            public void onChange() {
                // Writes the edited text back to viewModel.password
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
                // localize variables for thread safety
                // viewModel.password
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModel
                SignViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPassword = viewModel.getPassword();

                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {




                        // This feeds slot 6, and the resulting 0x40 flag makes executeBindings
                        // write the text back into mboundView3.
                        viewModelPassword.setValue(((java.lang.CharSequence) (callbackArg_0)));
                    }
                }
            }
        };
    public androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // This is the phone field's listener, and it has the same null guards as the account
            // and password listeners.
            @Override
            public void onChange() {
                // Writes the edited text back to viewModel.phone
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
                // localize variables for thread safety
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;
                // viewModel
                SignViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phone
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPhone = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhone = viewModel.getPhone();

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {




                        // This feeds slot 5, and flag 0x20 then refreshes mboundView6 on the next
                        // pass.
                        viewModelPhone.setValue(((java.lang.CharSequence) (callbackArg_0)));
                    }
                }
            }
        };
    public androidx.databinding.InverseBindingListener codeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // This is the code field's listener, and it also reads the model only when the edit
            // happens.
            @Override
            public void onChange() {
                // Writes the edited text back to viewModel.code
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
                // localize variables for thread safety
                // viewModel
                SignViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.code
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
                // viewModel.code != null
                boolean viewModelCodeJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCode = viewModel.getCode();

                    viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                    if (viewModelCodeJavaLangObjectNull) {




                        // This feeds slot 3, and flag 0x8 then refreshes mboundView8.
                        viewModelCode.setValue(((java.lang.CharSequence) (callbackArg_0)));
                    }
                }
            }
        };
    // Structure that track the state of bindings
    /* flag mapping
        flag 0 (0x1L): viewModel.showAccountLayout
        flag 1 (0x2L): viewModel.showCodeLayout
        flag 2 (0x4L): viewModel.account
        flag 3 (0x8L): viewModel.code
        flag 4 (0x10L): viewModel.loginVisible
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel.password
        flag 7 (0x80L): viewModel.loginLable
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial binding
    flag mapping end*/
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated layout and collect 12 views by tag and by the id table,
     * then hands that array to the unpacking constructor.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the view array by slot: slots 7 and 11 go to the superclass and the rest go to the
     * mboundView fields.
     */
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData observer slots, one for each id that onFieldChange
        // handles (0 to 7).
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Schedules the first full pass, which is also the only pass that attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the flags. Every mask in executeBindings
                // includes 0x200, so this bit alone rebinds every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (1 == variableId) {
            setViewModel((com.selveVex.gjq.ui.viewmodule.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignViewModel ViewModel) {
        // The field is stored before the flag is set, so the pass that the flag triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every data mask. A new model, or null, therefore re-reads each
            // LiveData, moves each observer slot, and rebuilds the click listeners.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that property 1, the same id that setVariable
        // accepts, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // A true return requests a rebind, while an unknown slot returns false and nothing
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowAccountLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowCodeLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelLoginVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelLoginLable((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowAccountLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowAccountLayout, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Bit 0x1 makes the next pass re-read
        // showAccountLayout and reset mboundView1's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the visibility of the code layout, mboundView5.
     */
    public final boolean onChangeViewModelShowCodeLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the account text into mboundView2, including text that the account inverse
     * listener just wrote.
     */
    public final boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates the enabled state of mboundView4 and mboundView9.
     */
    public final boolean onChangeViewModelLoginVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only the text of mboundView10.
     */
    public final boolean onChangeViewModelLoginLable(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLoginLable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. When the model is null, the views receive these
        // defaults: null text, cleared click listeners, visibility 0 and disabled state.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowAccountLayout = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShowCodeLayout = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
        java.lang.CharSequence viewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoginVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPhone = null;
        java.lang.CharSequence viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword = null;
        java.lang.CharSequence viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLoginLable = null;
        java.lang.CharSequence viewModelLoginLableGetValue = null;
        java.lang.CharSequence viewModelAccountGetValue = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelShowCodeLayoutGetValue = 0;
        int androidDatabindingViewDataBindingSafeUnboxViewModelShowAccountLayoutGetValue = 0;
        com.selveVex.gjq.ui.viewmodule.SignViewModel viewModel = mViewModel;
        SendCodeClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        LoginClickListener viewModelLoginAndroidViewViewOnClickListener = null;
        ClickTypeListener viewModelClickTypeAndroidViewViewOnClickListener = null;
        boolean viewModelLoginVisibleGetValue = false;
        java.lang.Boolean viewModelLoginVisibleGetValueJavaLangObjectNull = null;
        java.lang.Integer viewModelShowCodeLayoutGetValue = null;
        java.lang.Integer viewModelShowAccountLayoutGetValue = null;

        // 0x3ff covers all ten flags, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means initial binding, a new model, or a showAccountLayout change. For
            // example, dirtyFlags 0x20 (a phone change only) skips this block and leaves the
            // layout's visibility untouched.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showAccountLayout
                        viewModelShowAccountLayout = viewModel.isShowAccountLayout();
                    }
                    // Moves the slot 0 observer to the current LiveData and drops the old one.
                    // With null, the slot is left unobserved.
                    updateLiveDataRegistration(0, viewModelShowAccountLayout);


                    // A null LiveData or a null value unboxes to 0, which is View.VISIBLE, so the
                    // account layout shows by default.
                    if (viewModelShowAccountLayout != null) {
                        // read viewModel.showAccountLayout.getValue()
                        viewModelShowAccountLayoutGetValue = viewModelShowAccountLayout.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showAccountLayout.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelShowAccountLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAccountLayoutGetValue);
            }
            // The listeners depend only on the model itself and not on any LiveData, so only the
            // initial pass or a new model (0x300) rebuilds them.
            if ((dirtyFlags & 0x300L) != 0) {
                    // With a null model, the holders are not touched and the listener locals stay
                    // null, so the write phase clears the views' click listeners.
                    if (viewModel != null) {
                        // read (SendCodeClickListener) (new SendCodeClickListener()).setViewModel(viewModel)
                        viewModelSendCodeAndroidViewViewOnClickListener = ((mViewModelSendCodeAndroidViewViewOnClickListener == null) ? (mViewModelSendCodeAndroidViewViewOnClickListener = new SendCodeClickListener()) : mViewModelSendCodeAndroidViewViewOnClickListener).setViewModel(viewModel);
                        // read (LoginClickListener) (new LoginClickListener()).setViewModel(viewModel)
                        viewModelLoginAndroidViewViewOnClickListener = ((mViewModelLoginAndroidViewViewOnClickListener == null) ? (mViewModelLoginAndroidViewViewOnClickListener = new LoginClickListener()) : mViewModelLoginAndroidViewViewOnClickListener).setViewModel(viewModel);
                        // read (ClickTypeListener) (new ClickTypeListener()).setViewModel(viewModel)
                        viewModelClickTypeAndroidViewViewOnClickListener = ((mViewModelClickTypeAndroidViewViewOnClickListener == null) ? (mViewModelClickTypeAndroidViewViewOnClickListener = new ClickTypeListener()) : mViewModelClickTypeAndroidViewViewOnClickListener).setViewModel(viewModel);
                    }
            }
            // Does the same read as the account layout for showCodeLayout in slot 1. A null value
            // again unboxes to 0.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCodeLayout
                        viewModelShowCodeLayout = viewModel.isShowCodeLayout();
                    }
                    updateLiveDataRegistration(1, viewModelShowCodeLayout);


                    if (viewModelShowCodeLayout != null) {
                        // read viewModel.showCodeLayout.getValue()
                        viewModelShowCodeLayoutGetValue = viewModelShowCodeLayout.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCodeLayout.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelShowCodeLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCodeLayoutGetValue);
            }
            // The account text keeps the raw CharSequence, and null is allowed and passed on to
            // setText.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    updateLiveDataRegistration(2, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            // The code text is handled the same way in slot 3.
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateLiveDataRegistration(3, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }
            }
            // A null loginVisible value unboxes to false, which disables both views it drives.
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginVisible
                        viewModelLoginVisible = viewModel.isLoginVisible();
                    }
                    updateLiveDataRegistration(4, viewModelLoginVisible);


                    if (viewModelLoginVisible != null) {
                        // read viewModel.loginVisible.getValue()
                        viewModelLoginVisibleGetValueJavaLangObjectNull = viewModelLoginVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginVisible.getValue())
                    viewModelLoginVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginVisibleGetValueJavaLangObjectNull);
            }
            // The phone text uses slot 5.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // The password text uses slot 6.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(6, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // The label text uses slot 7 and goes only to mboundView10.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginLable
                        viewModelLoginLable = viewModel.getLoginLable();
                    }
                    updateLiveDataRegistration(7, viewModelLoginLable);


                    if (viewModelLoginLable != null) {
                        // read viewModel.loginLable.getValue()
                        viewModelLoginLableGetValue = viewModelLoginLable.getValue();
                    }
            }
        }

        // In the write phase, each block repeats the mask of its read, so a view is touched only
        // when its source was read in this pass.
        if ((dirtyFlags & 0x300L) != 0) {

            this.login.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelClickTypeAndroidViewViewOnClickListener);
            // mboundView4 and mboundView9 share one login holder, so a tap on either view calls
            // the same model method.
            this.mboundView4.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The raw integer is passed as the visibility, so the LiveData must hold a View
            // visibility constant. For example, 8 (View.GONE) hides mboundView1.
            this.mboundView1.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelShowAccountLayoutGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // mboundView10 shows the label and also carries the click-type holder set above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelLoginLableGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountGetValue);
        }
        // The text watchers are attached only on the initial pass. They read mViewModel when they
        // fire, so a model swap needs no re-attach.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
        }
        // The password text is pushed back only for a password change, the initial pass, or a new
        // model.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordGetValue);
        }
        // mboundView4 and mboundView9 share one enabled state taken from loginVisible.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView4.setEnabled(viewModelLoginVisibleGetValue);
            this.mboundView9.setEnabled(viewModelLoginVisibleGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The same integer-as-visibility rule applies to the code layout, mboundView5.
            this.mboundView5.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelShowCodeLayoutGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCodeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class SendCodeClickListener implements android.view.View.OnClickListener {
        public SignViewModel viewModel;
        /**
         * Returns this only for a non-null model, so a null model yields no listener at all.
         */
        public SendCodeClickListener setViewModel(SignViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // viewModel is non-null here, because executeBindings installs a holder only after a
            // non-null setViewModel and otherwise clears the click listener.
            this.viewModel.sendCode(arg0);
        }
    }
    public static class LoginClickListener implements android.view.View.OnClickListener {
        public SignViewModel viewModel;
        /**
         * Follows the same null rule as the send-code holder.
         */
        public LoginClickListener setViewModel(SignViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One instance serves both views that use it, so arg0 tells the model which view was
            // tapped.
            this.viewModel.login(arg0);
        }
    }
    public static class ClickTypeListener implements android.view.View.OnClickListener {
        public SignViewModel viewModel;
        /**
         * Follows the same null rule again.
         */
        public ClickTypeListener setViewModel(SignViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on mboundView10 to the model.
            this.viewModel.clickType(arg0);
        }
    }
}
