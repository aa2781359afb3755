/*
 * Binds the row_explore_detail layout. It holds typed references to ten of its views and one
 * ProductDetails variable, and its static factories either inflate the layout or wrap a view that
 * is already inflated. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload ends in ViewDataBinding.bind, always with R.layout.row_explore_detail. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). The abstract
 * setProductdetails leaves it to a subclass how a new ProductDetails reaches the views, and
 * getProductdetails reads the shared protected field.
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
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails;

/**
 * Instances come from the static factories below rather than from outside calls to the protected
 * constructor.
 */
public abstract class ExploreDetailProductBinding extends ViewDataBinding {
  @NonNull
  public final View addViewExploreDetailRow;

  @NonNull
  public final ConstraintLayout offerBgVwOffersHeader;

  @NonNull
  public final AvertaSemiBoldTextView offerTextVwExploreDetailRow;

  @NonNull
  public final View productBgViewExploreDetailRow;

  @NonNull
  public final OpensansRegularTextView productDescripTextVwExploreDetailRow;

  @NonNull
  public final ImageView productImgVwExploreDetailRow;

  @NonNull
  public final OpensansBoldTextView productNameTextVwExploreDetailRow;

  @NonNull
  public final OpensansRegularTextView productPriceStrikeOutTextVwExploreDetailRow;

  @NonNull
  public final AvertaBoldTextView productPriceTextVwExploreDetailRow;

  @NonNull
  public final OpensansSemiBoldTextView textView;

  @Bindable
  protected ProductDetails mProductdetails;

  /**
   * The superclass records the root and _localFieldCount, which sizes its tracking of observed
   * fields. Each view reference then goes into its final field, in parameter order.
   */
  protected ExploreDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addViewExploreDetailRow, ConstraintLayout offerBgVwOffersHeader,
      AvertaSemiBoldTextView offerTextVwExploreDetailRow, View productBgViewExploreDetailRow,
      OpensansRegularTextView productDescripTextVwExploreDetailRow,
      ImageView productImgVwExploreDetailRow, OpensansBoldTextView productNameTextVwExploreDetailRow,
      OpensansRegularTextView productPriceStrikeOutTextVwExploreDetailRow,
      AvertaBoldTextView productPriceTextVwExploreDetailRow, OpensansSemiBoldTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addViewExploreDetailRow = addViewExploreDetailRow;
    this.offerBgVwOffersHeader = offerBgVwOffersHeader;
    this.offerTextVwExploreDetailRow = offerTextVwExploreDetailRow;
    this.productBgViewExploreDetailRow = productBgViewExploreDetailRow;
    this.productDescripTextVwExploreDetailRow = productDescripTextVwExploreDetailRow;
    this.productImgVwExploreDetailRow = productImgVwExploreDetailRow;
    this.productNameTextVwExploreDetailRow = productNameTextVwExploreDetailRow;
    this.productPriceStrikeOutTextVwExploreDetailRow = productPriceStrikeOutTextVwExploreDetailRow;
    this.productPriceTextVwExploreDetailRow = productPriceTextVwExploreDetailRow;
    this.textView = textView;
  }

  /**
   * The subclass implementation stores the value in mProductdetails, raises a dirty bit and
   * schedules a rebind.
   */
  public abstract void setProductdetails(@Nullable ProductDetails productdetails);

  /**
   * Returns the exact reference last given to setProductdetails. It is null before any call or
   * after null was set.
   */
  @Nullable
  public ProductDetails getProductdetails() {
    return mProductdetails;
  }

  /**
   * When root is non-null it supplies layout parameters, and attachToRoot decides whether the
   * inflated row is added to it.
   */
  @NonNull
  public static ExploreDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_explore_detail through the binding runtime and returns the binding
    // typed as this class.
    return ViewDataBinding.<ExploreDetailProductBinding>inflateInternal(inflater, R.layout.row_explore_detail, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the row comes back detached and without parent
   * layout parameters.
   */
  @NonNull
  public static ExploreDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExploreDetailProductBinding>inflateInternal(inflater, R.layout.row_explore_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_explore_detail instead of inflating a new one.
   */
  public static ExploreDetailProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreDetailProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the row_explore_detail layout id, then
    // casts the result to this type.
    return (ExploreDetailProductBinding)bind(component, view, R.layout.row_explore_detail);
  }
}
