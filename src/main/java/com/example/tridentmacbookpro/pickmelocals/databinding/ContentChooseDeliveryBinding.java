/*
 * Holds a reference to the choose-delivery content layout's RecyclerView and a nullable
 * ChooseDeliveryViewModel, with static factories for the binding. The inflate and bind forms
 * without a component pass DataBindingUtil's default component to the forms that take one. Those
 * inflate or bind content_choose_delivery through the ViewDataBinding helpers, and setModel is
 * implemented by a subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel;

public abstract class ContentChooseDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chooseDeliveryRecyclerview;

  /**
   * Returned by getModel and written only through the subclass setter.
   */
  @Bindable
  protected ChooseDeliveryViewModel mModel;

  /**
   * Stores the RecyclerView that the subclass takes from the mapped layout; it never changes
   * afterwards.
   */
  protected ContentChooseDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView chooseDeliveryRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDeliveryRecyclerview = chooseDeliveryRecyclerview;
  }

  public abstract void setModel(@Nullable ChooseDeliveryViewModel Model);

  @Nullable
  public ChooseDeliveryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContentChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentChooseDeliveryBinding>inflateInternal(inflater, R.layout.content_choose_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static ContentChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContentChooseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<ContentChooseDeliveryBinding>inflateInternal(inflater, R.layout.content_choose_delivery, null, false, component);
  }

  @NonNull
  public static ContentChooseDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ContentChooseDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the base class returns for this layout.
    return (ContentChooseDeliveryBinding)bind(component, view, R.layout.content_choose_delivery);
  }
}
