/*
 * Declares the four views of row_po_deal_offer_row_cell (a background layout, two image views and
 * a bold text view) plus a DealProductList slot that is set through an abstract setter. The
 * inflate and bind methods build the binding for that layout through ViewDataBinding; the shorter
 * overloads add DataBindingUtil's default component and delegate to the longer ones.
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

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductList;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;

public abstract class DealProductListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bgVwDealRow;
    @NonNull
    public final ImageView dealProductImgVwDealRow;
    @NonNull
    public final OpensansBoldTextView dealProductTxtVwDealRow;
    @NonNull
    public final ImageView dealSelectionImgVwDealRow;
    /**
     * Holds the list model last passed to setDealproductlist, and is null until one is set.
     */
    @Bindable
    protected DealProductList mDealproductlist;

    /**
     * The two ImageView parameters sit next to each other, so swapping the product image and the
     * selection image would compile but put each view in the wrong field.
     */
    protected DealProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bgVwDealRow
        , ImageView dealProductImgVwDealRow
        , OpensansBoldTextView dealProductTxtVwDealRow
        , ImageView dealSelectionImgVwDealRow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgVwDealRow = bgVwDealRow;
        this.dealProductImgVwDealRow = dealProductImgVwDealRow;
        this.dealProductTxtVwDealRow = dealProductTxtVwDealRow;
        this.dealSelectionImgVwDealRow = dealSelectionImgVwDealRow;
    }
    /**
     * Abstract, so the subclass decides how a new list model reaches the views.
     */
    public abstract void setDealproductlist(@Nullable DealProductList dealproductlist);
    @Nullable
    public DealProductList getDealproductlist() {
        return mDealproductlist;
    }
    @NonNull
    public static DealProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DealProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates row_po_deal_offer_row_cell and returns its binding, with the
        // component passed through.
        return ViewDataBinding.<DealProductListBinding>inflateInternal(inflater, R.layout.row_po_deal_offer_row_cell, root, attachToRoot, component);
    }
    @NonNull
    public static DealProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DealProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the row detached.
        return ViewDataBinding.<DealProductListBinding>inflateInternal(inflater, R.layout.row_po_deal_offer_row_cell, null, false, component);
    }
    public static DealProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DealProductListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_po_deal_offer_row_cell.
        return (DealProductListBinding)bind(component, view, R.layout.row_po_deal_offer_row_cell);
    }
}
