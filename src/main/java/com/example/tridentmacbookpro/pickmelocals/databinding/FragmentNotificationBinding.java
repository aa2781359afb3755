/*
 * Holds the notification screen's three views as final fields plus one bindable
 * NotificationViewModel, and provides static inflate and bind entry points for
 * fragment_notification. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the deprecated Object-typed overload. That overload calls
 * ViewDataBinding with this layout id, so the concrete subclass builds the binding and implements
 * the setter that fills the field the getter returns.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.notification.viewmodel.NotificationViewModel;

/**
 * Binding for R.layout.fragment_notification: the notification list and the empty-list text,
 * both driven by notificationviewmodel.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final OpensansBoldTextView noNotificationTextVw;

  @NonNull
  public final RecyclerView notificationRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the setter runs; the getter returns it unchanged.
   */
  @Bindable
  protected NotificationViewModel mNotificationviewmodel;

  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpensansBoldTextView noNotificationTextVw,
      RecyclerView notificationRecyclerview,
      Toolbar toolbar) {
    // _localFieldCount is how many observables the subclass tracks;
    // FragmentNotificationBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.noNotificationTextVw = noNotificationTextVw;
    this.notificationRecyclerview = notificationRecyclerview;
    this.toolbar = toolbar;
  }

  public abstract void setNotificationviewmodel(@Nullable NotificationViewModel notificationviewmodel);

  @Nullable
  public NotificationViewModel getNotificationviewmodel() {
    return mNotificationviewmodel;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_notification.
   */
  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, picks the binding class, hence the precondition on view.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
