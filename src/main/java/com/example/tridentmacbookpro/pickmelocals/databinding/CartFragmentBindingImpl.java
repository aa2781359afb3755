/*
 * Builds the cart binding by mapping the inflated layout's views into the base class fields and
 * tracks pending work in a dirty-flag word. The constructor collects the views into an array of 16
 * through mapBindings, using the id table from the static block, then tags the root and marks
 * everything dirty. executeBindings only clears the flags, so no view is written from the view
 * model here. The model is just stored for later reads through getCartviewmodel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.viewmodel.CartViewModel;

public class CartFragmentBindingImpl extends CartFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(com.shopezy.app.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.headerTitle_txtVw_CartToolBar, 4);
        sViewsWithIds.put(R.id.trash_imgVw_Cart, 5);
        sViewsWithIds.put(R.id.header_constraint_cartHeader, 6);
        sViewsWithIds.put(R.id.deliver_txtVw_cartHeader, 7);
        sViewsWithIds.put(R.id.deliverMap_imgVw_cartHeader, 8);
        sViewsWithIds.put(R.id.addressTitle_txtVw_CartHeader, 9);
        sViewsWithIds.put(R.id.addressDescrip_txtVw_CartHeader, 10);
        sViewsWithIds.put(R.id.addAddress_imgVw_cartHeader, 11);
        sViewsWithIds.put(R.id.order_type, 12);
        sViewsWithIds.put(R.id.buttonGroup_delivery_option, 13);
        sViewsWithIds.put(com.shopezy.app.R.id.location_imgVw_nearMe, 14);
        sViewsWithIds.put(R.id.addressDescrip_txtVw_CartHeader1, 15);
    }

    /**
     * Starts at -1 (all bits set) until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public CartFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the array mapBindings fills: the root at index 0 plus the 15 ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CartFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is registered. Each slot is cast to the
        // type its field expects, in the order of the base constructor's parameters rather than by
        // slot number.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[10]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[15]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tag that mapBindings used to locate the root view.
        this.mainContent.setTag(null);
        // Links the root view to this binding so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets; any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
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
        // Only id 2 is accepted; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (2 == variableId) {
            setCartviewmodel((CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartviewmodel(@Nullable CartViewModel Cartviewmodel) {
        // Sets no flag and requests no rebind, which matches executeBindings never reading the
        // model.
        this.mCartviewmodel = Cartviewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
