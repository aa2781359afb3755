/*
 * Declares the views of row_po_deal_card_detail_cell_new and a DealModel slot, and leaves binding
 * that model to a subclass. The static inflate and bind methods create an instance for that layout
 * through ViewDataBinding; the shorter overloads fill in DataBindingUtil's default component and
 * hand off to the longer ones. Callers reach the views through the final fields and change the
 * model through setProductmodel, which is abstract, so the subclass decides how a new model
 * reaches the views.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;

public abstract class DealOfferBindingNew extends ViewDataBinding {
    /**
     * The nine view fields are set once by the constructor, in the order of its parameters, and
     * are final afterwards.
     */
    @NonNull
    public final OpensansSemiBoldTextView addToCartTextVwProductRow;
    @NonNull
    public final View addToCartViewProductRow;
    @NonNull
    public final AvertaSemiBoldTextView offerTextVwProductRow;
    @NonNull
    public final ConstraintLayout productBgViewProductRow;
    @NonNull
    public final ImageView productImgVwProductRow;
    @NonNull
    public final OpensansBoldTextView productNameTextVwProductRow;
    @NonNull
    public final OpensansRegularTextView productPriceStrikeOutTextVwProductRow;
    @NonNull
    public final AvertaBoldTextView productPriceTextVwProductRow;
    @NonNull
    public final OpensansRegularTextView productWeightTextVwProductRow;
    @Bindable
    protected DealModel mProductmodel;

    /**
     * Subclasses must pass the views in exactly this order. The strike-out price and weight views
     * share the type OpensansRegularTextView, so swapping them would still compile but put each
     * view in the other's field.
     */
    protected DealOfferBindingNew(Object _bindingComponent, View _root, int _localFieldCount
        , OpensansSemiBoldTextView addToCartTextVwProductRow
        , View addToCartViewProductRow
        , AvertaSemiBoldTextView offerTextVwProductRow
        , ConstraintLayout productBgViewProductRow
        , ImageView productImgVwProductRow
        , OpensansBoldTextView productNameTextVwProductRow
        , OpensansRegularTextView productPriceStrikeOutTextVwProductRow
        , AvertaBoldTextView productPriceTextVwProductRow
        , OpensansRegularTextView productWeightTextVwProductRow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartTextVwProductRow = addToCartTextVwProductRow;
        this.addToCartViewProductRow = addToCartViewProductRow;
        this.offerTextVwProductRow = offerTextVwProductRow;
        this.productBgViewProductRow = productBgViewProductRow;
        this.productImgVwProductRow = productImgVwProductRow;
        this.productNameTextVwProductRow = productNameTextVwProductRow;
        this.productPriceStrikeOutTextVwProductRow = productPriceStrikeOutTextVwProductRow;
        this.productPriceTextVwProductRow = productPriceTextVwProductRow;
        this.productWeightTextVwProductRow = productWeightTextVwProductRow;
    }
    /**
     * DealOfferBindingNewImpl implements this by storing the model, marking it dirty and
     * requesting a rebind.
     */
    public abstract void setProductmodel(@Nullable DealModel productmodel);
    @Nullable
    public DealModel getProductmodel() {
        return mProductmodel;
    }
    @NonNull
    public static DealOfferBindingNew inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DealOfferBindingNew inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates row_po_deal_card_detail_cell_new and returns its binding, with
        // the component argument passed straight through.
        return ViewDataBinding.<DealOfferBindingNew>inflateInternal(inflater, com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_card_detail_cell_new, root, attachToRoot, component);
    }
    @NonNull
    public static DealOfferBindingNew inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DealOfferBindingNew inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the row detached, without layout params from
        // any parent.
        return ViewDataBinding.<DealOfferBindingNew>inflateInternal(inflater, com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_card_detail_cell_new, null, false, component);
    }
    public static DealOfferBindingNew bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DealOfferBindingNew bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_po_deal_card_detail_cell_new, the layout
        // id given to the lookup.
        return (DealOfferBindingNew)bind(component, view, com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_card_detail_cell_new);
    }
}
