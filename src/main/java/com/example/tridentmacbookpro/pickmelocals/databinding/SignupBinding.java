/*
 * Holds typed references to the views of the signup layout, such as the mobile number field,
 * country code views, toolbar and social sign-in views, plus a LoginViewModel for the screen.
 * Instances come from the static inflate methods, which build the layout, or from bind, which
 * attaches to a view already built from it. Overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. A concrete subclass implements setModel to
 * store the view model and update the layout, and getModel returns the stored value.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.viewmodel.LoginViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldButton;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final OpensansSemiBoldButton btnPhNext;

  @NonNull
  public final LinearLayout code;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final OpenSansRegularEditext edtMobNum;

  @NonNull
  public final LoginButton fb;

  @NonNull
  public final ImageView imgBackSign;

  @NonNull
  public final ImageView imgCountryFlag;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgG;

  @NonNull
  public final TextInputLayout inputLayoutMob;

  @NonNull
  public final RelativeLayout relLaySignup;

  @NonNull
  public final RelativeLayout relOr;

  @NonNull
  public final OpensansRegularTextView skip;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final OpensansRegularTextView tvText;

  @NonNull
  public final OpensansRegularTextView txtCountryCode;

  @NonNull
  public final OpensansRegularTextView txtMobLabel;

  /**
   * View model for the screen; null until setModel is called, and the subclass assigns it when the
   * model changes.
   */
  @Bindable
  protected LoginViewModel mModel;

  /**
   * Only stores each view passed in; many parameters share a type, such as the four ImageView and
   * four OpensansRegularTextView parameters, so a wrong order would bind the wrong view to a field
   * without any error.
   */
  protected SignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout brandLayout, OpensansSemiBoldButton btnPhNext, LinearLayout code,
      ImageView dropDown, OpenSansRegularEditext edtMobNum, LoginButton fb, ImageView imgBackSign,
      ImageView imgCountryFlag, ImageView imgFb, ImageView imgG, TextInputLayout inputLayoutMob,
      RelativeLayout relLaySignup, RelativeLayout relOr, OpensansRegularTextView skip,
      Toolbar toolbarLogin, OpensansRegularTextView tvText, OpensansRegularTextView txtCountryCode,
      OpensansRegularTextView txtMobLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLayout = brandLayout;
    this.btnPhNext = btnPhNext;
    this.code = code;
    this.dropDown = dropDown;
    this.edtMobNum = edtMobNum;
    this.fb = fb;
    this.imgBackSign = imgBackSign;
    this.imgCountryFlag = imgCountryFlag;
    this.imgFb = imgFb;
    this.imgG = imgG;
    this.inputLayoutMob = inputLayoutMob;
    this.relLaySignup = relLaySignup;
    this.relOr = relOr;
    this.skip = skip;
    this.toolbarLogin = toolbarLogin;
    this.tvText = tvText;
    this.txtCountryCode = txtCountryCode;
    this.txtMobLabel = txtMobLabel;
  }

  /**
   * Concrete subclasses decide how the model drives the layout, so callers should set it here
   * rather than writing mModel.
   */
  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; pass attachToRoot false when the caller adds the view to its
   * container later.
   */
  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.signup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the signup layout, the one whose views the cast to this class relies on.
    return ViewDataBinding.<SignupBinding>inflateInternal(inflater, R.layout.signup, root, attachToRoot, component);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root carries no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.signup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it, for example through an
    // activity's setContentView.
    return ViewDataBinding.<SignupBinding>inflateInternal(inflater, R.layout.signup, null, false, component);
  }

  /**
   * For a view already inflated from the signup layout, this binds with the default component.
   */
  public static SignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was built from the signup layout, the layout id handed to
    // the lookup.
    return (SignupBinding)bind(component, view, R.layout.signup);
  }
}
