/*
 * Concrete binding for activity_choose_delivery_add. The static tables tell mapBindings which
 * views to collect, the constructor stores them and marks everything dirty, and executeBindings
 * pushes the view model into the search field's text watcher and the included
 * content_choose_delivery binding. Dirty bits record what changed: 0x1 when the view model is set,
 * 0x2 for a full invalidate. Either bit makes executeBindings reapply both steps and then run the
 * included binding's own pending work.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.BR;
import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Binds chooseDeliveryViewModel: its onTextChanged watches the search field, and the included
 * content_choose_delivery receives it as its model (the address list adapter).
 */
public class ActivityChooseDeliveryAddBindingImpl extends ActivityChooseDeliveryAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the search field (tag binding_1), 2 the included list; the
        // toolbar and back image are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Under the root (slot 0), the view tagged content_choose_delivery is bound with its own
        // layout and its binding stored in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"content_choose_delivery"},
            new int[] {2},
            new int[] {R.layout.content_choose_delivery});
        // Views without a binding tag are reached by id: toolbar goes to slot 3 and the back image
        // to slot 4, matching the bindings[3] and bindings[4] casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.img_bk, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ContentChooseDeliveryBinding mboundView2;
    // listeners
    @Nullable
    private OnTextChangedImpl mChooseDeliveryViewModelOnTextChangedListener;

    public ActivityChooseDeliveryAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the five-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChooseDeliveryAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: the view model is not observed, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The tags used to find views during mapping are cleared so they do not stay on the views.
        this.locationEdt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ContentChooseDeliveryBinding) bindings[2];
        // Marks mboundView2 as contained in this binding so its bindings run from this one's
        // executeBindings.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // The flags start with every bit set, so the first executeBindings applies the view model
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than adding to them; either 0x1 or 0x2 passes
                // the 0x3 checks in executeBindings, so both steps rerun.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it rebinds along with this one.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or the included list still has changes to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only chooseDeliveryViewModel is known here; any other id returns false so callers can
        // tell it was not set.
        if (BR.chooseDeliveryViewModel == variableId) {
            setChooseDeliveryViewModel((com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseDeliveryViewModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel ChooseDeliveryViewModel) {
        this.mChooseDeliveryViewModel = ChooseDeliveryViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; requestRebind schedules executeBindings
            // rather than running it now.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its chooseDeliveryViewModel property changed.
        notifyPropertyChanged(BR.chooseDeliveryViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so any LiveData in its layout follows the same
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel chooseDeliveryViewModel = mChooseDeliveryViewModel;
        OnTextChangedImpl chooseDeliveryViewModelOnTextChangedListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the listener stays null and setTextWatcher removes the
                // earlier watcher; otherwise one OnTextChangedImpl is created once, reused, and
                // pointed at the current view model.
                if (chooseDeliveryViewModel != null) {
                    // read chooseDeliveryViewModel::onTextChanged
                    chooseDeliveryViewModelOnTextChangedListener = (((mChooseDeliveryViewModelOnTextChangedListener == null) ? (mChooseDeliveryViewModelOnTextChangedListener = new OnTextChangedImpl()) : mChooseDeliveryViewModelOnTextChangedListener).setValue(chooseDeliveryViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only onTextChanged is passed; the before and after callbacks and the inverse
            // listener stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, chooseDeliveryViewModelOnTextChangedListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The included list receives the same view model, null included.
            this.mboundView2.setModel(chooseDeliveryViewModel);
        }
        // Runs the included binding's pending work now, after its model was set.
        executeBindingsOn(mboundView2);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model that receives the text changes; replaced on each binding pass.
         */
        private com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel value;
        public OnTextChangedImpl setValue(com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.viewmodel.ChooseDeliveryViewModel value) {
            this.value = value;
            // Returns null for a null view model, so a cleared model yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards each change with its text, start, before and count arguments as received.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseDeliveryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
