/*
 * Holds typed references to the views of the cart screen layout plus a nullable cart view model,
 * and offers static factories that create the binding. The inflate overloads without a component
 * argument pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads hand the fragment_cart_main layout to inflateInternal, and bind does the same for a
 * view that already exists. The constructor only stores the views it receives, so the subclass
 * that supplies them decides which view fills which field, and setCartviewmodel is left to that
 * subclass.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel.CartViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Each final view field is assigned once in the constructor and never changes, so a caller may
 * keep these references for the life of the binding.
 */
public abstract class CartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addAddressImgVwCartHeader;

  @NonNull
  public final OpensansRegularTextView addressDescripTxtVwCartHeader;

  @NonNull
  public final OpensansRegularTextView addressDescripTxtVwCartHeader1;

  @NonNull
  public final OpensansSemiBoldTextView addressTitleTxtVwCartHeader;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SegmentedButtonGroup buttonGroupDeliveryOption;

  @NonNull
  public final ImageView deliverMapImgVwCartHeader;

  @NonNull
  public final OpensansRegularTextView deliverTxtVwCartHeader;

  @NonNull
  public final ConstraintLayout headerConstraintCartHeader;

  @NonNull
  public final OpensansSemiBoldTextView headerTitleTxtVwCartToolBar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView locationImgVwNearMe;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final OpensansRegularTextView orderType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView trashImgVwCart;

  /**
   * Backing field for getCartviewmodel, written by the subclass setter; the Bindable mark lets
   * property-change notifications refer to it.
   */
  @Bindable
  protected CartViewModel mCartviewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the binding may register. The
   * views are stored by position, so a subclass must pass them in exactly this order or the wrong
   * view lands in a field.
   */
  protected CartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addAddressImgVwCartHeader, OpensansRegularTextView addressDescripTxtVwCartHeader,
      OpensansRegularTextView addressDescripTxtVwCartHeader1,
      OpensansSemiBoldTextView addressTitleTxtVwCartHeader, AppBarLayout appbar,
      SegmentedButtonGroup buttonGroupDeliveryOption, ImageView deliverMapImgVwCartHeader,
      OpensansRegularTextView deliverTxtVwCartHeader,
      ConstraintLayout headerConstraintCartHeader,
      OpensansSemiBoldTextView headerTitleTxtVwCartToolBar, ImageView img,
      ImageView locationImgVwNearMe, CoordinatorLayout mainContent,
      OpensansRegularTextView orderType, Toolbar toolbar, ImageView trashImgVwCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressImgVwCartHeader = addAddressImgVwCartHeader;
    this.addressDescripTxtVwCartHeader = addressDescripTxtVwCartHeader;
    this.addressDescripTxtVwCartHeader1 = addressDescripTxtVwCartHeader1;
    this.addressTitleTxtVwCartHeader = addressTitleTxtVwCartHeader;
    this.appbar = appbar;
    this.buttonGroupDeliveryOption = buttonGroupDeliveryOption;
    this.deliverMapImgVwCartHeader = deliverMapImgVwCartHeader;
    this.deliverTxtVwCartHeader = deliverTxtVwCartHeader;
    this.headerConstraintCartHeader = headerConstraintCartHeader;
    this.headerTitleTxtVwCartToolBar = headerTitleTxtVwCartToolBar;
    this.img = img;
    this.locationImgVwNearMe = locationImgVwNearMe;
    this.mainContent = mainContent;
    this.orderType = orderType;
    this.toolbar = toolbar;
    this.trashImgVwCart = trashImgVwCart;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model also schedules a rebind.
   */
  public abstract void setCartviewmodel(@Nullable CartViewModel Cartviewmodel);

  /**
   * Returns whatever the last setter call stored, or null if none was made.
   */
  @Nullable
  public CartViewModel getCartviewmodel() {
    return mCartviewmodel;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_cart_main and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<CartFragmentBinding>inflateInternal(inflater, R.layout.fragment_cart_main, root, attachToRoot, component);
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the same inflateInternal call with a null parent and attachToRoot false, as the
    // overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached anywhere and the caller must add it to a
    // container.
    return ViewDataBinding.<CartFragmentBinding>inflateInternal(inflater, R.layout.fragment_cart_main, null, false, component);
  }

  @NonNull
  public static CartFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_cart_main, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this layout; the cast is needed because
    // the base bind returns the general ViewDataBinding type.
    return (CartFragmentBinding)bind(component, view, R.layout.fragment_cart_main);
  }
}
