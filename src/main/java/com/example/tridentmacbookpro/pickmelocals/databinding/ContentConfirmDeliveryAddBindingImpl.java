/*
 * Connects a ConfirmDeliveryViewModel to the confirm-delivery screen. The model's textview_flag
 * drives animations on the confirm button and pickup text, and image_visibility sets the focus
 * image's visibility. The model's onButtonClicked and onImageClicked receive clicks. Four bits in
 * mDirtyFlags track what changed: 0x1 for textview_flag, 0x2 for image_visibility, 0x4 for the
 * model and 0x8 for a full refresh. setModel, invalidateAll and the field-change callbacks set
 * these bits, and executeBindings rereads only the values whose bits are set. Each pass
 * re-registers the two observable fields as local fields 0 and 1, so later changes to them come
 * back through onFieldChange.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel;

public class ContentConfirmDeliveryAddBindingImpl extends ContentConfirmDeliveryAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the map and img views are listed by id, at slots 4 and 5; slots 1 to 3 hold views
        // with bindings, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_add_map, 4);
        sViewsWithIds.put(R.id.img, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl1 mModelOnButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mModelOnImageClickedAndroidViewViewOnClickListener;

    public ContentConfirmDeliveryAddBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1 pickup text, 2 confirm button, 3 focus image, 4 map, 5 img, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentConfirmDeliveryAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields tracked, textview_flag and image_visibility,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldButton) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[1]
            );
        // The pickup text animation is called on an instance taken from the binding component, so
        // a missing component fails here at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel.PickUpTextAnimation.class);
        this.btnConfirm.setTag(null);
        this.focus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPickUpPt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask used by executeBindings (0xd, 0xc, 0xe), so a full
                // refresh runs all three groups.
                mDirtyFlags = 0x8L;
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
        if (13 == variableId) {
            setModel((ConfirmDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ConfirmDeliveryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is also in all three masks, so a new model rereads both fields and both click
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 for
        // textview_flag, 1 for image_visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTextviewFlag((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelImageVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTextviewFlag(androidx.databinding.ObservableField<java.lang.Integer> ModelTextviewFlag, int fieldId) {
        // Only fieldId 0 is acted on. Returning true lets the base class schedule a rebind, while
        // any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelImageVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ModelImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass mark the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> modelTextviewFlag = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelImageVisibility = null;
        com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel model = mModel;
        OnClickListenerImpl1 modelOnButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.Boolean modelImageVisibilityGet = null;
        int modelTextviewFlagGet = 0;
        OnClickListenerImpl modelOnImageClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. If only image_visibility changed, dirtyFlags is 0x2, 0x2 &
            // 0xd = 0, and the animations are not rerun.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.textview_flag
                            modelTextviewFlag = model.getTextview_flag();
                        }
                        // Moves the listener for slot 0 to the current field, or drops it when the
                        // model or field is null, so an old model's field stops triggering
                        // rebinds.
                        updateRegistration(0, modelTextviewFlag);


                    // read safeUnbox(model.textview_flag.get())
                    modelTextviewFlagGet = androidx.databinding.ViewDataBinding.safeUnbox((modelTextviewFlag != null) ? modelTextviewFlag.get() : null);
                }
                // 0xc = 0x4 | 0x8: the listeners depend only on which model is set, not on its
                // observable fields.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (model != null) {
                            // read model::onImageClicked
                            modelOnImageClickedAndroidViewViewOnClickListener = (((mModelOnImageClickedAndroidViewViewOnClickListener == null) ? (mModelOnImageClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnImageClickedAndroidViewViewOnClickListener).setValue(model));
                            // read model::onButtonClicked
                            modelOnButtonClickedAndroidViewViewOnClickListener = (((mModelOnButtonClickedAndroidViewViewOnClickListener == null) ? (mModelOnButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnButtonClickedAndroidViewViewOnClickListener).setValue(model));
                        }
                    }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.image_visibility
                            modelImageVisibility = model.getImage_visibility();
                        }
                        // Same re-registration as slot 0, but for image_visibility in slot 1.
                        updateRegistration(1, modelImageVisibility);


                        // read model.image_visibility.get()
                        modelImageVisibilityGet = (modelImageVisibility != null) ? modelImageVisibility.get() : null;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button uses a static method, while the text view goes through the component's
            // PickUpTextAnimation instance; both receive the same flag value.
            com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel.PickUpTextAnimation.setPickUpButtonAnimation(this.btnConfirm, modelTextviewFlagGet);
                        this.mBindingComponent.getPickUpTextAnimation().setPickUpTextViewAnimation(this.txtPickUpPt, modelTextviewFlagGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnConfirm.setOnClickListener(modelOnButtonClickedAndroidViewViewOnClickListener);
            this.focus.setOnClickListener(modelOnImageClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel.PickUpTextAnimation.setVisibility(this.focus, modelImageVisibilityGet);
        }
    }
    /**
     * Forwards clicks to the model's onImageClicked. setValue returns null for a null model so
     * that the view is given no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel value;
        public OnClickListenerImpl setValue(com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImageClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to the model's onButtonClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel value;
        public OnClickListenerImpl1 setValue(com.example.tridentmacbookpro.pickmelocals.activity.confirmdeliveryaddactivity.viewmodel.ConfirmDeliveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonClicked(arg0); 
        }
    }
    /**
     * All bits start set, so a pending bind is reported before the constructor's invalidateAll
     * replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.textview_flag
        flag 1 (0x2L): model.image_visibility
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag mapping end*/
}
