/*
 * Links an OrderDetails model to three text views of the cart row. The setter stores the model,
 * marks it dirty and asks for a rebind; executeBindings later writes the count, the total price
 * and the promotion name. mDirtyFlags is the state shared between them, guarded by
 * synchronized(this). Bit 0x1 means the model changed, bit 0x2 means a full refresh was requested,
 * and executeBindings reads and clears the flags in one step. The constructor locates the views,
 * clears their tags and then calls invalidateAll, so the first pass fills every view even if no
 * model is ever set.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails;

public class OrderDetailsBindingImpl extends OrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. The views that have ids land in slots 4 to
     * 6, while slots 0 to 3 are found by tag, giving seven slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartBg_view_cartCell, 4);
        sViewsWithIds.put(R.id.productName_txtVw_cartCell, 5);
        sViewsWithIds.put(R.id.txt_out_of_stock, 6);
    }

    public OrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the seven views in slot order. The
        // private constructor then casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (OpensansSemiBoldTextView) bindings[2]
            , (OpensansRegularTextView) bindings[5]
            , (AvertaDemoRegular) bindings[1]
            , (OpensansRegularTextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (OpensansSemiBoldTextView) bindings[6]
            );
        // Clears the tags on the views that were located by tag (slots 0 to 3). The id-matched
        // views in slots 4 to 6 were not found that way, so they are left alone.
        this.productCountTxtVwCartCell.setTag(null);
        this.productPriceTxtVwCartCell.setTag(null);
        this.promotionTypeTxtVwCartCell.setTag(null);
        this.relMoveToCart.setTag(null);
        // Links the root view back to this binding so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // Runs last so that every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x2 alone still passes the 0x3
                // test in executeBindings, so every view is rewritten from the current model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a model change or a full refresh, means executeBindings has not
            // yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is recognised, the same id the setter reports through notifyPropertyChanged.
        // For any other id nothing is stored, and false tells the caller this binding has no such
        // variable.
        if (19 == variableId) {
            // The cast throws ClassCastException if a value that is not an OrderDetails is passed
            // under id 19. Null passes through.
            setOrderdetailsmodel((OrderDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderdetailsmodel(@Nullable OrderDetails Orderdetailsmodel) {
        this.mOrderdetailsmodel = Orderdetailsmodel;
        synchronized(this) {
            // ORing keeps a pending full-refresh bit from being lost if invalidateAll ran first.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is queued. The views themselves change
        // only when executeBindings runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter call that arrives during
            // binding sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderdetailsmodelRefCurrencySymbol = null;
        int orderdetailsmodelNoOfOrder = 0;
        String orderdetailsmodelPromoDisplayName = null;
        OrderDetails orderdetailsmodel = mOrderdetailsmodel;
        double orderdetailsmodelRefProductsDiscounted = 0.0;
        String orderdetailsmodelNoOfOrderText = null;
        String orderdetailsmodelTotalPriceText = null;

        // Both flags fall under the mask 0x3, so a model change and a full refresh do the same
        // work: all three texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

					// With a null model the price text becomes "null 0.0" and the count becomes
					// "0".
					if (orderdetailsmodel != null) {
					orderdetailsmodelPromoDisplayName = orderdetailsmodel.getPromo_Display_Name();
					orderdetailsmodelNoOfOrder = orderdetailsmodel.getNo_Of_Order();
					orderdetailsmodelRefCurrencySymbol = orderdetailsmodel.getRef_Currency_Symbol();
					orderdetailsmodelRefProductsDiscounted = orderdetailsmodel.getRef_Products_Discounted_Price();
				}
				// price shown is the currency symbol followed by quantity times discounted unit price
				orderdetailsmodelTotalPriceText = ((orderdetailsmodelRefCurrencySymbol) + (" ")) + (Double.toString(((orderdetailsmodelNoOfOrder) * (orderdetailsmodelRefProductsDiscounted))));
				// The count is formatted as a whole number, so 3 shows as "3". For the price, symbol
				// "$", 3 orders at 2.5 give "$ 7.5". A total of ten million or more prints in
				// exponent form, such as "1.0E7".
				orderdetailsmodelNoOfOrderText = Integer.toString(orderdetailsmodelNoOfOrder);
        }
        // All three views are written together. A null promotion name is passed on as null, so a
        // reused row does not keep the previous model's promotion text.
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.productCountTxtVwCartCell, orderdetailsmodelNoOfOrderText);

                TextViewBindingAdapter.setText(this.productPriceTxtVwCartCell, orderdetailsmodelTotalPriceText);

                TextViewBindingAdapter.setText(this.promotionTypeTxtVwCartCell, orderdetailsmodelPromoDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderdetailsmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
