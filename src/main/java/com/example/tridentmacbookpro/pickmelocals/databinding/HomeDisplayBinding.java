/*
 * Declares the binding for the row_home_display_cell layout. It exposes three located views as
 * final fields: the cell's ConstraintLayout background, the product ImageView and the product-name
 * AvertaBoldTextView. It also keeps a bindable HomeModel, whose setter setHomedisplaymodel is
 * abstract, so a concrete subclass decides how the model reaches these views. The static inflate
 * overloads create the views from row_home_display_cell, attaching to a parent only when asked.
 * The bind overloads wrap views already inflated from it, and each overload uses DataBindingUtil's
 * default component when none is passed.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.example.tridentmacbookpro.pickmelocals.R;

public abstract class HomeDisplayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bgHomedisplaycell;
    @NonNull
    public final android.widget.ImageView productImgVwDis;
    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView productNameTextVwProductRow;
    /**
     * Returned by getHomedisplaymodel; written only by a subclass setter.
     */
    @Bindable
    protected com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel mHomedisplaymodel;

    /**
     * Views arrive already found by the subclass, in the order background, image, name text.
     */
    protected HomeDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bgHomedisplaycell
        , android.widget.ImageView productImgVwDis
        , com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView productNameTextVwProductRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgHomedisplaycell = bgHomedisplaycell;
        this.productImgVwDis = productImgVwDis;
        this.productNameTextVwProductRow = productNameTextVwProductRow;
    }
    public abstract void setHomedisplaymodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel Homedisplaymodel);
    @Nullable
    public com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel getHomedisplaymodel() {
        return mHomedisplaymodel;
    }
    @NonNull
    public static HomeDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HomeDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates row_home_display_cell under root, attaching only when
        // attachToRoot is true.
        return ((HomeDisplayBinding)androidx.databinding.ViewDataBinding.<HomeDisplayBinding>inflateInternal(inflater, R.layout.row_home_display_cell, root, attachToRoot, component));
    }
    @NonNull
    public static HomeDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HomeDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((HomeDisplayBinding)androidx.databinding.ViewDataBinding.<HomeDisplayBinding>inflateInternal(inflater, R.layout.row_home_display_cell, null, false, component));
    }
    @NonNull
    public static HomeDisplayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HomeDisplayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the binding for row_home_display_cell being a HomeDisplayBinding.
        return ((HomeDisplayBinding)bind(component, view, R.layout.row_home_display_cell));
    }
}
