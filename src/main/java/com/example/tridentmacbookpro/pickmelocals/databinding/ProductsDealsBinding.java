/*
 * Abstract binding for the row_home_card_detail_cell layout, a card whose views are tied to a
 * ProductDetails model. The constructor stores each view the subclass located as a final field,
 * set once. The model sits in a bindable field, and setProductdetails is left to the subclass.
 * Every static inflate and bind method uses row_home_card_detail_cell, and the overloads without a
 * component supply DataBindingUtil's default.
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

abstract public class ProductsDealsBinding extends ViewDataBinding {
  /**
   * The views are public final fields, so callers reach each card view directly instead of looking
   * it up.
   */
  @NonNull
  public final View addViewHomeCardDetail;
  @NonNull
  public final ConstraintLayout offerBgVwOffersHeader;
  @NonNull
  public final AvertaSemiBoldTextView offerTextVwHomeCardDetail;
  @NonNull
  public final View productBgViewHomeCardDetail;
  @NonNull
  public final OpensansRegularTextView productDescripTextVwHomeCardDetail;
  @NonNull
  public final ImageView productImgVwProductRow;
  @NonNull
  public final OpensansBoldTextView productNameTextVwHomeCardDetail;
  @NonNull
  public final OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail;
  @NonNull
  public final AvertaBoldTextView productPriceTextVwHomeCardDetail;
  @NonNull
  public final OpensansSemiBoldTextView textView;
  /**
   * The model returned by getProductdetails; only the subclass setter writes it, and that write is
   * what schedules a rebind.
   */
  @Bindable
  protected ProductDetails mProductdetails;

  /**
   * The subclass must pass views in this order; swapping two arguments of the same type, such as
   * the two OpensansRegularTextView views, would still compile but bind the wrong view.
   */
  protected ProductsDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addViewHomeCardDetail,
      ConstraintLayout offerBgVwOffersHeader,
      AvertaSemiBoldTextView offerTextVwHomeCardDetail, View productBgViewHomeCardDetail,
      OpensansRegularTextView productDescripTextVwHomeCardDetail, ImageView productImgVwProductRow,
      OpensansBoldTextView productNameTextVwHomeCardDetail,
      OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail,
      AvertaBoldTextView productPriceTextVwHomeCardDetail,
      OpensansSemiBoldTextView textView) {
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
   * Implementations store the model and request a rebind instead of writing to the views at once.
   */
  public abstract void setProductdetails(@Nullable ProductDetails productdetails);

  @Nullable
  public ProductDetails getProductdetails() {
    return mProductdetails;
  }

  @NonNull
  public static ProductsDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the card takes root's layout parameters but is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsDealsBinding>inflateInternal(inflater, R.layout.row_home_card_detail_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductsDealsBinding>inflateInternal(inflater, R.layout.row_home_card_detail_cell, null, false, component);
  }

  public static ProductsDealsBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated card root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductsDealsBinding)bind(component, view, R.layout.row_home_card_detail_cell);
  }
}
