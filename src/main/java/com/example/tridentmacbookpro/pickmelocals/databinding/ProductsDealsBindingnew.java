/*
 * Declares the view fields and the ProductDetails variable for the row_home_card_detail_cell_new
 * layout, and offers static inflate and bind factories that return an instance through
 * ViewDataBinding. ProductsDealsBindingnewImpl fills these fields in its constructor and
 * implements setProductdetails, which is the path that turns a new item into updated text;
 * getProductdetails only reads the stored field. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails;

public abstract class ProductsDealsBindingnew extends androidx.databinding.ViewDataBinding {
    @Nullable
    // views & variables
    public final android.view.View offerBgVwOffersHeader;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView offerTextVwHomeCardDetail;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productDescripTextVwHomeCardDetail;
    public final android.widget.ImageView productImgVwProductRow;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView productNameTextVwHomeCardDetail;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView productPriceTextVwHomeCardDetail;
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView textView;

    @Bindable
    protected ProductDetails mProductdetails;

    /**
     * _localFieldCount tells the base class how many observable fields to track, and the subclass
     * passes 0. The view arguments are assigned to the final fields in the order the subclass
     * supplies them.
     */
    protected ProductsDealsBindingnew(Object _bindingComponent, View _root, int _localFieldCount, android.view.View offerBgVwOffersHeader, com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView offerTextVwHomeCardDetail, com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productDescripTextVwHomeCardDetail, android.widget.ImageView productImgVwProductRow, com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView productNameTextVwHomeCardDetail, com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail, com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView productPriceTextVwHomeCardDetail, com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerBgVwOffersHeader = offerBgVwOffersHeader;
        this.offerTextVwHomeCardDetail = offerTextVwHomeCardDetail;
        this.productDescripTextVwHomeCardDetail = productDescripTextVwHomeCardDetail;
        this.productImgVwProductRow = productImgVwProductRow;
        this.productNameTextVwHomeCardDetail = productNameTextVwHomeCardDetail;
        this.productPriceStrikeOutTextVwHomeCardDetail = productPriceStrikeOutTextVwHomeCardDetail;
        this.productPriceTextVwHomeCardDetail = productPriceTextVwHomeCardDetail;
        this.textView = textView;
    }
    /**
     * Implementations must store the value, mark it dirty and request a rebind; writing the field
     * alone would not update the views.
     */
    public abstract void setProductdetails(@Nullable ProductDetails Productdetails);
    @Nullable
    public ProductDetails getProductdetails() {
        return mProductdetails;
    }
    @NonNull
    public static ProductsDealsBindingnew inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductsDealsBindingnew inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates row_home_card_detail_cell_new and returns its binding; the cast inside relies
        // on that layout id being mapped to this binding type.
        return androidx.databinding.ViewDataBinding.<ProductsDealsBindingnew>inflateInternal(inflater, R.layout.row_home_card_detail_cell_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductsDealsBindingnew inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned view has no parent layout parameters until it
        // is added somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductsDealsBindingnew inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Behaves like the four-argument form with a null parent and no attachment.
        return androidx.databinding.ViewDataBinding.<ProductsDealsBindingnew>inflateInternal(inflater, R.layout.row_home_card_detail_cell_new, null, false, bindingComponent);
    }
    @NonNull
    public static ProductsDealsBindingnew bind(@NonNull android.view.View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductsDealsBindingnew bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of row_home_card_detail_cell_new; the cast assumes the binding
        // returned for that layout id is of this type.
        return (ProductsDealsBindingnew)bind(bindingComponent, view, R.layout.row_home_card_detail_cell_new);
    }


}
