/*
 * Binds one sort-option row by storing the SortProduct and tracking changes in a dirty-flag word.
 * Setting the variable, directly or through setVariable, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the object's lock, then
 * rewrites the title from sort_By_Name when either bit is set. The tick image is only exposed and
 * never bound.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Shows the name of sortproductdetails; the adapter sets the tick, the colour and the tap.
 */
public class SortProductBindingImpl extends SortProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the tick image is found by id, into slot 2; the root and the title (slots 0 and 1)
        // are found by binding tags instead, so mapBindings needs three slots.
        sViewsWithIds.put(R.id.tickMark_imgVw_sortByRow, 2);
    }

    public SortProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SortProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.constraintBG.setTag(null);
        this.sortTitleTxtVwSortByRow.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the title is written even if no variable is set; with a null
        // SortProduct the text becomes null.
        invalidateAll();
    }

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
        // 27 is the id this binding maps to sortproductdetails; any other id is refused and false
        // is returned.
        if (27 == variableId) {
            setSortproductdetails((com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.SortProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortproductdetails(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.SortProduct Sortproductdetails) {
        this.mSortproductdetails = Sortproductdetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property-change listeners that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // sets its bit again, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.SortProduct sortproductdetails = mSortproductdetails;
        java.lang.String sortproductdetailsSort_By_Name = null;

        // For example, after setSortproductdetails alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the title is rewritten; after invalidateAll they are 0x2, with the same
        // result.
        if ((dirtyFlags & 0x3L) != 0) {

                if (sortproductdetails != null) {
                    // read sortproductdetails.sort_By_Name
                    sortproductdetailsSort_By_Name = sortproductdetails.getSort_By_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortTitleTxtVwSortByRow, sortproductdetailsSort_By_Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortproductdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
