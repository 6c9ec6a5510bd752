/*
 * Binds the album search screen to a MainViewModel. keywordEdit's text is two-way bound to the
 * view model's keyword LiveData, and backButton forwards clicks to backClick. Bits in mDirtyFlags
 * record what changed (0x1 keyword, 0x2 view model, 0x4 full invalidate), setViewModel and
 * onFieldChange set them, and executeBindings refreshes only what those bits cover.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.MainViewModel;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.ClearEditText;

public class ActivitySearchAlbnumBindingImpl extends ActivitySearchAlbnumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The refresh layout and the list view are found by id into slots 3 and 4 of the five-slot
        // bindings array; the other slots come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout3, 3);
        sViewsWithIds.put(R.id.listView, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView backButton;
    // listeners
    public BackClickListener mViewModelBackClickAndroidViewViewOnClickListener;
    /**
     * Fired by the watcher installed in executeBindings whenever keywordEdit changes, and copies
     * the text into getKeyword(). A null view model or LiveData drops the edit; otherwise the
     * change returns through slot 0 as bit 0x1.
     */
    public InverseBindingListener keywordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(keywordEdit);
            MainViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.CharSequence> viewModelKeyword = viewModel.getKeyword();
                if (viewModelKeyword != null) {
                    viewModelKeyword.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    // Dirty flag
    public long mDirtyFlags = -1L;

    public ActivitySearchAlbnumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySearchAlbnumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot is used, slot 0 for keyword. bindings[1] is keywordEdit, bindings[4]
        // the RecyclerView and bindings[3] the refresh layout.
        super(bindingComponent, root, 1
            , (ClearEditText) bindings[1]
            , (RecyclerView) bindings[4]
            , (ZMSmartRefreshLayout) bindings[3]
            );
        this.keywordEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (TextView) bindings[2];
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside every mask tested in executeBindings (0x7, 0x6 and 0x4), so it
                // refreshes everything and attaches the text watcher.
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
        // Only id 1, the id setViewModel notifies, is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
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
            // Bit 0x2 re-reads keyword from the new view model and rebuilds the back-click stub.
            // With null, the text is cleared and the click handler removed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the keyword LiveData registered in executeBindings; other slots return
                // false.
                return onChangeViewModelKeyword((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelKeyword(MutableLiveData<java.lang.CharSequence> ViewModelKeyword, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0x1 and asks for a rebind.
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
            // Snapshot and reset under the lock, so a change arriving mid-pass triggers a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.CharSequence> viewModelKeyword = null;
        MainViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelKeywordGet = null;
        BackClickListener viewModelBackClickAndroidViewViewOnClickListener = null;

        // Keyword is re-read and slot 0 re-registered for any of the three bits. For example,
        // flags 0x1 skip the 0x6 block and only reset the text.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    updateLiveDataRegistration(0, viewModelKeyword);
                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        viewModelKeywordGet = viewModelKeyword.getValue();
                    }
            // The click stub depends only on the view model, so it is refreshed just for bits 0x2
            // or 0x4.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::backClick
                        viewModelBackClickAndroidViewViewOnClickListener = mViewModelBackClickAndroidViewViewOnClickListener;
                        // The stub is built once and reused; setValue only repoints it.
                        if ((mViewModelBackClickAndroidViewViewOnClickListener) == (null)) {
                            viewModelBackClickAndroidViewViewOnClickListener = new BackClickListener();
                            mViewModelBackClickAndroidViewViewOnClickListener = viewModelBackClickAndroidViewViewOnClickListener;
                        }
                        viewModelBackClickAndroidViewViewOnClickListener = viewModelBackClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setText returns early when the text is unchanged, so a keyword that came back from
            // the inverse listener is not written again.
            TextViewBindingAdapter.setText(this.keywordEdit, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full invalidate, such as the pass the constructor
            // schedules.
            TextViewBindingAdapter.setTextWatcher(this.keywordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, keywordEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null local, left when there is no view model, removes any previous click handler.
            this.backButton.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements View.OnClickListener{
        public MainViewModel value;
        public BackClickListener setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.backClick(arg0); 
        }
    }
}
