/*
 * Connects the notification list and the empty-list text to the view model, and follows one
 * observable inside the model so the empty text can change without a new model being set. The
 * setter, invalidateAll and the observable's callback each set a mask bit. executeBindings takes
 * the mask under the lock and re-reads only what the bits need. It then moves the observer
 * registration to the model's current observable and updates the adapter and the visibility.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

/**
 * Binds notificationviewmodel: its adapter fills the list, and its observable
 * nodataavailabletext shows or hides the empty-list text. Dirty bits: 0x1 nodataavailabletext,
 * 0x2 notificationviewmodel, 0x4 full invalidate.
 */
public class FragmentNotificationBindingImpl extends FragmentNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, at slot 3; it is exposed but never bound.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the list, 2 the empty text and 3 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 for nodataavailabletext.
        super(bindingComponent, root, 1
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noNotificationTextVw.setTag(null);
        this.notificationRecyclerview.setTag(null);
        setRootTag(root);
        // The full-invalidate bit (0x4) makes the first pass run every branch, reading a model
        // that is still null as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value.
                mDirtyFlags = 0x4L;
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
        // 17 matches the setter's notifyPropertyChanged; other ids return false and set nothing.
        if (17 == variableId) {
            setNotificationviewmodel((com.example.tridentmacbookpro.pickmelocals.fragment.notification.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationviewmodel(@Nullable com.example.tridentmacbookpro.pickmelocals.fragment.notification.viewmodel.NotificationViewModel Notificationviewmodel) {
        this.mNotificationviewmodel = Notificationviewmodel;
        synchronized(this) {
            // The new model's observable is registered during the next executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationviewmodelNodataavailabletext((com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotificationviewmodelNodataavailabletext(com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground NotificationviewmodelNodataavailabletext, int fieldId) {
        // Only field id 0 marks the text dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.tridentmacbookpro.pickmelocals.fragment.notification.viewmodel.NotificationViewModel notificationviewmodel = mNotificationviewmodel;
        com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackground notificationviewmodelNodataavailabletext = null;
        com.example.tridentmacbookpro.pickmelocals.fragment.notification.adapter.NotificationAdapter notificationviewmodelNotificationAdapter = null;

        // 0x7 means any bit: an observable change, a new model or a full invalidate all re-read
        // the observable.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is re-read only for 0x6; an observable change alone (0x1) leaves the
            // list untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (notificationviewmodel != null) {
                        // read notificationviewmodel.notificationAdapter
                        notificationviewmodelNotificationAdapter = notificationviewmodel.getNotificationAdapter();
                    }
            }

                if (notificationviewmodel != null) {
                    // read notificationviewmodel.nodataavailabletext
                    notificationviewmodelNodataavailabletext = notificationviewmodel.getNodataavailabletext();
                }
                // Runs even with a null model: registering null drops the listener on the old
                // observable, and a new model moves the listener to its own observable.
                updateRegistration(0, notificationviewmodelNodataavailabletext);
        }
        // With mask 0x1, 0x1 & 0x6 = 0, so the still-null local adapter is never applied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.notificationRecyclerview.setAdapter(notificationviewmodelNotificationAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied for every bit, using the observable just read, which is null when no model
            // is set.
            com.example.tridentmacbookpro.pickmelocals.utils.ObservableBackgroundKt.setVisibility(this.noNotificationTextVw, notificationviewmodelNodataavailabletext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationviewmodel.nodataavailabletext
        flag 1 (0x2L): notificationviewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
