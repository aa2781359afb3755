/*
 * Wraps two included child bindings, a toolbar and a product content layout, and owns no variables
 * or expressions. Its one dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings,
 * which then runs each child's own pending bindings. Every call to setVariable is refused.
 * Invalidation and the lifecycle owner are passed down to both children so they stay in step with
 * this binding.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Holds the two included layouts of activity_explore_detail (toolbar and products) and runs
 * their bindings; the layout itself binds nothing.
 */
public class ExploreDetailBindingImpl extends ExploreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both layouts are included under the root at index 0 and land in slots 1 and 2 of a
        // three-slot table.
        sIncludes.setIncludes(0,
            new String[] {"explore_detail_toolbar", "content_explore_detail"},
            new int[] {1, 2},
            new int[] {R.layout.explore_detail_toolbar,
                R.layout.content_explore_detail});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ExploreDetailToolbarBinding mboundView1;
    @NonNull
    private final ContentExploreDetailBinding mboundView2;

    public ExploreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no views mapped by id, the table holds just the root LinearLayout and the two child
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExploreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: nothing is observed.
        super(bindingComponent, root, 0
            );
        // The root's binding tag is cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ExploreDetailToolbarBinding) bindings[1];
        // Attaching each child to this parent lets child rebinds happen inside the parent's pass.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (ContentExploreDetailBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Called last, after all fields are assigned, because invalidateAll touches both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is plainly assigned; there are no variable bits to keep.
                mDirtyFlags = 0x1L;
        }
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
        // Toolbar first, then content; pending work in either one keeps the whole binding pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then each child receives the same one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset without being read because this binding has nothing of its own to
            // bind.
            mDirtyFlags = 0;
        }
        // Child passes run on every executeBindings call, whatever this binding's flags were.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
