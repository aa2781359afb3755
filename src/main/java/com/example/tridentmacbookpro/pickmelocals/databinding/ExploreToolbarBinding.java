/*
 * Exposes the views of the explore_toolbar layout as typed final fields and holds the
 * ExploreViewModel the layout binds to. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.explore_toolbar, and each returns an
 * instance of a subclass. setModel is left abstract so that subclass can mark the change and
 * schedule a rebind. getModel only reads the stored field.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ExploreToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout exploreAppbar;

  @NonNull
  public final OpenSansRegularEditext searchEditTextExploreFrag;

  @NonNull
  public final RelativeLayout searchRelativeLayExploreFrag;

  @NonNull
  public final Toolbar toolbarExploreFrag;

  /**
   * Written only by the subclass's setModel. It stays null until a model is set, and getModel
   * returns it as it stands.
   */
  @Bindable
  protected ExploreViewModel mModel;

  /**
   * The view arguments arrive already cast from the subclass's bindings array. _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ExploreToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout exploreAppbar, OpenSansRegularEditext searchEditTextExploreFrag,
      RelativeLayout searchRelativeLayExploreFrag, Toolbar toolbarExploreFrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreAppbar = exploreAppbar;
    this.searchEditTextExploreFrag = searchEditTextExploreFrag;
    this.searchRelativeLayExploreFrag = searchRelativeLayExploreFrag;
    this.toolbarExploreFrag = toolbarExploreFrag;
  }

  public abstract void setModel(@Nullable ExploreViewModel model);

  @Nullable
  public ExploreViewModel getModel() {
    return mModel;
  }

  /**
   * This overload supplies the default binding component from DataBindingUtil and forwards to the
   * four-argument form, which does the inflation.
   */
  @NonNull
  public static ExploreToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreToolbarBinding>inflateInternal(inflater, R.layout.explore_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ExploreToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExploreToolbarBinding>inflateInternal(inflater, R.layout.explore_toolbar, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from explore_toolbar. The cast in the two-argument form
   * assumes the view came from that layout.
   */
  public static ExploreToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExploreToolbarBinding)bind(component, view, R.layout.explore_toolbar);
  }
}
