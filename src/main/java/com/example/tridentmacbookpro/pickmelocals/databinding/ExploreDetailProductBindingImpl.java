/*
 * Implements the row binding. At construction it maps the inflated views into slots, hands them to
 * the parent's fields and marks everything dirty. After that, setting a ProductDetails raises a
 * dirty bit and requests a rebind, and executeBindings copies the product's description and name
 * into their two text views. The mDirtyFlags long is shared state guarded by synchronized(this):
 * setters and invalidateAll set bits, executeBindings takes and clears them in one locked step,
 * and hasPendingBindings reports whether any bit remains. Only the name and description views
 * receive data; the other views are exposed as fields only.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class ExploreDetailProductBindingImpl extends ExploreDetailProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 9 are views found by id. Slots 0 to 2 are not listed, so mapBindings fills
        // them from tagged views, and the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.productBg_view_exploreDetailRow, 3);
        sViewsWithIds.put(R.id.offer_textVw_exploreDetailRow, 4);
        sViewsWithIds.put(R.id.product_imgVw_exploreDetailRow, 5);
        sViewsWithIds.put(R.id.productPrice_textVw_exploreDetailRow, 6);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_exploreDetailRow, 7);
        sViewsWithIds.put(R.id.add_view_exploreDetailRow, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }

    public ExploreDetailProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the highest index used, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExploreDetailProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched, which is why
        // onFieldChange always returns false. Slot 0, the root ConstraintLayout, becomes
        // offerBgVwOffersHeader; slot 1 the name view; slot 2 the description view.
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
        // Clears the tags that mapBindings used to find these three views. setRootTag then tags
        // root so that a later bind on the same view finds this binding.
        this.offerBgVwOffersHeader.setTag(null);
        this.productDescripTextVwExploreDetailRow.setTag(null);
        this.productNameTextVwExploreDetailRow.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass fills both texts even if no product is
        // ever set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2. executeBindings treats this like a product change because it tests the
     * mask 0x3.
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
        // 23 is the same id that setProductdetails passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller that the variable does not belong to this layout.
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
        // OR-ing keeps bit 0x2 if an earlier invalidateAll has not yet been executed.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered property callbacks hear of the change before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during the view updates
        // sets a fresh bit and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productdetailsProductDescription = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails productdetails = mProductdetails;
        java.lang.String productdetailsProductName = null;

        // Example: after setProductdetails alone the flags are 0x1, and 0x1 & 0x3 = 1, so both
        // texts are refreshed. With a null product both strings stay null, and null is passed to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (productdetails != null) {
                    // read productdetails.ProductDescription
                    productdetailsProductDescription = productdetails.getProduct_Description();
                    // read productdetails.ProductName
                    productdetailsProductName = productdetails.getProduct_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescripTextVwExploreDetailRow, productdetailsProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextVwExploreDetailRow, productdetailsProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
