/*
 * Declares the binding for the explore category row: three public final view fields (image, name
 * text and root ConstraintLayout) plus the exploremodel variable held in mExploremodel. Subclasses
 * pass the views into the constructor and implement setExploremodel. getExploremodel returns
 * whatever was last set, or null. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.row_explore_category_cell, and the short ones add
 * DataBindingUtil.getDefaultComponent().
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
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category;

/**
 * Binding for R.layout.row_explore_category_cell: one explore category tile (image and name)
 * bound to exploremodel.
 */
public abstract class ExploreBinding extends ViewDataBinding {
  /**
   * No expression in the shown subclass writes this view; callers set its image directly.
   */
  @NonNull
  public final ImageView categoryImgImageVwCategoryRow;

  /**
   * Receives the category name in each binding pass.
   */
  @NonNull
  public final OpensansSemiBoldTextView categoryNameTextVwCategoryRow;

  /**
   * The row's root view, taken from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout exploreCategoryConstraintLay;

  @Bindable
  protected Explore_Category mExploremodel;

  /**
   * The views arrive already found in the inflated tree; this constructor only stores them.
   */
  protected ExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryImgImageVwCategoryRow,
      OpensansSemiBoldTextView categoryNameTextVwCategoryRow,
      ConstraintLayout exploreCategoryConstraintLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImgImageVwCategoryRow = categoryImgImageVwCategoryRow;
    this.categoryNameTextVwCategoryRow = categoryNameTextVwCategoryRow;
    this.exploreCategoryConstraintLay = exploreCategoryConstraintLay;
  }

  /**
   * Null is accepted, and in the shown implementation it clears the bound name.
   */
  public abstract void setExploremodel(@Nullable Explore_Category exploremodel);

  @Nullable
  public Explore_Category getExploremodel() {
    return mExploremodel;
  }

  @NonNull
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it, as list adapters need.
    return ViewDataBinding.<ExploreBinding>inflateInternal(inflater, R.layout.row_explore_category_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout parameters of the row's root are not applied until it is
    // attached.
    return ViewDataBinding.<ExploreBinding>inflateInternal(inflater, R.layout.row_explore_category_cell, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_explore_category_cell.
   */
  public static ExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result of ViewDataBinding.bind to this type.
    return (ExploreBinding)bind(component, view, R.layout.row_explore_category_cell);
  }
}
