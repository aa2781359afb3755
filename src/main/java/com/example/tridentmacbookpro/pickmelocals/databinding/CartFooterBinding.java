/*
 * Declares the abstract data binding for the row_cart_footer layout: one final reference to each
 * named view of the cart footer row, plus a bindable CartFooterModel. The static inflate overloads
 * build the view tree from R.layout.row_cart_footer through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to a view tree that already exists. Both paths return an instance of
 * the concrete subclass that the data binding library picks for this layout. Callers then hand in
 * a model through setCartfootermodel, which the subclass implements, and read it back with
 * getCartfootermodel. The view fields are assigned once in the constructor and never reassigned.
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

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansLightTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldButton;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.model.CartFooterModel;

/**
 * Abstract because the model setter and the actual text binding live in the subclass; this class
 * only holds the view references, the model field and the static factories that all return this
 * type.
 */
public abstract class CartFooterBinding extends ViewDataBinding {
  /**
   * Each view field is final and receives its value only in the constructor; the field names
   * follow the layout ids, and the fields are kept in alphabetical order rather than the order of
   * the views on screen.
   */
  @NonNull
  public final View bagBgViewCartFooter;

  @NonNull
  public final OpensansRegularTextView bagFeeTxtVwCartFooter;

  @NonNull
  public final AvertaDemoRegular bagPriceTxtVwCartFooter;

  @NonNull
  public final View billDetailsBgViewCartFooter;

  @NonNull
  public final OpenSansLightTextView billDetailsTxtVwCart;

  @NonNull
  public final AvertaDemoRegular cashbackfee;

  @NonNull
  public final AvertaDemoRegular cashbackfeeAmtAmttxtVwCartFooter;

  @NonNull
  public final OpensansRegularTextView cashbackfeeAmtTxtVwCartFooter;

  @NonNull
  public final View cashbackfeeAmtViewCartFooter;

  @NonNull
  public final OpensansRegularTextView cashbackfeeTxtVwCartFooter;

  @NonNull
  public final View cashbackfeeViewCartFooter;

  @NonNull
  public final ImageView chooseDeliveryImgVwCartFooter;

  @NonNull
  public final OpensansBoldTextView chooseDeliveryTxtVwCartFooter;

  @NonNull
  public final OpensansRegularTextView clearCouponButtonCart;

  @NonNull
  public final View deliveryBgViewCartFooter;

  @NonNull
  public final OpensansRegularTextView deliveryFeeOptionTxtVwCartFooter;

  @NonNull
  public final OpensansRegularTextView deliveryFeeTxtVwCartFooter;

  @NonNull
  public final AvertaBoldTextView deliveryOptionChangeTxtVwCartFooter;

  @NonNull
  public final AvertaDemoRegular deliveryPriceTxtVwCartFooter;

  @NonNull
  public final View deliverySlotBgViewCartFooter;

  @NonNull
  public final OpensansRegularTextView deliverySlotPlaceholderTxtvwCartFooter;

  @NonNull
  public final OpensansRegularTextView deliveryTxtVwNew;

  @NonNull
  public final View deliveryViewCartFooter;

  @NonNull
  public final View discountBgViewCartFooter;

  @NonNull
  public final AvertaDemoRegular discountPriceTxtVwCartFooter;

  @NonNull
  public final OpensansRegularTextView discountTxtVwCartFooter;

  @NonNull
  public final OpensansSemiBoldTextView points;

  @NonNull
  public final AvertaDemoRegular priceTxtVwCartFooter;

  @NonNull
  public final View promoCodeBgViewCartFooter;

  @NonNull
  public final ImageView promoCodeImgVwCartFooter;

  @NonNull
  public final OpensansRegularTextView promoCodeTxtVwCartFooter;

  @NonNull
  public final ImageView questionImg;

  @NonNull
  public final OpensansSemiBoldButton redeemBtn;

  @NonNull
  public final AvertaDemoRegular redeemedCustomerTxt;

  @NonNull
  public final OpensansSemiBoldTextView reedemText;

  @NonNull
  public final View reedemView;

  @NonNull
  public final AvertaBoldTextView savingPriceTxtVwCartFooter;

  @NonNull
  public final OpensansBoldTextView savingsTotalTxtVwCartFooter;

  @NonNull
  public final OpensansSemiBoldTextView selectedTimeLblTxtVwCartFooter;

  @NonNull
  public final View serviceBgViewCartFooter;

  @NonNull
  public final OpensansRegularTextView serviceFeeTxtVwCartFooter;

  @NonNull
  public final AvertaDemoRegular servicePriceTxtVwCartFooter;

  @NonNull
  public final OpensansSemiBoldTextView spendRemoveTxtVwCartFooter;

  @NonNull
  public final View spendSaveView;

