/*
 * Concrete binding for the restaurant layout. A static table maps view ids to slots in the array
 * that mapBindings fills from the inflated tree. The private constructor hands those slots to
 * ActivityRestaurantBinding's fields and keeps the four views that have no id. One dirty-flag word
 * tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view. Because of that, setting the view model changes only what
 * getRestaurantviewmodel returns. setVariable is the generic entry point that routes a binding id
 * to the typed setter.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class ActivityRestaurantBindingImpl extends ActivityRestaurantBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are not in this table. They hold the root and the three LinearLayouts kept
        // below, so id-mapped views start at 4 and run to 21, which is 22 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(com.shopezy.app.R.id.shimmerLayout, 5);
        sViewsWithIds.put(com.shopezy.app.R.id.back_imageVw_offerDetail, 6);
        sViewsWithIds.put(com.shopezy.app.R.id.store_name_txt, 7);
        sViewsWithIds.put(com.shopezy.app.R.id.store_address, 8);
        sViewsWithIds.put(com.shopezy.app.R.id.search, 9);
        sViewsWithIds.put(com.shopezy.app.R.id.viewpager_intro, 10);
        sViewsWithIds.put(com.shopezy.app.R.id.vp_indicator_circle, 11);
        sViewsWithIds.put(com.shopezy.app.R.id.linear, 12);
        sViewsWithIds.put(com.shopezy.app.R.id.store_layout, 13);
        sViewsWithIds.put(com.shopezy.app.R.id.store_name, 14);
        sViewsWithIds.put(com.shopezy.app.R.id.store_type, 15);
        sViewsWithIds.put(com.shopezy.app.R.id.delivery_time, 16);
        sViewsWithIds.put(com.shopezy.app.R.id.delivery_time_text, 17);
        sViewsWithIds.put(com.shopezy.app.R.id.tabs, 18);
        sViewsWithIds.put(com.shopezy.app.R.id.viewpager, 19);
        sViewsWithIds.put(com.shopezy.app.R.id.cart_view, 20);
        sViewsWithIds.put(com.shopezy.app.R.id.view_cart_text, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Containers without ids, taken from slots 1 to 3 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks root and fills a 22-element array using sViewsWithIds, then the private
     * constructor unpacks it. The count must stay one above the highest index in the table.
     */
    public ActivityRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table. For example, back_imageVw_offerDetail was put at 6, so
        // bindings[6] becomes backImageVwOfferDetail. The 0 passed as local field count means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[20]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[16]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[14]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[21]
            , (com.example.tridentmacbookpro.pickmelocals.utils.CustomViewPager) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after mapping, so these views no longer carry the markers used to
        // locate them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to root so that later library lookups on that view can find it.
        setRootTag(root);
        // Marks the binding dirty at once, so a rebind is scheduled before first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set here. It overwrites the all-ones initial value, and any
                // nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the library instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a concurrent invalidateAll or
            // executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id of the restaurantviewmodel variable
        if (25 == variableId) {
            setRestaurantviewmodel((com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.viewmodel.RestaurantViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRestaurantviewmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.viewmodel.RestaurantViewModel Restaurantviewmodel) {
        // Only stores the reference. It neither notifies nor requests a rebind, so no view changes
        // when it is called.
        this.mRestaurantviewmodel = Restaurantviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which makes hasPendingBindings false. No view is updated
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
