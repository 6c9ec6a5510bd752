/*
 * Keeps a form of four edit fields, a send-code button and a finish view in step with a
 * ChangeInfoViewModel in both directions. Changes to the view model's LiveData arrive through
 * onFieldChange, which sets one bit per field in mDirtyFlags. setViewModel and invalidateAll set
 * broader bits, and each path then requests a rebind. executeBindings later takes and clears the
 * bits and updates only the views whose masks match. Text typed into a field goes back through the
 * matching InverseBindingListener into the view model's LiveData, and cached click listeners
 * forward clicks to the current view model.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChangeForgetBindingImpl extends ActivityChangeForgetBinding  {

    /**
     * Both stay null, so mapBindings has no included layouts or id-only views to collect, and the
     * seven views it returns are all bound ones.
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
    public final android.widget.EditText newPhoneEdit;
    @NonNull
    public final android.widget.EditText codeEdit;
    @NonNull
    public final android.widget.EditText newPassEdit;
    @NonNull
    public final android.widget.EditText newPass2Edit;
    @NonNull
    public final android.widget.TextView finishView;
    // variables
    @Nullable
    public SendCodeClickListener sendCodeListener;
    /**
     * Both listener objects are created lazily on the first rebind that has a view model and are
     * then reused, with setValue swapping the view model they forward to.
     */
    @Nullable
    public FinishClickListener finishClickListener;
    /**
     * Runs when the user edits newPhoneEdit, once setTextWatcher has attached it during a full
     * rebind. It copies mViewModel into a local so one reference is used for both the null check
     * and the write. If the view model or its newPhone LiveData is null, the typed text is
     * dropped. If the binding observes that LiveData, the write comes back as a change of local
     * field 4, bit 0x10.
     */
    public androidx.databinding.InverseBindingListener newPhoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhone.value
            //         is viewModel.newPhone.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPhoneEdit);
            // localize variables for thread safety
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel.newPhone
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPhone = null;
            // viewModel.newPhone != null
            boolean viewModelNewPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPhone = viewModel.getNewPhone();

                viewModelNewPhoneJavaLangObjectNull = (viewModelNewPhone) != (null);
                if (viewModelNewPhoneJavaLangObjectNull) {




                    // getTextString yields a String, which is stored as the CharSequence value;
                    // the cast only widens the type.
                    viewModelNewPhone.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path for codeEdit into viewModel.code, observed as local field 1, bit 0x2.
     */
    public androidx.databinding.InverseBindingListener codeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.value
            //         is viewModel.code.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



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
     * Same write-back path for newPassEdit into viewModel.newPass, observed as local field 2, bit
     * 0x4.
     */
    public androidx.databinding.InverseBindingListener newPassEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPass.value
            //         is viewModel.newPass.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassEdit);
            // localize variables for thread safety
            // viewModel.newPass != null
            boolean viewModelNewPassJavaLangObjectNull = false;
            // viewModel.newPass
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass = null;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPass = viewModel.getNewPass();

                viewModelNewPassJavaLangObjectNull = (viewModelNewPass) != (null);
                if (viewModelNewPassJavaLangObjectNull) {




                    viewModelNewPass.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path for newPass2Edit into viewModel.newPass2, observed as local field 0,
     * bit 0x1.
     */
    public androidx.databinding.InverseBindingListener newPass2EditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPass2.value
            //         is viewModel.newPass2.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPass2Edit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPass2
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass2 = null;
            // viewModel.newPass2 != null
            boolean viewModelNewPass2JavaLangObjectNull = false;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPass2 = viewModel.getNewPass2();

                viewModelNewPass2JavaLangObjectNull = (viewModelNewPass2) != (null);
                if (viewModelNewPass2JavaLangObjectNull) {




                    viewModelNewPass2.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns the seven bound views in an array indexed 0
     * to 6, which the next constructor unpacks.
     */
    public ActivityChangeForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * 5 is the number of observed local fields, ids 0 to 4 in onFieldChange. Index 2 is the
     * send-code button, which is passed to the superclass that owns that field, and the other
     * indices fill this class's view fields. Each view's tag is cleared once the view is captured,
     * and the root is tagged so the binding can be found from it.
     */
    public ActivityChangeForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.sendCodeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPhoneEdit = (android.widget.EditText) bindings[1];
        this.newPhoneEdit.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[3];
        this.codeEdit.setTag(null);
        this.newPassEdit = (android.widget.EditText) bindings[4];
        this.newPassEdit.setTag(null);
        this.newPass2Edit = (android.widget.EditText) bindings[5];
        this.newPass2Edit.setTag(null);
        this.finishView = (android.widget.TextView) bindings[6];
        this.finishView.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with exactly 0x40 before the first pass.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in. Bit 6 is part of every mask in executeBindings, so
     * that one bit rebinds everything, and it is the only bit that installs the text watchers.
     * Field bits set earlier are discarded because this pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the executeBindings pass that
     * clears the flags. It reads the flags under the same lock the writers use.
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
     * Only variable id 1 is accepted and routed to setViewModel. The unchecked cast throws
     * ClassCastException for another type, and every other id returns false and changes nothing.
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
     * The reference is stored before bit 0x20 is set, so the next pass sees the new model. Bit
     * 0x20 is in every field mask from 0x61 to 0x70, so the pass re-reads all five LiveData, moves
     * the observer registrations onto them and rebuilds the click listeners. Passing null sets the
     * texts to null, disables finishView and removes both click listeners.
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
     * The local field id is the one given to updateLiveDataRegistration, and it equals the bit
     * index that gets set: for example id 3 (visible) sets 1<<3 = 0x8. Unknown ids return false,
     * so no rebind is asked for.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPass2((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPass((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPhone((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the id a LiveData value change arrives with. Any other
     * fieldId returns false and leaves the flags alone.
     */
    public final boolean onChangeViewModelNewPass2(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPass2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNewPass(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only finishView's enabled state.
     */
    public final boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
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
     * Copies and clears mDirtyFlags under one lock, so a change that lands while views are being
     * updated sets fresh bits and causes another pass instead of being lost. Example: only code
     * changed, so dirtyFlags is 0x2. Mask 0x62 matches, so code is re-read and codeEdit's text is
     * set, while 0x61, 0x64 and 0x60 do not match and their views are untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass2 = null;
        java.lang.CharSequence viewModelCodeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
        java.lang.CharSequence viewModelNewPassValue = null;
        android.view.View.OnClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        boolean viewModelVisibleValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.CharSequence viewModelNewPass2Value = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass = null;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVisibleValue = null;
        java.lang.CharSequence viewModelNewPhoneValue = null;
        android.view.View.OnClickListener viewModelFinishClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPhone = null;

        // 0x7f covers all seven bits. With none set nothing is read, and no view mask below
        // matches either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The listeners depend only on the view model reference, so they are rebuilt on 0x20
            // or 0x40 but not on field changes. With a null view model the locals stay null.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::sendCode
                        viewModelSendCodeAndroidViewViewOnClickListener = (((sendCodeListener == null) ? (sendCodeListener = new SendCodeClickListener()) : sendCodeListener).setValue(viewModel));
                        // read viewModel::finishClick
                        viewModelFinishClickAndroidViewViewOnClickListener = (((finishClickListener == null) ? (finishClickListener = new FinishClickListener()) : finishClickListener).setValue(viewModel));
                    }
            }
            // Each field block runs on its own bit, the view-model bit or the full bit.
            // updateLiveDataRegistration is called even with a null LiveData, so an observer on a
            // previous view model's LiveData is replaced or removed rather than kept.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPass2
                        viewModelNewPass2 = viewModel.getNewPass2();
                    }
                    updateLiveDataRegistration(0, viewModelNewPass2);


                    if (viewModelNewPass2 != null) {
                        // read viewModel.newPass2.value
                        viewModelNewPass2Value = viewModelNewPass2.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateLiveDataRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.value
                        viewModelCodeValue = viewModelCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPass
                        viewModelNewPass = viewModel.getNewPass();
                    }
                    updateLiveDataRegistration(2, viewModelNewPass);


                    if (viewModelNewPass != null) {
                        // read viewModel.newPass.value
                        viewModelNewPassValue = viewModelNewPass.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.isVisible();
                    }
                    updateLiveDataRegistration(3, viewModelVisible);


                    // A missing visible LiveData and a null value both end as false through
                    // safeUnbox, so finishView stays disabled until the view model holds true.
                    if (viewModelVisible != null) {
                        // read viewModel.visible.value
                        viewModelVisibleValue = viewModelVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.value)
                    viewModelVisibleValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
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

            // Null locals here remove the click handlers from both views.
            this.finishView.setOnClickListener(viewModelFinishClickAndroidViewViewOnClickListener);
            this.sendCodeButton.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
        }
        // Set on bit 0x10 (newPhone), 0x20 or 0x40; the same pattern applies to the other three
        // fields below.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhoneEdit, viewModelNewPhoneValue);
        }
        // Only the full-invalidation bit attaches the text watchers, so they are installed at
        // construction and again only on a later invalidateAll. A view model swap (0x20) keeps the
        // existing watchers, which read mViewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPassEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPass2Edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPass2EditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassEdit, viewModelNewPassValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPass2Edit, viewModelNewPass2Value);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Follows viewModel.visible; the view stays shown and only its enabled state changes.
            this.finishView.setEnabled(viewModelVisibleValueUnboxed);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        /**
         * Returns this only for a non-null view model, so the caller gets null, and the view gets
         * no click listener, when there is nothing to forward to.
         */
        public SendCodeClickListener setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model stored by the last setValue.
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
        flag 0 (0x1L): viewModel.newPass2
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.newPass
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel.newPhone
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
