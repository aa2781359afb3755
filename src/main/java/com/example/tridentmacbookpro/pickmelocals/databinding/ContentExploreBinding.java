/*
 * Declares the typed view of the content_explore layout: the choose-category text, an inner
 * ConstraintLayout, the explore RecyclerView and the empty-cart text view, plus a bindable
 * ExploreViewModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.content_explore. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setModel is abstract, and how the model reaches the views
 * is up to the subclass.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel;

public abstract class ContentExploreBinding extends ViewDataBinding {
  @NonNull
  public final OpensansRegularTextView chooseCatTextVwExploreFrag;

  @NonNull
  public final ConstraintLayout exploreConstraint;

  @NonNull
  public final RecyclerView exploreRecyclerview;

  @NonNull
  public final TextView noCartTxtVwExploreFrag;

  /**
   * Set only through the subclass's setModel; getModel returns null until then.
   */
  @Bindable
  protected ExploreViewModel mModel;

  protected ContentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpensansRegularTextView chooseCatTextVwExploreFrag, ConstraintLayout exploreConstraint,
      RecyclerView exploreRecyclerview, TextView noCartTxtVwExploreFrag) {
    // _localFieldCount comes from the subclass and tells the base class how many observable fields
    // it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCatTextVwExploreFrag = chooseCatTextVwExploreFrag;
    this.exploreConstraint = exploreConstraint;
    this.exploreRecyclerview = exploreRecyclerview;
    this.noCartTxtVwExploreFrag = noCartTxtVwExploreFrag;
  }

  public abstract void setModel(@Nullable ExploreViewModel model);

  @Nullable
  public ExploreViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<ContentExploreBinding>inflateInternal(inflater, R.layout.content_explore, root, attachToRoot, component);
  }

  @NonNull
  public static ContentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ContentExploreBinding>inflateInternal(inflater, R.layout.content_explore, null, false, component);
  }

  @NonNull
  public static ContentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must have been inflated from
    // content_explore for this cast to hold.
    return (ContentExploreBinding)bind(component, view, R.layout.content_explore);
  }
}
