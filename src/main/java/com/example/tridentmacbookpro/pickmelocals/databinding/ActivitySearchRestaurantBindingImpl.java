/*
 * Binds the restaurant-search screen layout to typed view fields. The static id map tells
 * mapBindings which array slot each identified view lands in, and the private constructor hands
 * those slots to the superclass in the order its constructor declares. The dirty-flag methods form
 * the rebind cycle, but nothing flows from the view model to the views. setRestaurantviewmodel
 * only stores the reference and executeBindings just clears the flags, so each rebind request is
 * consumed without changing any view.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shopezy.app.R;

public class ActivitySearchRestaurantBindingImpl extends ActivitySearchRestaurantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the 15-entry array built by mapBindings. The
        // ids come from two R classes, the imported one and the fully qualified one. Slots 0 and 1
        // are missing here because those two layouts are found through their binding tags, not by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explore_appbar, 2);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.toolbar_exploreFrag, 3);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.sub_search_relativeLay_exploreFrag, 4);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.img_back_subc_to, 5);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_sub_title, 6);
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.search_relativeLay_exploreFrag, 8);
        sViewsWithIds.put(R.id.search_editText_search, 9);
        sViewsWithIds.put(R.id.img_clear_search, 10);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.chooseCat_textVw_exploreFrag, 11);
        sViewsWithIds.put(R.id.shimmerLayout, 12);
        sViewsWithIds.put(R.id.noCart_txtVw_exploreFrag, 13);
        sViewsWithIds.put(R.id.explore_recyclerview, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySearchRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count: 0 and 1 for the two tagged layouts plus 2 through 14 from
        // the id map. A smaller count would make the later read of bindings[14] go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySearchRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The views must follow the superclass
        // parameter order, so slot 11 becomes the first view argument and slot 6 the last.
        super(bindingComponent, root, 0
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[13]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find these two layouts, which are held
        // only in this class.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the view can later be traced back to it.
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and plain assignment replaces the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 25 returns false, which tells the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 25 is the generated id of the "restaurantviewmodel" variable
        if (25 == variableId) {
            setRestaurantviewmodel((com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.viewmodel.RestaurantSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurantviewmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.searchrestaurant.viewmodel.RestaurantSearchViewModel Restaurantviewmodel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads the field.
        this.mRestaurantviewmodel = Restaurantviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole binding pass, and hasPendingBindings then stays
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
