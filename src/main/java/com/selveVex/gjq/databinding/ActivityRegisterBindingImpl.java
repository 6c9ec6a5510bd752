/*
 * Binds the register screen's views to a RegisterViewModel and keeps eight LiveData values and the
 * view model itself in step with the widgets. Changes arrive through setViewModel or
 * onFieldChange. Each sets a bit in mDirtyFlags and asks for a rebind, and executeBindings later
 * takes those bits and refreshes only the views tied to them. Text typed into the five EditTexts
 * flows the other way: InverseBindingListeners write it back into the matching LiveData. Four
 * cached click-listener stubs forward taps to view model methods.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.RegisterViewModel;

/**
 * Bit layout of mDirtyFlags: 0x1 showAccountLayout, 0x2 showCodeLayout, 0x4 account, 0x8
 * registerisible, 0x10 code, 0x20 password2, 0x40 phone and 0x80 password, with each bit equal to
 * 1 shifted by its LiveData slot number (0 to 7). 0x100 marks a new view model and 0x200 a full
 * invalidate.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the codeLine view is looked up by id, and it lands in slot 12 of the 13-slot
        // bindings array. mapBindings fills the other slots from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.codeLine, 12);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText password2Edit;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    // listeners
    public SendCodeListener mViewModelSendCodeAndroidViewViewOnClickListener;
    public ClickNextListener mViewModelClickNextAndroidViewViewOnClickListener;
    public ClickRegisterListener mViewModelClickRegisterAndroidViewViewOnClickListener;
    public ClickLoginListener mViewModelClickLoginAndroidViewViewOnClickListener;
    /**
     * Called by the text watcher installed in executeBindings whenever accountEdit's text changes,
     * and copies the text into getAccount(). With no view model or a null LiveData the edit is
     * dropped. Otherwise the LiveData change comes back through onFieldChange slot 2 and sets bit
     * 0x4.
     */
    public InverseBindingListener accountEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(accountEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.CharSequence> viewModelAccount = viewModel.getAccount();
                if (viewModelAccount != null) {
                    viewModelAccount.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    /**
     * Same write-back for passwordEdit into getPassword(), which is observed in slot 7 (bit 0x80).
     */
    public InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(passwordEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.CharSequence> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    /**
     * Same write-back for password2Edit into getPassword2(), which is observed in slot 5 (bit
     * 0x20).
     */
    public InverseBindingListener password2EditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(password2Edit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.CharSequence> viewModelPassword2 = viewModel.getPassword2();
                if (viewModelPassword2 != null) {
                    viewModelPassword2.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    /**
     * Same write-back for phoneEdit into getPhone(), which is observed in slot 6 (bit 0x40).
     */
    public InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(phoneEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.CharSequence> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    /**
     * Same write-back for codeEdit into getCode(), which is observed in slot 4 (bit 0x10).
     */
    public InverseBindingListener codeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(codeEdit);
            RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.CharSequence> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    // Dirty flag
    public long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into a 13-entry array (indexes 0 to 12), which the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the LiveData slot count matching the eight onFieldChange cases. Slot 8 is
        // sendCodeButton, and slot 12, the codeLine view, fills the base constructor's second
        // button parameter.
        super(bindingComponent, root, 8
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[12]
            );
        // Each looked-up view has its tag reset to null, so the binding marker from the layout
        // does not stay on the view.
        this.sendCodeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountLayout = (LinearLayout) bindings[1];
        this.accountLayout.setTag(null);
        this.registerButton = (TextView) bindings[10];
        this.registerButton.setTag(null);
        this.loginButton = (TextView) bindings[11];
        this.loginButton.setTag(null);
        this.accountEdit = (EditText) bindings[2];
        this.accountEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.password2Edit = (EditText) bindings[4];
        this.password2Edit.setTag(null);
        this.nextButton = (TextView) bindings[5];
        this.nextButton.setTag(null);
        this.codeLayout = (LinearLayout) bindings[6];
        this.codeLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[7];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[9];
        this.codeEdit.setTag(null);
        // Associates the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // Runs last because the rebind it schedules touches every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x200, so
                // this single bit refreshes all views and reinstalls the text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the all-ones -1 before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setViewModel reports through notifyPropertyChanged. Any other id
        // returns false to say the variable was not taken. A non-RegisterViewModel object fails
        // the cast with a ClassCastException.
        if (1 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // Stores the view model and marks bit 0x100, which makes every block in executeBindings
        // re-read from the new object and re-register all eight LiveData slots. With null, the
        // slots are registered with null, the texts become null, visibilities become 0 and the
        // click handlers are removed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. A true
        // result tells the base class the change needs a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowAccountLayout((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowCodeLayout((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelRegisterisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCode((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword2((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelPhone((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowAccountLayout(MutableLiveData<java.lang.Integer> ViewModelShowAccountLayout, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the bit; anything else
        // returns false and schedules nothing. The seven handlers below follow the same rule, each
        // with its own bit from 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowCodeLayout(MutableLiveData<java.lang.Integer> ViewModelShowCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAccount(MutableLiveData<java.lang.CharSequence> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRegisterisible(MutableLiveData<java.lang.Boolean> ViewModelRegisterisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 later drives the enabled state of both registerButton and
                    // nextButton.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCode(MutableLiveData<java.lang.CharSequence> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword2(MutableLiveData<java.lang.CharSequence> ViewModelPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(MutableLiveData<java.lang.CharSequence> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(MutableLiveData<java.lang.CharSequence> ViewModelPassword, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock before any view is touched. A change that
            // lands during this pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false, null) are what the views receive whenever the view model or
        // one of its LiveData values is null.
        int viewModelShowAccountLayoutGet = 0;
        LiveData<java.lang.Integer> viewModelShowAccountLayout = null;
        ClickRegisterListener viewModelClickRegisterAndroidViewViewOnClickListener = null;
        ClickNextListener viewModelClickNextAndroidViewViewOnClickListener = null;
        MutableLiveData<java.lang.CharSequence> viewModelAccount = null;
        java.lang.CharSequence viewModelAccountGet = null;
        ClickLoginListener viewModelClickLoginAndroidViewViewOnClickListener = null;
        MutableLiveData<java.lang.CharSequence> viewModelCode = null;
        RegisterViewModel viewModel = mViewModel;
        boolean viewModelRegisterisibleGet = false;
        java.lang.CharSequence viewModelPassword2Get = null;
        int viewModelShowCodeLayoutGet = 0;
        java.lang.CharSequence viewModelPhoneGet = null;
        SendCodeListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        MutableLiveData<java.lang.CharSequence> viewModelPassword2 = null;
        java.lang.CharSequence viewModelCodeGet = null;
        LiveData<java.lang.Integer> viewModelShowCodeLayout = null;
        MutableLiveData<java.lang.CharSequence> viewModelPassword = null;
        MutableLiveData<java.lang.CharSequence> viewModelPhone = null;
        java.lang.CharSequence viewModelPasswordGet = null;
        LiveData<java.lang.Boolean> viewModelRegisterisible = null;

        // 0x3ff covers all ten bits. Each inner block runs when its own bit, 0x100 or 0x200 is
        // set. For example, a change to account alone leaves flags 0x4, which matches only the
        // 0x304 tests, so accountEdit's text is the only thing reset.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showAccountLayout
                        viewModelShowAccountLayout = viewModel.isShowAccountLayout();
                    }
                    // Re-registering slot 0 on every read moves the observer to whichever LiveData
                    // the current view model returns; with null the slot simply stays unobserved.
                    updateLiveDataRegistration(0, viewModelShowAccountLayout);
                // safeUnbox turns a missing Integer into 0, which equals View.VISIBLE, so the
                // account layout shows when no value is present.
                viewModelShowAccountLayoutGet = safeUnbox(viewModelShowAccountLayout != null ? viewModelShowAccountLayout.getValue() : null);
            }
            // The click stubs depend only on the view model itself, so they are rebuilt just for
            // bits 0x100 or 0x200.
            if ((dirtyFlags & 0x300L) != 0) {



                    // When viewModel is null this block is skipped and the four listener locals
                    // stay null, so the setOnClickListener calls below remove any previous
                    // handlers.
                    if (viewModel != null) {
                        // read viewModel::sendCode
                        viewModelSendCodeAndroidViewViewOnClickListener = mViewModelSendCodeAndroidViewViewOnClickListener;
                        // A stub is created only the first time and kept in its field; setValue
                        // then points it at the current view model.
                        if ((mViewModelSendCodeAndroidViewViewOnClickListener) == (null)) {
                            viewModelSendCodeAndroidViewViewOnClickListener = new SendCodeListener();
                            mViewModelSendCodeAndroidViewViewOnClickListener = viewModelSendCodeAndroidViewViewOnClickListener;
                        }
                        viewModelSendCodeAndroidViewViewOnClickListener = viewModelSendCodeAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickNext
                        viewModelClickNextAndroidViewViewOnClickListener = mViewModelClickNextAndroidViewViewOnClickListener;
                        if ((mViewModelClickNextAndroidViewViewOnClickListener) == (null)) {
                            viewModelClickNextAndroidViewViewOnClickListener = new ClickNextListener();
                            mViewModelClickNextAndroidViewViewOnClickListener = viewModelClickNextAndroidViewViewOnClickListener;
                        }
                        viewModelClickNextAndroidViewViewOnClickListener = viewModelClickNextAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickRegister
                        viewModelClickRegisterAndroidViewViewOnClickListener = mViewModelClickRegisterAndroidViewViewOnClickListener;
                        if ((mViewModelClickRegisterAndroidViewViewOnClickListener) == (null)) {
                            viewModelClickRegisterAndroidViewViewOnClickListener = new ClickRegisterListener();
                            mViewModelClickRegisterAndroidViewViewOnClickListener = viewModelClickRegisterAndroidViewViewOnClickListener;
                        }
                        viewModelClickRegisterAndroidViewViewOnClickListener = viewModelClickRegisterAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickLogin
                        viewModelClickLoginAndroidViewViewOnClickListener = mViewModelClickLoginAndroidViewViewOnClickListener;
                        if ((mViewModelClickLoginAndroidViewViewOnClickListener) == (null)) {
                            viewModelClickLoginAndroidViewViewOnClickListener = new ClickLoginListener();
                            mViewModelClickLoginAndroidViewViewOnClickListener = viewModelClickLoginAndroidViewViewOnClickListener;
                        }
                        viewModelClickLoginAndroidViewViewOnClickListener = viewModelClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCodeLayout
                        viewModelShowCodeLayout = viewModel.isShowCodeLayout();
                    }
                    // Same register-then-read step for slot 1; its value becomes codeLayout's
                    // visibility.
                    updateLiveDataRegistration(1, viewModelShowCodeLayout);
                viewModelShowCodeLayoutGet = safeUnbox(viewModelShowCodeLayout != null ? viewModelShowCodeLayout.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Slot 2 is observed whether or not the text later changes, so any new account
                    // value sets bit 0x4.
                    updateLiveDataRegistration(2, viewModelAccount);
                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGet = viewModelAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(6, viewModelPhone);
                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGet = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.registerisible
                        viewModelRegisterisible = viewModel.isRegisterisible();
                    }
                    updateLiveDataRegistration(3, viewModelRegisterisible);
                    // A null Boolean unboxes to false, which leaves registerButton and nextButton
                    // disabled.
                    viewModelRegisterisibleGet = safeUnbox(viewModelRegisterisible != null ? viewModelRegisterisible.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(7, viewModelPassword);
                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGet = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password2
                        viewModelPassword2 = viewModel.getPassword2();
                    }
                    updateLiveDataRegistration(5, viewModelPassword2);
                    if (viewModelPassword2 != null) {
                        // read viewModel.password2.getValue()
                        viewModelPassword2Get = viewModelPassword2.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateLiveDataRegistration(4, viewModelCode);
                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGet = viewModelCode.getValue();
                    }
            }
        }
        // All four buttons get their handlers together, only when the view model changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x300L) != 0) {
            this.sendCodeButton.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
            this.registerButton.setOnClickListener(viewModelClickRegisterAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(viewModelClickNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The raw integer from showAccountLayout goes straight into setVisibility for both
            // accountLayout and loginButton, so the two always show or hide together.
            this.accountLayout.setVisibility(viewModelShowAccountLayoutGet);
            this.loginButton.setVisibility(viewModelShowAccountLayoutGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.registerButton.setEnabled(viewModelRegisterisibleGet);
            this.nextButton.setEnabled(viewModelRegisterisibleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text already matches. That
            // stops a value that just came back from accountEditandroidTextAttrChanged from being
            // written again.
            TextViewBindingAdapter.setText(this.accountEdit, viewModelAccountGet);
        }
        // Text watchers are attached only when bit 0x200 is set, such as on the pass the
        // constructor schedules. Passes driven by a single LiveData change leave the existing
        // watchers alone.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password2Edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, password2EditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.password2Edit, viewModelPassword2Get);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Visibility for codeLayout comes from showCodeLayout, unboxed the same way: 0 when
            // missing.
            this.codeLayout.setVisibility(viewModelShowCodeLayoutGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickRegisterListener implements View.OnClickListener{
        public RegisterViewModel value;
        public ClickRegisterListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickRegister(arg0); 
        }
    }
    /**
     * Same stub shape, routing taps on nextButton to clickNext.
     */
    public static class ClickNextListener implements View.OnClickListener{
        public RegisterViewModel value;
        public ClickNextListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickNext(arg0); 
        }
    }
    /**
     * Same stub shape, routing taps on loginButton to clickLogin.
     */
    public static class ClickLoginListener implements View.OnClickListener{
        public RegisterViewModel value;
        public ClickLoginListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickLogin(arg0); 
        }
    }
    /**
     * Same stub shape, routing taps on sendCodeButton to sendCode.
     */
    public static class SendCodeListener implements View.OnClickListener{
        public RegisterViewModel value;
        public SendCodeListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.sendCode(arg0); 
        }
    }
}
