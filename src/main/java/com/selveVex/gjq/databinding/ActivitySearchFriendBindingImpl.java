/*
 * Keeps the search screen's views in step with a BookViewModel through a bit mask of pending
 * changes. Setting the model, a change in its searchWord LiveData, or invalidateAll each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears the mask and
 * updates only the views whose bits are set. Text typed into friendSearchEdit goes back into
 * searchWord through searchTextListener, and taps on mboundView2 go to the model's backClick
 * through a reused BackClickListener.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveVex.gjq.R;

/**
 * Binds a BookViewModel to the search-friend layout: searchWord flows both ways with friendSearchEdit,
 * and backClick is wired to mboundView2.
 */
public class ActivitySearchFriendBindingImpl extends ActivitySearchFriendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an id but no binding expression; it is placed in slot 3 of the
        // bindings array, which is where the constructor reads it.
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Created on the first bind that has a view model and then kept; later binds only swap the
     * model it forwards to.
     */
    public BackClickListener mViewModelBackClickAndroidViewViewOnClickListener;
    // Dirty flags: 0x1 viewModel.searchWord, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ActivitySearchFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: slots 0 to 3 hold the root, the edit field,
        // mboundView2 and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySearchFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData slots; slot 0 is searchWord, the localFieldId
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.cydario.commonlib.widget.ClearEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.friendSearchEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first executeBindings runs every branch,
        // including attaching the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor
            // leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.selveVex.gjq.ui.viewmodule.BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selveVex.gjq.ui.viewmodule.BookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind reread searchWord and rebuild the click listener, since
            // a new model can hold a different LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchWord((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSearchWord(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSearchWord, int fieldId) {
        // Only field id 0, the LiveData value itself, marks searchWord dirty; returning true asks
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the mask under the lock, so a change arriving during this bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSearchWord = null;
        java.lang.CharSequence viewModelSearchWordValue = null;
        BackClickListener viewModelBackClickListener = null;
        com.selveVex.gjq.ui.viewmodule.BookViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchWord
                    viewModelSearchWord = viewModel.getSearchWord();
                }
                // Registering null when there is no model drops the observer on an earlier
                // searchWord, so its changes stop marking this binding dirty.
                updateLiveDataRegistration(0, viewModelSearchWord);

                if (viewModelSearchWord != null) {
                    // read viewModel.searchWord.getValue()
                    viewModelSearchWordValue = viewModelSearchWord.getValue();
                }

                // Example: with only 0x1 set (searchWord changed) this block is skipped and
                // mboundView2 keeps its listener; with 0x2 and a null model the listener stays
                // null and the click is cleared below.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // one click listener instance is reused for this binding
                    if (mViewModelBackClickAndroidViewViewOnClickListener == null) {
                        mViewModelBackClickAndroidViewViewOnClickListener = new BackClickListener();
                    }
                    viewModelBackClickListener = mViewModelBackClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendSearchEdit, viewModelSearchWordValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached on a full rebind only; the watcher reads mViewModel each time it fires, so
            // a new model needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.friendSearchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(viewModelBackClickListener);
        }
    }
    // Writes the edited text back into viewModel.searchWord
    public androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.searchWord != null
            boolean viewModelSearchWordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // text currently shown in the edit field
            java.lang.CharSequence viewModelSearchWordCallbackArg_0 = null;
            // viewModel.searchWord
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSearchWord2 = null;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.BookViewModel viewModel1 = mViewModel;

            viewModelSearchWordCallbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(friendSearchEdit);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.searchWord
                viewModelSearchWord2 = viewModel1.getSearchWord();

                // If either the model or its searchWord is null, the typed text is dropped and
                // nothing is written.
                viewModelSearchWordJavaLangObjectNull = (viewModelSearchWord2) != (null);
                if (viewModelSearchWordJavaLangObjectNull) {

                    // This write notifies the observer in slot 0, which sets bit 0x1, so the next
                    // bind sets the same text back into the field.
                    viewModelSearchWord2.setValue(((java.lang.CharSequence) (viewModelSearchWordCallbackArg_0)));
                }
            }
        }
    };
    public static class BackClickListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.BookViewModel value;
        public BackClickListener setValue(com.selveVex.gjq.ui.viewmodule.BookViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click on mboundView2
            // instead of installing a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.backClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchWord
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
