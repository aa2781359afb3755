/*
 * Holds typed references to the views of the order_content layout and the OrderDetailViewModel
 * bound to them, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one, which hands the layout id to
 * ViewDataBinding. Storing the model is left to the subclass's setModel, which writes mModel;
 * getModel reads it back.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel.OrderDetailViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;

/**
 * Every view field is final and set once by the constructor, so the view references stay fixed for
 * the life of the binding; only the model reference can change.
 */
public abstract class OrderContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout customerLayout;

  @NonNull
  public final ImageView imgBk;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final OpensansRegularTextView txtAddressLab;

  @NonNull
  public final OpensansBoldTextView txtAmnt;

  @NonNull
  public final OpensansRegularTextView txtDriverLab;

  @NonNull
  public final OpensansRegularTextView txtDueIn;

  @NonNull
  public final OpensansSemiBoldTextView txtHelp;

  @NonNull
  public final OpensansSemiBoldTextView txtName;

  @NonNull
  public final OpensansSemiBoldTextView txtOrderAddress;

  @NonNull
  public final OpensansRegularTextView txtOrderLab;

  @NonNull
  public final OpensansSemiBoldTextView txtOrderid;

  @NonNull
  public final OpensansRegularTextView txtPayLab;

  @NonNull
  public final OpensansBoldTextView txtStatus;

  @NonNull
  public final OpensansSemiBoldTextView txtTrack;

  /**
   * Written by the subclass's setModel and returned as is by getModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected OrderDetailViewModel mModel;

  protected OrderContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout customerLayout, ImageView imgBk, ImageView refresh,
      OpensansRegularTextView txtAddressLab, OpensansBoldTextView txtAmnt,
      OpensansRegularTextView txtDriverLab, OpensansRegularTextView txtDueIn,
      OpensansSemiBoldTextView txtHelp, OpensansSemiBoldTextView txtName,
      OpensansSemiBoldTextView txtOrderAddress, OpensansRegularTextView txtOrderLab,
      OpensansSemiBoldTextView txtOrderid, OpensansRegularTextView txtPayLab,
      OpensansBoldTextView txtStatus, OpensansSemiBoldTextView txtTrack) {
    // The local field count sets how many observables the binding can watch at once; the subclass
    // passes 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.customerLayout = customerLayout;
    this.imgBk = imgBk;
    this.refresh = refresh;
    this.txtAddressLab = txtAddressLab;
    this.txtAmnt = txtAmnt;
    this.txtDriverLab = txtDriverLab;
    this.txtDueIn = txtDueIn;
    this.txtHelp = txtHelp;
    this.txtName = txtName;
    this.txtOrderAddress = txtOrderAddress;
    this.txtOrderLab = txtOrderLab;
    this.txtOrderid = txtOrderid;
    this.txtPayLab = txtPayLab;
    this.txtStatus = txtStatus;
    this.txtTrack = txtTrack;
  }

  /**
   * The implementation stores the model and requests a rebind, so the views pick up its values on
   * the next binding pass.
   */
  public abstract void setModel(OrderDetailViewModel Model);

  public OrderDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static OrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The root must be non-null here, unlike in the overload this forwards to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}, which
   * uses {@link DataBindingUtil} to find the default component.
   */
  @Deprecated
  @NonNull
  public static OrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<OrderContentBinding>inflateInternal(inflater, R.layout.order_content, root, attachToRoot, component);
  }

  @NonNull
  public static OrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}, which uses {@link
   * DataBindingUtil} to find the default component.
   */
  @Deprecated
  @NonNull
  public static OrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root view is detached and the
    // caller must place it in a hierarchy.
    return ViewDataBinding.<OrderContentBinding>inflateInternal(inflater, R.layout.order_content, null, false, component);
  }

  @NonNull
  public static OrderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}, which uses {@link DataBindingUtil} to find
   * the default component.
   */
  @Deprecated
  @NonNull
  public static OrderContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from order_content, since that layout id is passed along
    // and the result is cast to this type.
    return (OrderContentBinding)bind(component, view, R.layout.order_content);
  }
}
