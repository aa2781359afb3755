/*
 * Binds a ChooseDeliveryViewModel to a layout whose root ConstraintLayout holds one RecyclerView,
 * and gives that list the model's delivery-address adapter. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * lock. If either bit 0x1 or 0x2 was set, it reads the adapter and hands it to the list. The
 * adapter is read once per pass and never observed, so replacing it inside the model shows only
 * after another setModel or invalidateAll.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.adapter.ChooseDeliveryAddressAdapter;
import com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel;

public class ContentChooseDeliveryBindingImpl extends ContentChooseDeliveryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentChooseDeliveryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: slot 0 is the root layout and slot 1 the RecyclerView,
        // which is the order the private constructor casts them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentChooseDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.chooseDeliveryRecyclerview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind even before any model is set; with a null model that pass calls
        // setAdapter(null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the all-ones starting value is replaced by
                // the single full-refresh bit 0x2.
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
        boolean variableSet = true;
        // 13 is the id this binding accepts for its model; any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not taken.
        if (13 == variableId) {
            setModel((ChooseDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ChooseDeliveryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model; notifyPropertyChanged(13) then tells anyone observing
            // this binding's model property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a change made while binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel model = mModel;
        ChooseDeliveryAddressAdapter modelDeliveryAddressAdapter = null;

        // 0x3 covers both the model bit and the full-refresh bit; after invalidateAll dirtyFlags
        // is 0x2, and 0x2 & 0x3 = 0x2, so the adapter is read and set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.deliveryAddressAdapter
                    modelDeliveryAddressAdapter = model.getDeliveryAddressAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.chooseDeliveryRecyclerview.setAdapter(modelDeliveryAddressAdapter);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag mapping end*/
}
