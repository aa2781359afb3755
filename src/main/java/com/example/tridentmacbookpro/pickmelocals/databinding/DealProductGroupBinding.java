/*
 * Declares the three views of row_po_deal_offer_header_cell and a DealProductGroup slot whose
 * setter a subclass implements. The static inflate and bind methods build the binding for that
 * layout; the shorter overloads supply DataBindingUtil's default component and call the longer
 * ones.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductGroup;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;

public abstract class DealProductGroupBinding extends ViewDataBinding {
    @NonNull
    public final OpensansRegularTextView dealTitleTextVwDealSection;
    @NonNull
    public final ConstraintLayout offerBgVwOffersHeader;
    @NonNull
    public final OpensansRegularTextView selectionCountTextVwDealSection;
    /**
     * Holds the group last passed to setDealproductgroup, and is null until one is set.
     */
    @Bindable
    protected DealProductGroup mDealproductgroup;

    /**
     * Both text views share the type OpensansRegularTextView, so callers must pass the title view
     * first and the selection count view last; swapping them would still compile.
     */
    protected DealProductGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OpensansRegularTextView dealTitleTextVwDealSection
        , ConstraintLayout offerBgVwOffersHeader
        , OpensansRegularTextView selectionCountTextVwDealSection
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealTitleTextVwDealSection = dealTitleTextVwDealSection;
        this.offerBgVwOffersHeader = offerBgVwOffersHeader;
        this.selectionCountTextVwDealSection = selectionCountTextVwDealSection;
    }
    /**
     * DealProductGroupBindingImpl stores the group, marks it dirty and requests a rebind.
     */
    public abstract void setDealproductgroup(@Nullable DealProductGroup dealproductgroup);
    @Nullable
    public DealProductGroup getDealproductgroup() {
        return mDealproductgroup;
    }
    @NonNull
    public static DealProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the header is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DealProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout and returns the binding built for it.
        return ViewDataBinding.<DealProductGroupBinding>inflateInternal(inflater, R.layout.row_po_deal_offer_header_cell, root, attachToRoot, component);
    }
    @NonNull
    public static DealProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DealProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached header.
        return ViewDataBinding.<DealProductGroupBinding>inflateInternal(inflater, R.layout.row_po_deal_offer_header_cell, null, false, component);
    }
    public static DealProductGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DealProductGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from row_po_deal_offer_header_cell.
        return (DealProductGroupBinding)bind(component, view, R.layout.row_po_deal_offer_header_cell);
    }
}
