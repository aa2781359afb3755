/*
 * Binds the explore toolbar by keeping one long of dirty bits, setting them when the model changes
 * or everything is invalidated, and installing a text-changed listener on the search field that
 * forwards to the model. The constructor maps the view tree into a four-slot array and hands the
 * slots to the parent's fields. It then calls invalidateAll so the first pass runs. setModel
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under the object lock, then rewires the listener through one reused OnTextChangedImpl that is
 * repointed at each new model.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class ExploreToolbarBindingImpl extends ExploreToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id and placed at fixed slots: the toolbar
        // at 2 and the relative layout at 3. Slots 0 and 1 hold the root and the search field.
        sViewsWithIds.put(R.id.toolbar_exploreFrag, 2);
        sViewsWithIds.put(R.id.search_relativeLay_exploreFrag, 3);
    }
    private OnTextChangedImpl mModelOnTextChanged;

    public ExploreToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, matching slots 0 through 3 that are cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExploreToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the marker tags that were used to locate the root and the search field during
        // mapping.
        this.exploreAppbar.setTag(null);
        this.searchEditTextExploreFrag.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings runs even before any model is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them. 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 13 returns false, so a caller can tell the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 13 is the generated binding id of the "model" variable
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a pending full refresh (0x2) alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the model changed, then schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen together under the lock. A setModel that arrives during the
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance.
        com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel model = mModel;
        OnTextChangedImpl modelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the listener stays null. Otherwise the cached
                // OnTextChangedImpl is created on first use and repointed. For example, setting
                // model A and then model B reuses one instance that now forwards to B.
                if (model != null) {
                    // read model::onTextChanged
                    modelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mModelOnTextChanged == null) ? (mModelOnTextChanged = new OnTextChangedImpl()) : mModelOnTextChanged).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the onTextChanged slot is filled. The before, after and inverse-binding slots
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditTextExploreFrag, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)modelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x3L): model.onTextChanged(_s,_start,_before,_count)
    flag mapping end*/
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel value;
        /**
         * Returns null for a null value, so the caller passes a null listener rather than one
         * whose target is null.
         */
        public OnTextChangedImpl setValue(com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence _s, int _start, int _before, int _count) {
            // Passes the four TextWatcher arguments through unchanged: the text, the start index,
            // the replaced length and the inserted length.
            this.value.onTextChanged(_s, _start, _before, _count);
        }
    }
}
