/*
 * Implements ContentExploreDetailBinding with no expression bound to any view: it maps the
 * layout's twelve views into fields and tracks a pending state. The constructor lets mapBindings
 * fill a twelve-slot array, passes ten slots to the base class, keeps the root ConstraintLayout
 * and a LinearLayout in its own fields, and then calls invalidateAll. setModel only stores the
 * view model, and executeBindings only clears mDirtyFlags.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shopezy.app.R;

public class ContentExploreDetailBindingImpl extends ContentExploreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 11 hold views found by id. Slots 0 and 1 hold the root and the LinearLayout,
        // which mapBindings locates by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 2);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.explore_detail_recyclerview, 3);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.bottom_view_exploreDetail, 4);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.sortBgVw_view_exploreDetail, 5);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.sort_imageVw_exploreDetail, 6);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.horizontal_view_exploreDetail, 7);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.sortBy_txtVw_exploreDetail, 8);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.filterBy_imageVw_exploreDetail, 9);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.filterBy_txtVw_exploreDetail, 10);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.filterBgVw_view_exploreDetail, 11);
    }
    /**
     * The root and the LinearLayout are kept here because the base class has no field for them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * After the constructor, only the value 2 written by invalidateAll can make this non-zero.
     */
    private long mDirtyFlags = -1L;

    public ContentExploreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ContentExploreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own field order, so the slot numbers here are
        // not in sequence. Swapping two casts would put views in the wrong fields or make a cast
        // fail.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[10]
                , (android.view.View) bindings[7]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (android.view.View) bindings[5]
                , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[8]
                , (android.widget.ImageView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for the model id even though setModel requests no rebind.
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the field that getModel reads. No flag is set and no rebind is requested, so
     * hasPendingBindings is not affected.
     */
    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel.ExploreDetailViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write to the views, clearing the flags under the lock ends the pending
        // state that invalidateAll began.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
