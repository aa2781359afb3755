/*
 * Binds one ProductDetails item to a product card. The constructor locates the card's views, and
 * each later executeBindings pass writes the item's description, name and thumbnail URL into three
 * of them. Shared state is one dirty-flag word guarded by synchronized(this): setProductdetails
 * sets bit 0x1, invalidateAll resets the word to 0x2, and executeBindings takes and clears it
 * before reading the model. Setting the item through setProductdetails or setVariable(23, ...)
 * only requests a rebind, so the views change on the next pass rather than at the call.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails;

public class ProductsDealsBindingImpl extends ProductsDealsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productBg_view_homeCardDetail, 4);
        sViewsWithIds.put(R.id.offer_textVw_homeCardDetail, 5);
        sViewsWithIds.put(R.id.productPrice_textVw_homeCardDetail, 6);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_homeCardDetail, 7);
        sViewsWithIds.put(R.id.add_view_homeCardDetail, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }

    public ProductsDealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 sizes the array for indices 0 to 9; an ID mapped to 10 or above without
        // raising this count would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductsDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's order. The 0 is the number of
        // observable local fields, which is why onFieldChange has nothing to handle. Each cast
        // assumes the view in that slot has that class, so changing a view's class in the layout
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView) bindings[5]
            , (android.view.View) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[9]
            );
        // Clears the tags that mapBindings read to find these four views; views found only by ID
        // carry no such tag and are left alone.
        this.offerBgVwOffersHeader.setTag(null);
        this.productDescripTextVwHomeCardDetail.setTag(null);
        this.productImgVwProductRow.setTag(null);
        this.productNameTextVwHomeCardDetail.setTag(null);
        // Stores this binding on the root so that a later bind or lookup on the same view returns
        // it.
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even if no item is ever set;
        // in that case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Because 0x2 alone
                // still passes the 0x3 mask, no write is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since there are no included child
            // bindings to ask.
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
            // Any other id is rejected, and false tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductdetails(@Nullable ProductDetails Productdetails) {
        // The field is written before the flag is set, so the pass that sees 0x1 reads the new
        // item.
        this.mProductdetails = Productdetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that bindable id 23 changed, then schedules the deferred
        // executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so editing a ProductDetails in place shows only after
        // setProductdetails or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String productdetailsProductDescription = null;
        String productdetailsProduct_Name = null;
        java.lang.String productdetailsProduct_Thumb_Image_Url = null;

        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets a fresh bit and schedules another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetails productdetails = mProductdetails;
        // Either bit triggers the read. For example, setting an item before the first pass gives
        // 0x2|0x1 = 0x3, and a later setProductdetails alone gives 0x1; both are nonzero under
        // 0x3. A word of 0 skips all reads and writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three locals stay null, and every view below is given null
                // rather than keeping the previous item's values.
                if (productdetails != null) {
                    // read productdetails.Product_Description
                    productdetailsProductDescription = productdetails.getProduct_Description();
                    // read productdetails.Product_Name
                    productdetailsProduct_Name = productdetails.getProduct_Name();
                    // read productdetails.Product_Thumb_Image_Url
                    productdetailsProduct_Thumb_Image_Url = productdetails.getProduct_Thumb_Image_Url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescripTextVwHomeCardDetail, productdetailsProductDescription);
            // The thumbnail URL goes through the app's ImageBindingAdapter rather than being set
            // on the ImageView directly.
            com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ImageBindingAdapter.setImageUrl(this.productImgVwProductRow, productdetailsProduct_Thumb_Image_Url);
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
