/*
 * Concrete binding for row_cart_footer. A static table maps view ids to slots of the array that
 * mapBindings fills, and the private constructor casts each slot into the matching superclass
 * field, clears the tags used for lookup and marks everything dirty. Setting the model sets a
 * dirty bit, notifies property listeners and requests a rebind. executeBindings later takes and
 * clears the dirty bits under a lock and writes two texts: the model's currency plus its subtotal
 * count price into priceTxtVwCartFooter, and its subtotal string into subTotalTxtVwCartFooter.
 * mDirtyFlags is the only mutable state shared between setters and the binding pass, and every
 * access to it goes through synchronized(this).
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartFooterModel;

public class CartFooterBindingImpl extends CartFooterBinding {

    /**
     * No other layouts are included in this row, so there are no child bindings to create or to
     * rebind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array; slots 0, 1 and 2 are absent
     * because they are the root and the two views that carry bound expressions, which are found
     * through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.totalPrice_txtVw_cartFooter is put at 42, so bindings[42] becomes the
        // AvertaSemiBoldTextView that the constructor passes on as totalPriceTxtVwCartFooter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bagBg_view_cartFooter, 21);
        sViewsWithIds.put(R.id.bagFee_txtVw_cartFooter, 22);
        sViewsWithIds.put(R.id.bagPrice_txtVw_cartFooter, 23);
        sViewsWithIds.put(R.id.billDetailsBg_view_cartFooter, 3);
        sViewsWithIds.put(R.id.billDetails_txtVw_cart, 4);
        sViewsWithIds.put(R.id.savingsTotal_txtVw_cartFooter, 5);
        sViewsWithIds.put(R.id.savingPrice_txtVw_cartFooter, 6);
        sViewsWithIds.put(R.id.promoCodeBg_view_cartFooter, 7);
        sViewsWithIds.put(R.id.promoCode_imgVw_cartFooter, 8);
        sViewsWithIds.put(R.id.promoCode_txtVw_cartFooter, 9);
        sViewsWithIds.put(R.id.reedem_view, 10);
        sViewsWithIds.put(R.id.question_img, 11);
        sViewsWithIds.put(R.id.reedem_text, 12);
        sViewsWithIds.put(R.id.redeem_btn, 13);
        sViewsWithIds.put(R.id.deliveryBg_view_cartFooter, 14);
        sViewsWithIds.put(R.id.delivery_view_cartFooter, 15);
        sViewsWithIds.put(R.id.deliveryFee_option_txtVw_cartFooter, 16);
        sViewsWithIds.put(R.id.delivery_txtVw_new, 17);
        sViewsWithIds.put(R.id.delivery_option_change_txtVw_cartFooter, 18);
        sViewsWithIds.put(R.id.deliveryFee_txtVw_cartFooter, 19);
        sViewsWithIds.put(R.id.deliveryPrice_txtVw_cartFooter, 20);
        sViewsWithIds.put(R.id.serviceBg_view_cartFooter, 24);
        sViewsWithIds.put(R.id.serviceFee_txtVw_cartFooter, 25);
        sViewsWithIds.put(R.id.servicePrice_txtVw_cartFooter, 26);
        sViewsWithIds.put(R.id.spend_save_view, 27);
        sViewsWithIds.put(R.id.spend_txtVw_cartFooter, 28);
        sViewsWithIds.put(R.id.spend_remove_txtVw_cartFooter, 29);
        sViewsWithIds.put(R.id.redeemed_customer_txt, 30);
        sViewsWithIds.put(R.id.discountBg_view_cartFooter, 31);
        sViewsWithIds.put(R.id.discount_txtVw_cartFooter, 32);
        sViewsWithIds.put(R.id.discountPrice_txtVw_cartFooter, 33);
        sViewsWithIds.put(R.id.cashbackfee_view_cartFooter, 34);
        sViewsWithIds.put(R.id.cashbackfee_txtVw_cartFooter, 35);
        sViewsWithIds.put(R.id.cashbackfee, 36);
        sViewsWithIds.put(R.id.cashbackfee_amt_view_cartFooter, 37);
        sViewsWithIds.put(R.id.cashbackfee_amt_txtVw_cartFooter, 38);
        sViewsWithIds.put(R.id.cashbackfee_amt_amttxtVw_cartFooter, 39);
        sViewsWithIds.put(R.id.totalBg_view_cartFooter, 40);
        sViewsWithIds.put(R.id.total_txtVw_cartFooter, 41);
        sViewsWithIds.put(R.id.totalPrice_txtVw_cartFooter, 42);
        sViewsWithIds.put(R.id.deliverySlotBg_view_cartFooter, 43);
        sViewsWithIds.put(R.id.points, 44);
        sViewsWithIds.put(R.id.total_points, 45);
        sViewsWithIds.put(R.id.chooseDelivery_txtVw_cartFooter, 46);
        sViewsWithIds.put(R.id.chooseDelivery_imgVw_cartFooter, 47);
        sViewsWithIds.put(R.id.deliverySlotPlaceholder_txtvw_cartFooter, 48);
        sViewsWithIds.put(R.id.selectedTimeLbl_txtVw_cartFooter, 49);
        sViewsWithIds.put(R.id.clearCoupon_button_cart, 50);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0; it has no field in the superclass, so
     * it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Asks mapBindings for 51 slots because the highest index used is 50; a new view given index
     * 51 would need this count raised, or its slot would not exist in the array.
     */
    public CartFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private CartFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which
        // matches onFieldChange always returning false; the casts must follow the superclass
        // parameter order, for example bindings[2] goes to priceTxtVwCartFooter and bindings[1]
        // goes to subTotalTxtVwCartFooter.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[22]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular) bindings[23]
            , (android.view.View) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansLightTextView) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular) bindings[36]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular) bindings[39]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[38]
            , (android.view.View) bindings[37]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[35]
            , (android.view.View) bindings[34]
            , (android.widget.ImageView) bindings[47]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[46]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[50]
            , (android.view.View) bindings[14]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[16]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[19]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[18]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular) bindings[20]
            , (android.view.View) bindings[43]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[48]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[31]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular) bindings[33]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[32]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[44]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldButton) bindings[13]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular) bindings[30]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[12]
            , (android.view.View) bindings[10]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[49]
            , (android.view.View) bindings[24]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[25]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular) bindings[26]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[29]
            , (android.view.View) bindings[27]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[28]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[1]
            , (android.view.View) bindings[40]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[45]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView) bindings[42]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[41]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These three views held tags used to locate them while mapping; clearing the tags leaves
        // the views untagged afterwards.
        this.mboundView0.setTag(null);
        this.priceTxtVwCartFooter.setTag(null);
        this.subTotalTxtVwCartFooter.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first binding pass, so the texts are written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 0x2; executeBindings tests the
                // mask 0x3, so this bit alone is enough to rewrite both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed; with no included layouts there
            // are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the one this binding uses for the footer model, the same id passed to
        // notifyPropertyChanged; any other id returns false so the caller learns the variable is
        // not part of this layout.
        if (1 == variableId) {
            setCartfootermodel((CartFooterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartfootermodel(@Nullable CartFooterModel Cartfootermodel) {
        // The field is written before the dirty bit is set, so a binding pass that sees bit 0x1
        // also sees the new model.
        this.mCartfootermodel = Cartfootermodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 1, the model, has changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass lead to one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them inside the lock, so a setter running
            // during this pass sets a fresh bit and forces another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartfootermodelSubTotalString = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartFooterModel cartfootermodel = mCartfootermodel;
        java.lang.String cartfootermodelSubTotalCountPrice = null;
        java.lang.String priceTxtVwCartFooterJavaLangObjectCartfootermodelProductCurrencyCartfootermodelSubTotalCountPrice = null;
        java.lang.String cartfootermodelProductCurrency = null;
        java.lang.String priceTxtVwCartFooterJavaLangObjectCartfootermodelProductCurrency = null;

        // 0x3 covers both the model bit and the invalidate-all bit, so either one recomputes the
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three strings stay null, and the subtotal view then gets
                // null text.
                if (cartfootermodel != null) {
                    // read cartfootermodel.SubTotalString
                    cartfootermodelSubTotalString = cartfootermodel.getSubTotalString();
                    // read cartfootermodel.productCurrency
                    cartfootermodelProductCurrency = cartfootermodel.getProductCurrency();
                    // read cartfootermodel.SubTotalCountPrice
                    cartfootermodelSubTotalCountPrice = cartfootermodel.getSubTotalCountPrice();
                }


                // cartfootermodel.productCurrency + " "
                priceTxtVwCartFooterJavaLangObjectCartfootermodelProductCurrency = cartfootermodelProductCurrency + " ";


                // (cartfootermodel.productCurrency + " ") + cartfootermodel.SubTotalCountPrice
                priceTxtVwCartFooterJavaLangObjectCartfootermodelProductCurrencyCartfootermodelSubTotalCountPrice = (priceTxtVwCartFooterJavaLangObjectCartfootermodelProductCurrency) + (cartfootermodelSubTotalCountPrice);
        }
        // Tested with the same mask, so the views are written exactly when the values above were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is passed through TextViewBindingAdapter.setText rather than set directly
            // on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTxtVwCartFooter, priceTxtVwCartFooterJavaLangObjectCartfootermodelProductCurrencyCartfootermodelSubTotalCountPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTotalTxtVwCartFooter, cartfootermodelSubTotalString);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * the first pass; only bits 0x1 and 0x2 are ever tested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartfootermodel
        flag 1 (0x2L): null
    flag mapping end*/
}
