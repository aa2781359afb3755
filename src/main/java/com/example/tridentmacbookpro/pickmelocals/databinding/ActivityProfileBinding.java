/*
 * Exposes the views of the profile layout as typed fields and carries a ProfileViewModel variable
 * for the Android Data Binding library. A caller gets an instance from one of the static inflate
 * or bind factories, which all end in a ViewDataBinding helper given R.layout.activity_profile.
 * The constructor stores each view reference once. The model goes in through the abstract setModel
 * and comes back out through getModel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.facebook.login.widget.LoginButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final OpenSansRegularEditext edtEdtEmail;

  @NonNull
  public final OpenSansRegularEditext edtEdtFname;

  @NonNull
  public final OpenSansRegularEditext edtEdtLname;

  @NonNull
  public final OpenSansRegularEditext edtEdtMobNum;

  @NonNull
  public final LoginButton fb;

  @NonNull
  public final OpensansRegularTextView fbTxt;

  @NonNull
  public final OpensansRegularTextView googleTxt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFClr;

  @NonNull
  public final FrameLayout imgFrame;

  @NonNull
  public final ImageView imgLClr;

  @NonNull
  public final ImageView imgPhClr;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linFName;

  @NonNull
  public final LinearLayout linLName;

  @NonNull
  public final ProgressBar pgImgProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final OpensansRegularTextView txtFbLink;

  @NonNull
  public final OpensansRegularTextView txtGLink;

  @NonNull
  public final OpensansRegularTextView txtProfileEdit;

  @Bindable
  protected ProfileViewModel mModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments must arrive in exactly this order, because each one is assigned to the like-named
   * field below; swapping two of the same type would silently cross the fields.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpenSansRegularEditext edtEdtEmail, OpenSansRegularEditext edtEdtFname,
      OpenSansRegularEditext edtEdtLname, OpenSansRegularEditext edtEdtMobNum, LoginButton fb,
      OpensansRegularTextView fbTxt, OpensansRegularTextView googleTxt, ImageView imgBack,
      ImageView imgFClr, FrameLayout imgFrame, ImageView imgLClr, ImageView imgPhClr,
      CircleImageView imgProfile, LinearLayout linFName, LinearLayout linLName,
      ProgressBar pgImgProfile, Toolbar toolbar, OpensansRegularTextView txtFbLink,
      OpensansRegularTextView txtGLink, OpensansRegularTextView txtProfileEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtEdtEmail = edtEdtEmail;
    this.edtEdtFname = edtEdtFname;
    this.edtEdtLname = edtEdtLname;
    this.edtEdtMobNum = edtEdtMobNum;
    this.fb = fb;
    this.fbTxt = fbTxt;
    this.googleTxt = googleTxt;
    this.imgBack = imgBack;
    this.imgFClr = imgFClr;
    this.imgFrame = imgFrame;
    this.imgLClr = imgLClr;
    this.imgPhClr = imgPhClr;
    this.imgProfile = imgProfile;
    this.linFName = linFName;
    this.linLName = linLName;
    this.pgImgProfile = pgImgProfile;
    this.toolbar = toolbar;
    this.txtFbLink = txtFbLink;
    this.txtGLink = txtGLink;
    this.txtProfileEdit = txtProfileEdit;
  }

  /**
   * Only declared here; the concrete binding class supplies the body, and this base reads the
   * result back only through mModel.
   */
  public abstract void setModel(@Nullable ProfileViewModel model);

  @Nullable
  public ProfileViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates R.layout.activity_profile under root with the library's default component. When
   * attachToRoot is false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that lets a caller pass its own component. The three-argument inflate funnels into
   * this one.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the returned root view has no container layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_profile instead of inflating a new one,
   * using the default component.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the inherited bind helper returning the binding registered for
    // R.layout.activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
