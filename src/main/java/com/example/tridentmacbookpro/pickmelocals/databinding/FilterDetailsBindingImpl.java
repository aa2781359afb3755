/*
 * Binds the filter detail row by writing the item's ref_Category_Name into the title text view. A
 * long of dirty bits records what changed: setFilterdetails sets 0x1 and invalidateAll sets 0x2.
 * Each change requests a rebind. executeBindings takes and clears the bits under the lock, reads
 * the name from the current item and writes it to the title. The tick mark and the divider are
 * mapped by id and are not touched in any binding pass.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class FilterDetailsBindingImpl extends FilterDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tick mark goes to slot 2 and the divider line to slot 3, both found by id. Slots 0
        // and 1 hold the root layout and the title.
        sViewsWithIds.put(R.id.tickMark_imgVw_filterDetailRow, 2);
        sViewsWithIds.put(R.id.horizontalLn_view_filterDetailRow, 3);
    }

    public FilterDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 sizes the bindings array to slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the marker tags that were used to locate the root and the title during mapping.
        this.constraintBG.setTag(null);
        this.sortTitleTxtVwFilterDetailRow.setTag(null);
        setRootTag(root);
        // Guarantees one pass before any item is set, and that pass writes a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any earlier bits. The 0x3 test in executeBindings fires on it
                // either way.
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
        // Any id other than 8 is reported as not set by returning false.
        boolean variableSet = true;
        // 8 is the generated binding id of the "filterdetails" variable
        if (8 == variableId) {
            setFilterdetails((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterdetails(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails Filterdetails) {
        this.mFilterdetails = Filterdetails;
        synchronized(this) {
            // ORing keeps a pending full refresh alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bound item is not observed. Later changes inside the same ProductDetails only show
        // after setFilterdetails or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets under the lock, so a set made during the pass raises a new bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterdetailsRefCategoryName = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails filterdetails = mFilterdetails;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null, so the title is cleared instead of keeping the
                // previous text.
                if (filterdetails != null) {
                    // read filterdetails.ref_Category_Name
                    filterdetailsRefCategoryName = filterdetails.getRef_Category_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortTitleTxtVwFilterDetailRow, filterdetailsRefCategoryName);
        }
    }
    /**
     * Every bit is set at construction, and invalidateAll in the constructor replaces this with
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
