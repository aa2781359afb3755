package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Binding for R.layout.activity_explore_detail: the included toolbar and product content. The
 * activity sets this layout without binding it and finds its views by id.
 */
public abstract class ExploreDetailBinding extends ViewDataBinding {
  protected ExploreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ExploreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ExploreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreDetailBinding>inflateInternal(inflater, R.layout.activity_explore_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExploreDetailBinding>inflateInternal(inflater, R.layout.activity_explore_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_explore_detail.
   */
  public static ExploreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExploreDetailBinding)bind(component, view, R.layout.activity_explore_detail);
  }
}
