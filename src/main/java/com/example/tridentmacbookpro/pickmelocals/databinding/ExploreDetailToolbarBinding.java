/*
 * Binds the explore_detail_toolbar layout. It keeps typed references to six of its views (app bar,
 * toolbar, back image, title, search field and a RelativeLayout) and one ExploreDetailViewModel
 * variable. Callers obtain it through the static inflate and bind overloads, each of which targets
 * R.layout.explore_detail_toolbar and uses DataBindingUtil.getDefaultComponent() when no component
 * is given. The subclass decides what setModel does, and getModel just returns the protected
 * field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ExploreDetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backImgVwExploreDetail;

  @NonNull
  public final Toolbar parent;

  @NonNull
  public final RelativeLayout relToolContent;

  @NonNull
  public final OpenSansRegularEditext searchEditTextExploreDetail;

  @NonNull
  public final AvertaBoldTextView titleTxtVwExploreDetail;

  /**
   * The current view model, null until set. Only the subclass setter writes it.
   */
  @Bindable
  protected ExploreDetailViewModel mModel;

  /**
   * The superclass records the root and field count first. Each view reference then goes into its
   * final field.
   */
  protected ExploreDetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView backImgVwExploreDetail, Toolbar parent,
      RelativeLayout relToolContent, OpenSansRegularEditext searchEditTextExploreDetail,
      AvertaBoldTextView titleTxtVwExploreDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backImgVwExploreDetail = backImgVwExploreDetail;
    this.parent = parent;
    this.relToolContent = relToolContent;
    this.searchEditTextExploreDetail = searchEditTextExploreDetail;
    this.titleTxtVwExploreDetail = titleTxtVwExploreDetail;
  }

  /**
   * The subclass implementation only stores the value. It does not mark anything dirty or request
   * a rebind.
   */
  public abstract void setModel(@Nullable ExploreDetailViewModel model);

  /**
   * Returns the reference last passed to setModel, or null if none was passed.
   */
  @Nullable
  public ExploreDetailViewModel getModel() {
    return mModel;
  }

  /**
   * When root is non-null it gives layout parameters, and attachToRoot decides whether the toolbar
   * is added to it.
   */
  @NonNull
  public static ExploreDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreDetailToolbarBinding>inflateInternal(inflater, R.layout.explore_detail_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ExploreDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExploreDetailToolbarBinding>inflateInternal(inflater, R.layout.explore_detail_toolbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from explore_detail_toolbar.
   */
  public static ExploreDetailToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreDetailToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExploreDetailToolbarBinding)bind(component, view, R.layout.explore_detail_toolbar);
  }
}
