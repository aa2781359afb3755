/*
 * Holds the five views of the shared app-bar layout as final fields and provides the static
 * factories that create such a binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those give the layout id to
 * ViewDataBinding, so the mapper builds the concrete ToolbarBindingImpl. Screens then reach the
 * back image and the location field through these fields; there is nothing to set.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.toolbar, the plain app bar that screens include: a back image and a
 * location text field. It has no variables.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imgBk;

  @NonNull
  public final OpenSansRegularEditext locationEdt;

  @NonNull
  public final RelativeLayout relToolContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes the views in this parameter order, taking each from the slot its id was
   * mapped to, so the order here and there must agree.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      ImageView imgBk,
      OpenSansRegularEditext locationEdt,
      RelativeLayout relToolContent,
      Toolbar toolbar) {
    // The subclass passes a local field count of 0, since no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.imgBk = imgBk;
    this.locationEdt = locationEdt;
    this.relToolContent = relToolContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  /**
   * The view must be the root of an inflated toolbar.
   */
  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
