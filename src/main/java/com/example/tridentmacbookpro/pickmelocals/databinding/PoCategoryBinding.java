/*
 * Gives typed access to the three views of row_po_category_cell (an image, a title and the root
 * ConstraintLayout) plus one bindable Premier_Category model. Instances come from the static
 * inflate overloads or from bind on an existing view, each passing the layout id to
 * ViewDataBinding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Writing the model into the views is left to the subclass
 * through setPocategorymodel.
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
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;

@SuppressWarnings("unchecked")
public abstract class PoCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryImgImageVwCategoryRow;

  @NonNull
  public final OpensansSemiBoldTextView categoryTitleTextVwCategoryRow;

  @NonNull
  public final ConstraintLayout exploreCategoryConstraintLay;

  /**
   * The last model given to the setter, possibly null. getPocategorymodel returns it as is.
   */
  @Bindable
  protected Premier_Category mPocategorymodel;

  /**
   * Stores the located views in final fields. They are set once here and never reassigned.
   */
  protected PoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryImgImageVwCategoryRow,
      OpensansSemiBoldTextView categoryTitleTextVwCategoryRow,
      ConstraintLayout exploreCategoryConstraintLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImgImageVwCategoryRow = categoryImgImageVwCategoryRow;
    this.categoryTitleTextVwCategoryRow = categoryTitleTextVwCategoryRow;
    this.exploreCategoryConstraintLay = exploreCategoryConstraintLay;
  }

  /**
   * Implementations store the model and schedule a rebind of the image and title. Null is allowed.
   */
  public abstract void setPocategorymodel(@Nullable Premier_Category pocategorymodel);

  @Nullable
  public Premier_Category getPocategorymodel() {
    return mPocategorymodel;
  }

  /**
   * If attachToRoot is true, the row is added to root; if false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PoCategoryBinding)ViewDataBinding.<PoCategoryBinding>inflateInternal(inflater, R.layout.row_po_category_cell, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no parent layout parameters.
   */
  @NonNull
  public static PoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PoCategoryBinding)ViewDataBinding.<PoCategoryBinding>inflateInternal(inflater, R.layout.row_po_category_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_po_category_cell. The cast assumes that layout.
   */
  public static PoCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoCategoryBinding)bind(component, view, R.layout.row_po_category_cell);
  }
}
