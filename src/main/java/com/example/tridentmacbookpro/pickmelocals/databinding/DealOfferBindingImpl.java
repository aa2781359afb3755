/*
 * Binds a DealModel to a deal card view tree. The constructor collects the views into an array,
 * and the setter stores the model and sets a dirty bit. executeBindings later copies the promo
 * title and description into two text views. Dirty state lives in one long guarded by the instance
 * lock, so setters and invalidateAll only mark work and request a rebind, while executeBindings
 * takes and clears the marks before touching any view. The constructor calls invalidateAll, so the
 * first pass fills the texts even before a model is set.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class DealOfferBindingImpl extends DealOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slots 3 to 9 are found by id
        // here, while slots 0 to 2 (the root and the two bound text views) are located by their
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.productBg_view_homeCardDetail, 3);
        sViewsWithIds.put(R.id.offer_textVw_homeCardDetail, 4);
        sViewsWithIds.put(R.id.product_imgVw_productRow, 5);
        sViewsWithIds.put(R.id.productPrice_textVw_homeCardDetail, 6);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_homeCardDetail, 7);
        sViewsWithIds.put(R.id.add_view_homeCardDetail, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }

    public DealOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 gives slots 0 to 9, enough for the tagged views and every slot listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DealOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array entry is cast and passed in the superclass's parameter order, and the local
        // field count of 0 means no observable fields are tracked.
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
        this.offerBgVwOffersHeader.setTag(null);
        this.productDescripTextVwHomeCardDetail.setTag(null);
        this.productNameTextVwHomeCardDetail.setTag(null);
        setRootTag(root);
        // Sets flag 1 so that the first executeBindings writes both texts; if no model has been
        // set by then, both are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced by flag 1 alone,
                // which still passes the 0x3 mask in executeBindings.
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
        // Only variable id 3 is accepted; any other id leaves the model untouched and returns
        // false, so the caller can tell it was not set.
        if (3 == variableId) {
            setDealModelList((com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealModelList(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel DealModelList) {
        this.mDealModelList = DealModelList;
        synchronized(this) {
            // The OR keeps a pending flag 1. For example, a set right after construction leaves
            // 0x2 | 0x1 = 0x3 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts, then only asks for a rebind instead
        // of writing the views here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs while the views
        // are being written marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dealModelListPromoTitle = null;
        java.lang.String dealModelListPromoDescription = null;
        com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel dealModelList = mDealModelList;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and both text views are then set to
                // null text.
                if (dealModelList != null) {
                    // read DealModelList.promo_Title
                    dealModelListPromoTitle = dealModelList.getPromo_Title();
                    // read DealModelList.promo_Description
                    dealModelListPromoDescription = dealModelList.getPromo_Description();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescripTextVwHomeCardDetail, dealModelListPromoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextVwHomeCardDetail, dealModelListPromoTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DealModelList
        flag 1 (0x2L): null
    flag mapping end*/
}
