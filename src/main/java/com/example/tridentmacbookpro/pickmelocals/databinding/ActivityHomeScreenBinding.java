/*
 * Gives typed, final handles to the views of the activity_home_screen layout, plus one bindable
 * slot for the home-screen view model. It also offers static entry points that either inflate that
 * layout or attach to a view already built from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_home_screen resource, and every bind overload
 * ends in ViewDataBinding.bind with the same resource. The overloads that take no component pass
 * DataBindingUtil's default component. The subclass receives the view handles once, through the
 * constructor, and supplies the setter that stores the view model and schedules a rebind.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel.HomeScreenViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensasLightTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Abstract so that callers work with this type while the concrete subclass decides which views are
 * bound to expressions and how a pass runs.
 */
public abstract class ActivityHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final LottieAnimationView animq;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final AvertaBoldTextView badgeTextView;

  @NonNull
  public final ImageView cartImg;

  @NonNull
  public final OpensansRegularTextView confirmRiderCode;

  @NonNull
  public final OpensasLightTextView deliverToTextVwNearMe;

  @NonNull
  public final AvertaBoldTextView deliveryAddressTextvwNearMe;

  @NonNull
  public final OpensansRegularTextView estimatedArrivalTxt;

  @NonNull
  public final OpensansBoldTextView estimedTxt;

  @NonNull
  public final TextView groceryDescripTxt;

  @NonNull
  public final LottieAnimationView imgHomeSanta;

  @NonNull
  public final RelativeLayout layLocAddress;

  @NonNull
  public final RelativeLayout layShopezyLogoNearme;

  @NonNull
  public final LinearLayout linGroceryDescripTxt;

  @NonNull
  public final LinearLayout linearArrival;

  @NonNull
  public final LinearLayout linearOtp;

  @NonNull
  public final ImageView locationImgVwNearMe;

  @NonNull
  public final View navigationViewNearMe;

  @NonNull
  public final RecyclerView nearMeRecyclerVwNearMe;

  @NonNull
  public final TextView noStoreTxtVwNearMe;

  @NonNull
  public final RelativeLayout offerBanner;

  @NonNull
  public final OpensansBoldTextView otp;

  @NonNull
  public final LinearLayout otpView;

  @NonNull
  public final RecyclerView recyclerviewOptions;

  @NonNull
  public final RelativeLayout relativeLayStatus;

  @NonNull
  public final OpensansBoldTextView riderCode;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView shopezyLogoNearme;

  @NonNull
  public final LottieAnimationView shopezyLogoNearmeLotte;

  /**
   * Container whose handle sits next to the five spb1 to spb5 progress indicators; all six are
   * passed in from separate slots of the subclass's view array.
   */
  @NonNull
  public final LinearLayout spb;

  @NonNull
  public final LinearProgressIndicator spb1;

  @NonNull
  public final LinearProgressIndicator spb2;

  @NonNull
  public final LinearProgressIndicator spb3;

  @NonNull
  public final LinearProgressIndicator spb4;

  @NonNull
  public final LinearProgressIndicator spb5;

  @NonNull
  public final AppCompatToggleButton tgBtnDeli;

  @NonNull
  public final OpensansRegularTextView thanksTxt;

  @NonNull
  public final View viewLocation;

  @NonNull
  public final ViewPager viewpagerIntro;

  @NonNull
  public final CirclePageIndicator vpIndicatorCircle;

  @NonNull
  public final FrameLayout welcomeLineNearme;

  @NonNull
  public final AvertaBoldTextView welcomeTxtNearme;

  @NonNull
  public final LottieAnimationView welcomeTxtNearmeLottie;

  /**
   * Written by the subclass setter and read by the getter and the binding pass; it stays null
   * until a view model is set, and null is an allowed value.
   */
  @Bindable
  protected HomeScreenViewModel mHomescreenviewmodel;

  /**
   * _localFieldCount is passed on to ViewDataBinding, where it sizes the table of observables this
   * binding can listen to; the subclass passes 1. The view arguments must arrive in exactly this
   * order, because each one is assigned to the field of the same name and a mismatch would put a
   * view of the wrong kind behind a handle.
   */
  protected ActivityHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressView, LottieAnimationView animq, ImageView arrowRight,
      AvertaBoldTextView badgeTextView, ImageView cartImg,
      OpensansRegularTextView confirmRiderCode, OpensasLightTextView deliverToTextVwNearMe,
      AvertaBoldTextView deliveryAddressTextvwNearMe, OpensansRegularTextView estimatedArrivalTxt,
      OpensansBoldTextView estimedTxt, TextView groceryDescripTxt,
      LottieAnimationView imgHomeSanta, RelativeLayout layLocAddress,
      RelativeLayout layShopezyLogoNearme, LinearLayout linGroceryDescripTxt,
      LinearLayout linearArrival, LinearLayout linearOtp, ImageView locationImgVwNearMe,
      View navigationViewNearMe, RecyclerView nearMeRecyclerVwNearMe, TextView noStoreTxtVwNearMe,
      RelativeLayout offerBanner, OpensansBoldTextView otp, LinearLayout otpView,
      RecyclerView recyclerviewOptions, RelativeLayout relativeLayStatus,
      OpensansBoldTextView riderCode, ShimmerFrameLayout shimmerLayout, ImageView shopezyLogoNearme,
      LottieAnimationView shopezyLogoNearmeLotte, LinearLayout spb,
      LinearProgressIndicator spb1, LinearProgressIndicator spb2,
      LinearProgressIndicator spb3, LinearProgressIndicator spb4,
      LinearProgressIndicator spb5, AppCompatToggleButton tgBtnDeli,
      OpensansRegularTextView thanksTxt, View viewLocation, ViewPager viewpagerIntro,
      CirclePageIndicator vpIndicatorCircle, FrameLayout welcomeLineNearme,
      AvertaBoldTextView welcomeTxtNearme, LottieAnimationView welcomeTxtNearmeLottie) {
    // The base constructor has to run first, before any field can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.animq = animq;
    this.arrowRight = arrowRight;
    this.badgeTextView = badgeTextView;
    this.cartImg = cartImg;
    this.confirmRiderCode = confirmRiderCode;
    this.deliverToTextVwNearMe = deliverToTextVwNearMe;
    this.deliveryAddressTextvwNearMe = deliveryAddressTextvwNearMe;
    this.estimatedArrivalTxt = estimatedArrivalTxt;
    this.estimedTxt = estimedTxt;
    this.groceryDescripTxt = groceryDescripTxt;
    this.imgHomeSanta = imgHomeSanta;
    this.layLocAddress = layLocAddress;
    this.layShopezyLogoNearme = layShopezyLogoNearme;
    this.linGroceryDescripTxt = linGroceryDescripTxt;
    this.linearArrival = linearArrival;
    this.linearOtp = linearOtp;
    this.locationImgVwNearMe = locationImgVwNearMe;
    this.navigationViewNearMe = navigationViewNearMe;
    this.nearMeRecyclerVwNearMe = nearMeRecyclerVwNearMe;
    this.noStoreTxtVwNearMe = noStoreTxtVwNearMe;
    this.offerBanner = offerBanner;
    this.otp = otp;
    this.otpView = otpView;
    this.recyclerviewOptions = recyclerviewOptions;
    this.relativeLayStatus = relativeLayStatus;
    this.riderCode = riderCode;
    this.shimmerLayout = shimmerLayout;
    this.shopezyLogoNearme = shopezyLogoNearme;
    this.shopezyLogoNearmeLotte = shopezyLogoNearmeLotte;
    this.spb = spb;
    this.spb1 = spb1;
    this.spb2 = spb2;
    this.spb3 = spb3;
    this.spb4 = spb4;
    this.spb5 = spb5;
    this.tgBtnDeli = tgBtnDeli;
    this.thanksTxt = thanksTxt;
    this.viewLocation = viewLocation;
    this.viewpagerIntro = viewpagerIntro;
    this.vpIndicatorCircle = vpIndicatorCircle;
    this.welcomeLineNearme = welcomeLineNearme;
    this.welcomeTxtNearme = welcomeTxtNearme;
    this.welcomeTxtNearmeLottie = welcomeTxtNearmeLottie;
  }

  /**
   * The implementation stores the value, marks the binding dirty and asks for a rebind; passing
   * null is allowed and leaves the bound views in their zero-value state.
   */
  public abstract void setHomescreenviewmodel(@Nullable HomeScreenViewModel homescreenviewmodel);

  /**
   * Returns whatever the setter last stored, so it is null before the first call to the setter.
   */
  @Nullable
  public HomeScreenViewModel getHomescreenviewmodel() {
    return mHomescreenviewmodel;
  }

  /**
   * Uses the default binding component; root supplies layout parameters, and attachToRoot decides
   * whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_home_screen and returns the binding for the new
    // tree, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters in the layout are not applied
   * until the caller attaches the view.
   */
  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for root and false for attachToRoot, which matches the one-argument overload
    // above.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_screen, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_home_screen, for example when the activity set
   * that layout as its content view itself.
   */
  public static ActivityHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHomeScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is called with the layout id so it can produce the binding that matches
    // this layout; the cast relies on that layout id.
    return (ActivityHomeScreenBinding)bind(component, view, R.layout.activity_home_screen);
  }
}
