/*
 * Connects a BookViewModel to the address book layout: six LiveData values drive visibilities and
 * texts, three model methods become click handlers, and the search field writes its text back into
 * the model. Every change, whether from setViewModel, a LiveData update or invalidateAll, only
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those
 * bits, re-reads only the values whose bits are set, re-registers their LiveData observers and
 * pushes the results to the views. The constructor maps the views, then calls invalidateAll so the
 * first pass binds everything.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.BookViewModel;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.commonlib.widget.sortlist.SideBar;

public class ActivityAddressBookBindingImpl extends ActivityAddressBookBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings uses this table to place views found by resource id at indices 10 to 13;
        // indices 0 to 9 come from views carrying binding tags, which the constructor later
        // clears.
        sViewsWithIds = new SparseIntArray();
        // views with ids but no binding expressions, at binding indices 10 to 13
        sViewsWithIds.put(R.id.mZMSmartRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.sideBar, 12);
        sViewsWithIds.put(R.id.text_dialog, 13);
    }
    /**
     * bindings[0], the root LinearLayout, kept so its tag can be cleared.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    /**
     * Each listener object is created on first use in executeBindings and then reused, with only
     * its view model reference replaced on later passes.
     */
    public AddClickListener mViewModelAddClickAndroidViewViewOnClickListener;
    public SelectAllClickListener mViewModelSelectAllAndroidViewViewOnClickListener;
    public BackClickListener mViewModelBackClickAndroidViewViewOnClickListener;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final ClearEditText mboundView9;
    /**
     * Runs on each text change of the search field once setTextWatcher attaches it in the first
     * binding pass; if the model or its searchWord is null, the edit is dropped.
     */
    public InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.searchWord
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // viewModel.searchWord != null
            boolean viewModelSearchWordJavaLangObjectNull = false;
            // viewModel.searchWord
            MutableLiveData<CharSequence> viewModelSearchWord = null;
            // viewModel
            BookViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchWord = viewModel.getSearchWord();

                viewModelSearchWordJavaLangObjectNull = (viewModelSearchWord) != (null);
                if (viewModelSearchWordJavaLangObjectNull) {

                    // Once the observer reports this value, flag 0x10 is set and the next pass
                    // calls setText on this same field; TextViewBindingAdapter.setText leaves a
                    // view untouched when the text already matches, which stops the round trip
                    // from looping.
                    viewModelSearchWord.setValue(((CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    // bits 0x1-0x20: view model live data fields, 0x40: view model, 0x80: first binding
    public long mDirtyFlags = -1L;

    public ActivityAddressBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13: the ten tagged views plus the four looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityAddressBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, 0 to 5, used by updateLiveDataRegistration and
        // onFieldChange; each array index fixes which view a field receives, e.g. bindings[4] is
        // titleView and bindings[5] is selectAllView.
        super(bindingComponent, root, 6
            , (AppCompatImageView) bindings[7]
            , (FrameLayout) bindings[1]
            , (ZMSmartRefreshLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (FrameLayout) bindings[6]
            , (SideBar) bindings[12]
            , (TextView) bindings[13]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        // The tags used to locate each view during mapping are cleared once that view is stored.
        this.backImg.setTag(null);
        this.backLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ClearEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.addLayout.setTag(null);
        this.selectAllView.setTag(null);
        this.titleView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll queues the first full
        // pass, which is also the one that attaches the search text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1. 0x80 alone is enough because
                // every mask tested in executeBindings contains it (e.g. 0xc1 = 0x80 | 0x40 |
                // 0x1), so all values are re-read.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists while any dirty bit is set; executeBindings resets the flags to
        // zero.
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
        // 1 is the id treated as the viewModel variable, the same id given to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookViewModel ViewModel) {
        // Bit 0x40 is part of every mask in executeBindings, so a new or null model re-reads all
        // six values and re-registers every slot against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged(1) tells listeners of this binding that the viewModel variable
        // changed, and requestRebind schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration, e.g. slot 3 is
        // title and maps to flag 0x8; an unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectShow((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectAllText((MutableLiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelNotSelectShow((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchWord((MutableLiveData<CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelRigthAddShow((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelectShow(MutableLiveData<Integer> ViewModelSelectShow, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells ViewDataBinding
        // to rebind, while any other id leaves the flags alone. The five handlers below follow the
        // same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectAllText(MutableLiveData<CharSequence> ViewModelSelectAllText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNotSelectShow(MutableLiveData<Integer> ViewModelNotSelectShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(MutableLiveData<CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSearchWord(MutableLiveData<CharSequence> ViewModelSearchWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRigthAddShow(MutableLiveData<Integer> ViewModelRigthAddShow, int fieldId) {
        // Flag 0x20 feeds only backImg's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock and then used outside it, so a change
        // arriving mid-pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookViewModel viewModel = mViewModel;
        View.OnClickListener viewModelAddClickAndroidViewViewOnClickListener1 = null;
        View.OnClickListener viewModelBackClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelSelectAllAndroidViewViewOnClickListener = null;
        int viewModelSelectShowGetValue = 0;
        CharSequence viewModelSelectAllTextGetValue = null;
        int viewModelNotSelectShowGetValue = 0;
        CharSequence viewModelTitleGetValue = null;
        CharSequence viewModelSearchWordGetValue = null;
        int viewModelRigthAddShowGetValue = 0;

        // Mask 0xc0 means a new model or the first pass. Listeners are only built when the model
        // is non-null; with a null model the locals stay null and setOnClickListener below removes
        // the handlers.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModelAddClick(view)
                    viewModelAddClickAndroidViewViewOnClickListener1 = (((mViewModelAddClickAndroidViewViewOnClickListener == null) ? (mViewModelAddClickAndroidViewViewOnClickListener = new AddClickListener()) : mViewModelAddClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModelBackClick(view)
                    viewModelBackClickAndroidViewViewOnClickListener = (((mViewModelBackClickAndroidViewViewOnClickListener == null) ? (mViewModelBackClickAndroidViewViewOnClickListener = new BackClickListener()) : mViewModelBackClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModelSelectAll(view)
                    viewModelSelectAllAndroidViewViewOnClickListener = (((mViewModelSelectAllAndroidViewViewOnClickListener == null) ? (mViewModelSelectAllAndroidViewViewOnClickListener = new SelectAllClickListener()) : mViewModelSelectAllAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Each block like this one re-fetches its LiveData from the current model. safeUnbox turns
        // a null Integer into 0, which is View.VISIBLE, so a missing model or unset value shows
        // these views rather than hiding them.
        if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Integer> viewModelSelectShow = null;
                if (viewModel != null) {
                    // read viewModel.selectShow
                    viewModelSelectShow = viewModel.isSelectShow();
                }
                // Registering null when the model is null drops any observer held in slot 0.
                updateLiveDataRegistration(0, viewModelSelectShow);

                // read viewModel.selectShow.getValue() as a visibility
                viewModelSelectShowGetValue = ViewDataBinding.safeUnbox(viewModelSelectShow != null ? viewModelSelectShow.getValue() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<CharSequence> viewModelSelectAllText = null;
                if (viewModel != null) {
                    // read viewModel.selectAllText
                    viewModelSelectAllText = viewModel.getSelectAllText();
                }
                updateLiveDataRegistration(1, viewModelSelectAllText);

                // A null LiveData or value leaves the text null, and that null is what setText
                // receives below.
                if (viewModelSelectAllText != null) {
                    // read viewModel.selectAllText.getValue()
                    viewModelSelectAllTextGetValue = viewModelSelectAllText.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Integer> viewModelNotSelectShow = null;
                if (viewModel != null) {
                    // read viewModel.notSelectShow
                    viewModelNotSelectShow = viewModel.isNotSelectShow();
                }
                updateLiveDataRegistration(2, viewModelNotSelectShow);

                // read viewModel.notSelectShow.getValue() as a visibility
                viewModelNotSelectShowGetValue = ViewDataBinding.safeUnbox(viewModelNotSelectShow != null ? viewModelNotSelectShow.getValue() : null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<CharSequence> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(3, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<CharSequence> viewModelSearchWord = null;
                if (viewModel != null) {
                    // read viewModel.searchWord
                    viewModelSearchWord = viewModel.getSearchWord();
                }
                updateLiveDataRegistration(4, viewModelSearchWord);

                if (viewModelSearchWord != null) {
                    // read viewModel.searchWord.getValue()
                    viewModelSearchWordGetValue = viewModelSearchWord.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Integer> viewModelRigthAddShow = null;
                if (viewModel != null) {
                    // read viewModel.rigthAddShow
                    viewModelRigthAddShow = viewModel.isRigthAddShow();
                }
                updateLiveDataRegistration(5, viewModelRigthAddShow);

                // read viewModel.rigthAddShow.getValue() as a visibility
                viewModelRigthAddShowGetValue = ViewDataBinding.safeUnbox(viewModelRigthAddShow != null ? viewModelRigthAddShow.getValue() : null);
        }
        // backImg's visibility comes from rigthAddShow, flag 0x20.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.backImg.setVisibility(viewModelRigthAddShowGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.backLayout.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
            this.addLayout.setOnClickListener(viewModelAddClickAndroidViewViewOnClickListener1);
            this.selectAllView.setOnClickListener(viewModelSelectAllAndroidViewViewOnClickListener);
        }
        // notSelectShow and selectShow drive separate groups: with selectShow 0 and notSelectShow
        // 8 (View.GONE), mboundView3, mboundView8 and selectAllView show while mboundView2 and
        // titleView are gone.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView2.setVisibility(viewModelNotSelectShowGetValue);
            this.titleView.setVisibility(viewModelNotSelectShowGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView3.setVisibility(viewModelSelectShowGetValue);
            this.mboundView8.setVisibility(viewModelSelectShowGetValue);
            this.selectAllView.setVisibility(viewModelSelectShowGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSearchWordGetValue);
        }
        // Runs only when bit 0x80 is set, so the watcher is installed once per invalidateAll
        // rather than on each search text change.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, searchEditTextandroidTextAttrChanged);
        }
        // selectAllView takes its click handler, visibility and text from bits 0x40, 0x1 and 0x2
        // separately, so each change updates only the matching property.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.selectAllView, viewModelSelectAllTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
    }

    /**
     * Forwards clicks to addClick on the held model. setValue returns null for a null model, so
     * the view gets no listener rather than one whose onClick would call through a null reference;
     * the other two listeners follow the same pattern.
     */
    public static class AddClickListener implements View.OnClickListener{
        public BookViewModel value;
        public AddClickListener setValue(BookViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.addClick(arg0); 
        }
    }
    /**
     * Bound to backLayout; forwards clicks to backClick.
     */
    public static class BackClickListener implements View.OnClickListener{
        public BookViewModel value;
        public BackClickListener setValue(BookViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.backClick(arg0); 
        }
    }
    /**
     * Bound to selectAllView; forwards clicks to selectAll.
     */
    public static class SelectAllClickListener implements View.OnClickListener{
        public BookViewModel value;
        public SelectAllClickListener setValue(BookViewModel viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.selectAll(arg0); 
        }
    }
}
