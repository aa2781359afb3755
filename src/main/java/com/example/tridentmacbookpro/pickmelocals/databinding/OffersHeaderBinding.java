/*
 * Gives typed access to the row_offers_cell layout, exposing four views and a nullable
 * OffersHeaderModel slot. The inflate and bind factories pass R.layout.row_offers_cell to
 * ViewDataBinding and cast the result. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The model is stored through the abstract
 * setOffersheadermodel and read back with getOffersheadermodel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel;

public abstract class OffersHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout offerBgVwOffersHeader;

  @NonNull
  public final ImageView offerImgVwOffersHeader;

  @NonNull
  public final AvertaBoldTextView offerTextVwOffersHeader;

  @NonNull
  public final ProgressBar pbHomeBanner;

  /**
   * Null until a setter runs, and assigned only by the subclass setter.
   */
  @Bindable
  protected OffersHeaderModel mOffersheadermodel;

  /**
   * Each view parameter is stored unchecked into the field of the same name, so a subclass must
   * pass the views in this order.
   */
  protected OffersHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout offerBgVwOffersHeader, ImageView offerImgVwOffersHeader,
      AvertaBoldTextView offerTextVwOffersHeader, ProgressBar pbHomeBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerBgVwOffersHeader = offerBgVwOffersHeader;
    this.offerImgVwOffersHeader = offerImgVwOffersHeader;
    this.offerTextVwOffersHeader = offerTextVwOffersHeader;
    this.pbHomeBanner = pbHomeBanner;
  }

  public abstract void setOffersheadermodel(@Nullable OffersHeaderModel offersheadermodel);

  @Nullable
  public OffersHeaderModel getOffersheadermodel() {
    return mOffersheadermodel;
  }

  @NonNull
  public static OffersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same root and attachToRoot rules as LayoutInflater.inflate.
    return ViewDataBinding.<OffersHeaderBinding>inflateInternal(inflater, R.layout.row_offers_cell, root, attachToRoot, component);
  }

  @NonNull
  public static OffersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached and the caller must add it to a view
    // group.
    return ViewDataBinding.<OffersHeaderBinding>inflateInternal(inflater, R.layout.row_offers_cell, null, false, component);
  }

  public static OffersHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating, and casts the result to this type.
    return (OffersHeaderBinding)bind(component, view, R.layout.row_offers_cell);
  }
}
