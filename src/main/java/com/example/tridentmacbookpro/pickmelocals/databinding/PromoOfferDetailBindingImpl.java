/*
 * Binds one Premier_Products_List item to the row_po_card_detail_cell card, writing only its name
 * and description; the image, price, offer and other views are located but not written here. A
 * dirty-flag long guarded by synchronized(this) connects the steps: setPremierProductList sets
 * 0x1, invalidateAll resets the word to 0x2, and executeBindings takes and clears it before
 * reading the item. Setting the item through the setter or setVariable(21, ...) schedules a rebind
 * rather than writing the views at once.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Products_List;

public class PromoOfferDetailBindingImpl extends PromoOfferDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 9 are filled by view ID; slots 0 to 2 come from view tags.
        sViewsWithIds.put(R.id.productBg_view_homeCardDetail, 3);
        sViewsWithIds.put(R.id.offer_textVw_homeCardDetail, 4);
        sViewsWithIds.put(R.id.product_imgVw_productRow, 5);
        sViewsWithIds.put(R.id.productPrice_textVw_homeCardDetail, 6);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_homeCardDetail, 7);
        sViewsWithIds.put(R.id.add_view_homeCardDetail, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }

    public PromoOfferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers indices 0 to 9; an ID mapped higher would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PromoOfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each slot's view class and the superclass parameter order; for
        // example, slot 1 becomes the name view and slot 2 the description view.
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
        // Clears the tags read by mapBindings for these three views; views found by ID are not
        // touched.
        this.offerBgVwOffersHeader.setTag(null);
        this.productDescripTextVwHomeCardDetail.setTag(null);
        this.productNameTextVwHomeCardDetail.setTag(null);
        // Stores this binding on the root so that a later bind or lookup on that view returns it.
        setRootTag(root);
        // Forces a full first pass, so the two text views receive null if no item is set before it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping any pending 0x1; since 0x2 alone passes the
                // 0x3 mask, both views are still rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it has no included child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the binding variable id of premierProductList
        if (21 == variableId) {
            // Passing an object that is not a Premier_Products_List with id 21 throws
            // ClassCastException here.
            setPremierProductList((Premier_Products_List) variable);
        }
        else {
            // Unknown ids return false, so the caller knows that this binding does not declare
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremierProductList(@Nullable Premier_Products_List PremierProductList) {
        // The item is stored before the flag is set, so the pass that sees 0x1 reads the new
        // value.
        this.mPremierProductList = PremierProductList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 21 to listeners, then schedules executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so an item changed in place shows only after
        // setPremierProductList or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String premierProductListProduct_Name = null;
        String premierProductListProduct_Description = null;

        synchronized(this) {
            // Copying and zeroing in one locked step means a setter during this pass leaves a new
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Premier_Products_List premierProductList = mPremierProductList;
        // For example, an item set before the first pass gives 0x2|0x1 = 0x3, and a later set
        // gives 0x1; both are nonzero under 0x3. A word of 0 skips everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the name and description views are set
                // to null and the previous card's text is cleared.
                if (premierProductList != null) {
                    // read premierProductList.Product_Name
                    premierProductListProduct_Name = premierProductList.getProduct_Name();
                    // read premierProductList.Product_Description
                    premierProductListProduct_Description = premierProductList.getProduct_Description();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescripTextVwHomeCardDetail, premierProductListProduct_Description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextVwHomeCardDetail, premierProductListProduct_Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): premierProductList
        flag 1 (0x2L): null
    flag mapping end*/
}
