/*
 * Binds the password-change layout to a ChangeInfoViewModel in both directions. Three LiveData
 * texts flow into the three EditTexts, and each EditText's text watcher writes user edits back
 * into the matching MutableLiveData. A LiveData boolean enables or disables finishButton, and two
 * click stubs forward taps to the view model. setViewModel, invalidateAll and onFieldChange record
 * changes as bits in mDirtyFlags. executeBindings takes and clears those bits under a lock and
 * updates only the views they touch.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views located only by id, every view comes from the
        // layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText loginPwdEdit;
    @NonNull
    public final TextView forgetPwdButton;
    @NonNull
    public final EditText newPassEdit;
    @NonNull
    public final EditText newPass2Edit;
    @NonNull
    public final TextView finishButton;
    // variables
    @Nullable
    public ForgetPwdClickListener forgetPwdListener;
    /**
     * Both click stubs are created on first need in executeBindings and reused on later rebinds;
     * only their view model reference changes.
     */
    @Nullable
    public FinishClickListener finishClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener loginPwdWatcher = new InverseBindingListener() {
        // Copies loginPwdEdit's text into viewModel.loginPwd. That setValue comes back through
        // onFieldChange as slot 2, sets bit 0x4 and leads to a rebind whose setText finds the same
        // text already shown. The edit is dropped when there is no model or no LiveData.
        @Override
        public void onChange() {
            // loginPwdEdit.getText()
            java.lang.String loginPwdEditGetText = TextViewBindingAdapter.getTextString(loginPwdEdit);
            // mViewModel is read when the watcher fires, so after setViewModel swaps the model the
            // watcher needs no re-attachment.
            ChangeInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelLoginPwd = viewModel.getLoginPwd();
                if (viewModelLoginPwd != null) {
                    viewModelLoginPwd.setValue(loginPwdEditGetText);
                }
            }
        }
    };
    /**
     * Same path as loginPwdWatcher, writing newPassEdit's text into viewModel.newPass, which
     * returns as slot 0 and bit 0x1.
     */
    public InverseBindingListener newPassEdittextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // newPassEdit.getText()
            java.lang.String newPassEditGetText = TextViewBindingAdapter.getTextString(newPassEdit);
            ChangeInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelNewPass = viewModel.getNewPass();
                if (viewModelNewPass != null) {
                    viewModelNewPass.setValue(newPassEditGetText);
                }
            }
        }
    };
    /**
     * Same path again for newPass2Edit and viewModel.newPass2, which returns as slot 3 and bit
     * 0x8.
     */
    public InverseBindingListener newPass2EdittextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // newPass2Edit.getText()
            java.lang.String newPass2EditGetText = TextViewBindingAdapter.getTextString(newPass2Edit);
            ChangeInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelNewPass2 = viewModel.getNewPass2();
                if (viewModelNewPass2 != null) {
                    viewModelNewPass2.setValue(newPass2EditGetText);
                }
            }
        }
    };

    /**
     * The count 6 is the number of views, indexed 0 to 5, that mapBindings collects from the root
     * into the array the next constructor reads.
     */
    public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, ids 0 to 3, that executeBindings registers and
        // onFieldChange switches on.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker that mapBindings used to find the view; each bound view below gets the
        // same treatment.
        this.rootLayout.setTag(null);
        this.loginPwdEdit = (EditText) bindings[1];
        this.loginPwdEdit.setTag(null);
        this.forgetPwdButton = (TextView) bindings[2];
        this.forgetPwdButton.setTag(null);
        this.newPassEdit = (EditText) bindings[3];
        this.newPassEdit.setTag(null);
        this.newPass2Edit = (EditText) bindings[4];
        this.newPass2Edit.setTag(null);
        this.finishButton = (TextView) bindings[5];
        this.finishButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-bind bit, so the first
        // pass sets every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: 0x20 alone enters every branch of
                // executeBindings, since every mask there includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 newPass, 1 visible, 2
        // loginPwd, 3 newPass2. Returning true makes the base class schedule a rebind; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPass((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginPwd((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelNewPass2((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNewPass(MutableLiveData<CharSequence> ViewModelNewPass, int fieldId) {
        // Only fieldId 0 sets the bit; any other id is ignored and no rebind follows. The three
        // handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginPwd(MutableLiveData<CharSequence> ViewModelLoginPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNewPass2(MutableLiveData<CharSequence> ViewModelNewPass2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChangeInfoViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read all four LiveData values, re-register them
            // against the new model and rebuild both click listeners.
            mDirtyFlags |= 0x10L;
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 belongs to this layout; any other id returns false, so the caller knows the
        // variable was not applied.
        if (1 == variableId) {
            setViewModel((ChangeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step. A change that arrives while the views are
        // updated sets fresh bits and is bound on a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch below uses the same model.
        ChangeInfoViewModel viewModel = mViewModel;
        // When the model is null these defaults reach the views: false disables finishButton, and
        // null clears the texts and the click listeners.
        boolean viewModelVisibleGetValue = false;
        CharSequence viewModelNewPassGetValue = null;
        CharSequence viewModelLoginPwdGetValue = null;
        CharSequence viewModelNewPass2GetValue = null;
        ForgetPwdClickListener viewModelForgetPwdListener = null;
        FinishClickListener viewModelFinishClickListener = null;

        // 0x3f covers all six bits. Each inner mask is one LiveData bit plus 0x30, the model and
        // full-bind bits. Example: after setViewModel only 0x10 is set, and 0x10 & 0x31 is
        // nonzero, so newPass is re-read. A newPass2 change sets 0x8, which passes only the 0x38
        // checks.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<CharSequence> viewModelNewPass = null;
                if (viewModel != null) {
                    viewModelNewPass = viewModel.getNewPass();
                }
                // Registering slot 0 makes later changes of this LiveData reach onFieldChange;
                // when the model is null, the null argument drops the observer of the previous
                // model.
                updateLiveDataRegistration(0, viewModelNewPass);
                if (viewModelNewPass != null) {
                    // read viewModel.newPass.getValue()
                    viewModelNewPassGetValue = viewModelNewPass.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.isVisible();
                }
                // Slot 1 watches the boolean. safeUnbox below turns a null LiveData or a null
                // value into false, so finishButton stays disabled until the model reports true.
                updateLiveDataRegistration(1, viewModelVisible);
                // read safeUnbox(viewModel.visible.getValue())
                viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<CharSequence> viewModelLoginPwd = null;
                if (viewModel != null) {
                    viewModelLoginPwd = viewModel.getLoginPwd();
                }
                updateLiveDataRegistration(2, viewModelLoginPwd);
                if (viewModelLoginPwd != null) {
                    // read viewModel.loginPwd.getValue()
                    viewModelLoginPwdGetValue = viewModelLoginPwd.getValue();
                }
            }
            // The listeners depend only on the model, so only the 0x30 bits matter. With a null
            // model this block is skipped and both locals stay null, which removes the click
            // listeners below.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                if (forgetPwdListener == null) {
                    forgetPwdListener = new ForgetPwdClickListener();
                }
                // setValue returns the stub itself for a non-null model, so the same instance is
                // handed to the view on every rebind.
                viewModelForgetPwdListener = forgetPwdListener.setValue(viewModel);
                if (finishClickListener == null) {
                    finishClickListener = new FinishClickListener();
                }
                viewModelFinishClickListener = finishClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<CharSequence> viewModelNewPass2 = null;
                if (viewModel != null) {
                    viewModelNewPass2 = viewModel.getNewPass2();
                }
                updateLiveDataRegistration(3, viewModelNewPass2);
                if (viewModelNewPass2 != null) {
                    // read viewModel.newPass2.getValue()
                    viewModelNewPass2GetValue = viewModelNewPass2.getValue();
                }
            }
        }
        // The adapter leaves the EditText untouched when its text already matches. This stops a
        // user edit echoed back through loginPwd from resetting the field.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.loginPwdEdit, viewModelLoginPwdGetValue);
        }
        // Watchers are attached only on a full bind, because they read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginPwdEdit, null, null, null, loginPwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPassEdit, null, null, null, newPassEdittextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPass2Edit, null, null, null, newPass2EdittextAndroidTextAttrChanged);
        }
        // Both locals come from the 0x30 block above. After the model is set to null they are null
        // and the buttons' click listeners are detached.
        if ((dirtyFlags & 0x30L) != 0) {
            this.forgetPwdButton.setOnClickListener(viewModelForgetPwdListener);
            this.finishButton.setOnClickListener(viewModelFinishClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.newPassEdit, viewModelNewPassGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.newPass2Edit, viewModelNewPass2GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // finishButton is disabled whenever visible is missing, null or false.
            this.finishButton.setEnabled(viewModelVisibleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ForgetPwdClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that onClick forwards to; it is replaced through setValue on each rebind
         * that touches the model.
         */
        public ChangeInfoViewModel value;
        /**
         * Returns null for a null model, so the result can be passed straight to
         * setOnClickListener to clear it.
         */
        public ForgetPwdClickListener setValue(ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's forgetPwd.
            this.value.forgetPwd(arg0); 
        }
    }
    /**
     * Same pattern as ForgetPwdClickListener, forwarding clicks to finishClick.
     */
    public static class FinishClickListener implements android.view.View.OnClickListener{
        public ChangeInfoViewModel value;
        public FinishClickListener setValue(ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPass
        flag 1 (0x2L): viewModel.visible
        flag 2 (0x4L): viewModel.loginPwd
        flag 3 (0x8L): viewModel.newPass2
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
