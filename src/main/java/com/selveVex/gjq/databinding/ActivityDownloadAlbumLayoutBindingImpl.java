/*
 * Binds the album-download layout's back controls to an AddAlbumViewModel. No LiveData is
 * observed, so the only state is mDirtyFlags, which setViewModel and invalidateAll set.
 * executeBindings takes and clears those flags under a lock. It then attaches one shared click
 * stub to both backLayout and backButton, and the stub forwards taps to backClick.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel;

public class ActivityDownloadAlbumLayoutBindingImpl extends ActivityDownloadAlbumLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views without a binding expression are found by id at indexes 3 to 7 and passed to
        // the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_back, 3);
        sViewsWithIds.put(R.id.tv_title_name, 4);
        sViewsWithIds.put(R.id.tvSelectAll, 5);
        sViewsWithIds.put(R.id.tvFinish, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    @Nullable
    public BackClickListener backClickListener;

    public ActivityDownloadAlbumLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers indexes 0 to 2 from binding tags and 3 to 7 from ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityDownloadAlbumLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // backLayout and backButton, set by the base class, carry binding tags, so their tags are
        // cleared here just as rootLayout's is.
        this.backLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-bind bit 0x2; it replaces the all-ones start value during construction.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, so the listener is rebuilt on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((AddAlbumViewModel) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddAlbumViewModel viewModel = mViewModel;
        BackClickListener viewModelBackClickListenerAndroidViewViewOnClickListener = null;
        // 0x3 combines the model bit and the full-bind bit; either one rebinds the listeners.
        long dirtyViewModel = dirtyFlags & 0x3L;

        // With a null model the local stays null, and both views lose their click listener below.
        if (dirtyViewModel != 0 && viewModel != null) {
            if (backClickListener == null) {
                backClickListener = new BackClickListener();
            }
            // The stub is created once and reused; setValue only swaps its model reference.
            viewModelBackClickListenerAndroidViewViewOnClickListener = backClickListener.setValue(viewModel);
        }
        if (dirtyViewModel != 0) {
            // One instance serves both views, so a tap on either one calls backClick on the
            // current model.
            this.backLayout.setOnClickListener(viewModelBackClickListenerAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(viewModelBackClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        public AddAlbumViewModel value;
        public BackClickListener setValue(AddAlbumViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can clear a listener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.backClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
