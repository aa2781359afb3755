/*
 * Writes the filter model's title into the row's title view and passes every mapped view, bound or
 * not, to the parent as fields. The setter and invalidateAll set bits in a shared dirty mask and
 * request a rebind. executeBindings takes and clears the mask under the lock and applies getTitle
 * when either bit is set. The views at slots 2 and 3 are only exposed and are never written here.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Shows the title of filtermasterdetails; the adapter sets the colours and handles the tap.
 */
public class FilterMasterBindingImpl extends FilterMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to fixed slots 2 and 3; slot 0 is the root and slot 1 the title.
        sViewsWithIds.put(R.id.horizontalLn_view_filterMasterRow, 2);
        sViewsWithIds.put(R.id.tickMark_imgVw_filterMasterRow, 3);
    }

    public FilterMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must exceed the highest slot in use, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order; 0 observable slots are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Only tag-mapped views need clearing; the id-mapped views at slots 2 and 3 carry no
        // binding tag.
        this.constraintBG.setTag(null);
        this.sortTitleTxtVwFilterMasterRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value, so one title pass runs after construction
                // with whatever model is set by then.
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
        // 10 matches the id the setter notifies with; other ids return false and change nothing.
        if (10 == variableId) {
            setFiltermasterdetails((com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.FilterMasterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFiltermasterdetails(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.FilterMasterModel Filtermasterdetails) {
        this.mFiltermasterdetails = Filtermasterdetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // There is no equality check: setting the same model again still rebinds the title.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together under the lock lets a setter call during this pass
        // schedule its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.FilterMasterModel filtermasterdetails = mFiltermasterdetails;
        java.lang.String filtermasterdetailsTitle = null;

        // After setFiltermasterdetails the mask holds 0x1, and 0x1 & 0x3 = 0x1, so the title is
        // re-read; it stays null for a null model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (filtermasterdetails != null) {
                    // read filtermasterdetails.title
                    filtermasterdetailsTitle = filtermasterdetails.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null title clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortTitleTxtVwFilterMasterRow, filtermasterdetailsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filtermasterdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
