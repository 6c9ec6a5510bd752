/*
 * Binds the profile-edit layout to a SetInfoViewModel. The nickname and signature LiveData texts
 * fill two EditTexts, and each EditText's text watcher writes user edits back into its
 * MutableLiveData. A LiveData boolean enables setInfoButton, and two click stubs forward taps on
 * setInfoButton and selectButton to the view model. setViewModel, invalidateAll and onFieldChange
 * set bits in mDirtyFlags. executeBindings takes and clears those bits under a lock and updates
 * only the affected views.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityChangeUserinfoBindingImpl extends ActivityChangeUserinfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two image views have no binding expression; they are found by id at array indexes 5 and
        // 6 and handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRoundHeader, 5);
        sViewsWithIds.put(R.id.ivHeader, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText nicknameEdit;
    @NonNull
    public final EditText signatureEdit;
    @NonNull
    public final TextView setInfoButton;
    // variables
    @Nullable
    public SelectClickListener selectListener;
    /**
     * Both click stubs are created on first need in executeBindings and reused afterwards.
     */
    @Nullable
    public SetInfoClickListener setInfoListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener nicknameEdittextAndroidTextAttrChanged = new InverseBindingListener() {
        // Copies nicknameEdit's text into viewModel.nickname; that change comes back to
        // onFieldChange as slot 2 and bit 0x4. The edit is dropped when there is no model or no
        // LiveData.
        @Override
        public void onChange() {
            // nicknameEdit.getText()
            java.lang.String nicknameEditGetText = TextViewBindingAdapter.getTextString(nicknameEdit);
            SetInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelNickname = viewModel.getNickname();
                if (viewModelNickname != null) {
                    viewModelNickname.setValue(nicknameEditGetText);
                }
            }
        }
    };
    public InverseBindingListener signatureEdittextAndroidTextAttrChanged = new InverseBindingListener() {
        // Same path for signatureEdit and viewModel.signature, which comes back as slot 0 and bit
        // 0x1.
        @Override
        public void onChange() {
            // signatureEdit.getText()
            java.lang.String signatureEditGetText = TextViewBindingAdapter.getTextString(signatureEdit);
            SetInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelSignature = viewModel.getSignature();
                if (viewModelSignature != null) {
                    viewModelSignature.setValue(signatureEditGetText);
                }
            }
        }
    };

    public ActivityChangeUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers indexes 0 to 4 from binding tags plus the two id-only views at 5 and
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityChangeUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots, ids 0 to 2, are registered in executeBindings. Index 1 is
        // selectButton, whose field the base class sets, so its tag is cleared after the super
        // call.
        super(bindingComponent, root, 3
            , (ImageView) bindings[6]
            , (RoundedImageView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameEdit = (EditText) bindings[2];
        this.nicknameEdit.setTag(null);
        this.signatureEdit = (EditText) bindings[3];
        this.signatureEdit.setTag(null);
        this.setInfoButton = (TextView) bindings[4];
        this.setInfoButton.setTag(null);
        this.selectButton.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with the full-bind bit 0x10 for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone enters every branch, since every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match those given to updateLiveDataRegistration: 0 signature, 1 finishVisible, 2
        // nickname. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignature((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelFinishVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNickname((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSignature(MutableLiveData<CharSequence> ViewModelSignature, int fieldId) {
        // Only fieldId 0 sets the bit; the other two handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFinishVisible(MutableLiveData<Boolean> ViewModelFinishVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNickname(MutableLiveData<CharSequence> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SetInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read all three LiveData values and rebuild both click
            // listeners for the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model variable, the same id passed to notifyPropertyChanged above; any
        // other id returns false.
        if (1 == variableId) {
            setViewModel((SetInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a change made during binding
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetInfoViewModel viewModel = mViewModel;
        boolean viewModelFinishVisibleGetValue = false;
        SelectClickListener viewModelSelectListener = null;
        SetInfoClickListener viewModelSetInfoListener = null;
        CharSequence viewModelSignatureGetValue = null;
        CharSequence viewModelNicknameGetValue = null;

        // Each inner mask is one LiveData bit plus 0x18, the model and full-bind bits. Example: a
        // nickname change sets 0x4, which passes only the 0x1c checks, so only nicknameEdit is
        // refreshed.
        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null model both listener locals stay null, and the buttons' click listeners
            // are removed below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                if (selectListener == null) {
                    selectListener = new SelectClickListener();
                }
                viewModelSelectListener = selectListener.setValue(viewModel);
                if (setInfoListener == null) {
                    setInfoListener = new SetInfoClickListener();
                }
                viewModelSetInfoListener = setInfoListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<CharSequence> viewModelSignature = null;
                if (viewModel != null) {
                    viewModelSignature = viewModel.getSignature();
                }
                // From here on, slot 0 observes signature; when there is no model, the null
                // argument drops the previous observer.
                updateLiveDataRegistration(0, viewModelSignature);
                if (viewModelSignature != null) {
                    // read viewModel.signature.getValue()
                    viewModelSignatureGetValue = viewModelSignature.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelFinishVisible = null;
                if (viewModel != null) {
                    viewModelFinishVisible = viewModel.isFinishVisible();
                }
                // safeUnbox maps a missing LiveData or a null value to false, which leaves
                // setInfoButton disabled.
                updateLiveDataRegistration(1, viewModelFinishVisible);
                // read safeUnbox(viewModel.finishVisible.getValue())
                viewModelFinishVisibleGetValue = ViewDataBinding.safeUnbox(viewModelFinishVisible != null ? viewModelFinishVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<CharSequence> viewModelNickname = null;
                if (viewModel != null) {
                    viewModelNickname = viewModel.getNickname();
                }
                updateLiveDataRegistration(2, viewModelNickname);
                if (viewModelNickname != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNicknameGetValue = viewModelNickname.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The adapter skips the update when the text already matches, so an edit written back
            // through nickname does not reset the field.
            TextViewBindingAdapter.setText(this.nicknameEdit, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full bind. The watchers read mViewModel when they fire, so
            // swapping the model needs no new watchers.
            TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, null, null, null, nicknameEdittextAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.signatureEdit, null, null, null, signatureEdittextAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.signatureEdit, viewModelSignatureGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both listener locals come from the block guarded by 0x18 above.
            this.setInfoButton.setOnClickListener(viewModelSetInfoListener);
            this.selectButton.setOnClickListener(viewModelSelectListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.setInfoButton.setEnabled(viewModelFinishVisibleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class SelectClickListener implements android.view.View.OnClickListener{
        public SetInfoViewModel value;
        /**
         * Returns null for a null model, so the result can clear a view's listener directly.
         */
        public SelectClickListener setValue(SetInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's clickSelect.
            this.value.clickSelect(arg0); 
        }
    }
    /**
     * Same pattern as SelectClickListener, forwarding clicks to clickSetInfo.
     */
    public static class SetInfoClickListener implements android.view.View.OnClickListener{
        public SetInfoViewModel value;
        public SetInfoClickListener setValue(SetInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSetInfo(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.signature
        flag 1 (0x2L): viewModel.finishVisible
        flag 2 (0x4L): viewModel.nickname
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
