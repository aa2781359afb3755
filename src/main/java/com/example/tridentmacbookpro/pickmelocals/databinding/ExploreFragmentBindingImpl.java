/*
 * Implements the explore fragment binding as the parent of two included layouts: a toolbar binding
 * and a content binding under the root CoordinatorLayout. The view model set here is pushed into
 * both children's setModel during executeBindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also pass through to both children, so the three bindings
 * update together. mDirtyFlags, guarded by synchronized(this), records whether the model changed
 * or a full refresh was requested.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExploreFragmentBindingImpl extends ExploreFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots. Under slot 0, the root, the explore_toolbar include goes to slot 1 and
        // content_explore to slot 2, each bound with its own layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"explore_toolbar", "content_explore"},
            new int[] {1, 2},
            new int[] {com.example.tridentmacbookpro.pickmelocals.R.layout.explore_toolbar,
                    com.example.tridentmacbookpro.pickmelocals.R.layout.content_explore});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.example.tridentmacbookpro.pickmelocals.databinding.ExploreToolbarBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @NonNull
    private final com.example.tridentmacbookpro.pickmelocals.databinding.ContentExploreBinding mboundView02;

    public ExploreFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 matches the slot count declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExploreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.example.tridentmacbookpro.pickmelocals.databinding.ExploreToolbarBinding) bindings[1];
        // Makes this binding the container of the child, so the child's rebind requests are routed
        // through this parent.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.example.tridentmacbookpro.pickmelocals.databinding.ContentExploreBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Both children are invalidated as well, so a full refresh here also refreshes both
        // includes.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the parent, even when its own flags
        // are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id matched for exploreviewmodel, and the setter also sends it to
        // notifyPropertyChanged. Any other id returns false.
        if (7 == variableId) {
            setExploreviewmodel((com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExploreviewmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel Exploreviewmodel) {
        this.mExploreviewmodel = Exploreviewmodel;
        synchronized(this) {
            // OR-ing keeps bit 0x2 if a full refresh has not yet been executed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so both included bindings share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel exploreviewmodel = mExploreviewmodel;
        // Example: after setExploreviewmodel the flags are 0x1, and 0x1 & 0x3 = 1, so both
        // children receive the new model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setModel(exploreviewmodel);
            this.mboundView02.setModel(exploreviewmodel);
        }
        // Runs on every pass, even when no bit of this binding is set, so changes pending inside a
        // child are applied together with the parent.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exploreviewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
