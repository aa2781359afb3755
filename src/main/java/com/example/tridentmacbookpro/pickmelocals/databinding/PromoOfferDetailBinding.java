/*
 * Holds the views of the row_po_card_detail_cell layout and a Premier_Products_List variable, and
 * offers static inflate and bind factories that build the binding through ViewDataBinding.
 * PromoOfferDetailBindingImpl passes the located views to the constructor and implements
 * setPremierProductList, which is the path that turns a new item into updated text;
 * getPremierProductList just reads the stored field. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Products_List;

public abstract class PromoOfferDetailBinding extends androidx.databinding.ViewDataBinding {
    @Nullable
    // views & variables
    public final android.view.View addViewHomeCardDetail;
    /**
     * PromoOfferDetailBindingImpl fills this from slot 0 of its bindings array and clears that
     * view's tag.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout offerBgVwOffersHeader;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView offerTextVwHomeCardDetail;
    public final android.view.View productBgViewHomeCardDetail;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productDescripTextVwHomeCardDetail;
    public final android.widget.ImageView productImgVwProductRow;
    /**
     * Together with the description field below, this is one of the two views that
     * PromoOfferDetailBindingImpl writes on each rebind.
     */
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView productNameTextVwHomeCardDetail;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView productPriceTextVwHomeCardDetail;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView textView;

    @Bindable
    protected Premier_Products_List mPremierProductList;

    /**
     * _localFieldCount is the number of observable fields the base class tracks, and the subclass
     * passes 0. The views are assigned in the order the subclass casts them from its bindings
     * array.
     */
    protected PromoOfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View addViewHomeCardDetail, androidx.constraintlayout.widget.ConstraintLayout offerBgVwOffersHeader, com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView offerTextVwHomeCardDetail, android.view.View productBgViewHomeCardDetail, com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productDescripTextVwHomeCardDetail, android.widget.ImageView productImgVwProductRow, com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView productNameTextVwHomeCardDetail, com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail, com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView productPriceTextVwHomeCardDetail, com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addViewHomeCardDetail = addViewHomeCardDetail;
        this.offerBgVwOffersHeader = offerBgVwOffersHeader;
        this.offerTextVwHomeCardDetail = offerTextVwHomeCardDetail;
        this.productBgViewHomeCardDetail = productBgViewHomeCardDetail;
        this.productDescripTextVwHomeCardDetail = productDescripTextVwHomeCardDetail;
        this.productImgVwProductRow = productImgVwProductRow;
        this.productNameTextVwHomeCardDetail = productNameTextVwHomeCardDetail;
        this.productPriceStrikeOutTextVwHomeCardDetail = productPriceStrikeOutTextVwHomeCardDetail;
        this.productPriceTextVwHomeCardDetail = productPriceTextVwHomeCardDetail;
        this.textView = textView;
    }
    /**
     * Implementations must store the item, set a dirty bit and request a rebind; assigning the
     * field directly would leave the views unchanged.
     */
    public abstract void setPremierProductList(@Nullable Premier_Products_List PremierProductList);
    @Nullable
    public Premier_Products_List getPremierProductList() {
        return mPremierProductList;
    }
    @NonNull
    public static PromoOfferDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoOfferDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates row_po_card_detail_cell and returns its binding; the cast inside relies on that
        // layout id being mapped to this binding type.
        return androidx.databinding.ViewDataBinding.<PromoOfferDetailBinding>inflateInternal(inflater, R.layout.row_po_card_detail_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PromoOfferDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned view has no parent layout parameters until it
        // is added.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoOfferDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Behaves like the four-argument form with a null parent and no attachment.
        return androidx.databinding.ViewDataBinding.<PromoOfferDetailBinding>inflateInternal(inflater, R.layout.row_po_card_detail_cell, null, false, bindingComponent);
    }
    @NonNull
    public static PromoOfferDetailBinding bind(@NonNull android.view.View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PromoOfferDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of row_po_card_detail_cell; the cast assumes that the binding
        // produced for that layout id is of this type.
        return (PromoOfferDetailBinding)bind(bindingComponent, view, R.layout.row_po_card_detail_cell);
    }


}
