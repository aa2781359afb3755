/*
 * Gives typed access to the views of the activity_order_detail layout and holds the
 * OrderDetailViewModel that layout binds to. Callers get an instance either by inflating the
 * layout through one of the inflate overloads or by wrapping an already inflated view with bind;
 * both go through ViewDataBinding and the layout id. After that, setModel hands the view model to
 * the concrete subclass, and getModel reads it back from mModel. The public final fields are fixed
 * at construction and never reassigned.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel.OrderDetailViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;

/**
 * Abstract, so callers never construct it directly: instances come from the static inflate and
 * bind methods, and the concrete subclass supplies setModel.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amntLayout;

  @NonNull
  public final OpensansRegularTextView bagLableTxt;

  @NonNull
  public final LinearLayout bagLayout;

  @NonNull
  public final AvertaBoldTextView bagTxt;

  @NonNull
  public final OpensansRegularTextView cashLableTxt;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final AvertaBoldTextView cashTxt;

  @NonNull
  public final OpensansRegularTextView deliveryLableTxt;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final AvertaBoldTextView deliveryTxt;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final OpensansRegularTextView discountTxt;

  @NonNull
  public final AvertaBoldTextView discountValueTxt;

  @NonNull
  public final RecyclerView orderRecyclerview;

  @NonNull
  public final AvertaBoldTextView otpTxt;

  @NonNull
  public final LinearLayout savingsAmntLayout;

  @NonNull
  public final OpensansRegularTextView savingsAmntPlaceholderTxt;

  @NonNull
  public final AvertaBoldTextView savingsAmntTxt;

  @NonNull
  public final OpensansRegularTextView serviceLableTxt;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final AvertaBoldTextView serviceTxt;

  @NonNull
  public final AvertaBoldTextView spendNSave;

  @NonNull
  public final OpensansRegularTextView spendNSaveTxt;

  @NonNull
  public final LinearLayout spendSaveLayout;

  @NonNull
  public final AvertaBoldTextView subtotalAmnt;

  @NonNull
  public final LinearLayout subtotalLayout;

  @NonNull
  public final OpensansRegularTextView subtotalTxt;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final OpensansBoldTextView taxTxt;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final OrderContentBinding topLay;

  @NonNull
  public final AvertaBoldTextView totalAmnt;

  /**
   * Backing field for getModel. It stays null until setModel runs, and writing it is left to the
   * concrete subclass's setModel.
   */
  @Bindable
  protected OrderDetailViewModel mModel;

  /**
   * Receives every view already located in the inflated hierarchy, in the same order as the
   * fields. The binding component, root view and _localFieldCount go to ViewDataBinding before any
   * field is assigned.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amntLayout, OpensansRegularTextView bagLableTxt, LinearLayout bagLayout,
      AvertaBoldTextView bagTxt, OpensansRegularTextView cashLableTxt, LinearLayout cashLayout,
      AvertaBoldTextView cashTxt, OpensansRegularTextView deliveryLableTxt,
      LinearLayout deliveryLayout, AvertaBoldTextView deliveryTxt, LinearLayout discountLayout,
      OpensansRegularTextView discountTxt, AvertaBoldTextView discountValueTxt,
      RecyclerView orderRecyclerview, AvertaBoldTextView otpTxt, LinearLayout savingsAmntLayout,
      OpensansRegularTextView savingsAmntPlaceholderTxt, AvertaBoldTextView savingsAmntTxt,
      OpensansRegularTextView serviceLableTxt, LinearLayout serviceLayout,
      AvertaBoldTextView serviceTxt, AvertaBoldTextView spendNSave,
      OpensansRegularTextView spendNSaveTxt, LinearLayout spendSaveLayout,
      AvertaBoldTextView subtotalAmnt, LinearLayout subtotalLayout,
      OpensansRegularTextView subtotalTxt, LinearLayout taxLayout, OpensansBoldTextView taxTxt,
      OrderContentBinding topLay, AvertaBoldTextView totalAmnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amntLayout = amntLayout;
    this.bagLableTxt = bagLableTxt;
    this.bagLayout = bagLayout;
    this.bagTxt = bagTxt;
    this.cashLableTxt = cashLableTxt;
    this.cashLayout = cashLayout;
    this.cashTxt = cashTxt;
    this.deliveryLableTxt = deliveryLableTxt;
    this.deliveryLayout = deliveryLayout;
    this.deliveryTxt = deliveryTxt;
    this.discountLayout = discountLayout;
    this.discountTxt = discountTxt;
    this.discountValueTxt = discountValueTxt;
    this.orderRecyclerview = orderRecyclerview;
    this.otpTxt = otpTxt;
    this.savingsAmntLayout = savingsAmntLayout;
    this.savingsAmntPlaceholderTxt = savingsAmntPlaceholderTxt;
    this.savingsAmntTxt = savingsAmntTxt;
    this.serviceLableTxt = serviceLableTxt;
    this.serviceLayout = serviceLayout;
    this.serviceTxt = serviceTxt;
    this.spendNSave = spendNSave;
    this.spendNSaveTxt = spendNSaveTxt;
    this.spendSaveLayout = spendSaveLayout;
    this.subtotalAmnt = subtotalAmnt;
    this.subtotalLayout = subtotalLayout;
    this.subtotalTxt = subtotalTxt;
    this.taxLayout = taxLayout;
    this.taxTxt = taxTxt;
    this.topLay = topLay;
    this.totalAmnt = totalAmnt;
  }

  /**
   * Accepts null, which leaves the layout without a model.
   */
  public abstract void setModel(@Nullable OrderDetailViewModel model);

  @Nullable
  public OrderDetailViewModel getModel() {
    // Returns null if setModel has not been called yet.
    return mModel;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root, as with LayoutInflater. When
    // it is false, root only supplies layout parameters and the caller must add getRoot() to a
    // parent.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leads to an inflation with no parent, so the result is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so nothing is attached; an activity would typically pass
    // getRoot() to setContentView.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the activity_order_detail layout id, so the view passed in is expected to be
    // the root of that layout. The cast narrows ViewDataBinding's result to this type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
