/*
 * Fills the row_view_restaurant binding: it finds the row's views once, keeps a bit set of pending
 * changes, and on each rebind copies the item's description, name and thumbnail address into three
 * views. setProductdetails stores the item, raises bit 0x1 and asks for a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the same lock that guards every
 * write to them, so a change made while views are updating is kept for the next pass. Views whose
 * ids appear in the id map are only looked up, never written by the bindings.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class RestaurantBindingImpl extends RestaurantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 4 to 8 come from here, while slots 0 to
     * 3 are the views the bindings write to, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productBg_view_homeCardDetail, 4);
        sViewsWithIds.put(R.id.offer_textVw_homeCardDetail, 5);
        sViewsWithIds.put(R.id.frame, 6);
        sViewsWithIds.put(R.id.productPrice_textVw_homeCardDetail, 7);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_homeCardDetail, 8);
    }

    /**
     * Looks every view up into an array of 9 slots, which must match the highest slot index 8 used
     * by the id map and the private constructor.
     */
    public RestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the field type the base class expects; slot 0 is the root
     * ConstraintLayout and slots 1 to 3 are the name, image and description views that
     * executeBindings updates.
     */
    private RestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView) bindings[5]
            , (android.view.View) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[7]
            );
        // Clears the tags on the views written by the bindings so they carry no leftover marker
        // after lookup.
        this.offerBgVwOffersHeader.setTag(null);
        this.productDescripTextVwHomeCardDetail.setTag(null);
        this.productImgVwProductRow.setTag(null);
        this.productNameTextVwHomeCardDetail.setTag(null);
        // Marks the root so a later bind call on the same view can find this binding.
        setRootTag(root);
        // Runs last so the first rebind sees every field already assigned; it replaces the
        // all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Forces a full refresh: setting bit 0x2 passes the 0x3 test in executeBindings even when no
     * item was set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example 0x1 after setProductdetails until executeBindings
     * clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 23 is accepted, the same id passed to notifyPropertyChanged below; any other id
     * returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setProductdetails((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before raising bit 0x1 so a rebind that starts right after the flag write
     * reads the new value.
     */
    @Override
            public void setProductdetails(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails Productdetails) {
        this.mProductdetails = Productdetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners the item changed, then schedules a rebind rather than
        // updating views at once.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a change inside ProductDetails itself does not trigger
     * a rebind; only a new setProductdetails call does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them in one locked step, so a setProductdetails call during
     * the view updates raises a bit that survives for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productdetailsProductDescription = null;
        java.lang.String productdetailsProductName = null;
        java.lang.String productdetailsProductThumbImageUrl = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails productdetails = mProductdetails;

        // Either bit triggers the reads: after setProductdetails the flags are 0x1, and 0x1 & 0x3
        // is 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings keep their null values, so the views below
                // are given nulls instead of old text.
                if (productdetails != null) {
                    // read productdetails.productDescription
                    productdetailsProductDescription = productdetails.getProduct_Description();
                    // read productdetails.productName
                    productdetailsProductName = productdetails.getProduct_Name();
                    // read productdetails.productThumbImageUrl
                    productdetailsProductThumbImageUrl = productdetails.getProduct_Thumb_Image_Url();
                }
        }
        // Uses the same 0x3 test, so the views are written exactly when the values above were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescripTextVwHomeCardDetail, productdetailsProductDescription);
            com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ImageBindingAdapter.setImageUrl(this.productImgVwProductRow, productdetailsProductThumbImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextVwHomeCardDetail, productdetailsProductName);
        }
    }
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh was requested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
