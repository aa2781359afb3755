/*
 * Binds one ProductDetails item to the row_home_card_detail_cell_new row, writing only its name
 * and description; the image, price, offer and plain text views are located but not written here.
 * A single dirty-flag long, guarded by synchronized(this), links the setters to executeBindings:
 * setProductdetails sets 0x1, invalidateAll resets the word to 0x2, and executeBindings swaps it
 * for zero before reading. The setter only schedules a rebind, so the views change on the next
 * pass.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails;

public class ProductsDealsBindingnewImpl extends ProductsDealsBindingnew  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 8 are filled by view ID; slots 0 to 2 come from view tags.
        sViewsWithIds.put(R.id.offer_bgVw_offersHeader, 3);
        sViewsWithIds.put(R.id.offer_textVw_homeCardDetail, 4);
        sViewsWithIds.put(R.id.product_imgVw_productRow, 5);
        sViewsWithIds.put(R.id.productPrice_textVw_homeCardDetail, 6);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_homeCardDetail, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }
    /**
     * The RelativeLayout in slot 0 has no field in the base class, so a reference is kept here in
     * order to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductsDealsBindingnewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots cover indices 0 to 8; an ID mapped to 9 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductsDealsBindingnewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view class in its slot. Slot 1 is the name and slot 2 the
        // description, the two views that executeBindings writes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used to find these three views; views found by ID are left alone.
        this.mboundView0.setTag(null);
        this.productDescripTextVwHomeCardDetail.setTag(null);
        this.productNameTextVwHomeCardDetail.setTag(null);
        // Lets a later lookup on the root view return this binding.
        setRootTag(root);
        // Forces a full first pass, so the name and description receive null if no item is set
        // before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; since 0x2 passes the 0x3 mask, a dropped 0x1
                // loses nothing.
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
        // 23 is the binding variable id of productdetails
        if (23 == variableId) {
            // Passing an object that is not a ProductDetails with id 23 throws ClassCastException
            // here.
            setProductdetails((ProductDetails) variable);
        }
        else {
            // Unknown ids return false, so the caller knows that this binding lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductdetails(@Nullable ProductDetails Productdetails) {
        // The value is stored before the flag is set, so the pass that sees 0x1 reads it.
        this.mProductdetails = Productdetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 23, then schedules executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero local fields, so nothing is observed; edits made to the
        // item in place need setProductdetails or invalidateAll before they show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String productdetailsProductDescription = null;
        String productdetailsProduct_Name = null;

        synchronized(this) {
            // Copying and clearing under the lock means a concurrent setter sets a new bit and
            // triggers another pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetails productdetails = mProductdetails;
        // For example, a first pass after construction sees 0x2, and one after setProductdetails
        // alone sees 0x1; both are nonzero under 0x3. A word of 0 skips all reads and writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both text views are set to null and the
                // previous row's text is cleared.
                if (productdetails != null) {
                    // read productdetails.Product_Description
                    productdetailsProductDescription = productdetails.getProduct_Description();
                    // read productdetails.Product_Name
                    productdetailsProduct_Name = productdetails.getProduct_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescripTextVwHomeCardDetail, productdetailsProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextVwHomeCardDetail, productdetailsProduct_Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
