/*
 * Declares the view fields and the bindable NearModel variable for the row_category_cell layout,
 * plus the static factories that create a binding for it. The inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those inflate
 * the layout through ViewDataBinding.inflateInternal, while bind wraps a view that is already
 * inflated. A subclass supplies setNearmodel, and getNearmodel just returns the stored field.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModel;

public abstract class NearMeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView categoryImgImageVwCategoryRow;
    @NonNull
    public final RecyclerView productRecyclerVwCategoryRow;
    @NonNull
    public final Button rightArrwBtnButtonCategoryRow;
    @NonNull
    public final AvertaBoldTextView sectionTitleTextVwCategoryRow;
    @NonNull
    public final View view;
    @Bindable
    protected NearModel mNearmodel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views come from
     * the subclass's mapped array in this parameter order, which differs from slot order.
     */
    protected NearMeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryImgImageVwCategoryRow,
        RecyclerView productRecyclerVwCategoryRow, Button rightArrwBtnButtonCategoryRow,
        AvertaBoldTextView sectionTitleTextVwCategoryRow, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryImgImageVwCategoryRow = categoryImgImageVwCategoryRow;
        this.productRecyclerVwCategoryRow = productRecyclerVwCategoryRow;
        this.rightArrwBtnButtonCategoryRow = rightArrwBtnButtonCategoryRow;
        this.sectionTitleTextVwCategoryRow = sectionTitleTextVwCategoryRow;
        this.view = view;
    }

    public abstract void setNearmodel(@Nullable NearModel Nearmodel);

    @Nullable
    public NearModel getNearmodel() {
        return mNearmodel;
    }

    @NonNull
    public static NearMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the returned binding's
        // root view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NearMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_category_cell, root, attachToRoot, component);
    }

    @NonNull
    public static NearMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NearMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the new row has no parent layout params until some
        // container adds it.
        return ViewDataBinding.<NearMeBinding>inflateInternal(inflater, R.layout.row_category_cell, null, false, component);
    }

    public static NearMeBinding bind(@NonNull View view) {
        // Same as the two-argument overload, with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NearMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed to row_category_cell, whose binding is this
        // type.
        return (NearMeBinding)bind(component, view, R.layout.row_category_cell);
    }
}
