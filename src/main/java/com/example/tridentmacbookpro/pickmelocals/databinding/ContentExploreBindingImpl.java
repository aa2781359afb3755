/*
 * Connects an ExploreViewModel to the explore content layout, where the only live binding is the
 * adapter of its RecyclerView. The constructor maps the inflated views into a four-slot array,
 * passes them to ContentExploreBinding and forces a first pass through invalidateAll. setModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the same lock and, when either bit is set, puts
 * model.getexploreAdapter() on exploreRecyclerview.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class ContentExploreBindingImpl extends ContentExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array. Slots 0
     * and 1 stay free for the root and the RecyclerView, which mapBindings finds by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chooseCat_textVw_exploreFrag, 2);
        sViewsWithIds.put(com.shopezy.app.R.id.noCart_txtVw_exploreFrag, 3);
    }

    /**
     * Bit 0 means the model changed and bit 1 means everything is invalid. The field starts with
     * every bit set, and the constructor then narrows it to 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContentExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these two views.
        this.exploreConstraint.setTag(null);
        this.exploreRecyclerview.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the adapter is set even if setModel is never
        // called; the adapter is then null.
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
        // Accepts only the id that setModel also reports through notifyPropertyChanged. Any other
        // id returns false, so the caller learns the variable is not handled here.
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Worked case: after construction the flags are 2, and setModel makes them 3. This pass
        // copies 3 and resets the field to 0, so bits set during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.fragment.explore.adapter.ExploreAdapter modelgetexploreAdapter = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getexploreAdapter()
                    modelgetexploreAdapter = model.getexploreAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.exploreRecyclerview.setAdapter(modelgetexploreAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
