/*
 * Holds the three views of a sort-option row and its one variable, and provides the static
 * factories that create such a binding. Each inflate and bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding, and the mapper then builds the concrete SortProductBindingImpl, which fills
 * these fields. Callers give the row its data with setSortproductdetails and read it back with
 * getSortproductdetails.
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
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.SortProduct;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;

/**
 * Binding for R.layout.row_sort_by_cell: one sort option (title and tick mark) bound to
 * sortproductdetails.
 */
public abstract class SortProductBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBG;

  @NonNull
  public final OpensansRegularTextView sortTitleTxtVwSortByRow;

  @NonNull
  public final ImageView tickMarkImgVwSortByRow;

  /**
   * Written by SortProductBindingImpl.setSortproductdetails; null until a row's data has been set,
   * and the getter returns it unchanged.
   */
  @Bindable
  protected SortProduct mSortproductdetails;

  /**
   * The subclass passes the views in this order, taking them from its mapped array: root layout,
   * then title, then tick image.
   */
  protected SortProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBG,
      OpensansRegularTextView sortTitleTxtVwSortByRow,
      ImageView tickMarkImgVwSortByRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBG = constraintBG;
    this.sortTitleTxtVwSortByRow = sortTitleTxtVwSortByRow;
    this.tickMarkImgVwSortByRow = tickMarkImgVwSortByRow;
  }

  /**
   * Abstract so that the concrete binding can both store the value and mark itself dirty and
   * schedule a rebind.
   */
  public abstract void setSortproductdetails(@Nullable SortProduct sortproductdetails);

  @Nullable
  public SortProduct getSortproductdetails() {
    return mSortproductdetails;
  }

  @NonNull
  public static SortProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SortProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortProductBinding>inflateInternal(inflater, R.layout.row_sort_by_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SortProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SortProductBinding>inflateInternal(inflater, R.layout.row_sort_by_cell, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_sort_by_cell.
   */
  public static SortProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build for this view; the result is then cast
    // to this type.
    return (SortProductBinding)bind(component, view, R.layout.row_sort_by_cell);
  }
}
