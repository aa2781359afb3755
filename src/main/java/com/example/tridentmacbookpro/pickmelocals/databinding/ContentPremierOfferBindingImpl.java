/*
 * Connects a POViewModel to the premier offer layout by giving the model's POAdapter to
 * poactivityRecyclerview; the other three views come in only through sViewsWithIds. Two bits in
 * mDirtyFlags drive rebinds: setModel sets bit 0 and notifies listeners, invalidateAll sets bit 1,
 * and both ask for a rebind. executeBindings swaps the flags out under the lock and sets the
 * adapter when it finds either bit, passing null when there is no model.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class ContentPremierOfferBindingImpl extends ContentPremierOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor: slot 2 becomes
        // noOfferTxtVwCart, slot 3 chooseCatTextVwPoactivity and slot 4 noCartTxtVwPoactivity.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noOffer_txtVw_cart, 2);
        sViewsWithIds.put(R.id.chooseCat_textVw_poactivity, 3);
        sViewsWithIds.put(R.id.noCart_txtVw_poactivity, 4);
    }

    private long mDirtyFlags = -1L;

    public ContentPremierOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root ConstraintLayout and slot 1 the RecyclerView, both found
        // by tag, and slots 2 to 4 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentPremierOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.exploreConstraint.setTag(null);
        this.poactivityRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel Model) {
        this.mModel = Model;
        // The lock keeps this read-modify-write of the flags from racing with executeBindings,
        // which reads and clears them under the same monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the model changed; the rebind that follows is only
        // requested here, not run.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.adapter.POAdapter modelgetexploreAdapter = null;
        com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel model = mModel;

        // Example: flags of 1 after setModel (0x1 & 0x3 = 1) or 2 after invalidateAll both pass
        // this test. A value of 0 means nothing changed, and the adapter is left alone.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getexploreAdapter()
                    modelgetexploreAdapter = model.getexploreAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.poactivityRecyclerview.setAdapter(modelgetexploreAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
