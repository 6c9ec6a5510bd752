/*
 * Connects the add-album screen's views to an AddAlbumViewModel. It reads six LiveData values from
 * the model, observes them, and pushes their current values into the views' text, progress and
 * visibility, while wiring four click listeners that forward to the model. Changes are tracked as
 * bits in mDirtyFlags: 0x1 to 0x20 stand for the six observed values in local-field order 0 to 5,
 * 0x40 for a new model, and 0x80 for a full invalidation. setViewModel, invalidateAll and the
 * onChange methods only set bits and request a rebind; executeBindings later consumes the bits,
 * re-reads only the values whose masks match, and updates only the views those values feed.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selveVex.gjq.BR;
import com.selveVex.gjq.R;

public class ActivityAddAlbumLayoutBindingImpl extends ActivityAddAlbumLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag are given slots 9 to 13 of the
        // bindings array, leaving slots 0 to 8 to the tagged views; this is why mapBindings is
        // asked for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_member, 9);
        sViewsWithIds.put(R.id.back_img, 10);
        sViewsWithIds.put(R.id.right_button_identification, 11);
        sViewsWithIds.put(R.id.member_recycler_view, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 and mboundView5 have no field in the parent class, so they are kept here;
     * mboundView5's visibility follows the model's isShowProgressbar value.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    // variables
    public BackClickListener backClickListener;
    /**
     * Listener objects are created on the first rebind that has a non-null model and are then
     * reused, so binding a new model only changes the model they forward to.
     */
    public AddFirstClickListener addFirstClickListener;
    public RightClickListener rightClickListener;
    public AlbumNameClickListener albumNameClickListener;

    public ActivityAddAlbumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates all 14 views once at construction and hands the array to the second constructor,
        // which casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityAddAlbumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, one for each LiveData registration slot 0 to 5
        // used in executeBindings; the array slots passed here must line up with the parent
        // constructor's parameter order.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that were used to locate these views, now that the views are
        // held in fields.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        this.rightButton.setTag(null);
        this.addFirstView.setTag(null);
        this.memberCountText.setTag(null);
        this.progressText.setTag(null);
        this.albumNameText.setTag(null);
        // Attaches this binding to the root view, then marks everything dirty so that the first
        // executeBindings fills every view even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x80 alone is enough, because every mask tested in
                // executeBindings includes it, so all values are recomputed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value mDirtyFlags starts
            // with before invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id.
            setViewModel((com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel ViewModel) {
        // The field is written outside the lock, and bit 0x40 then marks every model-dependent
        // value and the listeners for re-reading.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs observers of this binding that the @Bindable viewModel
        // changed, and requestRebind schedules the refresh.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and slot n sets bit
        // 1 << n; for example, slot 4 (progressText) sets 0x10. This order must match the
        // registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAlbumName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeAddFirstView((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAlbumMemberCount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeProgressText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeShowProgressbar((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit and returns true so that a rebind
        // follows; any other field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAlbumName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAlbumName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the isAddFristView value, uses bit 0x4, and the next handlers use 0x8, 0x10 and 0x20
     * for slots 3 to 5.
     */
    public final boolean onChangeAddFirstView(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsAddFristView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAlbumMemberCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAlbumMemberCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowProgressbar(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowProgressbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses a single model even if setViewModel runs
        // in the meantime.
        com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel viewModel = mViewModel;
        // These defaults are used when the model or a LiveData is null: 0 for the ints and null
        // for the text values.
        int viewModelProgressGetValue = 0;
        java.lang.CharSequence viewModelAlbumNameGet = null;
        int viewModelIsAddFristViewGetValue = 0;
        java.lang.CharSequence viewModelAlbumMemberCountGet = null;
        java.lang.CharSequence viewModelProgressTextGet = null;
        int viewModelIsShowProgressbarGetValue = 0;
        android.view.View.OnClickListener viewModelBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelAddFirstClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelRightClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelAlbumNameClickListenerAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAlbumName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsAddFristView = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAlbumMemberCount = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelProgressText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsShowProgressbar = null;

        // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 (full invalidation) plus 0x40 (new model) plus 0x1 (progress changed);
            // any one of the three forces progress to be re-read.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Re-registering with the possibly new LiveData moves the observer from the
                    // previous one, and passing null drops the observation for slot 0.
                    updateLiveDataRegistration(0, viewModelProgress);

                    // safeUnbox turns a null Integer into 0, so a missing model or an unset
                    // progress shows as 0.
                    viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumName
                        viewModelAlbumName = viewModel.getAlbumName();
                    }
                    updateLiveDataRegistration(1, viewModelAlbumName);


                    if (viewModelAlbumName != null) {
                        viewModelAlbumNameGet = viewModelAlbumName.getValue();
                    }
            }
            // Listeners depend only on the model, so they are rebuilt only for bits 0x80 or 0x40;
            // with a null model the four listener locals stay null and the views below lose their
            // click listeners.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                if (backClickListener == null) {
                    backClickListener = new BackClickListener();
                }
                // setViewModel returns the listener itself when the model is non-null, and the
                // same object is reused on later passes.
                viewModelBackClickAndroidViewViewOnClickListener = backClickListener.setViewModel(viewModel);

                if (addFirstClickListener == null) {
                    addFirstClickListener = new AddFirstClickListener();
                }
                viewModelAddFirstClickAndroidViewViewOnClickListener = addFirstClickListener.setViewModel(viewModel);

                if (rightClickListener == null) {
                    rightClickListener = new RightClickListener();
                }
                viewModelRightClickAndroidViewViewOnClickListener = rightClickListener.setViewModel(viewModel);

                if (albumNameClickListener == null) {
                    albumNameClickListener = new AlbumNameClickListener();
                }
                viewModelAlbumNameClickListenerAndroidViewViewOnClickListener = albumNameClickListener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAddFristView
                        viewModelIsAddFristView = viewModel.isAddFristView();
                    }
                    updateLiveDataRegistration(2, viewModelIsAddFristView);

                    // Example: if the model's isAddFristView holds View.GONE (8), addFirstView is
                    // hidden, while a null value unboxes to 0, which is View.VISIBLE.
                    viewModelIsAddFristViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddFristView != null ? viewModelIsAddFristView.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumMemberCount
                        viewModelAlbumMemberCount = viewModel.getAlbumMemberCount();
                    }
                    updateLiveDataRegistration(3, viewModelAlbumMemberCount);


                    if (viewModelAlbumMemberCount != null) {
                        viewModelAlbumMemberCountGet = viewModelAlbumMemberCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.getProgressText();
                    }
                    updateLiveDataRegistration(4, viewModelProgressText);


                    if (viewModelProgressText != null) {
                        viewModelProgressTextGet = viewModelProgressText.getValue();
                    }
            }
            // 0xe0 joins bit 0x20, the isShowProgressbar slot, with the two model-wide bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowProgressbar
                        viewModelIsShowProgressbar = viewModel.isShowProgressbar();
                    }
                    updateLiveDataRegistration(5, viewModelIsShowProgressbar);

                    viewModelIsShowProgressbarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowProgressbar != null ? viewModelIsShowProgressbar.getValue() : null);
            }
        }
        // Views are written only after every value has been read, each under the same mask that
        // gated the reading of its value, so no view is set from a default that was not
        // recomputed.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.backButton.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(viewModelRightClickAndroidViewViewOnClickListener);
            this.addFirstView.setOnClickListener(viewModelAddFirstClickAndroidViewViewOnClickListener);
            this.albumNameText.setOnClickListener(viewModelAlbumNameClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The Integer is passed straight to setVisibility, so the model must hold one of the
            // View visibility constants.
            this.mboundView5.setVisibility(viewModelIsShowProgressbarGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.progressBar.setProgress(viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.addFirstView.setVisibility(viewModelIsAddFristViewGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountText, viewModelAlbumMemberCountGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, viewModelProgressTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumNameText, viewModelAlbumNameGet);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model the click is forwarded to; onClick dereferences it directly, and
         * executeBindings installs a listener only when setViewModel returned non-null.
         */
        public com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value;
        public BackClickListener setViewModel(com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all rather
            // than one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.backClick(arg0);
        }
    }
    public static class AddFirstClickListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value;
        public AddFirstClickListener setViewModel(com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAddFrist(arg0);
        }
    }
    /**
     * Each listener class differs only in the model method it calls: backClick, clickAddFrist,
     * clickRigrhBtn or setAlbumName.
     */
    public static class RightClickListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value;
        public RightClickListener setViewModel(com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickRigrhBtn(arg0);
        }
    }
    public static class AlbumNameClickListener implements android.view.View.OnClickListener{
        public com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value;
        public AlbumNameClickListener setViewModel(com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setAlbumName receives the clicked view, just as the other handlers do.
            this.value.setAlbumName(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
