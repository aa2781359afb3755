/*
 * Binds the home display card layout: the constructor maps the root CardView and three id-listed
 * child views into one array, passes the children to the HomeDisplayBinding base, then requests a
 * first rebind. A HomeModel arrives through setVariable or its setter. executeBindings here only
 * clears the pending flags and writes no view from the model. Every read or write of the flags
 * holds the instance lock.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class HomeDisplayBindingImpl extends HomeDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so the
        // ids take slots 1 to 3, and the size 4 passed below must exceed the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_homedisplaycell, 1);
        sViewsWithIds.put(R.id.product_imgVw_dis, 2);
        sViewsWithIds.put(R.id.productName_textVw_productRow, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public HomeDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the flags become the single bit 0x2. The field
                // starts as all ones, and the constructor's call narrows it to this bit.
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
        // Only variable id 11 is handled. Any other id stores nothing and returns false.
        if (11 == variableId) {
            setHomedisplaymodel((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomedisplaymodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.HomeModel Homedisplaymodel) {
        // Only stores the model: no flag is set and no rebind is requested.
        this.mHomedisplaymodel = Homedisplaymodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
