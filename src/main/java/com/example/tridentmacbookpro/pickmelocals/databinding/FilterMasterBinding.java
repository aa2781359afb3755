/*
 * Exposes the four views of the row_filter_by_master row as typed final fields and holds the
 * FilterMasterModel the row binds to. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.row_filter_by_master.
 * setFiltermasterdetails is abstract so a subclass can mark the change and schedule a rebind.
 * getFiltermasterdetails only returns the stored field.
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
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.model.FilterMasterModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;

public abstract class FilterMasterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBG;

  @NonNull
  public final View horizontalLnViewFilterMasterRow;

  @NonNull
  public final OpensansRegularTextView sortTitleTxtVwFilterMasterRow;

  @NonNull
  public final ImageView tickMarkImgVwFilterMasterRow;

  /**
   * Null until setFiltermasterdetails runs. The getter returns it as it stands.
   */
  @Bindable
  protected FilterMasterModel mFiltermasterdetails;

  /**
   * The view arguments arrive already cast from a subclass's bindings array. _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected FilterMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBG, View horizontalLnViewFilterMasterRow,
      OpensansRegularTextView sortTitleTxtVwFilterMasterRow,
      ImageView tickMarkImgVwFilterMasterRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBG = constraintBG;
    this.horizontalLnViewFilterMasterRow = horizontalLnViewFilterMasterRow;
    this.sortTitleTxtVwFilterMasterRow = sortTitleTxtVwFilterMasterRow;
    this.tickMarkImgVwFilterMasterRow = tickMarkImgVwFilterMasterRow;
  }

  public abstract void setFiltermasterdetails(@Nullable FilterMasterModel filtermasterdetails);

  @Nullable
  public FilterMasterModel getFiltermasterdetails() {
    return mFiltermasterdetails;
  }

  /**
   * Fills in the default binding component from DataBindingUtil and forwards to the four-argument
   * form.
   */
  @NonNull
  public static FilterMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent, when given, supplies layout params, and attachToRoot decides whether the row is
   * also added to it.
   */
  @NonNull
  @Deprecated
  public static FilterMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterMasterBinding>inflateInternal(inflater, R.layout.row_filter_by_master, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row comes back detached and gets no parent layout params.
   */
  @NonNull
  public static FilterMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterMasterBinding>inflateInternal(inflater, R.layout.row_filter_by_master, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_filter_by_master.
   */
  public static FilterMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_filter_by_master.
    return (FilterMasterBinding)bind(component, view, R.layout.row_filter_by_master);
  }
}
