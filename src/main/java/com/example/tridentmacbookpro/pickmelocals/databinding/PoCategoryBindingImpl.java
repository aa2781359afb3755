/*
 * Pushes a Premier_Category into the category row. The setter stores the model, sets dirty bit 0x1
 * and requests a rebind; executeBindings then sends the image URL to ImageBindingAdapter and
 * writes the category name. All three views are found by tag, so no id table is needed and
 * sViewsWithIds stays null. mDirtyFlags, guarded by synchronized(this), is the state shared by the
 * setter, invalidateAll and executeBindings. The constructor's invalidateAll ensures a first pass
 * even before any model is set.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ImageBindingAdapter;

public class PoCategoryBindingImpl extends PoCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public PoCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the root ConstraintLayout, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PoCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (OpensansSemiBoldTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Every view here was located by tag, so all three tags are cleared.
        this.categoryImgImageVwCategoryRow.setTag(null);
        this.categoryTitleTextVwCategoryRow.setTag(null);
        this.exploreCategoryConstraintLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. It alone satisfies the 0x3 check in executeBindings,
                // so both views are rewritten.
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
        // Accepts only id 20, the id the setter reports. Any other id returns false without
        // storing anything.
        if (20 == variableId) {
            setPocategorymodel((Premier_Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPocategorymodel(@Nullable Premier_Category Pocategorymodel) {
        this.mPocategorymodel = Pocategorymodel;
        synchronized(this) {
            // ORing keeps any pending refresh bit set alongside the model-change bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flags in one locked step, so a concurrent setter call is not
            // lost but causes another pass.
            mDirtyFlags = 0;
        }
        String pocategorymodelCategoryName = null;
        Premier_Category pocategorymodel = mPocategorymodel;
        String pocategorymodelCategoryImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

					// With a null model both locals stay null. The title is then cleared, and
					// ImageBindingAdapter receives a null URL.
					if (pocategorymodel != null) {
					// read pocategorymodel.category_Name
					pocategorymodelCategoryName = pocategorymodel.getCategory_Name();
					// read pocategorymodel.category_Image_Url
					pocategorymodelCategoryImageUrl = pocategorymodel.getCategory_Image_Url();
				}
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Image and title are written together whenever either flag is set.
                ImageBindingAdapter.setImageUrl(this.categoryImgImageVwCategoryRow, pocategorymodelCategoryImageUrl);

                TextViewBindingAdapter.setText(this.categoryTitleTextVwCategoryRow, pocategorymodelCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pocategorymodel
        flag 1 (0x2L): null
    flag mapping end*/
}
