/*
 * Binds an order-detail screen's views to an OrderDetailViewModel, keeping a long dirty mask in
 * which sixteen observable model properties and the included order_content binding each own one
 * bit, plus one bit for replacing the model and one for a full refresh. setModel, invalidateAll
 * and onFieldChange set bits under a lock and ask for a rebind. executeBindings later takes and
 * clears the mask, re-reads only the properties whose bits are set, and moves its listeners onto
 * the current observables. It then pushes the values into the text views, text colors, visibility
 * and the recycler adapter. The included binding shares the model, the lifecycle owner and each
 * rebind pass.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * Describes the one included layout: slot 0, the root, holds an order_content include whose
     * binding is stored in slot 13 of the 32-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids of views that have no binding expressions to their slots 14–31, so mapBindings
     * can store them without a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 32 must match the count passed to mapBindings and cover the highest slot used,
        // 31; a larger index here or in the constructor would overrun the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"order_content"},
            new int[] {13},
            new int[] {com.example.tridentmacbookpro.pickmelocals.R.layout.order_content});
        // Slots 1–12 are not listed here because those views carry expressions and are found by
        // their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.amnt_layout, 14);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.savingsAmnt_layout, 15);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.savingsAmnt_Placeholder_txt, 16);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.subtotal_layout, 17);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.subtotal_txt, 18);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.discount_layout, 19);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.discount_txt, 20);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.spend_n_save_txt, 21);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.delivery_layout, 22);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.delivery_lable_txt, 23);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.bag_layout, 24);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.bag_lable_txt, 25);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.service_layout, 26);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.service_lable_txt, 27);
        sViewsWithIds.put(com.shopezy.app.R.id.cash_layout, 28);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.cash_lable_txt, 29);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.tax_layout, 30);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.tax_txt, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Walks the inflated tree once through mapBindings, filling a 32-slot array with the root, the
     * tagged views, the id-mapped views and the included binding, then hands that array to the
     * private constructor.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent binding expects and stores it there; every slot
     * read here has to have been filled by mapBindings, or the cast yields null.
     */
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of local observable slots, ids 0–16, that onFieldChange dispatches
        // on and updateRegistration uses.
        super(bindingComponent, root, 17
            , (android.widget.LinearLayout) bindings[14]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[9]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[11]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[20]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[16]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[10]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[31]
            , (com.example.tridentmacbookpro.pickmelocals.databinding.OrderContentBinding) bindings[13]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[12]
            );
        // Views in slots 0–12 were located by their binding tags; once their references are
        // stored, the tags are cleared so the views' tag slot is free again.
        this.bagTxt.setTag(null);
        this.cashTxt.setTag(null);
        this.deliveryTxt.setTag(null);
        this.discountValueTxt.setTag(null);
        // Slot 0 is always the root of the layout, so the root view passed in and this reference
        // are the same view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderRecyclerview.setTag(null);
        this.otpTxt.setTag(null);
        this.savingsAmntTxt.setTag(null);
        this.serviceTxt.setTag(null);
        this.spendNSave.setTag(null);
        this.spendSaveLayout.setTag(null);
        this.subtotalAmnt.setTag(null);
        // Registers order_content as a child of this binding so that its rebind requests are
        // routed through this binding's pass rather than run separately.
        setContainedBinding(this.topLay);
        this.totalAmnt.setTag(null);
        // Stores this binding as the root view's tag, which is how a binding is later looked up
        // from its root view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before any
        // model is set.
        invalidateAll();
    }

    /**
     * Requests a complete rebind of this binding and its included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 18 alone is enough: the outer mask and every per-property mask include
                // 0x40000, so a pass with this bit re-reads all sixteen properties and rewrites
                // every view. Assigning instead of OR-ing drops no work for the same reason.
                mDirtyFlags = 0x40000L;
        }
        // The included binding keeps its own dirty mask, so it has to be invalidated separately;
        // executeBindingsOn at the end of executeBindings then runs it.
        topLay.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask has any bit set or the included binding still
     * has pending bindings; only the mask read is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 13 is accepted and routed to setModel; any other id leaves the binding
     * untouched and returns false, so a caller setting a variable this layout doesn't declare can
     * tell it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the whole model: bit 17 (0x20000) is part of every per-property mask, so the next
     * pass re-reads every property from the new model and moves each listener from the old
     * observables to the new ones. A null model clears every bound value.
     */
    @Override
    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel.OrderDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells listeners on this binding that property 13, the same id setVariable accepts, has
        // changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topLay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, and slot i maps to dirty bit 1 << i,
     * so case 5 (model.total) sets 0x20. A true result tells the base class the mask changed and a
     * rebind should be requested; an unknown slot returns false and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDeliveryTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelBagtxtColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelCashtxtColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelOtpTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelSubtotalTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelBagTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelSavingsTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelServiceTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelIsOtpVisible((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 10 :
                return onChangeModelDiscountTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelCashTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeModelServicetxtColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeTopLay((com.example.tridentmacbookpro.pickmelocals.databinding.OrderContentBinding) object, fieldId);
            case 14 :
                return onChangeModelSpendsavevisibility((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 15 :
                return onChangeModelSpendNsaveTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeModelDeliverytxtColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other onChange handlers below, this marks its bit only when the reported field id
     * is 0, the whole-object change an ObservableField sends when its value is set. Any other id
     * returns false and leaves the mask as it was.
     */
    private boolean onChangeModelDeliveryTxt(androidx.databinding.ObservableField<java.lang.String> ModelDeliveryTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBagtxtColor(androidx.databinding.ObservableField<java.lang.Integer> ModelBagtxtColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCashtxtColor(androidx.databinding.ObservableField<java.lang.Integer> ModelCashtxtColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOtpTxt(androidx.databinding.ObservableField<java.lang.String> ModelOtpTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtotalTxt(androidx.databinding.ObservableField<java.lang.String> ModelSubtotalTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotal(androidx.databinding.ObservableField<java.lang.String> ModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBagTxt(androidx.databinding.ObservableField<java.lang.String> ModelBagTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSavingsTxt(androidx.databinding.ObservableField<java.lang.String> ModelSavingsTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServiceTxt(androidx.databinding.ObservableField<java.lang.String> ModelServiceTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for an ObservableBackground property; its bit, 0x200, gates only the visibility
     * of otpTxt, not the OTP text.
     */
    private boolean onChangeModelIsOtpVisible(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelIsOtpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDiscountTxt(androidx.databinding.ObservableField<java.lang.String> ModelDiscountTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCashTxt(androidx.databinding.ObservableField<java.lang.String> ModelCashTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServicetxtColor(androidx.databinding.ObservableField<java.lang.Integer> ModelServicetxtColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is left out of the outer mask 0x7dfff, so a change reported by the included
     * layout alone re-reads no model property. That pass only reaches executeBindingsOn(topLay) at
     * the end.
     */
    private boolean onChangeTopLay(com.example.tridentmacbookpro.pickmelocals.databinding.OrderContentBinding TopLay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpendsavevisibility(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelSpendsavevisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpendNsaveTxt(androidx.databinding.ObservableField<java.lang.String> ModelSpendNsaveTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last observed slot, 16; adding another property would need slot 17 and would collide
     * with the bit used for the model itself.
     */
    private boolean onChangeModelDeliverytxtColor(androidx.databinding.ObservableField<java.lang.Integer> ModelDeliverytxtColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only what changed and writes only the views that depend on it. Example: a set on
     * model.total alone leaves the mask at 0x20, which passes 0x7dfff, and of all the blocks only
     * those under 0x60020 run, reading total.get() and setting totalAmnt's text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change reported during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so with a null model the writes below set null text and
        // safeUnbox turns each null color into 0. A text color of 0 is fully transparent.
        java.lang.String ModelDeliveryTxtGet = null;
        java.lang.Integer ModelBagtxtColorGet = null;
        java.lang.Integer ModelCashtxtColorGet = null;
        java.lang.String ModelOtpTxtGet = null;
        java.lang.String ModelSubtotalTxtGet = null;
        java.lang.String ModelTotalGet = null;
        java.lang.String ModelBagTxtGet = null;
        com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelIsOtpVisible = null;
        java.lang.String ModelSavingsTxtGet = null;
        // mModel is read once, so a setModel arriving mid-pass cannot mix two models' values; its
        // bit 17 schedules the next pass instead.
        com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel.OrderDetailViewModel model = mModel;
        java.lang.String ModelServiceTxtGet = null;
        java.lang.String ModelDiscountTxtGet = null;
        java.lang.String ModelCashTxtGet = null;
        com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelSpendsavevisibility = null;
        java.lang.Integer ModelServicetxtColorGet = null;
        java.lang.String ModelSpendNsaveTxtGet = null;
        java.lang.Integer ModelDeliverytxtColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelDeliveryTxt = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelBagtxtColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelCashtxtColor = null;
        androidx.databinding.ObservableField<java.lang.String> modelOtpTxt = null;
        androidx.databinding.ObservableField<java.lang.String> modelSubtotalTxt = null;
        androidx.databinding.ObservableField<java.lang.String> modelTotal = null;
        com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.adapter.OrderDetailAdapter modelOrderDetailAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> modelBagTxt = null;
        androidx.databinding.ObservableField<java.lang.String> modelSavingsTxt = null;
        androidx.databinding.ObservableField<java.lang.String> modelServiceTxt = null;
        androidx.databinding.ObservableField<java.lang.String> modelDiscountTxt = null;
        androidx.databinding.ObservableField<java.lang.String> modelCashTxt = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelServicetxtColor = null;
        androidx.databinding.ObservableField<java.lang.String> modelSpendNsaveTxt = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelDeliverytxtColor = null;

        // 0x7dfff is every property bit plus bits 17 and 18, and leaves out only the included
        // layout's bit 0x2000.
        if ((dirtyFlags & 0x7dfffL) != 0) {


            // 0x60001 means: full refresh, new model, or a change to deliveryTxt; each block below
            // uses this form with its own bit.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (model != null) {
                        // read model.deliveryTxt
                        modelDeliveryTxt = model.getDelivery_txt();
                    }
                    // Moves the listener in slot 0 to the current observable, or removes it when
                    // the model or the field is null, so a replaced model's old field no longer
                    // marks this binding dirty.
                    updateRegistration(0, modelDeliveryTxt);


                    // The value is read after registering, so a set that lands between the two
                    // steps still marks bit 0x1 and is picked up by the next pass.
                    if (modelDeliveryTxt != null) {
                        // read model.deliveryTxt.get()
                        ModelDeliveryTxtGet = modelDeliveryTxt.get();
                    }
            }
            // The adapter is not observable, so it is read only on a new model or full refresh;
            // swapping the adapter inside the same model won't reach the RecyclerView until one of
            // those happens.
            if ((dirtyFlags & 0x60000L) != 0) {



                    if (model != null) {
                        // read model.orderDetailAdapter
                        modelOrderDetailAdapter = model.getOrderDetailAdapter();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (model != null) {
                        // read model.bagtxtColor
                        modelBagtxtColor = model.getBagtxt_color();
                    }
                    updateRegistration(1, modelBagtxtColor);


                    if (modelBagtxtColor != null) {
                        // read model.bagtxtColor.get()
                        ModelBagtxtColorGet = modelBagtxtColor.get();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (model != null) {
                        // read model.cashtxtColor
                        modelCashtxtColor = model.getCashtxt_color();
                    }
                    updateRegistration(2, modelCashtxtColor);


                    if (modelCashtxtColor != null) {
                        // read model.cashtxtColor.get()
                        ModelCashtxtColorGet = modelCashtxtColor.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (model != null) {
                        // read model.otpTxt
                        modelOtpTxt = model.getOtp_txt();
                    }
                    updateRegistration(3, modelOtpTxt);


                    if (modelOtpTxt != null) {
                        // read model.otpTxt.get()
                        ModelOtpTxtGet = modelOtpTxt.get();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (model != null) {
                        // read model.subtotalTxt
                        modelSubtotalTxt = model.getSubtotal_txt();
                    }
                    updateRegistration(4, modelSubtotalTxt);


                    if (modelSubtotalTxt != null) {
                        // read model.subtotalTxt.get()
                        ModelSubtotalTxtGet = modelSubtotalTxt.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (model != null) {
                        // read model.total
                        modelTotal = model.getTotal();
                    }
                    updateRegistration(5, modelTotal);


                    if (modelTotal != null) {
                        // read model.total.get()
                        ModelTotalGet = modelTotal.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (model != null) {
                        // read model.bagTxt
                        modelBagTxt = model.getBag_txt();
                    }
                    updateRegistration(6, modelBagTxt);


                    if (modelBagTxt != null) {
                        // read model.bagTxt.get()
                        ModelBagTxtGet = modelBagTxt.get();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (model != null) {
                        // read model.savingsTxt
                        modelSavingsTxt = model.getSavings_txt();
                    }
                    updateRegistration(7, modelSavingsTxt);


                    if (modelSavingsTxt != null) {
                        // read model.savingsTxt.get()
                        ModelSavingsTxtGet = modelSavingsTxt.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (model != null) {
                        // read model.serviceTxt
                        modelServiceTxt = model.getService_txt();
                    }
                    updateRegistration(8, modelServiceTxt);


                    if (modelServiceTxt != null) {
                        // read model.serviceTxt.get()
                        ModelServiceTxtGet = modelServiceTxt.get();
                    }
            }
            // The ObservableBackground is registered but its value is not read here; the object
            // itself is passed to the visibility setter below.
            if ((dirtyFlags & 0x60200L) != 0) {


                    if (model != null) {
                        // read model.isOtpVisible
                        ModelIsOtpVisible = model.isOtpVisible();
                    }
                    updateRegistration(9, ModelIsOtpVisible);
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (model != null) {
                        // read model.discountTxt
                        modelDiscountTxt = model.getDiscount_txt();
                    }
                    updateRegistration(10, modelDiscountTxt);


                    if (modelDiscountTxt != null) {
                        // read model.discountTxt.get()
                        ModelDiscountTxtGet = modelDiscountTxt.get();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (model != null) {
                        // read model.cashTxt
                        modelCashTxt = model.getCash_txt();
                    }
                    updateRegistration(11, modelCashTxt);


                    if (modelCashTxt != null) {
                        // read model.cashTxt.get()
                        ModelCashTxtGet = modelCashTxt.get();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (model != null) {
                        // read model.servicetxtColor
                        modelServicetxtColor = model.getServicetxt_color();
                    }
                    updateRegistration(12, modelServicetxtColor);


                    if (modelServicetxtColor != null) {
                        // read model.servicetxtColor.get()
                        ModelServicetxtColorGet = modelServicetxtColor.get();
                    }
            }
            // Registered in slot 14, since slot 13 is taken by the included layout.
            if ((dirtyFlags & 0x64000L) != 0) {


                    if (model != null) {
                        // read model.spendsavevisibility
                        ModelSpendsavevisibility = model.getSpendsavevisibility();
                    }
                    updateRegistration(14, ModelSpendsavevisibility);
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (model != null) {
                        // read model.spendNsaveTxt
                        modelSpendNsaveTxt = model.getSpendNsave_txt();
                    }
                    updateRegistration(15, modelSpendNsaveTxt);


                    if (modelSpendNsaveTxt != null) {
                        // read model.spendNsaveTxt.get()
                        ModelSpendNsaveTxtGet = modelSpendNsaveTxt.get();
                    }
            }
            // 0x70000 is bits 16, 17 and 18: a change to deliverytxtColor, a new model, or a full
            // refresh.
            if ((dirtyFlags & 0x70000L) != 0) {

                    if (model != null) {
                        // read model.deliverytxtColor
                        modelDeliverytxtColor = model.getDeliverytxt_color();
                    }
                    updateRegistration(16, modelDeliverytxtColor);


                    if (modelDeliverytxtColor != null) {
                        // read model.deliverytxtColor.get()
                        ModelDeliverytxtColorGet = modelDeliverytxtColor.get();
                    }
            }
        }
        // Each write uses the same mask as the read that filled its local, so a view is written
        // only in a pass where its value was actually read.
        if ((dirtyFlags & 0x60040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bagTxt, ModelBagTxtGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // safeUnbox turns a null Integer into 0 instead of throwing, so an unset color field
            // gives a transparent text color.
            this.bagTxt.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(ModelBagtxtColorGet));
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashTxt, ModelCashTxtGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            this.cashTxt.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(ModelCashtxtColorGet));
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryTxt, ModelDeliveryTxtGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {

            this.deliveryTxt.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(ModelDeliverytxtColorGet));
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountValueTxt, ModelDiscountTxtGet);
        }
        // Runs only for a new model or a full refresh: the adapter is reattached and the included
        // layout is given the same model, which keeps both halves of the screen on one model.
        if ((dirtyFlags & 0x60000L) != 0) {

            this.orderRecyclerview.setAdapter(modelOrderDetailAdapter);
            this.topLay.setModel(model);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            // Visibility is delegated to ObservableBackgroundKt.setVisibility with the observable
            // object itself, which may be null when there is no model.
            com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackgroundKt.setVisibility(this.otpTxt, ModelIsOtpVisible);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpTxt, ModelOtpTxtGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savingsAmntTxt, ModelSavingsTxtGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTxt, ModelServiceTxtGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            this.serviceTxt.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(ModelServicetxtColorGet));
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spendNSave, ModelSpendNsaveTxtGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackgroundKt.setVisibility(this.spendSaveLayout, ModelSpendsavevisibility);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalAmnt, ModelSubtotalTxtGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmnt, ModelTotalGet);
        }
        // Runs the included binding's own pending work on every pass, including one caused only by
        // its bit 0x2000, after this binding's views have been written.
        executeBindingsOn(topLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.deliveryTxt
        flag 1 (0x2L): model.bagtxtColor
        flag 2 (0x4L): model.cashtxtColor
        flag 3 (0x8L): model.otpTxt
        flag 4 (0x10L): model.subtotalTxt
        flag 5 (0x20L): model.total
        flag 6 (0x40L): model.bagTxt
        flag 7 (0x80L): model.savingsTxt
        flag 8 (0x100L): model.serviceTxt
        flag 9 (0x200L): model.isOtpVisible
        flag 10 (0x400L): model.discountTxt
        flag 11 (0x800L): model.cashTxt
        flag 12 (0x1000L): model.servicetxtColor
        flag 13 (0x2000L): top_lay
        flag 14 (0x4000L): model.spendsavevisibility
        flag 15 (0x8000L): model.spendNsaveTxt
        flag 16 (0x10000L): model.deliverytxtColor
        flag 17 (0x20000L): model
        flag 18 (null)
    flag mapping end*/
}
