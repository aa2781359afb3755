/*
 * Declares the typed binding for the confirm-delivery-address layout and the static entry points
 * that create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_confirm_delivery_address, and every bind overload ends in ViewDataBinding.bind
 * with the same layout id. The short forms fill in DataBindingUtil.getDefaultComponent() as the
 * component. The model is held in mModel: getModel reads it, and only the subclass writes it,
 * through the abstract setModel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel;

/**
 * Binding for R.layout.activity_confirm_delivery_address: the included toolbar and map content,
 * which both receive the model variable.
 */
public abstract class ActivityConfirmDeliveryAddressBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmDeliveryViewModel mModel;

  /**
   * The local field count sizes the table of observed fields; the shown subclass passes 0 because
   * it observes nothing.
   */
  protected ActivityConfirmDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted and is then passed on
   * to both included layouts.
   */
  public abstract void setModel(@Nullable ConfirmDeliveryViewModel model);

  @Nullable
  public ConfirmDeliveryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityConfirmDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityConfirmDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmDeliveryAddressBinding>inflateInternal(inflater, R.layout.activity_confirm_delivery_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<ActivityConfirmDeliveryAddressBinding>inflateInternal(inflater, R.layout.activity_confirm_delivery_address, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_confirm_delivery_address.
   */
  public static ActivityConfirmDeliveryAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmDeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding.
    return (ActivityConfirmDeliveryAddressBinding)bind(component, view, R.layout.activity_confirm_delivery_address);
  }
}
