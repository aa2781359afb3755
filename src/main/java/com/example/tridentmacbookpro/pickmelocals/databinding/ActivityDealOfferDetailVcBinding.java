/*
 * Declares a binding type for the deal-offer-detail layout that exposes no views and no variables,
 * together with its static inflate and bind entry points. Each overload forwards to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_deal_offer_detail_vc. The short forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Binding for R.layout.activity_deal_offer_detail_vc: the included deal toolbar and deal content.
 * The activity sets this layout without binding it and finds its views by id.
 */
public abstract class ActivityDealOfferDetailVcBinding extends ViewDataBinding {
  /**
   * The field count sizes the table of observed fields; the shown subclass passes 0 because
   * nothing is observed.
   */
  protected ActivityDealOfferDetailVcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDealOfferDetailVcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDealOfferDetailVcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a non-null root also supplies
    // the layout parameters.
    return ViewDataBinding.<ActivityDealOfferDetailVcBinding>inflateInternal(inflater, R.layout.activity_deal_offer_detail_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDealOfferDetailVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDealOfferDetailVcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent, so the caller must attach the root itself.
    return ViewDataBinding.<ActivityDealOfferDetailVcBinding>inflateInternal(inflater, R.layout.activity_deal_offer_detail_vc, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_deal_offer_detail_vc.
   */
  public static ActivityDealOfferDetailVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealOfferDetailVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned by ViewDataBinding.bind to this layout's binding.
    return (ActivityDealOfferDetailVcBinding)bind(component, view, R.layout.activity_deal_offer_detail_vc);
  }
}
