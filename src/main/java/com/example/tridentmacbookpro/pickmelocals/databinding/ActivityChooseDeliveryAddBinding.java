/*
 * Abstract binding for activity_choose_delivery_add. It holds the back image, search field and
 * toolbar found in the layout, plus the ChooseDeliveryViewModel variable that
 * ActivityChooseDeliveryAddBindingImpl turns into bindings. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads fill
 * in DataBindingUtil's default component.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;

/**
 * Binding for R.layout.activity_choose_delivery_add: the toolbar with its back image and search
 * field, and the included address list, both driven by chooseDeliveryViewModel.
 */
public abstract class ActivityChooseDeliveryAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBk;

  @NonNull
  public final OpenSansRegularEditext locationEdt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written through setChooseDeliveryViewModel, which the subclass implements so that setting it
   * also schedules a rebind; null clears the text listener and the included list's model.
   */
  @Bindable
  protected ChooseDeliveryViewModel mChooseDeliveryViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views
   * arrive from the subclass's bindings array.
   */
  protected ActivityChooseDeliveryAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBk,
      OpenSansRegularEditext locationEdt,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBk = imgBk;
    this.locationEdt = locationEdt;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which marks the view model dirty and requests a rebind rather
   * than binding at once.
   */
  public abstract void setChooseDeliveryViewModel(@Nullable ChooseDeliveryViewModel chooseDeliveryViewModel);

  @Nullable
  public ChooseDeliveryViewModel getChooseDeliveryViewModel() {
    return mChooseDeliveryViewModel;
  }

  @NonNull
  public static ActivityChooseDeliveryAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseDeliveryAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding made for it;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ActivityChooseDeliveryAddBinding>inflateInternal(inflater, R.layout.activity_choose_delivery_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseDeliveryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseDeliveryAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot false, so the returned view is not attached to any parent.
    return ViewDataBinding.<ActivityChooseDeliveryAddBinding>inflateInternal(inflater, R.layout.activity_choose_delivery_add, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_choose_delivery_add.
   */
  public static ActivityChooseDeliveryAddBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseDeliveryAddBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id, so the cast holds only when the view is the
    // root of that layout.
    return (ActivityChooseDeliveryAddBinding)bind(component, view, R.layout.activity_choose_delivery_add);
  }
}
