/*
 * Binds the premier-offer screen, whose root holds two included layouts, the toolbar and the
 * content, each with its own child binding. The screen's POViewModel is stored here. On each
 * executeBindings pass it is handed to both children through their setModel, and then each child
 * is executed in turn. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to the two children, so the screen behaves as one binding.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel;

public class PremierOfferBindingImpl extends PremierOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 includes po_toolbar in slot 1 and content_premier_offer in slot 2;
        // mapBindings places the child bindings in those slots.
        sIncludes.setIncludes(0, 
            new String[] {"po_toolbar", "content_premier_offer"},
            new int[] {1, 2},
            new int[] {R.layout.po_toolbar,
                R.layout.content_premier_offer});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ContentPremierOfferBinding mboundView2;
    @NonNull
    private final PoToolbarBinding mboundView1;

    /*flag mapping
        flag 0 (0x1L): premieroffermodel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public PremierOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PremierOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ContentPremierOfferBinding) bindings[2];
        // Registering each child as contained routes its rebind requests through this binding.
        this.setContainedBinding(this.mboundView2);
        this.mboundView1 = (PoToolbarBinding) bindings[1];
        this.setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full rebind also refreshes the toolbar's text
        // watcher and the content views.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setPremieroffermodel((POViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremieroffermodel(@Nullable POViewModel Premieroffermodel) {
        this.mPremieroffermodel = Premieroffermodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so they observe on the same lifecycle as the parent.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        POViewModel premieroffermodel = mPremieroffermodel;

        // Runs when the model changed (0x1) or on a full invalidation (0x2); a null model is
        // passed down as null.
        if ((dirtyFlags & 0x3L) != 0) {
            // pass the model on to the included layouts
            mboundView1.setModel(premieroffermodel);
            mboundView2.setModel(premieroffermodel);
        }
        // The children run after receiving the model, so they bind it in this same pass, and they
        // run even when this binding had no dirty bits.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
}
