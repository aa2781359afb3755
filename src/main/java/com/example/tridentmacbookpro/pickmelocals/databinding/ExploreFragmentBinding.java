/*
 * Binds the fragment_explore layout. It declares no view fields of its own and carries one
 * ExploreViewModel variable. The static inflate and bind overloads all resolve against
 * R.layout.fragment_explore and fall back to DataBindingUtil.getDefaultComponent() when no
 * component is passed. The subclass defines how setExploreviewmodel passes the value on.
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
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel;

public abstract class ExploreFragmentBinding extends ViewDataBinding {
  /**
   * The current view model, written by the subclass setter and read by getExploreviewmodel.
   */
  @Bindable
  protected ExploreViewModel mExploreviewmodel;

  protected ExploreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind that forwards it to the
   * included layouts.
   */
  public abstract void setExploreviewmodel(@Nullable ExploreViewModel exploreviewmodel);

  @Nullable
  public ExploreViewModel getExploreviewmodel() {
    return mExploreviewmodel;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the result is
   * added to it.
   */
  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreFragmentBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExploreFragmentBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_explore.
   */
  public static ExploreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExploreFragmentBinding)bind(component, view, R.layout.fragment_explore);
  }
}
