/*
 * Binds a main screen's views to a MainViewModel. A single LiveData, keyword, flows both ways: its
 * changes reach onFieldChange and set flag 0x1, and text typed into the search field goes back
 * through an inverse listener. setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * clears the flags, rebuilds three click holders when the model changes, pushes the keyword text,
 * and attaches the watcher on the first pass. Each holder forwards a click to one model method.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids cover views without binding tags and give their slots 5 to 13. Slots 0 to 4
        // come from tags, which makes the 14 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_back, 5);
        sViewsWithIds.put(R.id.tv_title_left, 6);
        sViewsWithIds.put(R.id.tv_title_name, 7);
        sViewsWithIds.put(R.id.iv_title_right, 8);
        sViewsWithIds.put(R.id.tv_title_right, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.mZMSmartRefreshLayout, 11);
        sViewsWithIds.put(R.id.mRecyclerView, 12);
        sViewsWithIds.put(R.id.empyLayout, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public AddClickListener mViewModelAddClickAndroidViewViewOnClickListener;
    /**
     * Each holder is created on first use and then reused, being re-pointed at each new model.
     */
    public SetClickListener mViewModelSetClickAndroidViewViewOnClickListener;
    public ChangeListClickListener mViewModelChangeListAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs on every edit of the search field and reads mViewModel at that moment. With a
            // null model or a null keyword LiveData, the text is dropped.
            @Override
            public void onChange() {
                // Writes the edited text back to viewModel.keyword
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
                // localize variables for thread safety
                // viewModel.keyword
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelKeyword = null;
                // viewModel.keyword != null
                boolean viewModelKeywordJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MainViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelKeyword = viewModel.getKeyword();

                    viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                    if (viewModelKeywordJavaLangObjectNull) {




                        // Setting the keyword notifies slot 0 and sets 0x1, and the next pass
                        // writes the text back. The setText adapter skips unchanged text, so this
                        // does not loop.
                        viewModelKeyword.setValue(((java.lang.CharSequence) (callbackArg_0)));
                    }
                }
            }
        };
    // Structure that track the state of bindings
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 14 views, by tag and by the id table, into the array that the next constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observer slot, which is used for keyword.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.cydario.commonlib.widget.ClearEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.searchInput.setTag(null);
        this.changeList.setTag(null);
        this.message.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uploadImage.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask in executeBindings (0x7, 0x6 and 0x4), so this bit alone
                // rebinds everything and attaches the watcher.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false.
        if (1 == variableId) {
            setViewModel((com.selveVex.gjq.ui.viewmodule.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls within 0x6 and 0x7, so a new model rebuilds the listeners and re-reads
            // keyword without re-attaching the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one observed, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelKeyword, int fieldId) {
        // fieldId 0 means the keyword value changed, which sets bit 0x1.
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
            // Takes and clears the flags under the lock, so a change that arrives mid-pass gets
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelKeyword = null;
        MainViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelKeywordGetValue = null;
        SetClickListener viewModelSetClickAndroidViewViewOnClickListener = null;
        ChangeListClickListener viewModelChangeListAndroidViewViewOnClickListener = null;
        AddClickListener viewModelAddClickAndroidViewViewOnClickListener = null;

        // 0x7 covers all three flags.
        if ((dirtyFlags & 0x7L) != 0) {


            // The holders are rebuilt only on the first pass or for a new model. With a null
            // model, the locals stay null and the click listeners get cleared.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read (AddClickListener) (new AddClickListener()).setViewModel(viewModel)
                        viewModelAddClickAndroidViewViewOnClickListener = ((mViewModelAddClickAndroidViewViewOnClickListener == null) ? (mViewModelAddClickAndroidViewViewOnClickListener = new AddClickListener()) : mViewModelAddClickAndroidViewViewOnClickListener).setViewModel(viewModel);
                        // read (SetClickListener) (new SetClickListener()).setViewModel(viewModel)
                        viewModelSetClickAndroidViewViewOnClickListener = ((mViewModelSetClickAndroidViewViewOnClickListener == null) ? (mViewModelSetClickAndroidViewViewOnClickListener = new SetClickListener()) : mViewModelSetClickAndroidViewViewOnClickListener).setViewModel(viewModel);
                        // read (ChangeListClickListener) (new ChangeListClickListener()).setViewModel(viewModel)
                        viewModelChangeListAndroidViewViewOnClickListener = ((mViewModelChangeListAndroidViewViewOnClickListener == null) ? (mViewModelChangeListAndroidViewViewOnClickListener = new ChangeListClickListener()) : mViewModelChangeListAndroidViewViewOnClickListener).setViewModel(viewModel);
                    }
            }
                // keyword is read under the outer 0x7 test only, so even a pure model swap
                // re-reads it and moves the slot 0 observer to the new model's LiveData.
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
                // A null LiveData leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordGetValue = viewModelKeyword.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // For example, dirtyFlags 0x1 after a keyword edit skips the listener and watcher
            // blocks and updates only this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The list toggle, message row and upload frame each get their own holder, or null
            // when there is no model.
            this.changeList.setOnClickListener(viewModelChangeListAndroidViewViewOnClickListener);
            this.message.setOnClickListener(viewModelSetClickAndroidViewViewOnClickListener);
            this.uploadImage.setOnClickListener(viewModelAddClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only once, because it reads the current model each time it
            // fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class AddClickListener implements android.view.View.OnClickListener {
        public MainViewModel viewModel;
        public AddClickListener setViewModel(MainViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns this only for a non-null model, so a null model installs no listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // viewModel is non-null here, because a holder is installed only after a non-null
            // setViewModel.
            this.viewModel.addClick(arg0);
        }
    }
    public static class SetClickListener implements android.view.View.OnClickListener {
        public MainViewModel viewModel;
        public SetClickListener setViewModel(MainViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on the message row to the model.
            this.viewModel.setClick(arg0);
        }
    }
    public static class ChangeListClickListener implements android.view.View.OnClickListener {
        public MainViewModel viewModel;
        public ChangeListClickListener setViewModel(MainViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on the list toggle to the model.
            this.viewModel.changeList(arg0);
        }
    }
}
