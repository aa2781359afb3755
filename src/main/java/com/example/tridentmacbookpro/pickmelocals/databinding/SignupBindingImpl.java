/*
 * Locates the sign-up layout's views and passes them to the parent as typed fields, without
 * binding any value to them. mapBindings fills an 18-slot array from the id map and the root, and
 * the constructor casts each slot to its view type in the parent's parameter order. The dirty mask
 * is set only by invalidateAll and cleared only by executeBindings. setVariable accepts one
 * variable id and routes it to setModel, which stores the value without requesting a rebind.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Exposes the views of the phone sign-up panel, which LoginActivity drives itself; the
 * model variable is stored but binds nothing.
 */
public class SignupBindingImpl extends SignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 are filled by view id; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.toolbar_login, 1);
        sViewsWithIds.put(R.id.img_back_sign, 2);
        sViewsWithIds.put(R.id.brand_layout, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.txt_mob_label, 5);
        sViewsWithIds.put(R.id.code, 6);
        sViewsWithIds.put(R.id.img_country_flag, 7);
        sViewsWithIds.put(R.id.txt_country_code, 8);
        sViewsWithIds.put(R.id.drop_down, 9);
        sViewsWithIds.put(R.id.input_layout_mob, 10);
        sViewsWithIds.put(R.id.edt_mob_num, 11);
        sViewsWithIds.put(R.id.btn_ph_next, 12);
        sViewsWithIds.put(R.id.rel_or, 13);
        sViewsWithIds.put(R.id.img_fb, 14);
        sViewsWithIds.put(R.id.img_g, 15);
        sViewsWithIds.put(R.id.fb, 16);
        sViewsWithIds.put(R.id.skip, 17);
    }

    public SignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus 17 id-mapped views, and it must exceed the highest slot, which is
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: the first argument is
        // slot 3 and the root, slot 0, is the twelfth; 0 observable slots are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldButton) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[11]
            , (com.facebook.login.widget.LoginButton) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[5]
            );
        // Only the root needs its tag cleared, because every other view is found by id.
        this.relLaySignup.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and requests a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the mask only ever holds 0x2 or 0; setModel sets no bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next pass, since setModel leaves the mask
            // alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only accepted id; the call returns true for it even though nothing is redrawn.
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored for getModel; no view of the layout reads it.
     */
    @Override
    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.viewmodel.LoginViewModel Model) {
        // Unlike the other setters, no dirty bit, property notification or rebind follows the
        // store.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so no field change can mark this binding dirty.
        return false;
    }

    /**
     * Nothing is bound: the views are only exposed as fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; without it hasPendingBindings would stay true
            // after invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
