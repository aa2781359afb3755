/*
 * Binds ConfirmDeliveryViewModel to the toolbar in both directions: the model's address field
 * fills locationEdt, edits to locationEdt are written back to it, and clicks on the back image go
 * to the model's onBackImageClicked. mDirtyFlags records why a rebind is needed: 0x1 when the
 * observed address field changes, 0x2 when a new model is set, and 0x4 after invalidateAll.
 * setModel and field changes set bits and request a rebind. executeBindings then takes and clears
 * the bits under the lock and updates only the views those bits cover.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel;

public class ConfirmDeliveryAddressToolbarBindingImpl extends ConfirmDeliveryAddressToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only parent and rel_tool_content are found by id; slots 0 to 2 are the views with
        // expressions, which mapBindings locates by their tags.
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.rel_tool_content, 4);
    }
    /**
     * Reused across rebinds: setValue swaps in the current model instead of a new listener being
     * allocated each time.
     */
    private OnClickListenerImpl mModelOnBackImageClickedAndroidViewViewOnClickListener;
    /**
     * Runs when the text watcher reports an edit in locationEdt and copies the text into the
     * model's address field. With a null model or null field the edit is dropped without error.
     */
    private InverseBindingListener locationEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getAddress_txt()
            //         is model.getAddress_txt().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationEdt);
            // model.getAddress_txt()
            androidx.databinding.ObservableField<java.lang.String> modelAddressTxt = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getAddress_txt() != null
            boolean modelAddressTxtJavaLangObjectNull = false;
            // model
            com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAddressTxt = model.getAddress_txt();

                modelAddressTxtJavaLangObjectNull = (modelAddressTxt) != (null);
                if (modelAddressTxtJavaLangObjectNull) {




                    // Setting the field fires its change callback, which onChangeModelAddressTxt
                    // turns into flag 0x1 and a rebind.
                    modelAddressTxt.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts at -1 until invalidateAll in the constructor sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ConfirmDeliveryAddressToolbarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfirmDeliveryAddressToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the single observable registration, the address
        // field at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tags mapBindings used to find these three views.
        this.appbar.setTag(null);
        this.imgBk.setTag(null);
        this.locationEdt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the text watcher, so this full invalidation is
                // what wires up two-way editing.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only id 13 is accepted; it is also the property id announced by setModel.
        if (13 == variableId) {
            setModel((ConfirmDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ConfirmDeliveryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // With only 0x2 set, executeBindings passes the 0x7 and 0x6 checks but not the 0x4
            // one: the text and click listener are refreshed while the existing text watcher stays
            // in place.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change to property listeners before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the address field registered in executeBindings; other ids are
                // ignored.
                return onChangeModelAddressTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAddressTxt(androidx.databinding.ObservableField<java.lang.String> ModelAddressTxt, int fieldId) {
        // Only field id 0 marks the text dirty; returning true tells the base class that a rebind
        // is needed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, changes that arrive during
            // the update set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelAddressTxt = null;
        java.lang.String modelAddressTxtGet = null;
        com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel model = mModel;
        OnClickListenerImpl modelOnBackImageClickedListener = null;

        // Any of the three bits needs the current address value.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                modelAddressTxt = model.getAddress_txt();
            }
            // Moves the listener for local id 0 to the current field, or removes it when the model
            // or field is null, so an old model's field no longer triggers this binding.
            updateRegistration(0, modelAddressTxt);
            if (modelAddressTxt != null) {
                modelAddressTxtGet = modelAddressTxt.get();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    if (mModelOnBackImageClickedAndroidViewViewOnClickListener == null) {
                        mModelOnBackImageClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // model is non-null here, so setValue returns the listener rather than null.
                    modelOnBackImageClickedListener = mModelOnBackImageClickedAndroidViewViewOnClickListener.setValue(model);
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the model is null this passes null and removes any click listener.
            this.imgBk.setOnClickListener(modelOnBackImageClickedListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationEdt, modelAddressTxtGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The three callback arguments are null, so locationEdtandroidTextAttrChanged is the
            // only code that reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationEdtandroidTextAttrChanged);
        }
    }
    /**
     * Holds a model reference so one listener instance can be pointed at whichever model is
     * current.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ConfirmDeliveryViewModel value;
        public OnClickListenerImpl setValue(ConfirmDeliveryViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one with no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // otherwise.
            this.value.onBackImageClicked(view); 
        }
    }
}
