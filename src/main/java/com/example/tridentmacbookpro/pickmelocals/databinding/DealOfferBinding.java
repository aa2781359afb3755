/*
 * Declares the ten views of a deal card row, plus a bindable DealModel stored in mDealModelList,
 * and leaves setDealModelList abstract for a subclass. Every inflate and bind method targets
 * R.layout.row_po_deal_card_detail_cell, whose name differs from the class name, so the layout id
 * in these methods is what links this class to that layout. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding and cast the result. The constructor passes the local field count up and then
 * stores each view as given.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

@SuppressWarnings("unchecked")
public abstract class DealOfferBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor, from the argument of the same name. The
     * subclass decides which inflated view fills each one.
     */
    @NonNull
    public final android.view.View addViewHomeCardDetail;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout offerBgVwOffersHeader;

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView offerTextVwHomeCardDetail;

    @NonNull
    public final android.view.View productBgViewHomeCardDetail;

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productDescripTextVwHomeCardDetail;

    /**
     * A plain ImageView; unlike most fields here, it uses no custom font TextView type.
     */
    @NonNull
    public final android.widget.ImageView productImgVwProductRow;

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView productNameTextVwHomeCardDetail;

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail;

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView productPriceTextVwHomeCardDetail;

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView textView;
    /**
     * Typed as a single DealModel. getDealModelList reads it and the subclass's setDealModelList
     * writes it, so it stays null until that setter runs.
     */
    @Bindable
    protected com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel mDealModelList;

    protected DealOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View addViewHomeCardDetail
            , androidx.constraintlayout.widget.ConstraintLayout offerBgVwOffersHeader
            , com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView offerTextVwHomeCardDetail
            , android.view.View productBgViewHomeCardDetail
            , com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productDescripTextVwHomeCardDetail
            , android.widget.ImageView productImgVwProductRow
            , com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView productNameTextVwHomeCardDetail
            , com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail
            , com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView productPriceTextVwHomeCardDetail
            , com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView textView
    ) {
        // ViewDataBinding receives the observable-field count before any view field is assigned.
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
     * Abstract; the implementation stores the model and decides which views to refresh.
     */
    public abstract void setDealModelList(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel DealModelList);

    @Nullable
    public com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel getDealModelList() {
        return mDealModelList;
    }

    @NonNull
    public static DealOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DealOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflateInternal result to DealOfferBinding; the row layout id is what selects
        // this binding type.
        return (DealOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_po_deal_card_detail_cell, root, attachToRoot, component);
    }

    @NonNull
    public static DealOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DealOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DealOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_po_deal_card_detail_cell, null, false, component);
    }

    /**
     * Attaches to a row view that is already inflated, for example one being reused, instead of
     * inflating a new one.
     */
    public static DealOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DealOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same row layout id as inflate, so the binding found for the view is the one
        // this class casts to.
        return (DealOfferBinding) bind(component, view, R.layout.row_po_deal_card_detail_cell);
    }
}
