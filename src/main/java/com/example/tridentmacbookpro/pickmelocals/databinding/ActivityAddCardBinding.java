/*
 * Abstract binding for the add-card screen. It holds typed references to its views and a bindable
 * AddCardViewModel, and offers static factories that inflate layout activity_add_card or attach to
 * an already inflated view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass passes in the
 * view instances and implements setModel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.viewmodel.AddCardViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.CreditCardView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
  @NonNull
  public final OpensansSemiBoldButton btnAdd;

  @NonNull
  public final CreditCardView cardNum;

  @NonNull
  public final ImageView close;

  @NonNull
  public final OpenSansRegularEditext cvv;

  @NonNull
  public final OpenSansRegularEditext expiryDate;

  @NonNull
  public final OpenSansRegularEditext name;

  @NonNull
  public final TextInputLayout tilCardNum;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputLayout tilExpiryDate;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * Stays null until setModel assigns it. getModel returns it, and the subclass reads it on every
   * rebind and in its inverse text listeners.
   */
  @Bindable
  protected AddCardViewModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The ten
   * views are stored exactly as passed, so the subclass must supply them in this parameter order.
   */
  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpensansSemiBoldButton btnAdd, CreditCardView cardNum, ImageView close,
      OpenSansRegularEditext cvv, OpenSansRegularEditext expiryDate, OpenSansRegularEditext name,
      TextInputLayout tilCardNum, TextInputLayout tilCvv, TextInputLayout tilExpiryDate,
      TextInputLayout tilName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.cardNum = cardNum;
    this.close = close;
    this.cvv = cvv;
    this.expiryDate = expiryDate;
    this.name = name;
    this.tilCardNum = tilCardNum;
    this.tilCvv = tilCvv;
    this.tilExpiryDate = tilExpiryDate;
    this.tilName = tilName;
  }

  public abstract void setModel(@Nullable AddCardViewModel model);

  @Nullable
  public AddCardViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers that never set one still get a working
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching make this the same as the four-argument inflate called
    // with no root.
    return ViewDataBinding.<ActivityAddCardBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
  }

  public static ActivityAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up or creates the binding for this layout id on the given view,
    // and the result is cast to this type.
    return (ActivityAddCardBinding)bind(component, view, R.layout.activity_add_card);
  }
}
