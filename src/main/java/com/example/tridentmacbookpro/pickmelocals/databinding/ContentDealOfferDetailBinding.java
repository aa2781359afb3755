/*
 * Declares the typed view of the content_deal_offer_detail layout: the add-to-cart background
 * view, its title text, the deal-offer RecyclerView and the product price text, plus a bindable
 * ExploreDetailViewModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.content_deal_offer_detail. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setModel.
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
import com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;

public abstract class ContentDealOfferDetailBinding extends ViewDataBinding {
  @NonNull
  public final View addToCartBgViewPoDealOffer;

  @NonNull
  public final OpensansRegularTextView addToCartTitleTextVwPoDealOffer;

  @NonNull
  public final RecyclerView poDealOfferDetailRecyclerview;

  @NonNull
  public final AvertaBoldTextView productPriceTextVwPoDealOffer;

  /**
   * Written only by the subclass's setModel; getModel returns null until one is set.
   */
  @Bindable
  protected ExploreDetailViewModel mModel;

  protected ContentDealOfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addToCartBgViewPoDealOffer, OpensansRegularTextView addToCartTitleTextVwPoDealOffer,
      RecyclerView poDealOfferDetailRecyclerview,
      AvertaBoldTextView productPriceTextVwPoDealOffer) {
    // The subclass passes 0 here, since none of these views is tied to an observable field.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartBgViewPoDealOffer = addToCartBgViewPoDealOffer;
    this.addToCartTitleTextVwPoDealOffer = addToCartTitleTextVwPoDealOffer;
    this.poDealOfferDetailRecyclerview = poDealOfferDetailRecyclerview;
    this.productPriceTextVwPoDealOffer = productPriceTextVwPoDealOffer;
  }

  public abstract void setModel(@Nullable ExploreDetailViewModel model);

  @Nullable
  public ExploreDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentDealOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDealOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters; the new view is not added
    // to it.
    return ViewDataBinding.<ContentDealOfferDetailBinding>inflateInternal(inflater, R.layout.content_deal_offer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDealOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDealOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, without parent layout parameters.
    return ViewDataBinding.<ContentDealOfferDetailBinding>inflateInternal(inflater, R.layout.content_deal_offer_detail, null, false, component);
  }

  @NonNull
  public static ContentDealOfferDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDealOfferDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from
    // content_deal_offer_detail for the cast to succeed.
    return (ContentDealOfferDetailBinding)bind(component, view, R.layout.content_deal_offer_detail);
  }
}
