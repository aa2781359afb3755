/*
 * Fills the row_view_search_restaurant binding: it finds the row's views once, tracks pending
 * changes in a bit set, and on each rebind writes only the item's description and name into their
 * text views. setProductdetails stores the item, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings reads and clears the bits under the lock that guards every write,
 * so a change arriving mid-update is kept for the next pass. The product image view is only looked
 * up here and is not given a value by these bindings.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class RestaurantSearchBindingImpl extends RestaurantSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 3 to 9; slots 0 to 2 hold the root and the two text views that
     * the bindings write, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productBg_view_homeCardDetail, 3);
        sViewsWithIds.put(R.id.offer_textVw_homeCardDetail, 4);
        // The product image sits in the id map at slot 5, so it is looked up but receives no bound
        // value, unlike the plain restaurant row.
        sViewsWithIds.put(R.id.product_imgVw_productRow, 5);
        sViewsWithIds.put(R.id.productPrice_textVw_homeCardDetail, 6);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_homeCardDetail, 7);
        sViewsWithIds.put(R.id.add_view_homeCardDetail, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }

    /**
     * Builds an array of 10 slots, matching the highest slot index 9 used by the id map and the
     * private constructor.
     */
    public RestaurantSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field type; slot 0 is the root ConstraintLayout, slot 1 the name view
     * and slot 2 the description view.
     */
    private RestaurantSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[9]
            );
        // Clears the tags on the root and the two bound text views after lookup so no marker stays
        // on them.
        this.offerBgVwOffersHeader.setTag(null);
        this.productDescripTextVwHomeCardDetail.setTag(null);
        this.productNameTextVwHomeCardDetail.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every field assigned; it replaces the all-ones
        // starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the 0x3 test in executeBindings, so a full refresh happens even
                // if no item was ever set.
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
        // Accepts only id 23, the id this class also sends to notifyPropertyChanged; other ids
        // return false and change nothing.
        if (23 == variableId) {
            setProductdetails((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
            public void setProductdetails(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails Productdetails) {
        this.mProductdetails = Productdetails;
        synchronized(this) {
            // The item is stored before this bit is raised, so any rebind that sees the bit also
            // sees the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside the ProductDetails object need a
        // fresh setProductdetails call to show up.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock means a setter call during the
            // update raises a bit that is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productdetailsProductDescription = null;
        java.lang.String productdetailsProductName = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails productdetails = mProductdetails;

        // Either bit triggers the reads; after invalidateAll the flags are 0x2, and 0x2 & 0x3 is
        // 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (productdetails != null) {
                    // read productdetails.productDescription
                    productdetailsProductDescription = productdetails.getProduct_Description();
                    // read productdetails.productName
                    productdetailsProductName = productdetails.getProduct_Name();
                }
        }
        // With a null item both strings remain null, so the text views are handed nulls and do not
        // keep the previous row's text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescripTextVwHomeCardDetail, productdetailsProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextVwHomeCardDetail, productdetailsProductName);
        }
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 marks a requested full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
