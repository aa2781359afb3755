/*
 * Declares the views of the explore detail layout as final public fields, plus a bindable
 * ExploreDetailViewModel, and leaves setModel to a subclass. Static inflate methods build a new
 * view tree from R.layout.content_explore_detail, and bind methods wrap one that already exists.
 * The short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated longer ones,
 * which call ViewDataBinding and cast the result to this type. The constructor passes the local
 * field count up and then only stores each view it is given.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

@SuppressWarnings("unchecked")
public abstract class ContentExploreDetailBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once by the constructor and never changed. The concrete binding
     * supplies each one from a slot of its mapped bindings array.
     */
    @NonNull
    public final android.view.View bottomViewExploreDetail;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView exploreDetailRecyclerview;

    @NonNull
    public final android.view.View filterBgVwViewExploreDetail;

    @NonNull
    public final android.widget.ImageView filterByImageVwExploreDetail;

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView filterByTxtVwExploreDetail;

    @NonNull
    public final android.view.View horizontalViewExploreDetail;

    /**
     * A ShimmerFrameLayout from the shimmer library, held like the other views so callers can
     * reach it directly.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final android.view.View sortBgVwViewExploreDetail;

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView sortByTxtVwExploreDetail;

    @NonNull
    public final android.widget.ImageView sortImageVwExploreDetail;
    @Bindable
    protected com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel mModel;

    protected ContentExploreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View bottomViewExploreDetail
            , androidx.recyclerview.widget.RecyclerView exploreDetailRecyclerview
            , android.view.View filterBgVwViewExploreDetail
            , android.widget.ImageView filterByImageVwExploreDetail
            , com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView filterByTxtVwExploreDetail
            , android.view.View horizontalViewExploreDetail
            , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
            , android.view.View sortBgVwViewExploreDetail
            , com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView sortByTxtVwExploreDetail
            , android.widget.ImageView sortImageVwExploreDetail
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass listens
        // to; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomViewExploreDetail = bottomViewExploreDetail;
        this.exploreDetailRecyclerview = exploreDetailRecyclerview;
        this.filterBgVwViewExploreDetail = filterBgVwViewExploreDetail;
        this.filterByImageVwExploreDetail = filterByImageVwExploreDetail;
        this.filterByTxtVwExploreDetail = filterByTxtVwExploreDetail;
        this.horizontalViewExploreDetail = horizontalViewExploreDetail;
        this.shimmerLayout = shimmerLayout;
        this.sortBgVwViewExploreDetail = sortBgVwViewExploreDetail;
        this.sortByTxtVwExploreDetail = sortByTxtVwExploreDetail;
        this.sortImageVwExploreDetail = sortImageVwExploreDetail;
    }

    public abstract void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel Model);

    @Nullable
    public com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ContentExploreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentExploreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentExploreDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_explore_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ContentExploreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentExploreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentExploreDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_explore_detail, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new one; the view is expected to
     * be the root of a content_explore_detail layout.
     */
    public static ContentExploreDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentExploreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to the inherited static ViewDataBinding.bind, which returns the
        // binding for that view.
        return (ContentExploreDetailBinding) bind(component, view, R.layout.content_explore_detail);
    }
}
