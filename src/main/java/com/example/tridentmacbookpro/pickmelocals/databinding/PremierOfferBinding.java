/*
 * Abstract binding for the activity_premier_offer layout, holding the POViewModel that
 * PremierOfferBindingImpl passes down to its included layouts. Every static inflate and bind
 * method ends at the same layout resource. The overloads without a component fill in
 * DataBindingUtil's default component.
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
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel;

abstract public class PremierOfferBinding extends ViewDataBinding {
  /**
   * Kept here so getPremieroffermodel works on the base type; only the implementation's setter
   * writes it and requests a rebind.
   */
  @Bindable
  protected POViewModel mPremieroffermodel;

  protected PremierOfferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setPremieroffermodel(@Nullable POViewModel premieroffermodel);

  @Nullable
  public POViewModel getPremieroffermodel() {
    return mPremieroffermodel;
  }

  @NonNull
  public static PremierOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremierOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters but the inflated view is not
    // added to it.
    return ViewDataBinding.<PremierOfferBinding>inflateInternal(inflater, R.layout.activity_premier_offer, root, attachToRoot, component);
  }

  @NonNull
  public static PremierOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremierOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is returned
    // detached.
    return ViewDataBinding.<PremierOfferBinding>inflateInternal(inflater, R.layout.activity_premier_offer, null, false, component);
  }

  public static PremierOfferBinding bind(@NonNull View view) {
    // Binds an already inflated layout root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremierOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (PremierOfferBinding)bind(component, view, R.layout.activity_premier_offer);
  }
}
