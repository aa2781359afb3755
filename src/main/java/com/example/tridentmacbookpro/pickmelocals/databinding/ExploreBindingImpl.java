/*
 * Fills the category row's name text from exploremodel.getCategory_Name(); the image view is only
 * mapped by id and left unbound. setExploremodel, or setVariable with id 6, stores the model, sets
 * dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * copies and clears the flags under the binding's own lock, then writes the name when either bit
 * is set.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Shows the category name of exploremodel; the adapter loads the image and handles the tap.
 */
public class ExploreBindingImpl extends ExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image needs an id lookup; it gets slot 2, after the tagged root (0) and the
        // name view (1).
        sViewsWithIds.put(R.id.categoryImg_imageVw_categoryRow, 2);
    }

    public ExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: root, name text and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: image 2, name 1, root 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the two tagged views have their tags cleared after mapping.
        this.categoryNameTextVwCategoryRow.setTag(null);
        this.exploreCategoryConstraintLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the full-refresh marker.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only the local flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of exploremodel here; any other id returns false.
        if (6 == variableId) {
            setExploremodel((com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExploremodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category Exploremodel) {
        // The model reference is swapped before its bit is set.
        this.mExploremodel = Exploremodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind is requested, not run, so the text changes in a later pass or at once if the
        // caller runs executePendingBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the model never trigger a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setExploremodel during this pass schedules another
            // pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category exploremodel = mExploremodel;
        // Null by default, so a null model leaves the name view empty.
        java.lang.String exploremodelCategory_Name = null;

        // Mask 0x3 covers both bits. For example, flags of 0x1 after setExploremodel give 0x1 &
        // 0x3 = 1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (exploremodel != null) {
                    // read exploremodel.category_Name
                    exploremodelCategory_Name = exploremodel.getCategory_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write if the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameTextVwCategoryRow, exploremodelCategory_Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exploremodel
        flag 1 (0x2L): null
    flag mapping end*/
}
