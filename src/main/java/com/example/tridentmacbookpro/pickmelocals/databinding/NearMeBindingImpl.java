/*
 * Binds one category row. Mapping puts the root ConstraintLayout and five child views into a
 * six-slot array, and the section title is the only view fed from data. Setting a NearModel stores
 * it, sets flag 0x1, notifies observers and requests a rebind. executeBindings takes and clears
 * the flags under the instance lock. When either 0x1 or the invalidate-all bit 0x2 was set, it
 * copies the model's section title into the title view.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class NearMeBindingImpl extends NearMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 come from these ids and slot 0 is the root. Slot 1, the title view, is not
        // in this table, so mapping fills it from the view itself, and its tag is cleared below.
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.categoryImg_imageVw_categoryRow, 3);
        sViewsWithIds.put(R.id.product_recyclerVw_categoryRow, 4);
        sViewsWithIds.put(R.id.rightArrwBtn_button_categoryRow, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NearMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NearMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: slot 1, the title, goes fourth,
        // and slot 2 goes last as the plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionTitleTextVwCategoryRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is narrowed here to 0x2, so the first
                // executeBindings pass still sets the title.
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
        // Only variable id 15 is handled. Any other id leaves the model unchanged and returns
        // false.
        if (15 == variableId) {
            setNearmodel((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNearmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModel Nearmodel) {
        // The field is written before the flag is set and the rebind is requested, so the pass
        // that follows reads the new model. Id 15 on notifyPropertyChanged matches the id
        // setVariable accepts.
        this.mNearmodel = Nearmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A setter that runs afterwards sets its bit
        // again and requests another pass, so its change is still applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nearmodelSectionTitle = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModel nearmodel = mNearmodel;

        // Example: after construction plus one setNearmodel call, the flags are 0x2 | 0x1 = 0x3,
        // and 0x3 & 0x3 is nonzero, so the title is read. With a null model the title stays null,
        // and null is still handed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (nearmodel != null) {
                    // read nearmodel.sectionTitle
                    nearmodelSectionTitle = nearmodel.getSectionTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitleTextVwCategoryRow, nearmodelSectionTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always reports no
        // change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nearmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
