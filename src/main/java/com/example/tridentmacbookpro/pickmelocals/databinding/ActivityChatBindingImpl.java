/*
 * Binds a ChatViewModel to the chat views, with observable fields and a two-way text field. The
 * model's title and display_orderid fields feed orderTitle and txtOrderId one way. Its message
 * field is bound both ways with edtSendTxt: the inverse listener writes typed text back into the
 * field. Field changes arrive through onFieldChange and set one dirty bit each. executeBindings
 * then reads only the parts whose bits are set, re-registers the observed fields, and updates the
 * matching views. The model's chat adapter and one shared click listener go to recyclerviewChat
 * and to backButtonChat, imgAttch and imgSend.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shopezy.app.R;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 hold views found by id. Slot 0 is the root and slots 1 to 7 are tagged
        // views.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.img_back, 9);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.view, 10);
        sViewsWithIds.put(com.example.tridentmacbookpro.pickmelocals.R.id.bottom_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mModelOnClickItemAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtSendTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when edtSendTxt's text changes and copies the text into model.message. Nothing is
        // written when the model or its message field is null. The write sets bit 0x1 through
        // onChangeModelMessage, which sends the text back to the view.
        // TextViewBindingAdapter.setText skips text that has not changed, so the loop ends there.
        @Override
        public void onChange() {
            // Inverse of model.message.get()
                //         is model.message.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtSendTxt);
                // localize variables for thread safety
                // model
                com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.message != null
                boolean modelMessageJavaLangObjectNull = false;
                // model.message
                androidx.databinding.ObservableField<java.lang.String> modelMessage1 = null;



                // The model is read once into a local, so a setModel call from elsewhere cannot
                // swap it between the null check and its use.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelMessage1 = model.getMessage();

                    modelMessageJavaLangObjectNull = (modelMessage1) != (null);
                    if (modelMessageJavaLangObjectNull) {




                        // ObservableField.set notifies observers only when the value differs from
                        // the current one.
                        modelMessage1.set(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    /**
     * Bits: 0x1 message changed, 0x2 title changed, 0x4 display_orderid changed, 0x8 model
     * replaced, 0x10 full rebind. All bits start set, so hasPendingBindings is true until the
     * first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 12 views into slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3 because slots 0, 1 and 2 are used for message, title and
        // display_orderid. These match the cases in onFieldChange and the updateRegistration
        // calls.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.backButtonChat.setTag(null);
        this.edtSendTxt.setTag(null);
        this.imgAttch.setTag(null);
        this.imgSend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTitle.setTag(null);
        this.recyclerviewChat.setTag(null);
        this.txtOrderId.setTag(null);
        setRootTag(root);
        // Runs after every field is set, including the inverse listener, which the first pass
        // installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so it alone refreshes everything.
                // It is also the only bit that installs the text watcher.
                mDirtyFlags = 0x10L;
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
     * Only variable id 13 maps to the model. Other ids return false. A non-ChatViewModel passed
     * for id 13 fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setModel((com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 marks the model itself as replaced, so all three fields, the adapter and the
            // listener are read again from the new model.
            mDirtyFlags |= 0x8L;
        }
        // Announces the @Bindable property, then schedules executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks for a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDisplayOrderid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(androidx.databinding.ObservableField<java.lang.String> ModelMessage, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Same rule as for message, but sets the title bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDisplayOrderid(androidx.databinding.ObservableField<java.lang.String> ModelDisplayOrderid, int fieldId) {
        // Same rule, but sets the display_orderid bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, bits set during this pass
            // cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMessageGet = null;
        java.lang.String modelTitleGet = null;
        com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.adapter.ChatAdapter modelChatAdapter = null;
        java.lang.String modelDisplayOrderidGet = null;
        android.view.View.OnClickListener modelOnClickItemAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> modelDisplayOrderid = null;

        // 0x1f covers all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1. For example, after message.set the flags are 0x1. That
            // value passes 0x19 but fails 0x1a, 0x1c and 0x18, so only edtSendTxt's text is
            // refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.message
                        modelMessage = model.getMessage();
                    }
                    // Moves slot 0's observer to the current message field, or drops it when the
                    // field is null. A replaced model's old field then stops causing rebinds.
                    updateRegistration(0, modelMessage);


                    if (modelMessage != null) {
                        // read model.message.get()
                        modelMessageGet = modelMessage.get();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2: a full rebind, a new model, or a title change.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(1, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4: a full rebind, a new model, or a display_orderid change.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (model != null) {
                        // read model.display_orderid
                        modelDisplayOrderid = model.getDisplay_orderid();
                    }
                    updateRegistration(2, modelDisplayOrderid);


                    if (modelDisplayOrderid != null) {
                        // read model.display_orderid.get()
                        modelDisplayOrderidGet = modelDisplayOrderid.get();
                    }
            }
            // The adapter and the listener depend only on the model reference, so 0x18 omits the
            // field bits.
            if ((dirtyFlags & 0x18L) != 0) {



                    // A null model leaves the adapter null, and setValue then returns null, so the
                    // adapter and the click listeners are cleared.
                    if (model != null) {
                        // read model.chatAdapter
                        modelChatAdapter = model.getChatAdapter();
                    }


                    // read model::onClickItem
                    modelOnClickItemAndroidViewViewOnClickListener = (((mModelOnClickItemAndroidViewViewOnClickListener == null) ? (mModelOnClickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickItemAndroidViewViewOnClickListener).setValue(model));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // One listener instance serves all three views and is reused across passes.
            this.backButtonChat.setOnClickListener(modelOnClickItemAndroidViewViewOnClickListener);
            this.imgAttch.setOnClickListener(modelOnClickItemAndroidViewViewOnClickListener);
            this.imgSend.setOnClickListener(modelOnClickItemAndroidViewViewOnClickListener);
            this.recyclerviewChat.setAdapter(modelChatAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null model or field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSendTxt, modelMessageGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher does not depend on the model, so it is installed only on a full rebind.
            // The three null callbacks leave the inverse listener as the only active part.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSendTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtSendTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Updates the order title from the title field; a null model or field passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitle, modelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Updates the order id text from display_orderid; a null model or field passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderId, modelDisplayOrderidGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onClickItem receives each click. It is replaced on every pass that
         * re-reads the model.
         */
        private com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel value;
        public OnClickListenerImpl setValue(com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the listeners instead of
            // installing one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed so that one model method serves all three views.
            this.value.onClickItem(arg0); 
        }
    }

}