  @NonNull
  public final OpensansRegularTextView spendTxtVwCartFooter;

  @NonNull
  public final OpensansRegularTextView subTotalTxtVwCartFooter;

  @NonNull
  public final View totalBgViewCartFooter;

  @NonNull
  public final OpensansSemiBoldTextView totalPoints;

  @NonNull
  public final AvertaSemiBoldTextView totalPriceTxtVwCartFooter;

  @NonNull
  public final OpensansSemiBoldTextView totalTxtVwCartFooter;

  @Bindable
  protected CartFooterModel mCartfootermodel;

  /**
   * The view arguments are stored positionally, and many share a type (View, AvertaDemoRegular,
   * OpensansRegularTextView), so swapping two of the same type still compiles but wires a field to
   * the wrong view; callers must pass them in exactly this order.
   */
  protected CartFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bagBgViewCartFooter, OpensansRegularTextView bagFeeTxtVwCartFooter,
      AvertaDemoRegular bagPriceTxtVwCartFooter, View billDetailsBgViewCartFooter,
      OpenSansLightTextView billDetailsTxtVwCart, AvertaDemoRegular cashbackfee,
      AvertaDemoRegular cashbackfeeAmtAmttxtVwCartFooter,
      OpensansRegularTextView cashbackfeeAmtTxtVwCartFooter, View cashbackfeeAmtViewCartFooter,
      OpensansRegularTextView cashbackfeeTxtVwCartFooter, View cashbackfeeViewCartFooter,
      ImageView chooseDeliveryImgVwCartFooter, OpensansBoldTextView chooseDeliveryTxtVwCartFooter,
      OpensansRegularTextView clearCouponButtonCart, View deliveryBgViewCartFooter,
      OpensansRegularTextView deliveryFeeOptionTxtVwCartFooter,
      OpensansRegularTextView deliveryFeeTxtVwCartFooter,
      AvertaBoldTextView deliveryOptionChangeTxtVwCartFooter,
      AvertaDemoRegular deliveryPriceTxtVwCartFooter, View deliverySlotBgViewCartFooter,
      OpensansRegularTextView deliverySlotPlaceholderTxtvwCartFooter,
      OpensansRegularTextView deliveryTxtVwNew, View deliveryViewCartFooter,
      View discountBgViewCartFooter, AvertaDemoRegular discountPriceTxtVwCartFooter,
      OpensansRegularTextView discountTxtVwCartFooter, OpensansSemiBoldTextView points,
      AvertaDemoRegular priceTxtVwCartFooter, View promoCodeBgViewCartFooter,
      ImageView promoCodeImgVwCartFooter, OpensansRegularTextView promoCodeTxtVwCartFooter,
      ImageView questionImg, OpensansSemiBoldButton redeemBtn,
      AvertaDemoRegular redeemedCustomerTxt, OpensansSemiBoldTextView reedemText, View reedemView,
      AvertaBoldTextView savingPriceTxtVwCartFooter,
      OpensansBoldTextView savingsTotalTxtVwCartFooter,
      OpensansSemiBoldTextView selectedTimeLblTxtVwCartFooter, View serviceBgViewCartFooter,
      OpensansRegularTextView serviceFeeTxtVwCartFooter,
      AvertaDemoRegular servicePriceTxtVwCartFooter,
      OpensansSemiBoldTextView spendRemoveTxtVwCartFooter, View spendSaveView,
      OpensansRegularTextView spendTxtVwCartFooter,
      OpensansRegularTextView subTotalTxtVwCartFooter, View totalBgViewCartFooter,
      OpensansSemiBoldTextView totalPoints, AvertaSemiBoldTextView totalPriceTxtVwCartFooter,
      OpensansSemiBoldTextView totalTxtVwCartFooter) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks; the subclass in this document passes 0 because the model is not observed field by
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bagBgViewCartFooter = bagBgViewCartFooter;
    this.bagFeeTxtVwCartFooter = bagFeeTxtVwCartFooter;
    this.bagPriceTxtVwCartFooter = bagPriceTxtVwCartFooter;
    this.billDetailsBgViewCartFooter = billDetailsBgViewCartFooter;
    this.billDetailsTxtVwCart = billDetailsTxtVwCart;
    this.cashbackfee = cashbackfee;
    this.cashbackfeeAmtAmttxtVwCartFooter = cashbackfeeAmtAmttxtVwCartFooter;
    this.cashbackfeeAmtTxtVwCartFooter = cashbackfeeAmtTxtVwCartFooter;
    this.cashbackfeeAmtViewCartFooter = cashbackfeeAmtViewCartFooter;
    this.cashbackfeeTxtVwCartFooter = cashbackfeeTxtVwCartFooter;
    this.cashbackfeeViewCartFooter = cashbackfeeViewCartFooter;
    this.chooseDeliveryImgVwCartFooter = chooseDeliveryImgVwCartFooter;
    this.chooseDeliveryTxtVwCartFooter = chooseDeliveryTxtVwCartFooter;
    this.clearCouponButtonCart = clearCouponButtonCart;
    this.deliveryBgViewCartFooter = deliveryBgViewCartFooter;
    this.deliveryFeeOptionTxtVwCartFooter = deliveryFeeOptionTxtVwCartFooter;
    this.deliveryFeeTxtVwCartFooter = deliveryFeeTxtVwCartFooter;
    this.deliveryOptionChangeTxtVwCartFooter = deliveryOptionChangeTxtVwCartFooter;
    this.deliveryPriceTxtVwCartFooter = deliveryPriceTxtVwCartFooter;
    this.deliverySlotBgViewCartFooter = deliverySlotBgViewCartFooter;
    this.deliverySlotPlaceholderTxtvwCartFooter = deliverySlotPlaceholderTxtvwCartFooter;
    this.deliveryTxtVwNew = deliveryTxtVwNew;
    this.deliveryViewCartFooter = deliveryViewCartFooter;
    this.discountBgViewCartFooter = discountBgViewCartFooter;
    this.discountPriceTxtVwCartFooter = discountPriceTxtVwCartFooter;
    this.discountTxtVwCartFooter = discountTxtVwCartFooter;
    this.points = points;
    this.priceTxtVwCartFooter = priceTxtVwCartFooter;
    this.promoCodeBgViewCartFooter = promoCodeBgViewCartFooter;
    this.promoCodeImgVwCartFooter = promoCodeImgVwCartFooter;
    this.promoCodeTxtVwCartFooter = promoCodeTxtVwCartFooter;
    this.questionImg = questionImg;
    this.redeemBtn = redeemBtn;
    this.redeemedCustomerTxt = redeemedCustomerTxt;
    this.reedemText = reedemText;
    this.reedemView = reedemView;
    this.savingPriceTxtVwCartFooter = savingPriceTxtVwCartFooter;
    this.savingsTotalTxtVwCartFooter = savingsTotalTxtVwCartFooter;
    this.selectedTimeLblTxtVwCartFooter = selectedTimeLblTxtVwCartFooter;
    this.serviceBgViewCartFooter = serviceBgViewCartFooter;
    this.serviceFeeTxtVwCartFooter = serviceFeeTxtVwCartFooter;
    this.servicePriceTxtVwCartFooter = servicePriceTxtVwCartFooter;
    this.spendRemoveTxtVwCartFooter = spendRemoveTxtVwCartFooter;
    this.spendSaveView = spendSaveView;
    this.spendTxtVwCartFooter = spendTxtVwCartFooter;
    this.subTotalTxtVwCartFooter = subTotalTxtVwCartFooter;
    this.totalBgViewCartFooter = totalBgViewCartFooter;
    this.totalPoints = totalPoints;
    this.totalPriceTxtVwCartFooter = totalPriceTxtVwCartFooter;
    this.totalTxtVwCartFooter = totalTxtVwCartFooter;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind;
   * null is accepted, and after the next bind the subtotal text is then set to null.
   */
  public abstract void setCartfootermodel(@Nullable CartFooterModel cartfootermodel);

  /**
   * Returns whatever the last setCartfootermodel call stored, or null if no model has been set
   * yet; reading it does not trigger any binding.
   */
  @Nullable
  public CartFooterModel getCartfootermodel() {
    return mCartfootermodel;
  }

  /**
   * Convenience overload that supplies DataBindingUtil.getDefaultComponent(), so the caller does
   * not need a binding component; when attachToRoot is true, the inflated row is added to root as
   * well as returned.
   */
  @NonNull
  public static CartFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CartFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_cart_footer and wraps the resulting tree in its binding; the
    // layout id here has to be the one this class was declared for, otherwise the cast result
    // would not match the views.
    return ViewDataBinding.<CartFooterBinding>inflateInternal(inflater, R.layout.row_cart_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by passing a null root and attachToRoot false, so the row is not
   * attached and layout_ attributes on its root element are not resolved against a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static CartFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CartFooterBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CartFooterBinding>inflateInternal(inflater, R.layout.row_cart_footer, null, false, component);
  }

  /**
   * Use when the row_cart_footer views are already inflated, for example by another inflater; the
   * view passed must be the root of that layout, and the default binding component is used.
   */
  public static CartFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CartFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding keyed by the layout id, so the cast narrows
    // it to this type; the id passed must be row_cart_footer for the cast to hold.
    return (CartFooterBinding)bind(component, view, R.layout.row_cart_footer);
  }
}
