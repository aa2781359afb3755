/*
 * Gives typed access to the section-header row's title view and its one bindable
 * Explore_SubCategory, and offers static inflate and bind factories for
 * row_explore_detail_section. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * that layout id. ExploreDetailHeaderBindingImpl supplies the view lookup and the setter, which
 * stores the model in the field the getter returns and schedules the title update.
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

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory;

/**
 * Binding for R.layout.row_explore_detail_section: the section title above a subcategory's
 * products, bound to subcategorydetails.
 */
public abstract class ExploreDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AvertaBoldTextView sectionTitleTextVwExploreDetailRow;

  /**
   * Null until setSubcategorydetails runs; the getter returns it unchanged, so callers must allow
   * for null.
   */
  @Bindable
  protected Explore_SubCategory mSubcategorydetails;

  /**
   * _localFieldCount is how many observables the subclass tracks; ExploreDetailHeaderBindingImpl
   * passes 0.
   */
  protected ExploreDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvertaBoldTextView sectionTitleTextVwExploreDetailRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitleTextVwExploreDetailRow = sectionTitleTextVwExploreDetailRow;
  }

  public abstract void setSubcategorydetails(@Nullable Explore_SubCategory subcategorydetails);

  @Nullable
  public Explore_SubCategory getSubcategorydetails() {
    return mSubcategorydetails;
  }

  @NonNull
  public static ExploreDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ExploreDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters and the caller adds the row itself.
    return ViewDataBinding.<ExploreDetailHeaderBinding>inflateInternal(inflater, R.layout.row_explore_detail_section, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the row gets no parent layout parameters and is attached nowhere.
    return ViewDataBinding.<ExploreDetailHeaderBinding>inflateInternal(inflater, R.layout.row_explore_detail_section, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_explore_detail_section.
   */
  public static ExploreDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks the binding class, hence the precondition on view.
    return (ExploreDetailHeaderBinding)bind(component, view, R.layout.row_explore_detail_section);
  }
}
