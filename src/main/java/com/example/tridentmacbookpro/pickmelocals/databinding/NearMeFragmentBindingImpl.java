/*
 * Implements the near-me binding by locating its views and tracking pending work. The static id
 * table maps each listed view id to a slot, and the public constructor has mapBindings walk the
 * root's tree into a 39-entry array. The private constructor then casts the slots into the
 * parent's fields in parameter order. Slots 0 to 4 are not in the table and are kept in private
 * mboundView fields. The only mutable state is mDirtyFlags, accessed under synchronized(this):
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. The view model
 * arrives through setNearmeviewmodel or through setVariable with id 14.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class NearMeFragmentBindingImpl extends NearMeFragmentBinding  {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is the slot index in the bindings array. For example,
        // R.id.toolbar_layout maps to 5, so bindings[5] becomes toolbarLayout in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(com.shopezy.app.R.id.img_back, 6);
        sViewsWithIds.put(com.shopezy.app.R.id.store_name_txt, 7);
        sViewsWithIds.put(com.shopezy.app.R.id.store_address, 8);
        sViewsWithIds.put(R.id.navigation_view_nearMe, 9);
        sViewsWithIds.put(R.id.view_location, 10);
        sViewsWithIds.put(R.id.lay_loc_address, 11);
        sViewsWithIds.put(R.id.tg_btn_deli, 12);
        sViewsWithIds.put(com.shopezy.app.R.id.location_imgVw_nearMe, 13);
        sViewsWithIds.put(com.shopezy.app.R.id.deliverTo_textVw_nearMe, 14);
        sViewsWithIds.put(com.shopezy.app.R.id.deliveryAddress_textvw_nearMe, 15);
        sViewsWithIds.put(com.shopezy.app.R.id.shimmerLayout, 16);
        sViewsWithIds.put(com.shopezy.app.R.id.noStore_txtVw_nearMe, 17);
        sViewsWithIds.put(R.id.nestedScrollView, 18);
        sViewsWithIds.put(com.shopezy.app.R.id.viewpager_intro, 19);
        sViewsWithIds.put(com.shopezy.app.R.id.vp_indicator_circle, 20);
        sViewsWithIds.put(R.id.curve_layout, 21);
        sViewsWithIds.put(com.shopezy.app.R.id.store_layout, 22);
        sViewsWithIds.put(com.shopezy.app.R.id.store_name, 23);
        sViewsWithIds.put(com.shopezy.app.R.id.store_type, 24);
        sViewsWithIds.put(com.shopezy.app.R.id.delivery_time, 25);
        sViewsWithIds.put(com.shopezy.app.R.id.delivery_time_text, 26);
        sViewsWithIds.put(R.id.right_arrow, 27);
        sViewsWithIds.put(com.shopezy.app.R.id.nearMe_recyclerVw_nearMe, 28);
        sViewsWithIds.put(com.shopezy.app.R.id.lay_shopezy_logo_nearme, 29);
        sViewsWithIds.put(com.shopezy.app.R.id.welcome_txt_nearme, 30);
        sViewsWithIds.put(com.shopezy.app.R.id.shopezy_logo_nearme, 31);
        sViewsWithIds.put(com.shopezy.app.R.id.welcome_txt_nearme_lottie, 32);
        sViewsWithIds.put(com.shopezy.app.R.id.shopezy_logo_nearme_lotte, 33);
        sViewsWithIds.put(com.shopezy.app.R.id.welcome_line_nearme, 34);
        sViewsWithIds.put(com.shopezy.app.R.id.lin_grocery_descrip_txt, 35);
        sViewsWithIds.put(com.shopezy.app.R.id.grocery_descrip_txt, 36);
        sViewsWithIds.put(com.shopezy.app.R.id.img_home_santa, 37);
        sViewsWithIds.put(com.shopezy.app.R.id.animq, 38);
    }
    /**
     * The views in slots 0 to 4 have no public field in the parent and are reachable only here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public NearMeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot in the table is 38 (animq), so the array needs 39 entries, indexed 0 to
        // 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private NearMeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false. The slot order follows the parent's parameter
        // list. For example, bindings[38] comes first because animq is the parent's first view
        // parameter.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (android.widget.LinearLayout) bindings[21]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensasLightTextView) bindings[14]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[15]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[25]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[23]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[20]
            , (android.widget.FrameLayout) bindings[34]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag of each captured view once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that root
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so that executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0x2. Any nonzero value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so the scheduling call does not run while this object's monitor
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use for
            // their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 14. Any other id leaves the state unchanged and returns false,
        // which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (14 == variableId) {
            setNearmeviewmodel((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel.NearMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNearmeviewmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel.NearMeViewModel Nearmeviewmodel) {
        // Stores the model without setting a dirty bit or calling requestRebind, so no rebind is
        // scheduled by this call.
        this.mNearmeviewmodel = Nearmeviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change that would need a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without writing to any view, so after this
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
