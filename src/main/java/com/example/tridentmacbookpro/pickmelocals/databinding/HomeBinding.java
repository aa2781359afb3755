/*
 * Declares the binding for the row_home_cell layout. It exposes the layout's RecyclerView as a
 * final field and keeps a bindable NearModelNew, whose setter a subclass supplies. All inflate and
 * bind overloads route to that layout id, passing DataBindingUtil's default component when no
 * component is given.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.example.tridentmacbookpro.pickmelocals.R;

public abstract class HomeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeRecyclerVwHomeRow;
    /**
     * Returned by getNearmodel; written only by a subclass setter.
     */
    @Bindable
    protected com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew mNearmodel;

    /**
     * The subclass passes in the RecyclerView it located and the number of observable fields it
     * watches.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView homeRecyclerVwHomeRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeRecyclerVwHomeRow = homeRecyclerVwHomeRow;
    }
    public abstract void setNearmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew Nearmodel);
    @Nullable
    public com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew getNearmodel() {
        return mNearmodel;
    }
    @NonNull
    public static HomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates row_home_cell under root, attaching it only if attachToRoot is
        // true.
        return ((HomeBinding)androidx.databinding.ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.row_home_cell, root, attachToRoot, component));
    }
    @NonNull
    public static HomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((HomeBinding)androidx.databinding.ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.row_home_cell, null, false, component));
    }
    @NonNull
    public static HomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the binding found for row_home_cell being a HomeBinding.
        return ((HomeBinding)bind(component, view, R.layout.row_home_cell));
    }
}
