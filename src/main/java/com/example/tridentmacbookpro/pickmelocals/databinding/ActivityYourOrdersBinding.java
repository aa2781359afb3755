/*
 * Declares the typed view fields and the model slot for the your-orders layout, plus the static
 * entry points that create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_your_orders, and every bind overload ends in ViewDataBinding.bind with the
 * same layout. The forms without a component supply DataBindingUtil's default component. A
 * concrete subclass fills the view fields through the protected constructor and implements
 * setModel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;

public abstract class ActivityYourOrdersBinding extends ViewDataBinding {
    @NonNull
    public final Button backButtonChat;
    @NonNull
    public final ImageView downArrow;
    @NonNull
    public final ImageView imgBk;
    @NonNull
    public final OpensansSemiBoldTextView locationEdt;
    @NonNull
    public final OpensansBoldTextView noOrdersTextVw;
    @NonNull
    public final RecyclerView orderRecyclerview;
    @NonNull
    public final RelativeLayout relToolContent;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected YourOrderViewModel mModel;

    /**
     * _localFieldCount is the number of observables the subclass may register. The views are
     * stored unchanged in the final fields, so the caller must pass them in exactly this order.
     */
    protected ActivityYourOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button backButtonChat, ImageView downArrow, ImageView imgBk,
        OpensansSemiBoldTextView locationEdt, OpensansBoldTextView noOrdersTextVw,
        RecyclerView orderRecyclerview, RelativeLayout relToolContent,
        SwipeRefreshLayout swiperefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButtonChat = backButtonChat;
        this.downArrow = downArrow;
        this.imgBk = imgBk;
        this.locationEdt = locationEdt;
        this.noOrdersTextVw = noOrdersTextVw;
        this.orderRecyclerview = orderRecyclerview;
        this.relToolContent = relToolContent;
        this.swiperefresh = swiperefresh;
        this.toolbar = toolbar;
    }

    /**
     * The subclass decides which dirty bits a new model marks and whether to rebind.
     */
    public abstract void setModel(@Nullable YourOrderViewModel model);

    @Nullable
    public YourOrderViewModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. Root may be null, in which case
     * there is nothing to attach to.
     */
    @NonNull
    public static ActivityYourOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityYourOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityYourOrdersBinding>inflateInternal(inflater, R.layout.activity_your_orders, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityYourOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, the same as the four-argument form with a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityYourOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityYourOrdersBinding>inflateInternal(inflater, R.layout.activity_your_orders, null, false, component);
    }

    /**
     * Binds a view that is already inflated, and the view must come from activity_your_orders
     * because that layout id is what the lookup uses.
     */
    public static ActivityYourOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityYourOrdersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the lookup returns the binding for this layout.
        return (ActivityYourOrdersBinding)bind(component, view, R.layout.activity_your_orders);
    }
}
