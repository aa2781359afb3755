/*
 * Connects YourOrderViewModel to the orders screen, covering the click listeners, the list
 * adapter, the location text and the visibility of the no-orders text. Four dirty bits track what
 * changed: 0x1 the no-data observable, 0x2 the order-text observable, 0x4 the model and 0x8 a full
 * invalidation. setModel and the onChange handlers set bits and request a rebind, while
 * executeBindings snapshots and clears the bits, then refreshes only the views whose mask overlaps
 * the snapshot. Each pass that reads an observable re-registers it under local id 0 or 1, so later
 * changes come back through onFieldChange.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shopezy.app.R;

public class ActivityYourOrdersBindingImpl extends ActivityYourOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the four views without binding tags are found by id, into slots 6 to 9. Slots 0 to
        // 5 come from tags, and the 10 passed to mapBindings covers slots 0 through 9.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.rel_tool_content, 7);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.img_bk, 8);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.swiperefresh, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnClickFilterAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mModelOnImageClickAndroidViewViewOnClickListener;

    public ActivityYourOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityYourOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which updateRegistration uses and onFieldChange
        // switches on.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Tags are cleared only on the views that were found through their tags. imgBk,
        // relToolContent, swiperefresh and toolbar were found by id and are left alone.
        this.backButtonChat.setTag(null);
        this.downArrow.setTag(null);
        this.locationEdt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noOrdersTextVw.setTag(null);
        this.orderRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so the next pass refreshes every
                // bound view.
                mDirtyFlags = 0x8L;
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
        // Any id other than 13 returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 13 is the generated id of the "model" variable
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 overlaps all three masks in executeBindings (0xc, 0xd and 0xe). A new model
            // therefore rereads the listeners, the adapter, the text and the visibility.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under id 13, the same id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the no-data observable registered by updateRegistration(0, ...),
                // and local id 1 is the order-text field.
                return onChangeModelNodataavailabletext((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
            case 1 :
                return onChangeModelOrdertext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNodataavailabletext(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground ModelNodataavailabletext, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id returns false and
        // sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOrdertext(androidx.databinding.ObservableField<java.lang.String> ModelOrdertext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only 0x2, which matches the 0xe mask but not 0xc or 0xd. A text change
                    // therefore rereads and sets the text without touching the listeners, adapter
                    // or visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel model = mModel;
        com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground modelNodataavailabletext = null;
        androidx.databinding.ObservableField<java.lang.String> modelOrdertext = null;
        OnClickListenerImpl modelOnClickFilterAndroidViewViewOnClickListener = null;
        com.example.tridentmacbookpro.pickmelocals.activity.yourorders.adapter.YourOrderAdapter modelOrderAdapter = null;
        java.lang.String modelOrdertextGet = null;
        OnClickListenerImpl1 modelOnImageClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the model bit (0x4) or a full invalidation (0x8), so changes inside the
            // observables never reach this block.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model::onClickFilter(android.view.View)
                        modelOnClickFilterAndroidViewViewOnClickListener = (((mModelOnClickFilterAndroidViewViewOnClickListener == null) ? (mModelOnClickFilterAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickFilterAndroidViewViewOnClickListener).setValue(model));
                    }
                    if (model != null) {
                        // read model::onImageClick(android.view.View)
                        modelOnImageClickAndroidViewViewOnClickListener = (((mModelOnImageClickAndroidViewViewOnClickListener == null) ? (mModelOnImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnImageClickAndroidViewViewOnClickListener).setValue(model));
                    }
                    if (model != null) {
                        // read model.orderAdapter
                        modelOrderAdapter = model.getOrderAdapter();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {



                    if (model != null) {
                        // read model.nodataavailabletext
                        modelNodataavailabletext = model.getNodataavailabletext();
                    }
                    // Runs even when the value is null, which replaces any earlier registration
                    // under id 0 so that a previous model's observable no longer reaches
                    // onFieldChange.
                    updateRegistration(0, modelNodataavailabletext);
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (model != null) {
                        // read model.ordertext
                        modelOrdertext = model.getOrdertext();
                    }
                    updateRegistration(1, modelOrdertext);


                    // With a null model or a null field, modelOrdertextGet stays null and the text
                    // view receives null.
                    if (modelOrdertext != null) {
                        // read model.ordertext.get()
                        modelOrdertextGet = modelOrdertext.get();
                    }
            }
        }
        // With a null model, both listeners and the adapter are null here, which clears whatever
        // was set before.
        if ((dirtyFlags & 0xcL) != 0) {

            this.backButtonChat.setOnClickListener(modelOnImageClickAndroidViewViewOnClickListener);
            this.downArrow.setOnClickListener(modelOnClickFilterAndroidViewViewOnClickListener);
            this.locationEdt.setOnClickListener(modelOnClickFilterAndroidViewViewOnClickListener);
            this.orderRecyclerview.setAdapter(modelOrderAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: ordertext changes, onChangeModelOrdertext sets 0x2, and 0x2 & 0xe is
            // nonzero, so this line and the re-registration above run while the 0xc and 0xd blocks
            // are skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationEdt, modelOrdertextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // ObservableBackgroundKt.setVisibility receives the observable itself, possibly null,
            // rather than a value read from it.
            com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackgroundKt.setVisibility(this.noOrdersTextVw, modelNodataavailabletext);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose onClickFilter handles clicks on downArrow and locationEdt.
         */
        private com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel value;
        public OnClickListenerImpl setValue(com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install a null listener instead of
            // one whose onClick would dereference null.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFilter(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the model whose onImageClick handles clicks on backButtonChat.
         */
        private com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel value;
        public OnClickListenerImpl1 setValue(com.example.tridentmacbookpro.pickmelocals.activity.yourorders.viewmodel.YourOrderViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImageClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.nodataavailabletext
        flag 1 (0x2L): model.ordertext
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
