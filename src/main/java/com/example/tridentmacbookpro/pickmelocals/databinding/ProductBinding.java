/*
 * Abstract binding for the row_product_cell layout. It exposes each view of the row as a final
 * field, holds the ProductDetails model the row shows, and provides static inflate and bind
 * factories. The constructor receives views the subclass has already located and stores each one
 * once. setProductmodel is left to the subclass, which stores the model and schedules the view
 * updates. Overloads without a component pass DataBindingUtil's default component, and all of them
 * target row_product_cell.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails;

abstract public class ProductBinding extends ViewDataBinding {
  /**
   * The views are public final fields set once in the constructor, so callers reach them directly
   * instead of searching the view hierarchy.
   */
  @NonNull
  public final OpensansSemiBoldTextView addToCartTextVwProductRow;
  @NonNull
  public final View addToCartViewProductRow;
  @NonNull
  public final AvertaSemiBoldTextView offerTextVwProductRow;
  @NonNull
  public final ConstraintLayout productBgViewProductRow;
  @NonNull
  public final ImageView productImgVwProductRow;
  @NonNull
  public final OpensansBoldTextView productNameTextVwProductRow;
  @NonNull
  public final OpensansRegularTextView productPriceStrikeOutTextVwProductRow;
  @NonNull
  public final AvertaBoldTextView productPriceTextVwProductRow;
  @NonNull
  public final OpensansRegularTextView productWeightTextVwProductRow;
  /**
   * The model returned by getProductmodel; only the subclass setter writes it, and each write
   * schedules a rebind.
   */
  @Bindable
  protected ProductDetails mProductmodel;

  /**
   * The argument order must match the subclass call, which takes each view from its own slot of
   * the bindings array; two arguments of the same type swapped would still compile.
   */
  protected ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpensansSemiBoldTextView addToCartTextVwProductRow, View addToCartViewProductRow,
      AvertaSemiBoldTextView offerTextVwProductRow,
      ConstraintLayout productBgViewProductRow,
      ImageView productImgVwProductRow, OpensansBoldTextView productNameTextVwProductRow,
      OpensansRegularTextView productPriceStrikeOutTextVwProductRow,
      AvertaBoldTextView productPriceTextVwProductRow,
      OpensansRegularTextView productWeightTextVwProductRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartTextVwProductRow = addToCartTextVwProductRow;
    this.addToCartViewProductRow = addToCartViewProductRow;
    this.offerTextVwProductRow = offerTextVwProductRow;
    this.productBgViewProductRow = productBgViewProductRow;
    this.productImgVwProductRow = productImgVwProductRow;
    this.productNameTextVwProductRow = productNameTextVwProductRow;
    this.productPriceStrikeOutTextVwProductRow = productPriceStrikeOutTextVwProductRow;
    this.productPriceTextVwProductRow = productPriceTextVwProductRow;
    this.productWeightTextVwProductRow = productWeightTextVwProductRow;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind rather than writing to
   * views at once.
   */
  public abstract void setProductmodel(@Nullable ProductDetails productmodel);

  @Nullable
  public ProductDetails getProductmodel() {
    return mProductmodel;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row the parent's layout parameters
    // without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductBinding>inflateInternal(inflater, R.layout.row_product_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProductBinding>inflateInternal(inflater, R.layout.row_product_cell, null, false, component);
  }

  public static ProductBinding bind(@NonNull View view) {
    // Binds an already inflated row root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductBinding)bind(component, view, R.layout.row_product_cell);
  }
}
