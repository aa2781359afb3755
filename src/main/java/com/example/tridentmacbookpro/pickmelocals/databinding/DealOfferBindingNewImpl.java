/*
 * Connects a DealModel to the new deal card views, but only the product name text view is bound,
 * to the model's promo title. mapBindings gathers nine views into an array, and the constructor
 * hands them to DealOfferBindingNew. setProductmodel stores the model, ORs a dirty bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears the bits and, if
 * either of the two known bits is set, writes the title. invalidateAll at construction ensures a
 * first pass.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class DealOfferBindingNewImpl extends DealOfferBindingNew  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are matched by layout id. Slot 0 (the root layout) and slot 1 (the name
        // text view) are found by tag, which is why they are absent here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_imgVw_productRow, 2);
        sViewsWithIds.put(R.id.offer_textVw_productRow, 3);
        sViewsWithIds.put(R.id.productPrice_textVw_productRow, 4);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_productRow, 5);
        sViewsWithIds.put(R.id.productWeight_textVw_productRow, 6);
        sViewsWithIds.put(R.id.addToCart_view_productRow, 7);
        sViewsWithIds.put(R.id.addToCart_textVw_productRow, 8);
    }

    public DealOfferBindingNewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DealOfferBindingNewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slot 8 becomes the add-to-cart text
        // view and slot 0 the background layout.
        super(bindingComponent, root, 0
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[8]
            , (android.view.View) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[6]
            );
        // Only the two views found by tag have their tags cleared.
        this.productBgViewProductRow.setTag(null);
        this.productNameTextVwProductRow.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first pass writes the title, which is null text if no model has been
        // set yet.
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
        // Variable id 24 is the only one accepted, the same id that setProductmodel sends to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (24 == variableId) {
            setProductmodel((com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel Productmodel) {
        this.mProductmodel = Productmodel;
        synchronized(this) {
            // Setting the same model again still marks it dirty and rebinds, since there is no
            // equality check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Taking and clearing the bits under the lock lets a setter that runs during the view
            // write leave a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productmodelPromoTitle = null;
        com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel productmodel = mProductmodel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title null, so the name view gets null text.
                if (productmodel != null) {
                    // read productmodel.promo_Title
                    productmodelPromoTitle = productmodel.getPromo_Title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextVwProductRow, productmodelPromoTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
