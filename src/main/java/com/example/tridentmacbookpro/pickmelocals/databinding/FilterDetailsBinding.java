/*
 * Exposes the four views of the row_filter_by_detail row as typed final fields and holds the
 * ProductDetails item the row binds to. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.row_filter_by_detail. setFilterdetails is
 * abstract so the subclass can mark the change and schedule a rebind. getFilterdetails only
 * returns the stored field.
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
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails;

public abstract class FilterDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBG;

  @NonNull
  public final View horizontalLnViewFilterDetailRow;

  @NonNull
  public final OpensansRegularTextView sortTitleTxtVwFilterDetailRow;

  @NonNull
  public final ImageView tickMarkImgVwFilterDetailRow;

  /**
   * Null until setFilterdetails runs. The subclass reads it during each binding pass.
   */
  @Bindable
  protected ProductDetails mFilterdetails;

  /**
   * The view arguments arrive already cast from the subclass's four-slot bindings array.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FilterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintBG, View horizontalLnViewFilterDetailRow,
      OpensansRegularTextView sortTitleTxtVwFilterDetailRow, ImageView tickMarkImgVwFilterDetailRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBG = constraintBG;
    this.horizontalLnViewFilterDetailRow = horizontalLnViewFilterDetailRow;
    this.sortTitleTxtVwFilterDetailRow = sortTitleTxtVwFilterDetailRow;
    this.tickMarkImgVwFilterDetailRow = tickMarkImgVwFilterDetailRow;
  }

  public abstract void setFilterdetails(@Nullable ProductDetails filterdetails);

  @Nullable
  public ProductDetails getFilterdetails() {
    return mFilterdetails;
  }

  /**
   * Fills in the default binding component from DataBindingUtil and forwards to the four-argument
   * form.
   */
  @NonNull
  public static FilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterDetailsBinding>inflateInternal(inflater, R.layout.row_filter_by_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row comes back detached and gets no parent layout params. The
   * root-taking overloads supply a parent for those params.
   */
  @NonNull
  public static FilterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterDetailsBinding>inflateInternal(inflater, R.layout.row_filter_by_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_filter_by_detail. The two-argument form casts the
   * result, which assumes that layout.
   */
  public static FilterDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterDetailsBinding)bind(component, view, R.layout.row_filter_by_detail);
  }
}
