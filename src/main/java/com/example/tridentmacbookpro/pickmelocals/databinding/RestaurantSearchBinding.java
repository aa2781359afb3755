/*
 * Holds typed references to the views of the row_view_search_restaurant layout and to one
 * ProductDetails item shown in that row. It has the same shape as the plain restaurant row
 * binding, plus an extra view and a label text view. Instances come from the static inflate
 * methods, which build the layout, or from bind, which attaches to a view already built from it.
 * Overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one. A concrete subclass implements setProductdetails to store the item and refresh the
 * views, and getProductdetails returns the stored item.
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

public abstract class RestaurantSearchBinding extends ViewDataBinding {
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
   * Item currently shown; null until setProductdetails runs, and the subclass sets it before
   * scheduling a rebind.
   */
  @Bindable
  protected ProductDetails mProductdetails;

  /**
   * Only stores the views passed in; the order of parameters must match the casts the subclass
   * makes, since several parameters share the same type, such as two plain View parameters and two
   * OpensansRegularTextView parameters that are easy to swap.
   */
  protected RestaurantSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addViewHomeCardDetail, ConstraintLayout offerBgVwOffersHeader,
      AvertaSemiBoldTextView offerTextVwHomeCardDetail, View productBgViewHomeCardDetail,
      OpensansRegularTextView productDescripTextVwHomeCardDetail, ImageView productImgVwProductRow,
      OpensansBoldTextView productNameTextVwHomeCardDetail,
      OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail,
      AvertaBoldTextView productPriceTextVwHomeCardDetail, OpensansSemiBoldTextView textView) {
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
   * Each concrete subclass defines how the stored item reaches the views, so callers should set
   * the item through here instead of writing the field.
   */
  public abstract void setProductdetails(@Nullable ProductDetails productdetails);

  @Nullable
  public ProductDetails getProductdetails() {
    return mProductdetails;
  }

  /**
   * Uses the default component; with attachToRoot false the row gets root's layout params but is
   * not added, as a list adapter expects.
   */
  @NonNull
  public static RestaurantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_view_search_restaurant, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RestaurantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_view_search_restaurant, the layout whose views the cast to this class assumes.
    return ViewDataBinding.<RestaurantSearchBinding>inflateInternal(inflater, R.layout.row_view_search_restaurant, root, attachToRoot, component);
  }

  @NonNull
  public static RestaurantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_view_search_restaurant, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RestaurantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a container, because no parent is given and
    // attaching is false.
    return ViewDataBinding.<RestaurantSearchBinding>inflateInternal(inflater, R.layout.row_view_search_restaurant, null, false, component);
  }

  /**
   * For a view already built from row_view_search_restaurant, for example a recycled row, this
   * binds with the default component.
   */
  public static RestaurantSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RestaurantSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from row_view_search_restaurant, the layout id passed
    // to the lookup.
    return (RestaurantSearchBinding)bind(component, view, R.layout.row_view_search_restaurant);
  }
}
