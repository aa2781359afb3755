/*
 * Keeps the order_content views in step with an OrderDetailViewModel in both directions. Model
 * changes arrive through setModel or through the eight observables the binding registers on, and
 * each one sets a bit in mDirtyFlags. executeBindings later takes and clears those bits, re-reads
 * only the values whose bits are set, re-registers on the observables it read and pushes the
 * values into the views. In the other direction, text watchers on five text views copy edited text
 * back into the matching ObservableField.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.viewmodel.OrderDetailViewModel;
import com.shopezy.app.R;

/**
 * Instance state is the model, the dirty bitmask and one reusable click listener; every read or
 * write of the bitmask happens under the instance lock.
 */
public class OrderContentBindingImpl extends OrderContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view that has an id but no binding expression to a fixed slot, 9 to 14, of the
        // bindings array, so the private constructor can pick it up by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_order_lab, 10);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_driver_lab, 11);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_due_in, 12);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_address_lab, 13);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_pay_lab, 14);
    }
    /**
     * Created on the first pass that sees a non-null model and reused after that, with only its
     * model reference replaced.
     */
    @Nullable
    private OnClickListenerImpl mModelOnImgClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener txtAmntandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when txtAmnt's text changes, once executeBindings has installed the watcher; the
        // text goes into model.total only when the model and that field are both non-null,
        // otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of Model.total.get()
            //         is Model.total.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtAmnt);
            // Model != null
            boolean ModelTotalJavaLangObjectNull = false;
            // Model
            OrderDetailViewModel Model = mModel;
            // Model.total
            androidx.databinding.ObservableField<java.lang.String> ModelTotal = null;

            ModelTotalJavaLangObjectNull = (Model) != (null);
            if (ModelTotalJavaLangObjectNull) {

                ModelTotal = Model.getTotal();

                if (ModelTotal != null) {
                    // When set changes the value, the field notifies its listeners, including the
                    // registration made in executeBindings, which sets bit 0x20 through
                    // onChangeModelTotal.
                    ModelTotal.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for txtName, writing into model.drivername.
     */
    private InverseBindingListener txtNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Model.drivername.get()
            //         is Model.drivername.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtName);
            // Model != null
            boolean ModelDrivernameJavaLangObjectNull = false;
            // Model
            OrderDetailViewModel Model = mModel;
            // Model.drivername
            androidx.databinding.ObservableField<java.lang.String> ModelDrivername = null;

            ModelDrivernameJavaLangObjectNull = (Model) != (null);
            if (ModelDrivernameJavaLangObjectNull) {

                ModelDrivername = Model.getDrivername();

                if (ModelDrivername != null) {
                    ModelDrivername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for txtOrderAddress, writing into model.orderAddress.
     */
    private InverseBindingListener txtOrderAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Model.orderAddress.get()
            //         is Model.orderAddress.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtOrderAddress);
            // Model != null
            boolean ModelOrderAddressJavaLangObjectNull = false;
            // Model
            OrderDetailViewModel Model = mModel;
            // Model.orderAddress
            androidx.databinding.ObservableField<java.lang.String> ModelOrderAddress = null;

            ModelOrderAddressJavaLangObjectNull = (Model) != (null);
            if (ModelOrderAddressJavaLangObjectNull) {

                ModelOrderAddress = Model.getOrderAddress();

                if (ModelOrderAddress != null) {
                    ModelOrderAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for txtOrderid, writing into model.orderid.
     */
    private InverseBindingListener txtOrderidandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Model.orderid.get()
            //         is Model.orderid.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtOrderid);
            // Model != null
            boolean ModelOrderidJavaLangObjectNull = false;
            // Model
            OrderDetailViewModel Model = mModel;
            // Model.orderid
            androidx.databinding.ObservableField<java.lang.String> ModelOrderid = null;

            ModelOrderidJavaLangObjectNull = (Model) != (null);
            if (ModelOrderidJavaLangObjectNull) {

                ModelOrderid = Model.getOrderid();

                if (ModelOrderid != null) {
                    ModelOrderid.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * txtStatus feeds model.txtPaymentType, not a field named after status, which mirrors the
     * forward binding in executeBindings.
     */
    private InverseBindingListener txtStatusandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Model.txtPaymentType.get()
            //         is Model.txtPaymentType.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtStatus);
            // Model != null
            boolean ModelTxtPaymentTypeJavaLangObjectNull = false;
            // Model
            OrderDetailViewModel Model = mModel;
            // Model.txtPaymentType
            androidx.databinding.ObservableField<java.lang.String> ModelTxtPaymentType = null;

            ModelTxtPaymentTypeJavaLangObjectNull = (Model) != (null);
            if (ModelTxtPaymentTypeJavaLangObjectNull) {

                ModelTxtPaymentType = Model.getTxtPaymentType();

                if (ModelTxtPaymentType != null) {
                    ModelTxtPaymentType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x200, and
     * each pass of executeBindings clears it back to 0.
     */
    private long mDirtyFlags = -1L;

    public OrderContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array from root; sViewsWithIds fixes slots 9 to 14, and the
        // private constructor reads slots 0 to 14 by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange and
        // the updateRegistration calls. Argument order must follow the parent constructor, so slot
        // 1 becomes imgBk, slot 9 refresh, slot 7 txtAmnt, and so on.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[13]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[11]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[12]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[10]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[14]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[3]
            );
        // Clears the tags of the nine views taken from slots 0 to 8; the six views found by id are
        // left alone.
        this.customerLayout.setTag(null);
        this.imgBk.setTag(null);
        this.txtAmnt.setTag(null);
        this.txtHelp.setTag(null);
        this.txtName.setTag(null);
        this.txtOrderAddress.setTag(null);
        this.txtOrderid.setTag(null);
        this.txtStatus.setTag(null);
        this.txtTrack.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Requests the first pass with only bit 0x200 set, which reads every model value and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x200,
                // for example 0x301 & 0x200 is non-zero, so this bit alone selects every block.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from observable changes that no pass
            // has handled yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted, the same id setModel reports through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (13 == variableId) {
            // The cast fails with ClassCastException for a value that is not an
            // OrderDetailViewModel; null passes through and clears the model.
            setModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable OrderDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 is in every mask of executeBindings, so a new model, or null, re-reads
            // every value, re-registers all eight slots and rebinds the click listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHelptextvisibility((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 1 :
                return onChangeModelDrivername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTracktextvisibility((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 3 :
                return onChangeModelTxtPaymentType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelOrderid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelOrderAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelTracktext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHelptextvisibility(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelHelptextvisibility, int fieldId) {
        // Only a notification with fieldId 0 sets bit 0x1 and asks for a rebind; any other fieldId
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDrivername(androidx.databinding.ObservableField<java.lang.String> ModelDrivername, int fieldId) {
        // Same rule as above, setting bit 0x2 for drivername.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTracktextvisibility(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelTracktextvisibility, int fieldId) {
        // Same rule, setting bit 0x4 for tracktextvisibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTxtPaymentType(androidx.databinding.ObservableField<java.lang.String> ModelTxtPaymentType, int fieldId) {
        // Same rule, setting bit 0x8 for txtPaymentType.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrderid(androidx.databinding.ObservableField<java.lang.String> ModelOrderid, int fieldId) {
        // Same rule, setting bit 0x10 for orderid.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotal(androidx.databinding.ObservableField<java.lang.String> ModelTotal, int fieldId) {
        // Same rule, setting bit 0x20 for total.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrderAddress(androidx.databinding.ObservableField<java.lang.String> ModelOrderAddress, int fieldId) {
        // Same rule, setting bit 0x40 for orderAddress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTracktext(androidx.databinding.ObservableField<java.lang.String> ModelTracktext, int fieldId) {
        // Same rule, setting bit 0x80 for tracktext.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground helptextvisibility = null;
        java.lang.String drivername = null;
        com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground tracktextvisibility = null;
        View.OnClickListener modelOnImgClickAndroidViewViewOnClickListener = null;
        java.lang.String txtPaymentType = null;
        java.lang.String orderid = null;
        java.lang.String total = null;
        java.lang.String orderAddress = null;
        java.lang.String tracktext = null;

        OrderDetailViewModel model = mModel;
        // 0x3ff covers all ten flag bits; with none set, nothing is read and every view block
        // below is skipped too.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // read model.helptextvisibility
                helptextvisibility = null;
                // Each block tests its own bit together with 0x300, the model and
                // full-invalidation bits. Example: a drivername change sets only 0x2, so only the
                // 0x302 block reads a value and only txtName's setText runs later.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (model != null) {
                            // read model.helptextvisibility
                            helptextvisibility = model.getHelptextvisibility();
                        }
                        // Registering on each pass keeps slot 0 watching whichever observable the
                        // current model returns; with a null model, null is passed and the slot
                        // stops watching.
                        updateRegistration(0, helptextvisibility);
                }


                if ((dirtyFlags & 0x302L) != 0) {
                        ObservableField<String> modelDrivername = null;
                        if (model != null) {
                            // read model.drivername
                            modelDrivername = model.getDrivername();
                        }
                        updateRegistration(1, modelDrivername);
                        // A null field or null model leaves drivername null, so txtName is given
                        // null text.
                        if (modelDrivername != null) {
                            // read model.drivername.get()
                            drivername = modelDrivername.get();
                        }
                }


                if ((dirtyFlags & 0x304L) != 0) {



                        if (model != null) {
                            // read model.tracktextvisibility
                            tracktextvisibility = model.getTracktextvisibility();
                        }
                        updateRegistration(2, tracktextvisibility);
                }


                // The click listener depends only on the model itself, so only bits 0x100 and
                // 0x200 select it; setValue returns null for a null model, which leaves the local
                // listener null.
                if ((dirtyFlags & 0x300L) != 0) {



                        if (model != null) {
                            // read (Model)::onImgClick
                            modelOnImgClickAndroidViewViewOnClickListener = (((mModelOnImgClickAndroidViewViewOnClickListener == null) ? (mModelOnImgClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnImgClickAndroidViewViewOnClickListener).setValue(model));
                        }
                }


                // txtPaymentType is read here and shown in txtStatus further down.
                if ((dirtyFlags & 0x308L) != 0) {
                        ObservableField<String> modelTxtPaymentType = null;
                        if (model != null) {
                            // read model.txtPaymentType
                            modelTxtPaymentType = model.getTxtPaymentType();
                        }
                        updateRegistration(3, modelTxtPaymentType);
                        if (modelTxtPaymentType != null) {
                            // read model.txtPaymentType.get()
                            txtPaymentType = modelTxtPaymentType.get();
                        }
                }


                if ((dirtyFlags & 0x310L) != 0) {
                        ObservableField<String> modelOrderid = null;
                        if (model != null) {
                            // read model.orderid
                            modelOrderid = model.getOrderid();
                        }
                        updateRegistration(4, modelOrderid);
                        if (modelOrderid != null) {
                            // read model.orderid.get()
                            orderid = modelOrderid.get();
                        }
                }


                if ((dirtyFlags & 0x320L) != 0) {
                        ObservableField<String> modelTotal = null;
                        if (model != null) {
                            // read model.total
                            modelTotal = model.getTotal();
                        }
                        updateRegistration(5, modelTotal);
                        if (modelTotal != null) {
                            // read model.total.get()
                            total = modelTotal.get();
                        }
                }


                if ((dirtyFlags & 0x340L) != 0) {
                        ObservableField<String> modelOrderAddress = null;
                        if (model != null) {
                            // read model.orderAddress
                            modelOrderAddress = model.getOrderAddress();
                        }
                        updateRegistration(6, modelOrderAddress);
                        if (modelOrderAddress != null) {
                            // read model.orderAddress.get()
                            orderAddress = modelOrderAddress.get();
                        }
                }


                if ((dirtyFlags & 0x380L) != 0) {
                        ObservableField<String> modelTracktext = null;
                        if (model != null) {
                            // read model.tracktext
                            modelTracktext = model.getTracktext();
                        }
                        updateRegistration(7, modelTracktext);
                        if (modelTracktext != null) {
                            // read model.tracktext.get()
                            tracktext = modelTracktext.get();
                        }
                }
        }
        // The same listener goes to imgBk and txtHelp, so a click on either calls
        // model.onImgClick; a null listener clears both.
        if ((dirtyFlags & 0x300L) != 0) {

            this.imgBk.setOnClickListener(modelOnImgClickAndroidViewViewOnClickListener);
            this.txtHelp.setOnClickListener(modelOnImgClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmnt, total);
        }
        // Watchers are installed only on the 0x200 pass from invalidateAll; a new model does not
        // reinstall them, but they read mModel each time they fire, so they follow the current
        // model anyway.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAmnt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAmntandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtOrderAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtOrderAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtOrderid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtOrderidandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtStatus, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtStatusandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // setVisibility receives the observable itself, not a value read from it, and gets
            // null when the model or the field is null.
            com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackgroundKt.setVisibility(this.txtHelp, helptextvisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, drivername);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderAddress, orderAddress);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderid, orderid);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // txtStatus shows txtPaymentType, the same pairing the txtStatus watcher reverses.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, txtPaymentType);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Visibility and text of txtTrack hang on separate bits, 0x4 and 0x80, so a tracktext
            // change leaves the visibility untouched and the other way round.
            com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackgroundKt.setVisibility(this.txtTrack, tracktextvisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTrack, tracktext);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model clicks are forwarded to; replaced through setValue on every pass that rebinds
         * the listener.
         */
        private OrderDetailViewModel value;
        public OnClickListenerImpl setValue(OrderDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener rather than one
            // without a target.
            return value == null ? null : this;
        } 
        @Override
        public void onClick(android.view.View view) { 
            // Passes the clicked view, imgBk or txtHelp, on to the model.
            this.value.onImgClick(view); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model.helptextvisibility
        flag 1 (0x2L): model.drivername
        flag 2 (0x4L): model.tracktextvisibility
        flag 3 (0x8L): model.txtPaymentType
        flag 4 (0x10L): model.orderid
        flag 5 (0x20L): model.total
        flag 6 (0x40L): model.orderAddress
        flag 7 (0x80L): model.tracktext
        flag 8 (0x100L): model
        flag 9 (0x200L): null
    flag mapping end*/
}
