/*
 * Fills a product row from a ProductDetails model: the name view gets getProduct_Name() and the
 * weight view gets getProduct_Measuring_Quantity(). The image, price, offer and add-to-cart views
 * are located by id but not written here. setProductmodel records a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the flags under the instance lock, reads both
 * strings from the model and writes them to the two text views.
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

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails;

public class ProductBindingImpl extends ProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id, each with its slot in the bindings array; slots 0 to 2 hold the
        // tagged root, name and weight views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_imgVw_productRow, 3);
        sViewsWithIds.put(R.id.offer_textVw_productRow, 4);
        sViewsWithIds.put(R.id.productPrice_textVw_productRow, 5);
        sViewsWithIds.put(R.id.productPriceStrikeOut_textVw_productRow, 6);
        sViewsWithIds.put(R.id.addToCart_view_productRow, 7);
        sViewsWithIds.put(R.id.addToCart_textVw_productRow, 8);
    }

    /*flag mapping
        flag 0 (0x1L): productmodel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 2 for tagged views, 3 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a view from its slot; for example, slot 8 is the add-to-cart text and
        // slot 0 the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (OpensansSemiBoldTextView) bindings[8]
            , (View) bindings[7]
            , (AvertaSemiBoldTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (OpensansBoldTextView) bindings[1]
            , (OpensansRegularTextView) bindings[6]
            , (AvertaBoldTextView) bindings[5]
            , (OpensansRegularTextView) bindings[2]
            );
        // Removes the binding tags that mapBindings used to find these three views.
        this.productBgViewProductRow.setTag(null);
        this.productNameTextVwProductRow.setTag(null);
        this.productWeightTextVwProductRow.setTag(null);
        setRootTag(root);
        // All flags start set, so the first pass writes both text views even before any model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests the mask 0x3, so this bit
                // alone repaints both text views.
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
        // Only id 24 routes to setProductmodel; any other id returns false.
        if (24 == variableId) {
            setProductmodel((ProductDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductmodel(@Nullable ProductDetails Productmodel) {
        this.mProductmodel = Productmodel;
        synchronized(this) {
            // OR keeps an earlier full-rebind bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a model set during the pass schedules
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productmodelProductMeasuringQuantity = null;
        ProductDetails productmodel = mProductmodel;
        String productmodelProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null, so the name and weight texts are
                // cleared.
                if (productmodel != null) {
                    // read productmodel.getProduct_Measuring_Quantity()
                    productmodelProductMeasuringQuantity = productmodel.getProduct_Measuring_Quantity();
                    // read productmodel.getProduct_Name()
                    productmodelProductName = productmodel.getProduct_Name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged; rebinding
            // the same product leaves the view as it is.
            TextViewBindingAdapter.setText(this.productNameTextVwProductRow, productmodelProductName);
            TextViewBindingAdapter.setText(this.productWeightTextVwProductRow, productmodelProductMeasuringQuantity);
        }
    }
}
