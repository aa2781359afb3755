/*
 * Implements the offers binding for row_offers_cell. The id table maps three view ids to slots 1
 * to 3, mapBindings fills a 4-entry array from the root, and the private constructor passes those
 * slots to the parent. Slot 0 holds the background layout that is not in the table. The dirty
 * flags work as in the near-me binding: invalidateAll sets 0x2, hasPendingBindings tests for
 * nonzero and executeBindings clears to 0. Variable id 18 routes to setOffersheadermodel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class OffersHeaderBindingImpl extends OffersHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps views to slots: the text view goes to slot 1, the image to slot 2 and the progress
        // bar to slot 3.
        sViewsWithIds.put(R.id.offer_textVw_offersHeader, 1);
        sViewsWithIds.put(R.id.offer_imgVw_offersHeader, 2);
        sViewsWithIds.put(R.id.pb_home_banner, 3);
    }

    public OffersHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 3, so four entries are needed, counting slot 0 for the untabled
        // background layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OffersHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the public offerBgVwOffersHeader field. The near-me binding keeps its
        // untabled slots in private fields instead.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Slot 0 is already a public field, so its tag is cleared through that field rather than
        // through a private one.
        this.offerBgVwOffersHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and requestRebind is then called outside
                // the lock.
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
        // Only variable id 18 is accepted. Any other id returns false and leaves the stored model
        // unchanged.
        if (18 == variableId) {
            setOffersheadermodel((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffersheadermodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel Offersheadermodel) {
        // Stores the model only, without setting a dirty bit or requesting a rebind.
        this.mOffersheadermodel = Offersheadermodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state without writing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
