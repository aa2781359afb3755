/*
 * Holds typed references to the views of the row_view_restaurant layout and to one ProductDetails
 * item shown in that row. An instance comes from one of the static inflate methods, which build
 * the layout, or from bind, which attaches to a view already built from it. The overloads that
 * take no component pass DataBindingUtil's default component to the overloads that take one. The
 * abstract setProductdetails is where a concrete subclass stores the item and schedules the views
 * to refresh, and getProductdetails returns whatever was stored last.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails;

public abstract class RestaurantBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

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

  /**
   * Item whose fields feed the row; stays null until setProductdetails runs, and a subclass writes
   * it before asking for a rebind.
   */
  @Bindable
  protected ProductDetails mProductdetails;

  /**
   * Receives each view already looked up by the subclass and only stores it; the subclass is
   * responsible for casting the right view into each parameter, since a mismatch here would put,
   * for example, the price view in the name field.
   */
  protected RestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ConstraintLayout offerBgVwOffersHeader,
      AvertaSemiBoldTextView offerTextVwHomeCardDetail, View productBgViewHomeCardDetail,
      OpensansRegularTextView productDescripTextVwHomeCardDetail, ImageView productImgVwProductRow,
      OpensansBoldTextView productNameTextVwHomeCardDetail,
      OpensansRegularTextView productPriceStrikeOutTextVwHomeCardDetail,
      AvertaBoldTextView productPriceTextVwHomeCardDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.offerBgVwOffersHeader = offerBgVwOffersHeader;
    this.offerTextVwHomeCardDetail = offerTextVwHomeCardDetail;
    this.productBgViewHomeCardDetail = productBgViewHomeCardDetail;
    this.productDescripTextVwHomeCardDetail = productDescripTextVwHomeCardDetail;
    this.productImgVwProductRow = productImgVwProductRow;
    this.productNameTextVwHomeCardDetail = productNameTextVwHomeCardDetail;
    this.productPriceStrikeOutTextVwHomeCardDetail = productPriceStrikeOutTextVwHomeCardDetail;
    this.productPriceTextVwHomeCardDetail = productPriceTextVwHomeCardDetail;
  }

  /**
   * Each concrete subclass decides how storing the item turns into view updates, so callers should
   * go through this setter rather than assigning mProductdetails.
   */
  public abstract void setProductdetails(@Nullable ProductDetails productdetails);

  @Nullable
  public ProductDetails getProductdetails() {
    return mProductdetails;
  }

  /**
   * Picks the default component so callers need not pass one; with attachToRoot false the row is
   * built with root's layout params but left unattached, which suits list adapters.
   */
  @NonNull
  public static RestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_view_restaurant, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_view_restaurant and returns its binding typed as this class; the layout id
    // fixes which layout the cast relies on.
    return ViewDataBinding.<RestaurantBinding>inflateInternal(inflater, R.layout.row_view_restaurant, root, attachToRoot, component);
  }

  @NonNull
  public static RestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned row has no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_view_restaurant, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attaching means the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<RestaurantBinding>inflateInternal(inflater, R.layout.row_view_restaurant, null, false, component);
  }

  /**
   * For a view already inflated from row_view_restaurant, such as a recycled row, this reuses the
   * default component.
   */
  public static RestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from row_view_restaurant, which is the layout
    // id handed to the lookup.
    return (RestaurantBinding)bind(component, view, R.layout.row_view_restaurant);
  }
}
