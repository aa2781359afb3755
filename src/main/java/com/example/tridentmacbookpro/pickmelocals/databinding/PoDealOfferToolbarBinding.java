/*
 * Gives typed access to the six views of po_deal_offer_toolbar: the AppBarLayout root, a Toolbar,
 * a RelativeLayout holding the content, a back image, a title and a trash image. It declares no
 * bindable variable, so it only holds views; any text or listeners must be set on the public
 * fields directly. Instances come from the static inflate overloads or from bind, each passing the
 * layout id to ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unchecked")
public abstract class PoDealOfferToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backImgVwDealOfferDetail;

  /**
   * Despite its name, this is the Toolbar inside the root AppBarLayout, not a parent of the
   * binding's root.
   */
  @NonNull
  public final Toolbar parent;

  @NonNull
  public final RelativeLayout relToolContent;

  @NonNull
  public final AvertaBoldTextView titleTxtVwDealOfferDetail;

  @NonNull
  public final ImageView trashImageVwDealOfferDetail;

  /**
   * Receives the views from the subclass in this order and keeps them in final fields. Nothing
   * else is stored.
   */
  protected PoDealOfferToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView backImgVwDealOfferDetail, Toolbar parent,
      RelativeLayout relToolContent, AvertaBoldTextView titleTxtVwDealOfferDetail,
      ImageView trashImageVwDealOfferDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backImgVwDealOfferDetail = backImgVwDealOfferDetail;
    this.parent = parent;
    this.relToolContent = relToolContent;
    this.titleTxtVwDealOfferDetail = titleTxtVwDealOfferDetail;
    this.trashImageVwDealOfferDetail = trashImageVwDealOfferDetail;
  }

  /**
   * If attachToRoot is true, the toolbar is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static PoDealOfferToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoDealOfferToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PoDealOfferToolbarBinding)ViewDataBinding.<PoDealOfferToolbarBinding>inflateInternal(inflater, R.layout.po_deal_offer_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static PoDealOfferToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoDealOfferToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PoDealOfferToolbarBinding)ViewDataBinding.<PoDealOfferToolbarBinding>inflateInternal(inflater, R.layout.po_deal_offer_toolbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from po_deal_offer_toolbar. The cast assumes that layout.
   */
  public static PoDealOfferToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoDealOfferToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoDealOfferToolbarBinding)bind(component, view, R.layout.po_deal_offer_toolbar);
  }
}
