/*
 * Binds one category row that also has a header and a "more" area. Mapping fills a twelve-slot
 * array with the root FrameLayout and eleven child views and passes them to the NearMeBindingmore
 * base. Only the section title is fed from data. setNearmodelmore stores the model, sets flag 0x1,
 * notifies observers and requests a rebind. executeBindings takes and clears the flags under the
 * instance lock and writes the model's section title when bit 0x1 or the invalidate-all bit 0x2 is
 * present.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

public class NearMeBindingmoreImpl extends NearMeBindingmore {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 2 to 11 and slot 0 is the root, so the size passed below is 12. Slot
        // 1, the title view, is absent here and is filled during mapping from the view itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rightArrwBtn_button_categoryRow, 2);
        sViewsWithIds.put(R.id.lin_time, 3);
        sViewsWithIds.put(R.id.txt_home_title, 4);
        sViewsWithIds.put(R.id.txt_home_time, 5);
        sViewsWithIds.put(R.id.img_arrow, 6);
        sViewsWithIds.put(R.id.img_arrow_no_home, 7);
        sViewsWithIds.put(R.id.categoryImg_imageVw_categoryRow, 8);
        sViewsWithIds.put(R.id.hscroll_home_product, 9);
        sViewsWithIds.put(R.id.product_recyclerVw_categoryRow, 10);
        sViewsWithIds.put(R.id.more, 11);
    }

    public NearMeBindingmoreImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NearMeBindingmoreImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order decides placement. For example, slot 8, the category image,
        // comes first, and slot 0, the root frame, second as frmlayHomeParent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.ClublandTextView) bindings[4]
            );
        // The root is reached through frmlayHomeParent because slot 0 was handed to the base. Its
        // tag and the title's tag are both cleared after mapping.
        this.frmlayHomeParent.setTag(null);
        this.sectionTitleTextVwCategoryRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone replaces the all-ones start, so the first pass writes the title
                // even if no model has been set.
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
        // Only variable id 16 is handled. Any other id returns false and stores nothing.
        if (16 == variableId) {
            setNearmodelmore((com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNearmodelmore(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew Nearmodelmore) {
        // The model is stored before the bit is set so the requested rebind reads it. Id 16 on
        // notifyPropertyChanged matches the id setVariable accepts.
        this.mNearmodelmore = Nearmodelmore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a setter that runs later sets its
            // bit again and requests a new pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew nearmodelmore = mNearmodelmore;
        java.lang.String nearmodelmoreSectionTitle = null;

        // Example: a fresh binding with one model set has flags 0x2 | 0x1 = 0x3, and 0x3 & 0x3 =
        // 0x3, so the title is read. If the model is null, null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (nearmodelmore != null) {
                    // read nearmodelmore.sectionTitle
                    nearmodelmoreSectionTitle = nearmodelmore.getSectionTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitleTextVwCategoryRow, nearmodelmoreSectionTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields exist to react to, and this always
        // returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nearmodelmore
        flag 1 (0x2L): null
    flag mapping end*/
}
