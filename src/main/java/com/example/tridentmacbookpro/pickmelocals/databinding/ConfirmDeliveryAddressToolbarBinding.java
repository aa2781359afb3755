/*
 * Holds typed references to the views of the confirm-delivery toolbar layout and a nullable
 * ConfirmDeliveryViewModel, and provides static factories for the binding. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the ones that take it.
 * Those inflate or bind confirm_delivery_address_toolbar through the ViewDataBinding helpers. The
 * constructor stores the views it is given, and the model setter is left to the subclass.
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

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ConfirmDeliveryAddressToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imgBk;

  @NonNull
  public final OpenSansRegularEditext locationEdt;

  @NonNull
  public final Toolbar parent;

  @NonNull
  public final RelativeLayout relToolContent;

  /**
   * Read by getModel and written by the subclass setter; the Bindable mark lets property-change
   * notifications refer to it.
   */
  @Bindable
  protected ConfirmDeliveryViewModel mModel;

  /**
   * The five views are stored by position, so they must arrive in the listed order.
   */
  protected ConfirmDeliveryAddressToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView imgBk,
      OpenSansRegularEditext locationEdt, Toolbar parent, RelativeLayout relToolContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.imgBk = imgBk;
    this.locationEdt = locationEdt;
    this.parent = parent;
    this.relToolContent = relToolContent;
  }

  /**
   * The subclass decides what else happens when the model changes, such as marking views for
   * rebinding.
   */
  public abstract void setModel(@Nullable ConfirmDeliveryViewModel Model);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public ConfirmDeliveryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ConfirmDeliveryAddressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ConfirmDeliveryAddressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDeliveryAddressToolbarBinding>inflateInternal(inflater, R.layout.confirm_delivery_address_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDeliveryAddressToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ConfirmDeliveryAddressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ConfirmDeliveryAddressToolbarBinding>inflateInternal(inflater, R.layout.confirm_delivery_address_toolbar, null, false, component);
  }

  @NonNull
  public static ConfirmDeliveryAddressToolbarBinding bind(@NonNull View view) {
    // For a view already inflated from confirm_delivery_address_toolbar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ConfirmDeliveryAddressToolbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ConfirmDeliveryAddressToolbarBinding)bind(component, view, R.layout.confirm_delivery_address_toolbar);
  }
}
