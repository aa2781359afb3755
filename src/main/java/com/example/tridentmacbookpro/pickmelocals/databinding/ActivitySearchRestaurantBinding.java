/*
 * Exposes the restaurant search layout's views as typed fields and carries a
 * RestaurantSearchViewModel variable for the Android Data Binding library. These include an
 * AppBarLayout with a Toolbar, a RecyclerView, a ShimmerFrameLayout, an OpenSans edit text and
 * several RelativeLayouts. Callers obtain an instance through the static inflate or bind
 * factories, which end in a ViewDataBinding helper given R.layout.activity_search_restaurant. The
 * constructor stores each view once, and the view model goes in through the abstract setter and
 * comes back through the getter.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.viewmodel.RestaurantSearchViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivitySearchRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final OpensansRegularTextView chooseCatTextVwExploreFrag;

  @NonNull
  public final AppBarLayout exploreAppbar;

  @NonNull
  public final RecyclerView exploreRecyclerview;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackSubcTo;

  /**
   * Although the name suggests an image, this is a RelativeLayout, so callers must use it as a
   * layout container.
   */
  @NonNull
  public final RelativeLayout imgClearSearch;

  @NonNull
  public final OpensansBoldTextView noCartTxtVwExploreFrag;

  /**
   * Typed as the OpenSans edit text class from the fonts package, so any text calls go through
   * that class.
   */
  @NonNull
  public final OpenSansRegularEditext searchEditTextSearch;

  @NonNull
  public final RelativeLayout searchRelativeLayExploreFrag;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RelativeLayout subSearchRelativeLayExploreFrag;

  @NonNull
  public final Toolbar toolbarExploreFrag;

  @NonNull
  public final OpensansBoldTextView txtSubTitle;

  /**
   * Shares its field name with ActivityRestaurantBinding's but holds a RestaurantSearchViewModel.
   * The getter returns it unchanged, so it is null until the setter stores one.
   */
  @Bindable
  protected RestaurantSearchViewModel mRestaurantviewmodel;

  /**
   * The view arguments must keep this order, because each is assigned to the like-named field.
   * Several share a type, such as the three RelativeLayouts, so a swap would not be caught at
   * compile time.
   */
  protected ActivitySearchRestaurantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OpensansRegularTextView chooseCatTextVwExploreFrag,
      AppBarLayout exploreAppbar, RecyclerView exploreRecyclerview, ImageView imgBack,
      ImageView imgBackSubcTo, RelativeLayout imgClearSearch,
      OpensansBoldTextView noCartTxtVwExploreFrag, OpenSansRegularEditext searchEditTextSearch,
      RelativeLayout searchRelativeLayExploreFrag, ShimmerFrameLayout shimmerLayout,
      RelativeLayout subSearchRelativeLayExploreFrag, Toolbar toolbarExploreFrag,
      OpensansBoldTextView txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCatTextVwExploreFrag = chooseCatTextVwExploreFrag;
    this.exploreAppbar = exploreAppbar;
    this.exploreRecyclerview = exploreRecyclerview;
    this.imgBack = imgBack;
    this.imgBackSubcTo = imgBackSubcTo;
    this.imgClearSearch = imgClearSearch;
    this.noCartTxtVwExploreFrag = noCartTxtVwExploreFrag;
    this.searchEditTextSearch = searchEditTextSearch;
    this.searchRelativeLayExploreFrag = searchRelativeLayExploreFrag;
    this.shimmerLayout = shimmerLayout;
    this.subSearchRelativeLayExploreFrag = subSearchRelativeLayExploreFrag;
    this.toolbarExploreFrag = toolbarExploreFrag;
    this.txtSubTitle = txtSubTitle;
  }

  /**
   * Declared only; a concrete binding supplies the body.
   */
  public abstract void setRestaurantviewmodel(@Nullable RestaurantSearchViewModel restaurantviewmodel);

  @Nullable
  public RestaurantSearchViewModel getRestaurantviewmodel() {
    return mRestaurantviewmodel;
  }

  /**
   * Inflates R.layout.activity_search_restaurant under root with the default component. With
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySearchRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component. The three-argument form funnels into it, so both use the
   * same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchRestaurantBinding>inflateInternal(inflater, R.layout.activity_search_restaurant, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, via the component overload below.
   */
  @NonNull
  public static ActivitySearchRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchRestaurantBinding>inflateInternal(inflater, R.layout.activity_search_restaurant, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_search_restaurant instead of inflating a new one.
   */
  public static ActivitySearchRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this binding class.
    return (ActivitySearchRestaurantBinding)bind(component, view, R.layout.activity_search_restaurant);
  }
}
