/*
 * Exposes the settings screen's views as typed final fields and holds one bindable
 * SettingsViewModel, with static inflate and bind entry points for fragment_settings. The
 * constructor takes every view in a fixed parameter order and assigns each one to its field, which
 * is never reassigned afterwards. Overloads without a component argument pass DataBindingUtil's
 * default component to the Object-typed overloads. Those overloads hand the layout id to
 * ViewDataBinding so that the matching subclass is built; the subclass's setter stores the view
 * model that getSettingviewmodel reads back.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel.SettingsViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.fragment_settings, the settings menu: profile card, orders, refer,
 * privacy, help, sign-out and delete rows, bound to settingviewmodel.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button appShareCode;

  @NonNull
  public final OpensansRegularTextView appVersion;

  @NonNull
  public final OpensansRegularTextView deleteAccountTxt;

  /**
   * favHome, favHome1, vHelp, vNoti, vPri and vSignout are typed as plain View, so only View
   * methods apply to them without a cast.
   */
  @NonNull
  public final View favHome;

  @NonNull
  public final View favHome1;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgLogout;

  /**
   * CircleImageView is an ImageView subclass that draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgProfile;

  /**
   * This class attaches no click handler to any view, including the sign-out and delete layouts;
   * whoever holds the binding must set them.
   */
  @NonNull
  public final LinearLayout layoutSignuout;

  @NonNull
  public final LinearLayout layoutUserDelete;

  @NonNull
  public final LinearLayout linHelp;

  @NonNull
  public final LinearLayout linHome;

  @NonNull
  public final LinearLayout linHome1;

  @NonNull
  public final LinearLayout linLayProfile;

  @NonNull
  public final LinearLayout linNoti;

  @NonNull
  public final LinearLayout linPrivacy;

  @NonNull
  public final LinearLayout linProfil;

  @NonNull
  public final LinearLayout linWork;

  @NonNull
  public final LinearLayout linWork1;

  /**
   * pbar is exposed like any other view; nothing in this class shows or hides it.
   */
  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final AvertaBoldTextView ps;

  @NonNull
  public final RelativeLayout relCouponShare;

  @NonNull
  public final RelativeLayout relFav;

  @NonNull
  public final RelativeLayout relUserProfile;

  @NonNull
  public final OpensansRegularTextView signOut;

  @NonNull
  public final RelativeLayout signOutRel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final OpensansRegularTextView txtLocHead;

  @NonNull
  public final OpensansRegularTextView txtProfileCell;

  @NonNull
  public final OpensansRegularTextView txtProfileEmail;

  @NonNull
  public final OpensansRegularTextView txtProfileName;

  @NonNull
  public final View vHelp;

  @NonNull
  public final View vNoti;

  @NonNull
  public final View vPri;

  @NonNull
  public final View vSignout;

  /**
   * Null until the subclass setter stores a model; within this class only the getter reads it.
   */
  @Bindable
  protected SettingsViewModel mSettingviewmodel;

  /**
   * Parameters are positional and ordered alphabetically by field name, and a subclass's super
   * call must use the same order. Many share a type, such as eleven LinearLayouts and seven
   * OpensansRegularTextViews, so swapping two of them would still compile but would store the
   * wrong view in each field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appShareCode,
      OpensansRegularTextView appVersion,
      OpensansRegularTextView deleteAccountTxt,
      View favHome,
      View favHome1,
      ImageView imgDelete,
      ImageView imgLogout,
      CircleImageView imgProfile,
      LinearLayout layoutSignuout,
      LinearLayout layoutUserDelete,
      LinearLayout linHelp,
      LinearLayout linHome,
      LinearLayout linHome1,
      LinearLayout linLayProfile,
      LinearLayout linNoti,
      LinearLayout linPrivacy,
      LinearLayout linProfil,
      LinearLayout linWork,
      LinearLayout linWork1,
      ProgressBar pbar,
      AvertaBoldTextView ps,
      RelativeLayout relCouponShare,
      RelativeLayout relFav,
      RelativeLayout relUserProfile,
      OpensansRegularTextView signOut,
      RelativeLayout signOutRel,
      Toolbar toolbar,
      OpensansRegularTextView txtLocHead,
      OpensansRegularTextView txtProfileCell,
      OpensansRegularTextView txtProfileEmail,
      OpensansRegularTextView txtProfileName,
      View vHelp,
      View vNoti,
      View vPri,
      View vSignout) {
    // _localFieldCount is how many observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appShareCode = appShareCode;
    this.appVersion = appVersion;
    this.deleteAccountTxt = deleteAccountTxt;
    this.favHome = favHome;
    this.favHome1 = favHome1;
    this.imgDelete = imgDelete;
    this.imgLogout = imgLogout;
    this.imgProfile = imgProfile;
    this.layoutSignuout = layoutSignuout;
    this.layoutUserDelete = layoutUserDelete;
    this.linHelp = linHelp;
    this.linHome = linHome;
    this.linHome1 = linHome1;
    this.linLayProfile = linLayProfile;
    this.linNoti = linNoti;
    this.linPrivacy = linPrivacy;
    this.linProfil = linProfil;
    this.linWork = linWork;
    this.linWork1 = linWork1;
    this.pbar = pbar;
    this.ps = ps;
    this.relCouponShare = relCouponShare;
    this.relFav = relFav;
    this.relUserProfile = relUserProfile;
    this.signOut = signOut;
    this.signOutRel = signOutRel;
    this.toolbar = toolbar;
    this.txtLocHead = txtLocHead;
    this.txtProfileCell = txtProfileCell;
    this.txtProfileEmail = txtProfileEmail;
    this.txtProfileName = txtProfileName;
    this.vHelp = vHelp;
    this.vNoti = vNoti;
    this.vPri = vPri;
    this.vSignout = vSignout;
  }

  public abstract void setSettingviewmodel(@Nullable SettingsViewModel settingviewmodel);

  @Nullable
  public SettingsViewModel getSettingviewmodel() {
    // Returns the stored model unchanged; it is null before any setter call.
    return mSettingviewmodel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the same default component to the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_settings.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks the binding class, hence the precondition on view.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
