/*
 * Implements the detail toolbar binding without any data expressions. It maps the six views into
 * slots, hands them to the parent's fields and keeps the dirty-flag bookkeeping the binding
 * runtime expects. setModel only records the view model, and executeBindings only clears
 * mDirtyFlags under the lock, so no view changes when the model does.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class ExploreDetailToolbarBindingImpl extends ExploreDetailToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root AppBarLayout, which is found by tag and untagged in the constructor.
        // Slots 1 to 5 are found by these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.rel_tool_content, 2);
        sViewsWithIds.put(R.id.back_imgVw_exploreDetail, 3);
        sViewsWithIds.put(R.id.title_txtVw_exploreDetail, 4);
        sViewsWithIds.put(R.id.search_editText_exploreDetail, 5);
    }

    public ExploreDetailToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExploreDetailToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[4]
            );
        // Removes the tag that was used to find the root. setRootTag then marks root so that bind
        // on it returns this binding.
        this.appbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 keeps hasPendingBindings true until the next executeBindings pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id matched for the model variable. Any other id returns false and leaves the
        // state unchanged.
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel Model) {
        // Only stores the reference. No flag, notification or rebind follows this call.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass, because nothing in this binding
        // reads the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
