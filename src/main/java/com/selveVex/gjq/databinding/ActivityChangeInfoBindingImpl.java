/*
 * Keeps a form of old phone, login password, new phone and code fields, a send-code button and a
 * finish view in step with a ChangeInfoViewModel. LiveData changes reach onFieldChange, which sets
 * one bit per field in mDirtyFlags. setViewModel and invalidateAll set the view-model and full
 * bits, and each path requests a rebind. executeBindings takes and clears the bits, reads only the
 * LiveData whose masks match, and then writes the values into the views. Typing in a field writes
 * back through its InverseBindingListener, and cached click listeners forward button clicks to the
 * current view model.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChangeInfoBindingImpl extends ActivityChangeInfoBinding  {

    /**
     * Both stay null, so mapBindings collects no included layouts and no id-only views; the seven
     * views it returns are all bound ones.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText oldPhoneEdit;
    @NonNull
    public final android.widget.EditText loginPwdEdit;
    @NonNull
    public final android.widget.EditText newPhoneEdit;
    @NonNull
    public final android.widget.EditText codeEdit;
    @NonNull
    public final android.widget.TextView finishView;
    // variables
    @Nullable
    public SendCodeClickListener sendCodeListener;
    /**
     * Both listener objects are built on the first rebind that has a view model and reused
     * afterwards, with setValue changing which view model they call.
     */
    @Nullable
    public FinishClickListener finishClickListener;
    /**
     * Fires on edits to oldPhoneEdit once a full rebind has attached it. mViewModel is copied into
     * a local so the null check and the write use one reference. A null view model or a null
     * oldPhone LiveData drops the typed text. If that LiveData is observed, the write returns as a
     * change of local field 1, bit 0x2.
     */
    public androidx.databinding.InverseBindingListener oldPhoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPhone.value
            //         is viewModel.oldPhone.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPhoneEdit);
            // localize variables for thread safety
            // viewModel.oldPhone
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelOldPhone = null;
            // viewModel.oldPhone != null
            boolean viewModelOldPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPhone = viewModel.getOldPhone();

                viewModelOldPhoneJavaLangObjectNull = (viewModelOldPhone) != (null);
                if (viewModelOldPhoneJavaLangObjectNull) {




                    // getTextString gives a String, stored as the CharSequence value.
                    viewModelOldPhone.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for loginPwdEdit into viewModel.loginPwd, observed as local field 3, bit
     * 0x8.
     */
    public androidx.databinding.InverseBindingListener loginPwdEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPwd.value
            //         is viewModel.loginPwd.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPwdEdit);
            // localize variables for thread safety
            // viewModel.loginPwd
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLoginPwd = null;
            // viewModel.loginPwd != null
            boolean viewModelLoginPwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginPwd = viewModel.getLoginPwd();

                viewModelLoginPwdJavaLangObjectNull = (viewModelLoginPwd) != (null);
                if (viewModelLoginPwdJavaLangObjectNull) {




                    viewModelLoginPwd.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for newPhoneEdit into viewModel.newPhone, observed as local field 4, bit
     * 0x10.
     */
    public androidx.databinding.InverseBindingListener newPhoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhone.value
            //         is viewModel.newPhone.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPhoneEdit);
            // localize variables for thread safety
            // viewModel.newPhone
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPhone = null;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPhone != null
            boolean viewModelNewPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPhone = viewModel.getNewPhone();

                viewModelNewPhoneJavaLangObjectNull = (viewModelNewPhone) != (null);
                if (viewModelNewPhoneJavaLangObjectNull) {




                    viewModelNewPhone.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for codeEdit into viewModel.code, observed as local field 0, bit 0x1.
     */
    public androidx.databinding.InverseBindingListener codeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.value
            //         is viewModel.code.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings returns the seven bound views of the inflated root in an array indexed 0 to 6,
     * unpacked by the next constructor.
     */
    public ActivityChangeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * 5 observed local fields, ids 0 to 4, match the cases of onFieldChange. Index 4 is the
     * send-code button, handed to the superclass field, and the other indices fill this class's
     * views. Each view's tag is cleared once captured, and the root is tagged with this binding.
     */
    public ActivityChangeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        this.sendCodeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldPhoneEdit = (android.widget.EditText) bindings[1];
        this.oldPhoneEdit.setTag(null);
        this.loginPwdEdit = (android.widget.EditText) bindings[2];
        this.loginPwdEdit.setTag(null);
        this.newPhoneEdit = (android.widget.EditText) bindings[3];
        this.newPhoneEdit.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[5];
        this.codeEdit.setTag(null);
        this.finishView = (android.widget.TextView) bindings[6];
        this.finishView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initializer; invalidateAll overwrites it with
        // 0x40 before the first pass.
        invalidateAll();
    }

    /**
     * Assigning 0x40 alone is enough for a full rebind because bit 6 is in every mask of
     * executeBindings. It is also the only bit that attaches the text watchers. Earlier field bits
     * are dropped since this pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports any set dirty bit, under the same lock used by every writer of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1 and passes it to setViewModel. A non-null value of another type
     * throws ClassCastException, and other ids return false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets 0x20. Every field mask from 0x61 to 0x70 contains 0x20, so the
     * next pass re-reads all five LiveData from the new model, re-registers observers and rebuilds
     * the listeners. With null, the texts become null, finishView is disabled and both click
     * listeners are removed.
     */
    @Override
    public void setViewModel(@Nullable com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The local field id equals the bit index that gets set: id 2 (visible) sets 1<<2 = 0x4, and
     * id 3 (loginPwd) sets 0x8. Any id outside 0 to 4 returns false, so no rebind is asked for.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPhone((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginPwd((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPhone((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id a LiveData value change is reported with, sets bit 0x1; other ids
     * return false without touching the flags.
     */
    public final boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOldPhone(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelOldPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only drives finishView's enabled state.
     */
    public final boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginPwd(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLoginPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNewPhone(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears mDirtyFlags in one lock, so bits set by a change during the view updates
     * start a later pass. Example: loginPwd and newPhone changed, so dirtyFlags is 0x18. Masks
     * 0x68 and 0x70 match, those two LiveData are re-read and their fields updated, while code,
     * oldPhone, finishView and the listeners are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelOldPhone = null;
        boolean viewModelVisibleValueUnboxed = false;
        android.view.View.OnClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLoginPwd = null;
        // One read of mViewModel serves the whole pass even if setViewModel runs meanwhile.
        com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPhone = null;
        android.view.View.OnClickListener viewModelFinishClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelCodeValue = null;
        java.lang.CharSequence viewModelOldPhoneValue = null;
        java.lang.CharSequence viewModelLoginPwdValue = null;
        java.lang.Boolean viewModelVisibleValue = null;
        java.lang.CharSequence viewModelNewPhoneValue = null;

        // 0x7f spans all seven bits; with none set, nothing is read and no view mask below
        // matches.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners depend only on the view model reference, so field bits alone never rebuild
            // them; with no view model they stay null.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::sendCode
                        viewModelSendCodeAndroidViewViewOnClickListener = (((sendCodeListener == null) ? (sendCodeListener = new SendCodeClickListener()) : sendCodeListener).setValue(viewModel));
                        // read viewModel::finishClick
                        viewModelFinishClickAndroidViewViewOnClickListener = (((finishClickListener == null) ? (finishClickListener = new FinishClickListener()) : finishClickListener).setValue(viewModel));
                    }
            }
            // updateLiveDataRegistration runs even when the LiveData is null, so the observer on
            // an older view model's LiveData is replaced or removed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateLiveDataRegistration(0, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.value
                        viewModelCodeValue = viewModelCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPhone
                        viewModelOldPhone = viewModel.getOldPhone();
                    }
                    updateLiveDataRegistration(1, viewModelOldPhone);


                    if (viewModelOldPhone != null) {
                        // read viewModel.oldPhone.value
                        viewModelOldPhoneValue = viewModelOldPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.isVisible();
                    }
                    updateLiveDataRegistration(2, viewModelVisible);


                    // A null visible LiveData or a null value becomes false through safeUnbox,
                    // leaving finishView disabled.
                    if (viewModelVisible != null) {
                        // read viewModel.visible.value
                        viewModelVisibleValue = viewModelVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.value)
                    viewModelVisibleValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginPwd
                        viewModelLoginPwd = viewModel.getLoginPwd();
                    }
                    updateLiveDataRegistration(3, viewModelLoginPwd);


                    if (viewModelLoginPwd != null) {
                        // read viewModel.loginPwd.value
                        viewModelLoginPwdValue = viewModelLoginPwd.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPhone
                        viewModelNewPhone = viewModel.getNewPhone();
                    }
                    updateLiveDataRegistration(4, viewModelNewPhone);


                    if (viewModelNewPhone != null) {
                        // read viewModel.newPhone.value
                        viewModelNewPhoneValue = viewModelNewPhone.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Null locals detach the click handlers from both views.
            this.finishView.setOnClickListener(viewModelFinishClickAndroidViewViewOnClickListener);
            this.sendCodeButton.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
        }
        // Updates oldPhoneEdit on bit 0x2, 0x20 or 0x40; the later text blocks follow the same
        // pattern with their own bits.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPhoneEdit, viewModelOldPhoneValue);
        }
        // Text watchers are attached only on the full bit, that is, at construction or a later
        // invalidateAll. A view model swap keeps them, since they read mViewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPhoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPwdEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPwdEdit, viewModelLoginPwdValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhoneEdit, viewModelNewPhoneValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Tracks viewModel.visible; the view stays shown, and only its enabled state changes.
            this.finishView.setEnabled(viewModelVisibleValueUnboxed);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        /**
         * Yields this only for a non-null view model, so the view receives no click listener when
         * there is no model to call.
         */
        public SendCodeClickListener setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model stored by the last setValue.
            this.value.sendCode(arg0);
        }
    }
    /**
     * Same pattern as SendCodeClickListener, forwarding to finishClick.
     */
    public static class FinishClickListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        public FinishClickListener setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel.oldPhone
        flag 2 (0x4L): viewModel.visible
        flag 3 (0x8L): viewModel.loginPwd
        flag 4 (0x10L): viewModel.newPhone
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
