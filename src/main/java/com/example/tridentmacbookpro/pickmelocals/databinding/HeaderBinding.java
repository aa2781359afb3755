/*
 * Declares the binding for the row_offers_header layout. It exposes that layout's ViewPager and
 * CirclePageIndicator as final fields and keeps a bindable NearModelNew, whose setter is left to a
 * subclass. Every static inflate and bind overload resolves to that one layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.example.tridentmacbookpro.pickmelocals.R;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpagerIntro;
    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator vpIndicatorCircle;
    /**
     * Read back through getNearmodel; only the subclass setter writes it.
     */
    @Bindable
    protected com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew mNearmodel;

    /**
     * The views arrive already located by the subclass. _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewpagerIntro
        , com.viewpagerindicator.CirclePageIndicator vpIndicatorCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpagerIntro = viewpagerIntro;
        this.vpIndicatorCircle = vpIndicatorCircle;
    }
    public abstract void setNearmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew Nearmodel);
    @Nullable
    public com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew getNearmodel() {
        return mNearmodel;
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates row_offers_header under root, attaching it only when
        // attachToRoot is true.
        return ((HeaderBinding)androidx.databinding.ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.row_offers_header, root, attachToRoot, component));
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((HeaderBinding)androidx.databinding.ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.row_offers_header, null, false, component));
    }
    @NonNull
    public static HeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static HeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the binding returned for row_offers_header being a HeaderBinding.
        return ((HeaderBinding)bind(component, view, R.layout.row_offers_header));
    }
}
