/*
 * Gives typed access to the five views of po_toolbar (an AppBarLayout, a Toolbar, a back image, a
 * search RelativeLayout and a search edit text) plus one bindable POViewModel. The model is
 * readable through getModel. setModel is abstract, so a subclass must store the model and apply it
 * to the views. Instances come from the static inflate overloads or from bind on an existing view,
 * each passing R.layout.po_toolbar to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PoToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarPoactivity;

  @NonNull
  public final ImageView imgBk;

  @NonNull
  public final OpenSansRegularEditext searchEditTextPoactivity;

  @NonNull
  public final RelativeLayout searchRelativeLayPoactivity;

  @NonNull
  public final Toolbar toolbarPoactivity;

  /**
   * The last model passed to the setter. It may be null, and getModel returns it unchanged.
   */
  @Bindable
  protected POViewModel mModel;

  /**
   * Stores the located views once in final fields, in the order the subclass passes them.
   */
  protected PoToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarPoactivity, ImageView imgBk,
      OpenSansRegularEditext searchEditTextPoactivity, RelativeLayout searchRelativeLayPoactivity,
      Toolbar toolbarPoactivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarPoactivity = appbarPoactivity;
    this.imgBk = imgBk;
    this.searchEditTextPoactivity = searchEditTextPoactivity;
    this.searchRelativeLayPoactivity = searchRelativeLayPoactivity;
    this.toolbarPoactivity = toolbarPoactivity;
  }

  /**
   * Implementations are expected to store the model and request a rebind. Null is allowed.
   */
  public abstract void setModel(@Nullable POViewModel model);

  @Nullable
  public POViewModel getModel() {
    return mModel;
  }

  /**
   * If attachToRoot is true, the toolbar is added to root; if false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PoToolbarBinding)ViewDataBinding.<PoToolbarBinding>inflateInternal(inflater, R.layout.po_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the toolbar is detached and has no parent layout parameters.
   */
  @NonNull
  public static PoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PoToolbarBinding)ViewDataBinding.<PoToolbarBinding>inflateInternal(inflater, R.layout.po_toolbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from po_toolbar. The cast assumes that layout.
   */
  public static PoToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoToolbarBinding)bind(component, view, R.layout.po_toolbar);
  }
}
