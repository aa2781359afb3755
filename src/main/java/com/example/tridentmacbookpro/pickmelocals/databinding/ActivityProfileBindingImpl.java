/*
 * Binds a ProfileViewModel to the profile screen's views: the first name, last name, phone and
 * email text, country code, enabled state, the visibility and background of several views, click
 * handling and the linked-account labels. Each observable the model exposes is registered under a
 * local field id from 0 to 14, and a change to one sets the matching bit in mDirtyFlags.
 * executeBindings then copies and clears those bits, rereads only the affected model fields and
 * writes them to the views. Bit 15 marks a new model and bit 16 a full refresh; every mask except
 * the one that installs text watchers includes both, so either bit rebinds everything. In the
 * other direction, text watchers push edited text back into the model's fields and forward first
 * name, last name and phone edits to the model's handlers through _internalCallbackOnTextChanged.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel;
import com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground;
import com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackgroundKt;
import com.shopezy.app.R;

/**
 * Also acts as the OnTextChanged.Listener for the three text-change callbacks it creates, so edits
 * on three fields come back to this object with a source id that picks which model handler runs.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.example.tridentmacbookpro.pickmelocals.generated.callback.OnTextChanged.Listener {

    /**
     * The layout includes no other bound layouts, so there is nothing for mapBindings to resolve
     * here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to fixed slots in the bindings array, so
     * mapBindings can place them; these views are passed to the parent class but never tagged,
     * watched or updated here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 19 to 22 sit after slots 0 to 18, which mapBindings fills from the tags on views
        // that carry binding expressions; 23 slots in all.
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.img_back, 20);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.img_profile, 21);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.fb, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root layout, mboundView10 and mboundView11 are bound but have no field in the parent
     * class, so they are held here; mboundView10 takes the shared background and mboundView11
     * shows the country code.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView mboundView11;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    /**
     * The three text-change callbacks are built once in the constructor with source ids 1 to 3 and
     * attached only when flag 16 is set in executeBindings; mCallback1 goes to the first name
     * field, mCallback2 to the last name field and mCallback3 to the phone field.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnClickEventAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtEdtFnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.firstname.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtEdtFname);
            // The model is read once into a local so a concurrent setModel cannot swap it between
            // the null check and the write; with no model or no firstname field the typed text is
            // dropped.
            ProfileViewModel model = mModel;
            if (model != null) {
                ObservableField<java.lang.String> modelFirstname = model.getFirstname();
                if (modelFirstname != null) {
                    // Setting the field fires onChangeModelFirstname, which sets bit 0x80 and
                    // schedules a rebind that writes the same text back; the library's setText
                    // compares with the current text and does nothing when they match, so this
                    // round trip does not loop.
                    modelFirstname.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back path as the first name listener, for edtEdtLname into model.lastname; the
     * resulting rebind runs the 0x18020 block.
     */
    private InverseBindingListener edtEdtLnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.lastname.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtEdtLname);
            ProfileViewModel model = mModel;
            if (model != null) {
                ObservableField<java.lang.String> modelLastname = model.getLastname();
                if (modelLastname != null) {
                    modelLastname.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back path for edtEdtMobNum into model.phonenumber; the rebind runs the 0x18800
     * block, while the phone's max length is set separately from model.maxLength.
     */
    private InverseBindingListener edtEdtMobNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phonenumber.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtEdtMobNum);
            ProfileViewModel model = mModel;
            if (model != null) {
                ObservableField<java.lang.String> modelPhonenumber = model.getPhonenumber();
                if (modelPhonenumber != null) {
                    modelPhonenumber.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * txtProfileEdit only feeds its text back into model.edit; unlike the three input fields it
     * has no on-text-changed callback, and its click goes to the shared click listener.
     */
    private InverseBindingListener txtProfileEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.edit.get()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtProfileEdit);
            ProfileViewModel model = mModel;
            if (model != null) {
                ObservableField<java.lang.String> modelEdit = model.getEdit();
                if (modelEdit != null) {
                    modelEdit.set(callbackArg_0);
                }
            }
        }
    };

    /**
    * Instantiates a new Activity profile binding impl.
    *
    * @param bindingComponent the binding component
    * @param root             the root
    */
    public ActivityProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns 23 slots: the tagged views in slots 0 to 18 and
    // the id-only views in slots 19 to 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed to the parent is the number of observable local field ids, matching cases
        // 0 to 14 in onFieldChange; the casts pick views out of the bindings array by slot.
        super(bindingComponent, root, 15
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[14]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[12]
            , (com.facebook.login.widget.LoginButton) bindings[22]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[15]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[16]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[18]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[1]
            );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tags
        // free for other use.
        this.edtEdtEmail.setTag(null);
        this.edtEdtFname.setTag(null);
        this.edtEdtLname.setTag(null);
        this.edtEdtMobNum.setTag(null);
        this.fbTxt.setTag(null);
        this.googleTxt.setTag(null);
        this.imgFClr.setTag(null);
        this.imgFrame.setTag(null);
        this.imgLClr.setTag(null);
        this.imgPhClr.setTag(null);
        this.linFName.setTag(null);
        this.linLName.setTag(null);
        // The root and the two views held only by this class are taken from slots 0, 10 and 11.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.pgImgProfile.setTag(null);
        this.txtFbLink.setTag(null);
        this.txtGLink.setTag(null);
        this.txtProfileEdit.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the root.
        setRootTag(root);
        // listeners
        mCallback2 = new com.example.tridentmacbookpro.pickmelocals.generated.callback.OnTextChanged(this, 2);
        // Each callback carries a source id that _internalCallbackOnTextChanged switches on: 1 for
        // first name, 2 for last name, 3 for phone.
        mCallback1 = new com.example.tridentmacbookpro.pickmelocals.generated.callback.OnTextChanged(this, 1);
        mCallback3 = new com.example.tridentmacbookpro.pickmelocals.generated.callback.OnTextChanged(this, 3);
        // Sets flag 16 and schedules the first executeBindings, which installs the text watchers
        // and binds every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, since every bit a change could set is
                // covered by masks that also test 0x10000.
                mDirtyFlags = 0x10000L;
        }
        // The views are updated later, when the scheduled pass calls executeBindings, not inside
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; with no nested bindings nothing
            // else needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is handled, the same id setModel passes to notifyPropertyChanged;
        // any other id returns false so the caller knows it was not applied.
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel Model) {
        // Can be called with null; the next pass then binds null or default values into every view
        // and drops the old observable registrations.
        this.mModel = Model;
        synchronized(this) {
            // Bit 15 appears in every read and write mask except the text-watcher one, so a new
            // model rereads every field.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies listeners on this binding of the variable change before the rebind is
        // scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id passed to updateRegistration in executeBindings, so case n
        // must match the observable registered as n; returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsfblinked((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 1 :
                return onChangeModelVisibility((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 2 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMaxLength((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelGmailtext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelLastname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelCountrycode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelFirstname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelProgressvisibility((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 9 :
                return onChangeModelEdit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelIsgmaillinked((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 11 :
                return onChangeModelPhonenumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelBackground((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 13 :
                return onChangeModelFbtext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelIsEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown local field id reports no change and schedules nothing.
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and sets this observable's bit; any other property id
     * returns false, so the view is not refreshed.
     */
    private boolean onChangeModelIsfblinked(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelIsfblinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of the three clear icons.
     */
    private boolean onChangeModelVisibility(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the email text, through the 0x18004 masks.
     */
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rereads maxLength and reapplies it to the phone field.
     */
    private boolean onChangeModelMaxLength(androidx.databinding.ObservableField<java.lang.Integer> ModelMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGmailtext(androidx.databinding.ObservableField<java.lang.String> ModelGmailtext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites the last name text; it is also the bit a last name edit sets through its
     * write-back listener.
     */
    private boolean onChangeModelLastname(androidx.databinding.ObservableField<java.lang.String> ModelLastname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountrycode(androidx.databinding.ObservableField<java.lang.String> ModelCountrycode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstname(androidx.databinding.ObservableField<java.lang.String> ModelFirstname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the progress bar's visibility.
     */
    private boolean onChangeModelProgressvisibility(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelProgressvisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes txtProfileEdit's text.
     */
    private boolean onChangeModelEdit(androidx.databinding.ObservableField<java.lang.String> ModelEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsgmaillinked(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelIsgmaillinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rewrites the phone text; a phone edit sets it through its write-back listener.
     */
    private boolean onChangeModelPhonenumber(androidx.databinding.ObservableField<java.lang.String> ModelPhonenumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reapplies the shared background to the name rows and mboundView10.
     */
    private boolean onChangeModelBackground(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFbtext(androidx.databinding.ObservableField<java.lang.String> ModelFbtext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is tested with mask 0x1c000 and updates the enabled state of the three input
     * fields together.
     */
    private boolean onChangeModelIsEnable(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countrycodeModelGet = null;
        ObservableBackground modelIsfblinked = null;
        ObservableBackground modelBackground = null;
        int maxLengthValueOfModelMaxLengthInt0 = 0;
        ObservableBackground modelProgressvisibility = null;
        java.lang.String emailModelGet = null;
        java.lang.String phonenumberModelGet = null;
        ObservableBackground modelVisibility = null;
        ObservableBackground modelIsgmaillinked = null;
        java.lang.String lastnameModelGet = null;
        // The model is read once so every read below uses the same instance even if setModel runs
        // meanwhile.
        ProfileViewModel model = mModel;
        java.lang.String modelEditGet = null;
        java.lang.String fbtextModelGet = null;
        java.lang.String gmailtextModelGet = null;
        boolean modelIsEnableGetModelIsEnable = false;
        java.lang.String firstnameModelGet = null;
        OnClickListenerImpl modelOnClickEventAndroidViewViewOnClickListener = null;
        ObservableField<java.lang.String> modelFirstname = null;
        ObservableField<java.lang.String> modelCountrycode = null;
        ObservableField<java.lang.String> modelPhonenumber = null;
        ObservableField<java.lang.String> modelEdit = null;
        ObservableField<java.lang.Integer> modelMaxLength = null;
        ObservableField<java.lang.String> modelGmailtext = null;
        ObservableField<java.lang.String> modelEmail = null;
        ObservableField<java.lang.String> modelFbtext = null;
        ObservableField<java.lang.String> modelLastname = null;
        ObservableField<java.lang.Boolean> modelIsEnable = null;

        // 0x1ffff covers bits 0 to 16; when none is set all reads are skipped, but the write
        // blocks below still test the copied flags.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Example: if only isfblinked changed, dirtyFlags is 0x1, and 0x1 & 0x18001 is
            // non-zero, so this block runs while blocks such as 0x18002 are skipped.
            if ((dirtyFlags & 0x18001L) != 0) {
                    // read model.isfblinked
                    modelIsfblinked = model != null ? model.getIsfblinked() : null;
                    // Moves the listener for local id 0 to the current observable; with a null
                    // model it passes null, which only removes the old registration.
                    updateRegistration(0, modelIsfblinked);
            }
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (model != null) {
                        // read model::onClickEvent
                        modelOnClickEventAndroidViewViewOnClickListener = ((mModelOnClickEventAndroidViewViewOnClickListener == null) ? (mModelOnClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickEventAndroidViewViewOnClickListener).setValue(model);
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    // read model.visibility
                    modelVisibility = model != null ? model.getVisibility() : null;
                    // Visibility is passed on as the observable itself, not its value, so the
                    // reading is left to ObservableBackgroundKt.setVisibility.
                    updateRegistration(1, modelVisibility);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    // read model.gmailtext
                    modelGmailtext = model != null ? model.getGmailtext() : null;
                    updateRegistration(4, modelGmailtext);
                    if(modelGmailtext != null) {
                        // read model.gmailtext.get()
                        gmailtextModelGet = modelGmailtext.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                    // read model.countrycode
                    modelCountrycode = model != null ? model.getCountrycode() : null;
                    updateRegistration(6, modelCountrycode);
                    if(modelCountrycode != null) {
                        // read model.countrycode.get()
                        countrycodeModelGet = modelCountrycode.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    // read model.progressvisibility
                    modelProgressvisibility = model != null ? model.getProgressvisibility() : null;
                    updateRegistration(8, modelProgressvisibility);
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    // read model.edit
                    modelEdit = model != null ? model.getEdit() : null;
                    updateRegistration(9, modelEdit);
                    if(modelEdit != null) {
                        // read model.edit.get()
                        modelEditGet = modelEdit.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    // read model.isgmaillinked
                    modelIsgmaillinked = model != null ? model.getIsgmaillinked() : null;
                    updateRegistration(10, modelIsgmaillinked);
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                    // read model.background
                    modelBackground = model != null ? model.getBackground() : null;
                    updateRegistration(12, modelBackground);
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                    // read model.isEnable
                    modelIsEnable = model != null ? model.isEnable() : null;
                    updateRegistration(14, modelIsEnable);
                    // read model.isEnable.get()
                    modelIsEnableGetModelIsEnable = ViewDataBinding.safeUnbox(modelIsEnable != null ? modelIsEnable.get() : null);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    // read model.maxLength
                    modelMaxLength = model != null ? model.getMaxLength() : null;
                    updateRegistration(3, modelMaxLength);
                    // read model.maxLength.get()
                    maxLengthValueOfModelMaxLengthInt0 = ViewDataBinding.safeUnbox(modelMaxLength != null ? modelMaxLength.get() : null);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    // read model.phonenumber
                    modelPhonenumber = model != null ? model.getPhonenumber() : null;
                    updateRegistration(11, modelPhonenumber);
                    // A null phonenumber field leaves the text null, so the write below sets a
                    // null text.
                    if(modelPhonenumber != null) {
                        // read model.phonenumber.get()
                        phonenumberModelGet = modelPhonenumber.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    // read model.email
                    modelEmail = model != null ? model.getEmail() : null;
                    updateRegistration(2, modelEmail);
                    if(modelEmail != null) {
                        // read model.email.get()
                        emailModelGet = modelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    // read model.lastname
                    modelLastname = model != null ? model.getLastname() : null;
                    updateRegistration(5, modelLastname);
                    if(modelLastname != null) {
                        // read model.lastname.get()
                        lastnameModelGet = modelLastname.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    // read model.firstname
                    modelFirstname = model != null ? model.getFirstname() : null;
                    updateRegistration(7, modelFirstname);
                    if(modelFirstname != null) {
                        // read model.firstname.get()
                        firstnameModelGet = modelFirstname.get();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    // read model.fbtext
                    modelFbtext = model != null ? model.getFbtext() : null;
                    updateRegistration(13, modelFbtext);
                    if(modelFbtext != null) {
                        // read model.fbtext.get()
                        fbtextModelGet = modelFbtext.get();
                    }
            }
        }
        // The write phase tests the same masks as the read phase, so each view is written only
        // when the value read for it above was refreshed in this pass.
        if ((dirtyFlags & 0x18004L) != 0) {

            TextViewBindingAdapter.setText(this.edtEdtEmail, emailModelGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            TextViewBindingAdapter.setText(this.edtEdtFname, firstnameModelGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // One flag decides the enabled state of all three input fields together.
            this.edtEdtFname.setEnabled(modelIsEnableGetModelIsEnable);
            this.edtEdtLname.setEnabled(modelIsEnableGetModelIsEnable);
            this.edtEdtMobNum.setEnabled(modelIsEnableGetModelIsEnable);
        }
        // Only bit 16 is tested, so the watchers are installed on the first pass and after
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x10000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtEdtFname, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (TextViewBindingAdapter.AfterTextChanged)null, edtEdtFnameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtEdtLname, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback2, (TextViewBindingAdapter.AfterTextChanged)null, edtEdtLnameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtEdtMobNum, (TextViewBindingAdapter.BeforeTextChanged)null, mCallback3, (TextViewBindingAdapter.AfterTextChanged)null, edtEdtMobNumandroidTextAttrChanged);
            // txtProfileEdit gets only the write-back listener, with no on-text-changed callback.
            TextViewBindingAdapter.setTextWatcher(this.txtProfileEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtProfileEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            TextViewBindingAdapter.setText(this.edtEdtLname, lastnameModelGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Uses the value unboxed above, 0 when no max length is available.
            TextViewBindingAdapter.setMaxLength(this.edtEdtMobNum, maxLengthValueOfModelMaxLengthInt0);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            TextViewBindingAdapter.setText(this.edtEdtMobNum, phonenumberModelGet);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // All seven views share one listener and call the same model method, which gets the
            // clicked view to tell them apart.
            this.fbTxt.setOnClickListener(modelOnClickEventAndroidViewViewOnClickListener);
            this.googleTxt.setOnClickListener(modelOnClickEventAndroidViewViewOnClickListener);
            this.imgFClr.setOnClickListener(modelOnClickEventAndroidViewViewOnClickListener);
            this.imgFrame.setOnClickListener(modelOnClickEventAndroidViewViewOnClickListener);
            this.imgLClr.setOnClickListener(modelOnClickEventAndroidViewViewOnClickListener);
            this.imgPhClr.setOnClickListener(modelOnClickEventAndroidViewViewOnClickListener);
            this.txtProfileEdit.setOnClickListener(modelOnClickEventAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // The three clear icons are driven together by model.visibility.
            ObservableBackgroundKt.setVisibility(this.imgFClr, modelVisibility);
            ObservableBackgroundKt.setVisibility(this.imgLClr, modelVisibility);
            ObservableBackgroundKt.setVisibility(this.imgPhClr, modelVisibility);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // The first name row, last name row and mboundView10 always receive the same
            // background observable.
            ObservableBackgroundKt.setBackground(this.linFName, modelBackground);
            ObservableBackgroundKt.setBackground(this.linLName, modelBackground);
            ObservableBackgroundKt.setBackground(this.mboundView10, modelBackground);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, countrycodeModelGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            ObservableBackgroundKt.setVisibility(this.pgImgProfile, modelProgressvisibility);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // The Facebook link label takes its text from fbtext and, below, its visibility from
            // isfblinked; the two use different bits, so they refresh separately.
            TextViewBindingAdapter.setText(this.txtFbLink, fbtextModelGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            ObservableBackgroundKt.setVisibility(this.txtFbLink, modelIsfblinked);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // The Google link label follows the same split, with text from gmailtext and
            // visibility from isgmaillinked.
            TextViewBindingAdapter.setText(this.txtGLink, gmailtextModelGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            ObservableBackgroundKt.setVisibility(this.txtGLink, modelIsgmaillinked);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            TextViewBindingAdapter.setText(this.txtProfileEdit, modelEditGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The arguments follow TextWatcher.onTextChanged: the text, then start, before and count;
        // only the text is forwarded, and a source id outside 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // Without a model the edit is ignored; only the handler call depends on this
                // check.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Called for each change in the first name field; the same edit also reaches
                    // model.firstname through the write-back listener.
                    model.onFnameTextChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source id 2 comes from mCallback2 on the last name field.
                    model.onLnameTextChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Source id 3 comes from mCallback3 on the phone field.
                    model.onPhoneTextChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onClickEvent receives clicks, replaced on each pass that rebinds the
         * model.
         */
        private com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel value;
        /**
         * Returns null when given a null model, so the views receive a null click listener instead
         * of one that has no model.
         */
        public OnClickListenerImpl setValue(com.example.tridentmacbookpro.pickmelocals.activity.profilactivity.viewmodel.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click is passed with its view to the model's onClickEvent, which must tell the
            // seven views apart itself.
            this.value.onClickEvent(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isfblinked
        flag 1 (0x2L): model.visibility
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model.maxLength
        flag 4 (0x10L): model.gmailtext
        flag 5 (0x20L): model.lastname
        flag 6 (0x40L): model.countrycode
        flag 7 (0x80L): model.firstname
        flag 8 (0x100L): model.progressvisibility
        flag 9 (0x200L): model.edit
        flag 10 (0x400L): model.isgmaillinked
        flag 11 (0x800L): model.phonenumber
        flag 12 (0x1000L): model.background
        flag 13 (0x2000L): model.fbtext
        flag 14 (0x4000L): model.isEnable
        flag 15 (0x8000L): model
        flag 16 (0x10000L): null
    flag mapping end*/
}
