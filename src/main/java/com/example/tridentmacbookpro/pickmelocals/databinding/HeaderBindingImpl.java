/*
 * Concrete binding for the offers header. It locates the root RelativeLayout, the ViewPager and
 * the indicator in one mapBindings pass. No view here uses an expression, so it watches no
 * observable fields, and its executeBindings only clears the dirty mask. The NearModelNew it
 * stores is never read in this class.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.shopezy.app.R;

public class HeaderBindingImpl extends HeaderBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The pager and indicator take slots 1 and 2, and the root takes slot 0, which gives the
        // array size of 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager_intro, 1);
        sViewsWithIds.put(R.id.vp_indicator_circle, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no field is ever registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full-refresh request, which for this layout only clears the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; a pass clears it without updating any view.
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
        // Only variable id 15 is accepted, and the cast throws if the value is not a NearModelNew;
        // any other id returns false.
        boolean variableSet = true;
        if (15 == variableId) {
            setNearmodel((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNearmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew Nearmodel) {
        this.mNearmodel = Nearmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the mask is all a pass does, and it stops hasPendingBindings from reporting true.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
