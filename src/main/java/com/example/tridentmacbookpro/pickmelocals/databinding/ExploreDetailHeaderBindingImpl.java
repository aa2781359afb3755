/*
 * Keeps the section title in step with the subcategory model through a two-bit dirty mask. The
 * setter sets 0x1, invalidateAll sets 0x2, and requestRebind schedules executeBindings. That pass
 * takes and clears the mask under the object lock and writes getSub_Category_Name into the title
 * view. No observable is tracked, so only a setter call or invalidateAll refreshes the text.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Shows the subcategory name of subcategorydetails as the section title.
 */
public class ExploreDetailHeaderBindingImpl extends ExploreDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExploreDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the title at 1; no id map is needed because
        // both are reached by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExploreDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[1]
            );
        this.sectionTitleTextVwExploreDetailRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full-invalidate bit makes the first pass set the title even if no model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value.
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
        // 28 matches the id the setter notifies with; any other id returns false and leaves the
        // model unchanged.
        if (28 == variableId) {
            setSubcategorydetails((com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubcategorydetails(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory Subcategorydetails) {
        this.mSubcategorydetails = Subcategorydetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // There is no equality check: setting the same model again still marks it dirty and
        // rebinds.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter call during this pass
            // sets a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory subcategorydetails = mSubcategorydetails;
        java.lang.String subcategorydetailsSub_Category_Name = null;

        // 0x3 means either bit. After construction the mask is 0x2, and 0x2 & 0x3 = 0x2, so the
        // title is written even with a null model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (subcategorydetails != null) {
                    // read subcategorydetails.sub_Category_Name
                    subcategorydetailsSub_Category_Name = subcategorydetails.getSub_Category_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name, from a null model, clears the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitleTextVwExploreDetailRow, subcategorydetailsSub_Category_Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subcategorydetails
        flag 1 (0x2L): null
    flag mapping end*/
}
