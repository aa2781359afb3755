/*
 * Declares the views and the bindable NearModelNew variable for the row_category_cell_with_more
 * layout, plus the static factories for it. These twelve views cover the root frame, a header with
 * title, time and two arrow images, a horizontal scroller, the product list, a category image and
 * a "more" container. Each inflate overload without a component passes the default component on to
 * the deprecated overload, which inflates through ViewDataBinding. bind wraps a view that is
 * already inflated. A subclass implements setNearmodelmore, and getNearmodelmore returns the
 * stored field.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.ClublandTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew;

public abstract class NearMeBindingmore extends ViewDataBinding {
    @NonNull
    public final ImageView categoryImgImageVwCategoryRow;
    /**
     * In NearMeBindingmoreImpl this is slot 0 of the mapped array, the layout root itself, so no
     * separate root field is kept.
     */
    @NonNull
    public final FrameLayout frmlayHomeParent;
    @NonNull
    public final HorizontalScrollView hscrollHomeProduct;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView imgArrowNoHome;
    @NonNull
    public final LinearLayout linTime;
    @NonNull
    public final LinearLayout more;
    @NonNull
    public final RecyclerView productRecyclerVwCategoryRow;
    /**
     * A RelativeLayout despite the button-style name, so any code that casts it to Button would
     * fail.
     */
    @NonNull
    public final RelativeLayout rightArrwBtnButtonCategoryRow;
    @NonNull
    public final AvertaBoldTextView sectionTitleTextVwCategoryRow;
    @NonNull
    public final OpensansRegularTextView txtHomeTime;
    @NonNull
    public final ClublandTextView txtHomeTitle;
    @Bindable
    protected NearModelNew mNearmodelmore;

    /**
     * The twelve view parameters must arrive in this order. The subclass passes array slots in a
     * different order to fit it.
     */
    protected NearMeBindingmore(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView categoryImgImageVwCategoryRow, FrameLayout frmlayHomeParent,
        HorizontalScrollView hscrollHomeProduct, ImageView imgArrow, ImageView imgArrowNoHome,
        LinearLayout linTime, LinearLayout more, RecyclerView productRecyclerVwCategoryRow,
        RelativeLayout rightArrwBtnButtonCategoryRow, AvertaBoldTextView sectionTitleTextVwCategoryRow,
        OpensansRegularTextView txtHomeTime, ClublandTextView txtHomeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryImgImageVwCategoryRow = categoryImgImageVwCategoryRow;
        this.frmlayHomeParent = frmlayHomeParent;
        this.hscrollHomeProduct = hscrollHomeProduct;
        this.imgArrow = imgArrow;
        this.imgArrowNoHome = imgArrowNoHome;
        this.linTime = linTime;
        this.more = more;
        this.productRecyclerVwCategoryRow = productRecyclerVwCategoryRow;
        this.rightArrwBtnButtonCategoryRow = rightArrwBtnButtonCategoryRow;
        this.sectionTitleTextVwCategoryRow = sectionTitleTextVwCategoryRow;
        this.txtHomeTime = txtHomeTime;
        this.txtHomeTitle = txtHomeTitle;
    }

    /**
     * The subclass version stores the model, sets its dirty bit, notifies observers and requests a
     * rebind.
     */
    public abstract void setNearmodelmore(@Nullable NearModelNew Nearmodelmore);

    @Nullable
    public NearModelNew getNearmodelmore() {
        return mNearmodelmore;
    }

    @NonNull
    public static NearMeBindingmore inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NearMeBindingmore inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to root. When root is null, no layout
        // params are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_category_cell_with_more, root, attachToRoot, component);
    }

    @NonNull
    public static NearMeBindingmore inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NearMeBindingmore inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a detached row that the caller must add to a container.
        return ViewDataBinding.<NearMeBindingmore>inflateInternal(inflater, R.layout.row_category_cell_with_more, null, false, component);
    }

    public static NearMeBindingmore bind(@NonNull View view) {
        // Same as the two-argument bind, with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NearMeBindingmore bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed to row_category_cell_with_more, which is what makes the cast to this
        // type valid.
        return (NearMeBindingmore)bind(component, view, R.layout.row_category_cell_with_more);
    }
}
