/*
 * Exposes the restaurant layout's views as typed fields and carries a RestaurantViewModel variable
 * for the Android Data Binding library. The views include a NestedScrollView, a
 * ShimmerFrameLayout, a TabLayout, a CustomViewPager, a plain ViewPager with a
 * CirclePageIndicator, and several OpenSans text views. Callers obtain an instance only through
 * the static inflate and bind factories, all of which end in a ViewDataBinding helper given
 * R.layout.activity_restaurant. ActivityRestaurantBindingImpl fills the fields through this
 * class's constructor and implements the view model setter.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.viewmodel.RestaurantViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.utils.CustomViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class ActivityRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageVwOfferDetail;

  /**
   * Typed only as View, so any caller needing a specific widget API must cast it.
   */
  @NonNull
  public final View cartView;

  @NonNull
  public final OpensansRegularTextView deliveryTime;

  @NonNull
  public final OpensansRegularTextView deliveryTimeText;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final OpensansRegularTextView storeAddress;

  @NonNull
  public final RelativeLayout storeLayout;

  @NonNull
  public final OpensansSemiBoldTextView storeName;

  @NonNull
  public final OpensansSemiBoldTextView storeNameTxt;

  @NonNull
  public final OpensansSemiBoldTextView storeType;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final OpensansBoldTextView viewCartText;

  /**
   * Two pagers are held here. viewpager uses the CustomViewPager class from the utils package,
   * while viewpagerIntro is a stock ViewPager; the constructor's argument order is what keeps them
   * apart.
   */
  @NonNull
  public final CustomViewPager viewpager;

  @NonNull
  public final ViewPager viewpagerIntro;

  @NonNull
  public final CirclePageIndicator vpIndicatorCircle;

  /**
   * ActivityRestaurantBindingImpl's setter assigns this field directly. getRestaurantviewmodel
   * returns it unchanged, so it is null until that setter runs.
   */
  @Bindable
  protected RestaurantViewModel mRestaurantviewmodel;

  /**
   * ActivityRestaurantBindingImpl calls this with 0 for _localFieldCount, since it watches no
   * observable fields. The view arguments must keep this order, because each lands in the
   * like-named field.
   */
  protected ActivityRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageVwOfferDetail, View cartView, OpensansRegularTextView deliveryTime,
      OpensansRegularTextView deliveryTimeText, LinearLayout linear,
      NestedScrollView nestedScrollView, ImageView search, ShimmerFrameLayout shimmerLayout,
      OpensansRegularTextView storeAddress, RelativeLayout storeLayout,
      OpensansSemiBoldTextView storeName, OpensansSemiBoldTextView storeNameTxt,
      OpensansSemiBoldTextView storeType, TabLayout tabs, OpensansBoldTextView viewCartText,
      CustomViewPager viewpager, ViewPager viewpagerIntro, CirclePageIndicator vpIndicatorCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageVwOfferDetail = backImageVwOfferDetail;
    this.cartView = cartView;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeText = deliveryTimeText;
    this.linear = linear;
    this.nestedScrollView = nestedScrollView;
    this.search = search;
    this.shimmerLayout = shimmerLayout;
    this.storeAddress = storeAddress;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
    this.storeNameTxt = storeNameTxt;
    this.storeType = storeType;
    this.tabs = tabs;
    this.viewCartText = viewCartText;
    this.viewpager = viewpager;
    this.viewpagerIntro = viewpagerIntro;
    this.vpIndicatorCircle = vpIndicatorCircle;
  }

  /**
   * Implemented in ActivityRestaurantBindingImpl, where it only stores the reference.
   */
  public abstract void setRestaurantviewmodel(@Nullable RestaurantViewModel restaurantviewmodel);

  @Nullable
  public RestaurantViewModel getRestaurantviewmodel() {
    return mRestaurantviewmodel;
  }

  /**
   * Inflates R.layout.activity_restaurant under root with the default component. With attachToRoot
   * false, root only lends layout parameters and the view stays detached.
   */
  @NonNull
  public static ActivityRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit component. The three-argument form funnels into it, so both share
   * the same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestaurantBinding>inflateInternal(inflater, R.layout.activity_restaurant, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment by way of the component overload below.
   */
  @NonNull
  public static ActivityRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRestaurantBinding>inflateInternal(inflater, R.layout.activity_restaurant, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_restaurant instead of creating a new one.
   */
  public static ActivityRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view's layout maps to this binding class in the library's registry.
    return (ActivityRestaurantBinding)bind(component, view, R.layout.activity_restaurant);
  }
}
