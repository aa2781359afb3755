/*
 * Gives typed access to the views of the fragment_near_me layout, with one public final field per
 * view and a nullable NearMeViewModel slot. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that already exists;
 * both use R.layout.fragment_near_me and cast the result to this type. The view fields are set
 * only through the protected constructor, which a subclass calls with the views it has located.
 * Callers then pass the view model in through setNearmeviewmodel, whose body is in the subclass,
 * and read it back through getNearmeviewmodel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensasLightTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel.NearMeViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class NearMeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animq;

  @NonNull
  public final LinearLayout curveLayout;

  @NonNull
  public final OpensasLightTextView deliverToTextVwNearMe;

  @NonNull
  public final AvertaBoldTextView deliveryAddressTextvwNearMe;

  @NonNull
  public final OpensansRegularTextView deliveryTime;

  @NonNull
  public final OpensansRegularTextView deliveryTimeText;

  @NonNull
  public final TextView groceryDescripTxt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView imgHomeSanta;

  @NonNull
  public final RelativeLayout layLocAddress;

  @NonNull
  public final RelativeLayout layShopezyLogoNearme;

  @NonNull
  public final LinearLayout linGroceryDescripTxt;

  @NonNull
  public final ImageView locationImgVwNearMe;

  /**
   * Declared as plain View, so anything beyond View methods needs a cast at the call site.
   */
  @NonNull
  public final View navigationViewNearMe;

  @NonNull
  public final RecyclerView nearMeRecyclerVwNearMe;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noStoreTxtVwNearMe;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView shopezyLogoNearme;

  @NonNull
  public final LottieAnimationView shopezyLogoNearmeLotte;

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
  public final AppCompatToggleButton tgBtnDeli;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Like navigationViewNearMe, this field is typed only as View.
   */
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
   * Protected so that the subclass setter can store into it. It stays null until a setter runs, so
   * getNearmeviewmodel may return null.
   */
  @Bindable
  protected NearMeViewModel mNearmeviewmodel;

  /**
   * The constructor stores each parameter into the field of the same name without checking it. A
   * subclass must therefore pass the views in exactly this parameter order, or a view lands in the
   * wrong field or fails its cast at the call site.
   */
  protected NearMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animq, LinearLayout curveLayout,
      OpensasLightTextView deliverToTextVwNearMe, AvertaBoldTextView deliveryAddressTextvwNearMe,
      OpensansRegularTextView deliveryTime, OpensansRegularTextView deliveryTimeText,
      TextView groceryDescripTxt, ImageView imgBack, LottieAnimationView imgHomeSanta,
      RelativeLayout layLocAddress, RelativeLayout layShopezyLogoNearme,
      LinearLayout linGroceryDescripTxt, ImageView locationImgVwNearMe,
      View navigationViewNearMe, RecyclerView nearMeRecyclerVwNearMe,
      NestedScrollView nestedScrollView, TextView noStoreTxtVwNearMe, ImageView rightArrow,
      ShimmerFrameLayout shimmerLayout, ImageView shopezyLogoNearme,
      LottieAnimationView shopezyLogoNearmeLotte, OpensansRegularTextView storeAddress,
      RelativeLayout storeLayout, OpensansSemiBoldTextView storeName,
      OpensansSemiBoldTextView storeNameTxt, OpensansSemiBoldTextView storeType,
      AppCompatToggleButton tgBtnDeli, RelativeLayout toolbarLayout, View viewLocation,
      ViewPager viewpagerIntro, CirclePageIndicator vpIndicatorCircle,
      FrameLayout welcomeLineNearme, AvertaBoldTextView welcomeTxtNearme,
      LottieAnimationView welcomeTxtNearmeLottie) {
    // Java requires the super call to come first, so ViewDataBinding receives the component, the
    // root view and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.animq = animq;
    this.curveLayout = curveLayout;
    this.deliverToTextVwNearMe = deliverToTextVwNearMe;
    this.deliveryAddressTextvwNearMe = deliveryAddressTextvwNearMe;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeText = deliveryTimeText;
    this.groceryDescripTxt = groceryDescripTxt;
    this.imgBack = imgBack;
    this.imgHomeSanta = imgHomeSanta;
    this.layLocAddress = layLocAddress;
    this.layShopezyLogoNearme = layShopezyLogoNearme;
    this.linGroceryDescripTxt = linGroceryDescripTxt;
    this.locationImgVwNearMe = locationImgVwNearMe;
    this.navigationViewNearMe = navigationViewNearMe;
    this.nearMeRecyclerVwNearMe = nearMeRecyclerVwNearMe;
    this.nestedScrollView = nestedScrollView;
    this.noStoreTxtVwNearMe = noStoreTxtVwNearMe;
    this.rightArrow = rightArrow;
    this.shimmerLayout = shimmerLayout;
    this.shopezyLogoNearme = shopezyLogoNearme;
    this.shopezyLogoNearmeLotte = shopezyLogoNearmeLotte;
    this.storeAddress = storeAddress;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
    this.storeNameTxt = storeNameTxt;
    this.storeType = storeType;
    this.tgBtnDeli = tgBtnDeli;
    this.toolbarLayout = toolbarLayout;
    this.viewLocation = viewLocation;
    this.viewpagerIntro = viewpagerIntro;
    this.vpIndicatorCircle = vpIndicatorCircle;
    this.welcomeLineNearme = welcomeLineNearme;
    this.welcomeTxtNearme = welcomeTxtNearme;
    this.welcomeTxtNearmeLottie = welcomeTxtNearmeLottie;
  }

  /**
   * Abstract, so the storing and any rebinding behaviour belong to the concrete subclass.
   */
  public abstract void setNearmeviewmodel(@Nullable NearMeViewModel nearmeviewmodel);

  @Nullable
  public NearMeViewModel getNearmeviewmodel() {
    return mNearmeviewmodel;
  }

  @NonNull
  public static NearMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component and delegates to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot true, the
    // inflated layout is added to root.
    return ViewDataBinding.<NearMeFragmentBinding>inflateInternal(inflater, R.layout.fragment_near_me, root, attachToRoot, component);
  }

  @NonNull
  public static NearMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it routes through the component overload that inflates with
    // a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout is not added to any view
    // group and is returned detached.
    return ViewDataBinding.<NearMeFragmentBinding>inflateInternal(inflater, R.layout.fragment_near_me, null, false, component);
  }

  public static NearMeFragmentBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy instead of inflating one. The layout id tells
    // ViewDataBinding which layout the view is expected to come from.
    return (NearMeFragmentBinding)bind(component, view, R.layout.fragment_near_me);
  }
}
