/*
 * Binds the settings screen's views to a SettingsViewModel. On each pass it copies the model's app
 * version, email, name and phone strings into four text views, and points eight clickable views at
 * the model's onClick. Replacing the model through setVariable or setSettingviewmodel sets the
 * model bit. A change inside one of the four observable fields arrives at onFieldChange and sets
 * only that field's bit. executeBindings takes and clears the mask under the lock, then reads and
 * writes only what the set bits reach, so one field change rewrites one view. Every mask test
 * includes the model bit and the invalidate-all bit, so either of those refreshes everything.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shopezy.app.R;

/**
 * Holds the root view, which has no public field, and one reusable click adapter. Every other view
 * is cast from the bindings array and handed to the superclass constructor.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These entries map views that have an id but no expression to slots 13 to 35 of the
        // bindings array. Slots 0 to 12 hold the root and the twelve views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.ps, 14);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.lin_lay_profile, 15);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.img_profile, 16);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.pbar, 17);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.lin_profil, 18);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.lin_home, 19);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.fav_home, 20);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.lin_work, 21);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_loc_head, 22);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.lin_home1, 23);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.fav_home1, 24);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.lin_work1, 25);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.sign_out_rel, 26);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.lin_noti, 27);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.v_noti, 28);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.v_pri, 29);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.v_help, 30);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.img_logout, 31);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.sign_out, 32);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.v_signout, 33);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.img_delete, 34);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.delete_account_txt, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mSettingviewmodelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 36-slot array, one slot per view
     * index 0 to 35. The private constructor then casts those slots into fields.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange
        // and the registration ids 0 to 3 used in executeBindings. Each cast must agree with the
        // view type stored at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[11]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[12]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[35]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[17]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[22]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[2]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[33]
            );
        // Clears the tags on the thirteen views in slots 0 to 12, the same views that get text or
        // listeners in executeBindings.
        this.appShareCode.setTag(null);
        this.appVersion.setTag(null);
        this.layoutSignuout.setTag(null);
        this.layoutUserDelete.setTag(null);
        this.linHelp.setTag(null);
        this.linPrivacy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relCouponShare.setTag(null);
        this.relFav.setTag(null);
        this.relUserProfile.setTag(null);
        this.txtProfileCell.setTag(null);
        this.txtProfileEmail.setTag(null);
        this.txtProfileName.setTag(null);
        // setRootTag ties this binding to the root view so the binding can be found from it later.
        setRootTag(root);
        // Requests a first full pass. Until then every view shows only its layout defaults.
        invalidateAll();
    }

    /**
     * Replaces the mask with the invalidate-all bit 0x20 rather than adding to it. Every test in
     * executeBindings includes 0x20, so the next pass re-reads all four strings and resets all
     * eight listeners; requestRebind asks for that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change and the executeBindings
     * call that clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The cast throws ClassCastException if an object other than a SettingsViewModel is passed
     * under either accepted id. Null is allowed and, on the next pass, clears the texts and
     * listeners.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the settingviewmodel variable id; SettingsActivity passes the same view model
        // as settingsView. Any other id is left unset and reported by returning false.
        if (26 == variableId || com.example.tridentmacbookpro.pickmelocals.BR.settingsView == variableId) {
            setSettingviewmodel((com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x10, so the pass that clears the bit reads the new
     * model. notifyPropertyChanged(26) reports the change to this binding's own listeners before
     * the rebind is requested.
     */
    @Override
    public void setSettingviewmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel.SettingsViewModel Settingviewmodel) {
        this.mSettingviewmodel = Settingviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings: 0 is the app
     * version, 1 the email, 2 the name, 3 the phone. Any other id returns false, meaning nothing
     * was marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingviewmodelAppversion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingviewmodelEmailtext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSettingviewmodelNametext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSettingviewmodelPhonetext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField reports from set, marks bit 0x1;
     * any other id returns false and leaves the mask alone. Example: setting appversion to a new
     * string sets 0x1, and the next pass re-reads only the version text.
     */
    private boolean onChangeSettingviewmodelAppversion(androidx.databinding.ObservableField<java.lang.String> Settingviewmodelappversion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the email field, on bit 0x2.
     */
    private boolean onChangeSettingviewmodelEmailtext(androidx.databinding.ObservableField<java.lang.String> Settingviewmodelemailtext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the name field, on bit 0x4.
     */
    private boolean onChangeSettingviewmodelNametext(androidx.databinding.ObservableField<java.lang.String> Settingviewmodelnametext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the phone field, on bit 0x8.
     */
    private boolean onChangeSettingviewmodelPhonetext(androidx.databinding.ObservableField<java.lang.String> Settingviewmodelphonetext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null, so with no model, or a null field, the matching view gets null
        // text or a null listener.
        java.lang.String settingviewmodelAppversionGet = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel.SettingsViewModel settingviewmodel = mSettingviewmodel;
        java.lang.String settingviewmodelNametextGet = null;
        java.lang.String settingviewmodelEmailtextGet = null;
        java.lang.String settingviewmodelPhonetextGet = null;
        androidx.databinding.ObservableField<java.lang.String> settingviewmodelAppversion = null;
        OnClickListenerImpl settingviewmodelOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> settingviewmodelEmailtext = null;
        androidx.databinding.ObservableField<java.lang.String> settingviewmodelNametext = null;
        androidx.databinding.ObservableField<java.lang.String> settingviewmodelPhonetext = null;

        // 0x3f covers all six bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the app version bit 0x1 plus the model bit 0x10 plus the invalidate-all bit
            // 0x20. The same pattern holds for 0x32, 0x34 and 0x38 below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (settingviewmodel != null) {
                        // read settingviewmodel.appversion
                        settingviewmodelAppversion = settingviewmodel.getAppversion();
                    }
                    // Registration runs even with a null field, so local field 0 tracks only the
                    // current model's field and a replaced model's field no longer marks this
                    // binding dirty.
                    updateRegistration(0, settingviewmodelAppversion);


                    if (settingviewmodelAppversion != null) {
                        // read settingviewmodel.appversion.get()
                        settingviewmodelAppversionGet = settingviewmodelAppversion.get();
                    }
            }
            // The listener depends only on the model itself, so only the model and invalidate-all
            // bits (0x30) reach it.
            if ((dirtyFlags & 0x30L) != 0) {

                    // One OnClickListenerImpl is created on first need and then reused. setValue
                    // repoints it at the current model, and it is handed out only when a model
                    // exists.
                    if (settingviewmodel != null) {
                        // read (settingviewmodel::onClick)
                        settingviewmodelOnClickAndroidViewViewOnClickListener = (((mSettingviewmodelOnClickAndroidViewViewOnClickListener == null) ? (mSettingviewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSettingviewmodelOnClickAndroidViewViewOnClickListener).setValue(settingviewmodel));
                    }
            }
            // The same read-and-register steps as the version block, for the email under local
            // field 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (settingviewmodel != null) {
                        // read settingviewmodel.emailtext
                        settingviewmodelEmailtext = settingviewmodel.getEmailtext();
                    }
                    updateRegistration(1, settingviewmodelEmailtext);


                    if (settingviewmodelEmailtext != null) {
                        // read settingviewmodel.emailtext.get()
                        settingviewmodelEmailtextGet = settingviewmodelEmailtext.get();
                    }
            }
            // The same steps for the name under local field 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (settingviewmodel != null) {
                        // read settingviewmodel.nametext
                        settingviewmodelNametext = settingviewmodel.getNametext();
                    }
                    updateRegistration(2, settingviewmodelNametext);


                    if (settingviewmodelNametext != null) {
                        // read settingviewmodel.nametext.get()
                        settingviewmodelNametextGet = settingviewmodelNametext.get();
                    }
            }
            // The same steps for the phone under local field 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (settingviewmodel != null) {
                        // read settingviewmodel.phonetext
                        settingviewmodelPhonetext = settingviewmodel.getPhonetext();
                    }
                    updateRegistration(3, settingviewmodelPhonetext);


                    if (settingviewmodelPhonetext != null) {
                        // read settingviewmodel.phonetext.get()
                        settingviewmodelPhonetextGet = settingviewmodelPhonetext.get();
                    }
            }
        }
        // All writes happen after all reads. With a null model the listener local is still null,
        // so all eight views lose their click handler.
        if ((dirtyFlags & 0x30L) != 0) {

            this.appShareCode.setOnClickListener(settingviewmodelOnClickAndroidViewViewOnClickListener);
            this.layoutSignuout.setOnClickListener(settingviewmodelOnClickAndroidViewViewOnClickListener);
            this.layoutUserDelete.setOnClickListener(settingviewmodelOnClickAndroidViewViewOnClickListener);
            this.linHelp.setOnClickListener(settingviewmodelOnClickAndroidViewViewOnClickListener);
            this.linPrivacy.setOnClickListener(settingviewmodelOnClickAndroidViewViewOnClickListener);
            this.relCouponShare.setOnClickListener(settingviewmodelOnClickAndroidViewViewOnClickListener);
            this.relFav.setOnClickListener(settingviewmodelOnClickAndroidViewViewOnClickListener);
            this.relUserProfile.setOnClickListener(settingviewmodelOnClickAndroidViewViewOnClickListener);
        }
        // Example: after only the version field changes, the mask is 0x1. 0x1 & 0x31 is non-zero,
        // but 0x1 & 0x38, 0x32, 0x34 and 0x30 are all zero, so only appVersion is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, settingviewmodelAppversionGet);
        }
        // The phone string goes to txtProfileCell, guarded by the phone mask 0x38.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileCell, settingviewmodelPhonetextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileEmail, settingviewmodelEmailtextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProfileName, settingviewmodelNametextGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives clicks; it is overwritten on every setValue.
         */
        private com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel.SettingsViewModel value;
        /**
         * Returns null for a null model, so callers get no listener rather than one that would
         * forward to null. The field is still overwritten either way.
         */
        public OnClickListenerImpl setValue(com.example.tridentmacbookpro.pickmelocals.fragment.settings.viewmodel.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards every click from the eight bound views to the model's onClick with the clicked
         * view, leaving the model to tell them apart.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): settingviewmodel.appversion
//   flag 1 (0x2L): settingviewmodel.emailtext
//   flag 2 (0x4L): settingviewmodel.nametext
//   flag 3 (0x8L): settingviewmodel.phonetext
//   flag 4 (0x10L): settingviewmodel
//   flag 5 (0x20L): invalidate all
