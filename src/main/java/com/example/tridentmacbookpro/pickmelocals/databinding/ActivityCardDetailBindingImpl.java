/*
 * Connects a CardDetailViewModel to the card detail views through dirty bits. setModel and
 * invalidateAll set a bit in mDirtyFlags and request a rebind. The later executeBindings pass
 * takes those bits and clears them under the lock. It then reads the model's user card adapter and
 * wires one shared click listener. That listener forwards clicks from btnPay, imgAddCard, imgBk
 * and txtAddNewCard to the model's onButtonClicked. No model field is observed, so the views only
 * change when setModel or invalidateAll runs.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shopezy.app.R;

public class ActivityCardDetailBindingImpl extends ActivityCardDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry no binding tag are found by id. Each id maps to a slot from 6 to 11 in
        // the bindings array, after the root in slot 0 and the tagged views in slots 1 to 5.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.rel_tool_content, 7);
        sViewsWithIds.put(R.id.location_edt, 8);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_lab_cards, 9);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.txt_save_cards, 10);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.noCard_txtVw_card, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mModelOnButtonClickedAndroidViewViewOnClickListener;
    /**
     * Every bit starts set, so hasPendingBindings is true from construction onward. Bit 0x1 means
     * the model was replaced, and bit 0x2 means a full rebind was requested.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the hierarchy and fills an array of 12 views, with the root RelativeLayout
     * in slot 0.
     */
    public ActivityCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable model field is registered. The casts
        // must match the view types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[3]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[9]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[10]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.btnPay.setTag(null);
        this.cardRecyclerview.setTag(null);
        this.imgAddCard.setTag(null);
        this.imgBk.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAddNewCard.setTag(null);
        // Storing this binding on the root lets a later bind on the same view find it.
        setRootTag(root);
        // Runs last, after every field is assigned, so that the first executeBindings sees a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. That is harmless,
                // because 0x2 alone already passes the 0x3 mask in executeBindings.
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

    /**
     * Only variable id 13 is accepted. Any other id returns false and leaves mModel unchanged. An
     * object of the wrong type passed for id 13 fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel.CardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel.CardDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting 0x1 makes the next executeBindings re-read the adapter and the listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable model property first, then schedules
        // executeBindings.
        notifyPropertyChanged(13);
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
            // Because the flags are copied and zeroed under the lock, a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel.CardDetailViewModel model = mModel;
        com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.adapter.UsersCardAdapter modelUserCardAdapter = null;
        android.view.View.OnClickListener modelOnButtonClickedAndroidViewViewOnClickListener = null;

        // 0x3 is 0x1 (model set) OR 0x2 (invalidateAll). Either bit re-reads everything this
        // binding uses.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the adapter stays null and setValue returns null. The
                // RecyclerView is then cleared and all four views lose their click listener.
                if (model != null) {
                    // read model.userCardAdapter
                    modelUserCardAdapter = model.getUserCardAdapter();
                }


                // read model::onButtonClicked
                modelOnButtonClickedAndroidViewViewOnClickListener = (((mModelOnButtonClickedAndroidViewViewOnClickListener == null) ? (mModelOnButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnButtonClickedAndroidViewViewOnClickListener).setValue(model));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener instance, which is reused across passes; only the
            // model it points at changes.
            this.btnPay.setOnClickListener(modelOnButtonClickedAndroidViewViewOnClickListener);
            this.cardRecyclerview.setAdapter(modelUserCardAdapter);
            this.imgAddCard.setOnClickListener(modelOnButtonClickedAndroidViewViewOnClickListener);
            this.imgBk.setOnClickListener(modelOnButtonClickedAndroidViewViewOnClickListener);
            this.txtAddNewCard.setOnClickListener(modelOnButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onButtonClicked receives each click. It is replaced on every pass that
         * re-reads the model.
         */
        private com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel.CardDetailViewModel value;
        public OnClickListenerImpl setValue(com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel.CardDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the listeners instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so the one model method learns which of the four
            // views fired.
            this.value.onButtonClicked(arg0); 
        }
    }

}
