/*
 * Binds the explore filter row by writing the subcategory's sub_Category_Name into the title text
 * view. A long of dirty bits tracks pending work: setting the item sets 0x1 and invalidateAll sets
 * 0x2. Each change requests a rebind. executeBindings takes and clears the bits under the lock,
 * reads the name from the current item and writes it to the title. The tick mark and the divider
 * are only located by id and are not changed by any binding pass.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class FilterExploreDetailsBindingImpl extends FilterExploreDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tick mark goes to slot 2 and the divider to slot 3, both located by id. Slots 0 and
        // 1 hold the root layout and the title.
        sViewsWithIds.put(R.id.tickMark_imgVw_filterExploreDetailRow, 2);
        sViewsWithIds.put(R.id.horizontalLn_view_filterExploreDetailRow, 3);
    }

    public FilterExploreDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterExploreDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the marker tags used to locate the root and the title while mapping.
        this.constraintBG.setTag(null);
        this.sortTitleTxtVwFilterExploreDetailRow.setTag(null);
        setRootTag(root);
        // Forces one pass before any item is set, and that pass writes a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2, which the 0x3 mask in executeBindings still catches.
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
        // Returns false for any id other than 9, so callers can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 9 is the generated binding id of the "filterexploresubCatdetails" variable
        if (9 == variableId) {
            setFilterexploresubCatdetails((com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterexploresubCatdetails(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory Filterexploresubcatdetails) {
        this.mFilterexploresubCatdetails = Filterexploresubcatdetails;
        synchronized(this) {
            // ORing keeps an earlier full-refresh bit while adding the item bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding of the change, then schedules the next
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so edits inside the same Explore_SubCategory show only after
        // it is set again or everything is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a set made mid-pass raises a new bit for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterexploresubcatdetailsSubCategoryName = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory filterexploresubcatdetails = mFilterexploresubCatdetails;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item keeps the name null, which clears the title instead of leaving the
                // previous text.
                if (filterexploresubcatdetails != null) {
                    // read filterexploresubcatdetails.sub_Category_Name
                    filterexploresubcatdetailsSubCategoryName = filterexploresubcatdetails.getSub_Category_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This single write is the only view update in the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortTitleTxtVwFilterExploreDetailRow, filterexploresubcatdetailsSubCategoryName);
        }
    }
    /**
     * Every bit is set at construction, and the constructor's invalidateAll replaces this with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterexploresubCatdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
