/*
 * Fills the deal section header from a DealProductGroup. The group name goes into the title text
 * view, while the selection count view is only held and never written here. setDealproductgroup
 * ORs bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings takes and clears
 * the bits under the instance lock, then writes the title when either bit was set.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class DealProductGroupBindingImpl extends DealProductGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the selection count view is found by id, at slot 2; the root (slot 0) and the title
        // view (slot 1) are found by tag.
        sViewsWithIds.put(R.id.selectionCount_textVw_dealSection, 2);
    }

    public DealProductGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, cover the root, the title view and the selection count view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DealProductGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[2]
            );
        // Clears the tags of the two views that were found by tag.
        this.dealTitleTextVwDealSection.setTag(null);
        this.offerBgVwOffersHeader.setTag(null);
        setRootTag(root);
        // The first pass sets the title, or null text if no group has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 4 is accepted, the same id that setDealproductgroup sends to
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setDealproductgroup((com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealproductgroup(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductGroup Dealproductgroup) {
        this.mDealproductgroup = Dealproductgroup;
        synchronized(this) {
            // For example, the flags are 0x2 after construction and become 0x3 if a group is set
            // before the first pass; either way, one pass writes the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the group object do not refresh the title;
        // only a new setDealproductgroup call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dealproductgroupGroupName = null;
        com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductGroup dealproductgroup = mDealproductgroup;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null group, the title view gets null text.
                if (dealproductgroup != null) {
                    // read dealproductgroup.Group_Name
                    dealproductgroupGroupName = dealproductgroup.getGroup_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealTitleTextVwDealSection, dealproductgroupGroupName);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealproductgroup
        flag 1 (0x2L): null
    flag mapping end*/
}
