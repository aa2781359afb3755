/*
 * Concrete binding that stores the layout's views in a 49-slot array and passes the views that
 * have ids to the parent constructor. It keeps one live expression: the view model's textview_flag
 * integer, which is fed into ConfirmDeliveryViewModel.PickUpTextAnimation.shimmerAction together
 * with the shimmer layout. A three-bit mask, mDirtyFlags, records what has changed: 0x1 means the
 * flag field fired, 0x2 means the view model was replaced, and 0x4 means the whole binding was
 * invalidated. invalidateAll, setHomescreenviewmodel and the field-change callback set bits and
 * request a rebind. Later, executeBindings takes and clears the mask under the object lock,
 * listens to the current flag field and pushes its unboxed value into the shimmer call.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel;
import com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel.HomeScreenViewModel;

/**
 * Only one variable, homescreenviewmodel, is accepted; any other id given to setVariable is
 * refused.
 */
public class ActivityHomeScreenBindingImpl extends ActivityHomeScreenBinding  {

    /**
     * Null because this layout has no included layouts whose bindings need wiring.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array. Slots 6 to 48 come from this map, while
     * slots 0 to 5 are missing from it, and those are exactly the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id lay_loc_address lands in bindings[6], which the constructor
        // passes on as the layLocAddress argument.
        sViewsWithIds.put(R.id.lay_loc_address, 6);
        sViewsWithIds.put(com.shopezy.app.R.id.address_view, 7);
        sViewsWithIds.put(R.id.tg_btn_deli, 8);
        sViewsWithIds.put(com.shopezy.app.R.id.location_imgVw_nearMe, 9);
        sViewsWithIds.put(com.shopezy.app.R.id.deliverTo_textVw_nearMe, 10);
        sViewsWithIds.put(com.shopezy.app.R.id.deliveryAddress_textvw_nearMe, 11);
        sViewsWithIds.put(com.shopezy.app.R.id.badge_text_view, 12);
        sViewsWithIds.put(com.shopezy.app.R.id.cart_img, 13);
        sViewsWithIds.put(R.id.navigation_view_nearMe, 14);
        sViewsWithIds.put(R.id.view_location, 15);
        sViewsWithIds.put(com.shopezy.app.R.id.noStore_txtVw_nearMe, 16);
        sViewsWithIds.put(com.shopezy.app.R.id.relative_lay_status, 17);
        sViewsWithIds.put(R.id.linear_arrival, 18);
        sViewsWithIds.put(R.id.estimated_arrival_txt, 19);
        sViewsWithIds.put(com.shopezy.app.R.id.estimed_txt, 20);
        sViewsWithIds.put(R.id.arrow_right, 21);
        sViewsWithIds.put(R.id.spb, 22);
        sViewsWithIds.put(com.shopezy.app.R.id.spb1, 23);
        sViewsWithIds.put(com.shopezy.app.R.id.spb2, 24);
        sViewsWithIds.put(com.shopezy.app.R.id.spb3, 25);
        sViewsWithIds.put(com.shopezy.app.R.id.spb4, 26);
        sViewsWithIds.put(com.shopezy.app.R.id.spb5, 27);
        sViewsWithIds.put(com.shopezy.app.R.id.thanks_txt, 28);
        sViewsWithIds.put(com.shopezy.app.R.id.otp_view, 29);
        sViewsWithIds.put(com.shopezy.app.R.id.linear_otp, 30);
        sViewsWithIds.put(R.id.rider_code, 31);
        sViewsWithIds.put(R.id.confirm_rider_code, 32);
        sViewsWithIds.put(com.shopezy.app.R.id.otp, 33);
        sViewsWithIds.put(R.id.offer_banner, 34);
        sViewsWithIds.put(com.shopezy.app.R.id.viewpager_intro, 35);
        sViewsWithIds.put(com.shopezy.app.R.id.vp_indicator_circle, 36);
        sViewsWithIds.put(com.shopezy.app.R.id.recyclerview_options, 37);
        sViewsWithIds.put(com.shopezy.app.R.id.nearMe_recyclerVw_nearMe, 38);
        sViewsWithIds.put(com.shopezy.app.R.id.lay_shopezy_logo_nearme, 39);
        sViewsWithIds.put(com.shopezy.app.R.id.welcome_txt_nearme, 40);
        sViewsWithIds.put(com.shopezy.app.R.id.shopezy_logo_nearme, 41);
        sViewsWithIds.put(com.shopezy.app.R.id.welcome_txt_nearme_lottie, 42);
        sViewsWithIds.put(com.shopezy.app.R.id.shopezy_logo_nearme_lotte, 43);
        sViewsWithIds.put(com.shopezy.app.R.id.welcome_line_nearme, 44);
        sViewsWithIds.put(com.shopezy.app.R.id.lin_grocery_descrip_txt, 45);
        sViewsWithIds.put(com.shopezy.app.R.id.grocery_descrip_txt, 46);
        sViewsWithIds.put(com.shopezy.app.R.id.img_home_santa, 47);
        sViewsWithIds.put(com.shopezy.app.R.id.animq, 48);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0, 1, 3, 4 and 5 are kept private because no public handle is declared for them; the
     * constructor only clears their tags.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the root view tree once and fills an array of 49 slots, one more than the
     * highest index, 48, in sViewsWithIds; a new index above 48 would need this count raised as
     * well.
     */
    public ActivityHomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields: slot 0, which holds the textview_flag
        // field. shimmerLayout comes from bindings[2], a slot that is not in the id map.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[48]
            , (android.widget.ImageView) bindings[21]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[32]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensasLightTextView) bindings[10]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[11]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[19]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[20]
            , (android.widget.TextView) bindings[46]
            , (com.airbnb.lottie.LottieAnimationView) bindings[47]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[31]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[41]
            , (com.airbnb.lottie.LottieAnimationView) bindings[43]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[23]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[24]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[25]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[26]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[27]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[28]
            , (android.view.View) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[35]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[36]
            , (android.widget.FrameLayout) bindings[44]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[40]
            , (com.airbnb.lottie.LottieAnimationView) bindings[42]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the expression-bound views are cleared once mapping is done, so they do not stay
        // on the views as stale values.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.shimmerLayout.setTag(null);
        // Attaches this binding to the root, so that a later bind on the same view can find this
        // binding.
        setRootTag(root);
        // Schedules the first pass, so the shimmer layout receives a flag value even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value. 0x4 on its
                // own is enough, because executeBindings tests against 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same variable id that the setter passes to notifyPropertyChanged. A value of
        // another type throws ClassCastException at the cast, and any other id returns false and
        // stores nothing.
        if (12 == variableId) {
            setHomescreenviewmodel((com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel.HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomescreenviewmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.homescreen.viewmodel.HomeScreenViewModel Homescreenviewmodel) {
        // The field is written before the lock is taken; bit 0x2 then marks the replacement so the
        // next pass reads the new flag field.
        this.mHomescreenviewmodel = Homescreenviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 12 changed, then schedules the
        // rebind that applies the new value.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0 exists, so every other localFieldId returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomescreenviewmodelTextviewFlag((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomescreenviewmodelTextviewFlag(androidx.databinding.ObservableField<java.lang.Integer> HomescreenviewmodelTextviewFlag, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes made while the views are being
        // updated set new bits for the following pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeScreenViewModel homescreenviewmodel = mHomescreenviewmodel;
        // read androidx.databinding.ViewDataBinding.safeUnbox(homescreenviewmodel.textviewFlag.get())
        int androidxDatabindingViewDataBindingSafeUnboxHomescreenviewmodelTextviewFlagGet = 0;

        // 0x7 covers all three bits, so any change reruns the whole block. For example, a newly
        // set view model gives 0x2 & 0x7 = 2, which is not 0.
        if ((dirtyFlags & 0x7L) != 0) {

                // read homescreenviewmodel.textviewFlag
                ObservableField<java.lang.Integer> homescreenviewmodelTextviewFlag = null;
                // With no view model the field stays null, and later steps cope with that.
                if (homescreenviewmodel != null) {
                    homescreenviewmodelTextviewFlag = homescreenviewmodel.getTextview_flag();
                }
                // Runs on every pass so that registration slot 0 follows the current field. It
                // stops listening to the old view model's field and starts on the new one, or
                // listens to nothing when the field is null.
                updateRegistration(0, homescreenviewmodelTextviewFlag);
                // read homescreenviewmodel.textviewFlag.get()
                java.lang.Integer homescreenviewmodelTextviewFlagGet = null;
                if (homescreenviewmodelTextviewFlag != null) {
                    homescreenviewmodelTextviewFlagGet = homescreenviewmodelTextviewFlag.get();
                }
                // safeUnbox turns a null Integer into 0. For example, with no view model, or a
                // flag field that holds null, shimmerAction receives 0.
                androidxDatabindingViewDataBindingSafeUnboxHomescreenviewmodelTextviewFlagGet = ViewDataBinding.safeUnbox(homescreenviewmodelTextviewFlagGet);

                // Always receives shimmerLayout, which is slot 2 and never null, together with the
                // unboxed flag value.
                ConfirmDeliveryViewModel.PickUpTextAnimation.shimmerAction(shimmerLayout, androidxDatabindingViewDataBindingSafeUnboxHomescreenviewmodelTextviewFlagGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homescreenviewmodel.textviewFlag
        flag 1 (0x2L): homescreenviewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
