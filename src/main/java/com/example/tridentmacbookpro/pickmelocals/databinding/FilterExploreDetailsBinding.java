/*
 * Exposes the four views of the row_filter_by_detail_explore row as typed final fields and holds
 * the Explore_SubCategory item the row binds to. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.row_filter_by_detail_explore.
 * setFilterexploresubCatdetails is abstract so the subclass can mark the change and schedule a
 * rebind. The getter only returns the stored field.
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
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_SubCategory;

public abstract class FilterExploreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBG;

  @NonNull
  public final View horizontalLnViewFilterExploreDetailRow;

  @NonNull
  public final OpensansRegularTextView sortTitleTxtVwFilterExploreDetailRow;

  @NonNull
  public final ImageView tickMarkImgVwFilterExploreDetailRow;

  /**
   * Null until setFilterexploresubCatdetails runs. The subclass reads it on every binding pass.
   */
  @Bindable
  protected Explore_SubCategory mFilterexploresubCatdetails;

  /**
   * The view arguments arrive already cast from the subclass's four-slot bindings array.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FilterExploreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBG, View horizontalLnViewFilterExploreDetailRow,
      OpensansRegularTextView sortTitleTxtVwFilterExploreDetailRow,
      ImageView tickMarkImgVwFilterExploreDetailRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBG = constraintBG;
    this.horizontalLnViewFilterExploreDetailRow = horizontalLnViewFilterExploreDetailRow;
    this.sortTitleTxtVwFilterExploreDetailRow = sortTitleTxtVwFilterExploreDetailRow;
    this.tickMarkImgVwFilterExploreDetailRow = tickMarkImgVwFilterExploreDetailRow;
  }

  public abstract void setFilterexploresubCatdetails(@Nullable Explore_SubCategory filterexploresubCatdetails);

  @Nullable
  public Explore_SubCategory getFilterexploresubCatdetails() {
    return mFilterexploresubCatdetails;
  }

  /**
   * Supplies the default binding component from DataBindingUtil and forwards to the four-argument
   * form.
   */
  @NonNull
  public static FilterExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the row to root, and the root is still used for layout params
   * when it is false.
   */
  @NonNull
  @Deprecated
  public static FilterExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterExploreDetailsBinding>inflateInternal(inflater, R.layout.row_filter_by_detail_explore, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row comes back detached and gets no parent layout params.
   */
  @NonNull
  public static FilterExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterExploreDetailsBinding>inflateInternal(inflater, R.layout.row_filter_by_detail_explore, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_filter_by_detail_explore. The two-argument form casts
   * the result, which assumes that layout.
   */
  public static FilterExploreDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterExploreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterExploreDetailsBinding)bind(component, view, R.layout.row_filter_by_detail_explore);
  }
}
