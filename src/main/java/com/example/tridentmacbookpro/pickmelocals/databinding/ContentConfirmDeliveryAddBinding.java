/*
 * Declares the typed view of the content_confirm_delivery_add layout: the confirm button, map
 * container, two image views and pickup text view as final fields, plus a bindable
 * ConfirmDeliveryViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.content_confirm_delivery_add, and the
 * layout id decides which concrete binding is returned. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). setModel is left to the subclass, which pushes model
 * values into the views.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldButton;

public abstract class ContentConfirmDeliveryAddBinding extends ViewDataBinding {
  @NonNull
  public final OpensansSemiBoldButton btnConfirm;

  @NonNull
  public final FragmentContainerView deliveryAddMap;

  @NonNull
  public final ImageView focus;

  @NonNull
  public final ImageView img;

  @NonNull
  public final OpensansRegularTextView txtPickUpPt;

  @Bindable
  protected ConfirmDeliveryViewModel mModel;

  protected ContentConfirmDeliveryAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpensansSemiBoldButton btnConfirm, FragmentContainerView deliveryAddMap, ImageView focus,
      ImageView img, OpensansRegularTextView txtPickUpPt) {
    // _localFieldCount is how many observable fields the subclass tracks;
    // ContentConfirmDeliveryAddBindingImpl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.deliveryAddMap = deliveryAddMap;
    this.focus = focus;
    this.img = img;
    this.txtPickUpPt = txtPickUpPt;
  }

  public abstract void setModel(@Nullable ConfirmDeliveryViewModel model);

  @Nullable
  public ConfirmDeliveryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentConfirmDeliveryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which the concrete binding needs because its constructor checks
    // for a component that supplies PickUpTextAnimation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentConfirmDeliveryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ContentConfirmDeliveryAddBinding>inflateInternal(inflater, R.layout.content_confirm_delivery_add, root, attachToRoot, component);
  }

  @NonNull
  public static ContentConfirmDeliveryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentConfirmDeliveryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ContentConfirmDeliveryAddBinding>inflateInternal(inflater, R.layout.content_confirm_delivery_add, null, false, component);
  }

  @NonNull
  public static ContentConfirmDeliveryAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentConfirmDeliveryAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the view must have been inflated from
    // content_confirm_delivery_add for this cast to hold.
    return (ContentConfirmDeliveryAddBinding)bind(component, view, R.layout.content_confirm_delivery_add);
  }
}
