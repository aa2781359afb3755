/*
 * Concrete binding for the add-card screen. It keeps four text views in two-way sync with string
 * ObservableFields of an AddCardViewModel and routes clicks on the add button and close image to
 * the model's onButtonClicked. Each pending change is a bit in mDirtyFlags: setModel,
 * invalidateAll and field-change callbacks set bits and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads the affected fields and pushes values into
 * the views. Text typed by the user flows back through four InverseBindingListeners that write
 * view text into the matching field; the card number view is paired with the model's card_name
 * field.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.tridentmacbookpro.pickmelocals.BR;
import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.viewmodel.AddCardViewModel;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four TextInputLayout ids to binding slots 7 to 10. mapBindings fills the
        // remaining slots from the layout's own binding markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_card_num, 7);
        sViewsWithIds.put(R.id.til_expiry_date, 8);
        sViewsWithIds.put(R.id.til_cvv, 9);
        sViewsWithIds.put(R.id.til_name, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mModelOnButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener cardNumandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when cardNum's text changes and copies it into model.getCard_name(). It does
        // nothing when no model is set or that field is null. The set call fires
        // onChangeModelCardName, which marks flag 0x8 so the next pass re-reads the field.
        @Override
        public void onChange() {
            // read TextViewBindingAdapter.getTextString(cardNum)
            java.lang.String cardNumText = TextViewBindingAdapter.getTextString(cardNum);
            AddCardViewModel model = mModel;

            if (model != null) {
                // read model.getCard_name()
                ObservableField<java.lang.String> modelCardName = model.getCard_name();

                if (modelCardName != null) {
                    modelCardName.set(cardNumText);
                }
            }
        }
    };
    private InverseBindingListener cvvandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the card number listener, writing cvv's text into model.getCvv(), which
        // later marks flag 0x2.
        @Override
        public void onChange() {
            // read TextViewBindingAdapter.getTextString(cvv)
            java.lang.String cvvText = TextViewBindingAdapter.getTextString(cvv);
            AddCardViewModel model = mModel;

            if (model != null) {
                // read model.getCvv()
                ObservableField<java.lang.String> modelCvv = model.getCvv();

                if (modelCvv != null) {
                    modelCvv.set(cvvText);
                }
            }
        }
    };
    private InverseBindingListener expiryDateandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, writing expiryDate's text into model.getExpiry_date(), which later marks
        // flag 0x1.
        @Override
        public void onChange() {
            // read TextViewBindingAdapter.getTextString(expiryDate)
            java.lang.String expiryDateText = TextViewBindingAdapter.getTextString(expiryDate);
            AddCardViewModel model = mModel;

            if (model != null) {
                // read model.getExpiry_date()
                ObservableField<java.lang.String> modelExpiryDate = model.getExpiry_date();

                if (modelExpiryDate != null) {
                    modelExpiryDate.set(expiryDateText);
                }
            }
        }
    };
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, writing name's text into model.getName(), which later marks flag 0x4.
        @Override
        public void onChange() {
            // read TextViewBindingAdapter.getTextString(name)
            java.lang.String nameText = TextViewBindingAdapter.getTextString(name);
            AddCardViewModel model = mModel;

            if (model != null) {
                // read model.getName()
                ObservableField<java.lang.String> modelName = model.getName();

                if (modelName != null) {
                    modelName.set(nameText);
                }
            }
        }
    };
    // End Of Inverse Binding Event Handlers

    public ActivityAddCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an 11-slot array holding the marked
        // views and the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields, matching registration slots 0 to 3 in
        // executeBindings. Slot order is: 0 root LinearLayout, 1 close, 2 cardNum, 3 expiryDate, 4
        // cvv, 5 name, 6 btnAdd, and 7 to 10 the TextInputLayouts. Each cast must line up with the
        // superclass parameter in that position.
        super(bindingComponent, root, 4
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldButton) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.CreditCardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used. setRootTag then stores this
        // binding on the root so ViewDataBinding can find it from that view.
        this.btnAdd.setTag(null);
        this.cardNum.setTag(null);
        this.close.setTag(null);
        this.cvv.setTag(null);
        this.expiryDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which is also where the
        // text watchers get installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x20 alone still makes every section of
                // executeBindings run because every mask there includes it; for example, 0x20 &
                // 0x31 is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model (13) is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.model == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.viewmodel.AddCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AddCardViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Flag 0x10 makes the next pass re-read all four fields, move their registrations to
            // the new model and rebuild the click listener. It is set before requestRebind so the
            // scheduled pass sees it.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its bindable model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 expiry date, 1 cvv, 2 name, 3
        // card name. Returning true tells ViewDataBinding a rebind is needed; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelExpiryDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCvv((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCardName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelExpiryDate(androidx.databinding.ObservableField<java.lang.String> ModelExpiryDate, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the field dirty and
        // other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCvv(androidx.databinding.ObservableField<java.lang.String> ModelCvv, int fieldId) {
        // Same as the expiry date handler, with bit 0x2 for cvv.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // Same as the expiry date handler, with bit 0x4 for name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardName(androidx.databinding.ObservableField<java.lang.String> ModelCardName, int fieldId) {
        // Same as the expiry date handler, with bit 0x8 for card name.
        if (fieldId == BR._all) {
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelExpiryDateGet = null;
        java.lang.String modelCvvGet = null;
        java.lang.String modelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelExpiryDate = null;
        OnClickListenerImpl modelOnButtonClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        androidx.databinding.ObservableField<java.lang.String> modelCardName = null;
        java.lang.String modelCardNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCvv = null;
        com.example.tridentmacbookpro.pickmelocals.activity.addcardactivity.viewmodel.AddCardViewModel model = mModel;

        // 0x3f covers all six flags. Each mask below combines one field bit with 0x10 (model
        // replaced) and 0x20 (full invalidation). Example: a cvv edit sets only 0x2, so 0x2 & 0x32
        // re-reads cvv, while expiry (0x31), name (0x34) and card name (0x38) are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.getExpiry_date()
                    modelExpiryDate = model.getExpiry_date();
                }
                // Observes the current field, or drops the old registration when it is null. Later
                // set calls on the field then reach onFieldChange with slot 0, and a replaced
                // model's field stops being observed.
                updateRegistration(0, modelExpiryDate);


                if (modelExpiryDate != null) {
                    // read model.getExpiry_date().get()
                    modelExpiryDateGet = modelExpiryDate.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.getCvv()
                    modelCvv = model.getCvv();
                }
                updateRegistration(1, modelCvv);


                if (modelCvv != null) {
                    // read model.getCvv().get()
                    modelCvvGet = modelCvv.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.getName()
                    modelName = model.getName();
                }
                updateRegistration(2, modelName);


                if (modelName != null) {
                    // read model.getName().get()
                    modelNameGet = modelName.get();
                }
            }
            // The click listener depends only on the model, so it is rebuilt only for 0x10 or
            // 0x20. One OnClickListenerImpl is reused across rebinds; when the model is null,
            // setValue returns null and the views get no listener.
            if ((dirtyFlags & 0x30L) != 0) {

                if (model != null) {
                    // read model::onButtonClicked
                    modelOnButtonClickedAndroidViewViewOnClickListener = (((mModelOnButtonClickedAndroidViewViewOnClickListener == null) ? (mModelOnButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnButtonClickedAndroidViewViewOnClickListener).setValue(model));
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.getCard_name()
                    modelCardName = model.getCard_name();
                }
                updateRegistration(3, modelCardName);


                if (modelCardName != null) {
                    // read model.getCard_name().get()
                    modelCardNameGet = modelCardName.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The add button and the close image share one listener, and onButtonClicked receives
            // the clicked view as its argument.
            this.btnAdd.setOnClickListener(modelOnButtonClickedAndroidViewViewOnClickListener);
            this.close.setOnClickListener(modelOnButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // card_name's text goes into cardNum, matching the inverse listener that writes
            // cardNum's text back into card_name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNum, modelCardNameGet);
        }
        // The watchers are installed only on flag 0x20. setModel alone does not reinstall them,
        // and the listeners still reach a new model because they read mModel at the moment the
        // text changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cvv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cvvandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expiryDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expiryDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already equals
            // the value, so text just copied into the field by the inverse listener does not loop
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvv, modelCvvGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDate, modelExpiryDateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.expiry_date
        flag 1 (0x2L): model.cvv
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model.card_name
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onButtonClicked handles clicks; each rebind that rebuilds the listener
         * replaces it with the current model.
         */
        private AddCardViewModel value;
        /**
         * Returns this so the caller can assign the listener in one expression, or null when the
         * model is null so no listener is attached.
         */
        public OnClickListenerImpl setValue(AddCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model.
            this.value.onButtonClicked(arg0);
        }
    }
}
