/*
 * Binds one product row. Of its four views, only the name text view gets a value from an
 * expression: ref_Products_Display_Name of the dealproductlist variable. The two image views are
 * mapped by id and not bound here. setDealproductlist, or setVariable with id 5, stores the model,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings reads the name and writes it to the
 * text view when bit 0x1 or the invalidate bit 0x2 is set. The model is not observed, so a later
 * change to its name shows only after setDealproductlist is called again or the binding is
 * invalidated.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Shows the product name of dealproductlist; the adapter sets the image, the selection mark and the tap.
 */
public class DealProductListBindingImpl extends DealProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views needed only by id are listed with their slots, 2 and 3; slots 0 and 1 are the
        // tagged root and the text view.
        sViewsWithIds.put(R.id.dealProduct_imgVw_dealRow, 2);
        sViewsWithIds.put(R.id.dealSelection_imgVw_dealRow, 3);
    }

    public DealProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root ConstraintLayout, 1 the name text view, and 2 and 3
        // the image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DealProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is passed in the order the base constructor expects, not in slot order: 0, 2,
        // 1, 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the two tagged views have their binding tags cleared after mapping.
        this.bgVwDealRow.setTag(null);
        this.dealProductTxtVwDealRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks a full refresh, which the 0x3 mask in executeBindings treats
                // like a model change.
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
        // 5 is this layout's id for dealproductlist; other ids are refused with false.
        if (5 == variableId) {
            setDealproductlist((com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealproductlist(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductList Dealproductlist) {
        this.mDealproductlist = Dealproductlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 5 are told first; the rebind itself is deferred rather than run
        // here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a concurrent setDealproductlist either lands in
            // this pass or sets a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductList dealproductlist = mDealproductlist;
        // Stays null when the model is null, so a null model clears the text.
        java.lang.String dealproductlistRef_Products_Display_Name = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The null check guards the getter; with a null model the text view receives null
                // and shows empty text.
                if (dealproductlist != null) {
                    // read dealproductlist.ref_Products_Display_Name
                    dealproductlistRef_Products_Display_Name = dealproductlist.getRef_Products_Display_Name();
                }
        }
        // Same mask as above. For example, the first pass with flags 0x2 gives 0x2 & 0x3 = 2, so
        // the name is written even before any model is set.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealProductTxtVwDealRow, dealproductlistRef_Products_Display_Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealproductlist
        flag 1 (0x2L): null
    flag mapping end*/
}
