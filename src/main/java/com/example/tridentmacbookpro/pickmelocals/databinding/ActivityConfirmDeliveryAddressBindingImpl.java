/*
 * Keeps one model variable in step with two included child bindings. setModel, or setVariable with
 * id 13, stores the model, sets dirty bit 0x1 and schedules a rebind. executeBindings then gives
 * the same model to the toolbar and content bindings whenever bit 0x1 or 0x2 is set, and runs
 * their pending bindings. invalidateAll sets bit 0x2 and invalidates both children, so the first
 * pass always pushes the model, even while it is still null. mDirtyFlags is guarded by
 * synchronizing on the binding itself.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Passes the model variable (id 13) on to the two included layouts: the toolbar with the address
 * field and the map content with the confirm button.
 */
public class ActivityConfirmDeliveryAddressBindingImpl extends ActivityConfirmDeliveryAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root index 0 includes two layouts at binding slots 1 and 2; the size of 3 covers the
        // root plus these two.
        sIncludes.setIncludes(0,
            new String[] {"confirm_delivery_address_toolbar", "content_confirm_delivery_add"},
            new int[] {1, 2},
            new int[] {R.layout.confirm_delivery_address_toolbar,
                R.layout.content_confirm_delivery_add});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ConfirmDeliveryAddressToolbarBinding mboundView1;
    @NonNull
    private final ContentConfirmDeliveryAddBinding mboundView2;

    public ActivityConfirmDeliveryAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a three-slot array: slot 0 is the root
        // LinearLayout, and slots 1 and 2 are the child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmDeliveryAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the model is not observed, so changes inside it never trigger a
        // rebind on their own.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConfirmDeliveryAddressToolbarBinding) bindings[1];
        // Registering the child routes its rebind requests through this parent, so they run in the
        // parent's pass.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (ContentConfirmDeliveryAddBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the model, which is still null at this
        // point, into both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the invalidate bit 0x2, which
                // executeBindings treats like a model change.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; pending work in either child also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // 13 is this layout's id for the model; any other id returns false and leaves the binding
        // unchanged.
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 13 are told first; the rebind is then requested and runs later,
        // not at once.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so any lifecycle-aware data they observe follows it.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; a setModel that arrives during the rest
            // of the pass sets a fresh bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel model = mModel;

        // Mask 0x3 is the model bit 0x1 plus the invalidate bit 0x2. For example, after setModel
        // alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so both children get the model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setModel(model);
            this.mboundView2.setModel(model);
        }
        // These calls sit outside the if, so children with their own pending changes are updated
        // even when this binding's flags were zero.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
