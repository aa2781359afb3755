/*
 * Connects the search field of the toolbar layout to a POViewModel by forwarding each text change
 * to the model's onTextChanged. The views are found by mapBindings at construction. setModel or
 * setVariable then records a dirty bit and asks for a rebind. Later, executeBindings reads and
 * clears those bits under the instance lock and attaches the text watcher. One OnTextChangedImpl
 * instance is kept and repointed at whichever model is current rather than being rebuilt on every
 * pass.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.google.android.material.appbar.AppBarLayout;

public class PoToolbarBindingImpl extends PoToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached by id, each with its slot in the bindings array; slots 0 and 1 are left to
        // the tagged app bar and search field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_poactivity, 2);
        sViewsWithIds.put(R.id.img_bk, 3);
        sViewsWithIds.put(R.id.search_relativeLay_poactivity, 4);
    }

    // listeners
    private OnTextChangedImpl mOnTextChangedListener;

    // OnTextChanged callbacks
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private POViewModel value;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
        /**
         * Returns null for a null model so the caller can pass it on as "no callback"; otherwise
         * returns this for chaining.
         */
        public OnTextChangedImpl setValue(POViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /*flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public PoToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 and 1 for tagged views, 2 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PoToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (ImageView) bindings[3]
            , (OpenSansRegularEditext) bindings[1]
            , (RelativeLayout) bindings[4]
            , (Toolbar) bindings[2]
            );
        // Removes the binding tags that mapBindings used to locate these two views.
        this.appbarPoactivity.setTag(null);
        this.searchEditTextPoactivity.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings attaches the watcher even if no
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and executeBindings tests the mask 0x3, so this bit
                // alone forces the watcher to be reattached.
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
        // Only id 13 is accepted; any other id returns false so the caller learns this layout does
        // not hold that variable.
        if (13 == variableId) {
            setModel((POViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable POViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full-rebind bit rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and zeroing the flags together means a setModel arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        POViewModel model = mModel;
        OnTextChangedImpl modelOnTextChanged = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // Example: after model A and then model B, the same OnTextChangedImpl is
                    // reused and now points at B; with a null model the callback stays null.
                    modelOnTextChanged = ((mOnTextChangedListener == null) ? (mOnTextChangedListener = new OnTextChangedImpl()) : mOnTextChangedListener).setValue(model);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the on-text-changed slot is filled; with a null model every callback is null,
            // so the search field gets no text-change callback.
            TextViewBindingAdapter.setTextWatcher(this.searchEditTextPoactivity, (TextViewBindingAdapter.BeforeTextChanged)null, modelOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
    }
}
