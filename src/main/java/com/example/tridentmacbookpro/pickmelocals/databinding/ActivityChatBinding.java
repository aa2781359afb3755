/*
 * Gives typed access to the chat screen's views and holds the ChatViewModel they are bound to.
 * Each public final field is one view from R.layout.activity_chat, filled from the constructor
 * arguments. The static inflate overloads create a new hierarchy from that layout, and the bind
 * overloads wrap one that already exists. Both go through ViewDataBinding, which returns the
 * concrete subclass. setModel is abstract so the subclass can mark its state dirty and rebind.
 * getModel returns the stored mModel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.chatactivity.viewmodel.ChatViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpenSansRegularEditext;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;

public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final Button backButtonChat;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final OpenSansRegularEditext edtSendTxt;
    @NonNull
    public final ImageView imgAttch;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSend;
    @NonNull
    public final OpensansSemiBoldTextView orderTitle;
    @NonNull
    public final RecyclerView recyclerviewChat;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final OpensansRegularTextView txtOrderId;
    /**
     * A plain View, held only as a reference and not typed more narrowly.
     */
    @NonNull
    public final View view;
    @Bindable
    protected ChatViewModel mModel;

    /**
     * _localFieldCount is the number of observable model fields the subclass may register. Each
     * view argument is stored unchanged in the field of the same name.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button backButtonChat, RelativeLayout bottomLayout, OpenSansRegularEditext edtSendTxt,
        ImageView imgAttch, ImageView imgBack, ImageView imgSend,
        OpensansSemiBoldTextView orderTitle, RecyclerView recyclerviewChat, Toolbar toolbar,
        OpensansRegularTextView txtOrderId, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButtonChat = backButtonChat;
        this.bottomLayout = bottomLayout;
        this.edtSendTxt = edtSendTxt;
        this.imgAttch = imgAttch;
        this.imgBack = imgBack;
        this.imgSend = imgSend;
        this.orderTitle = orderTitle;
        this.recyclerviewChat = recyclerviewChat;
        this.toolbar = toolbar;
        this.txtOrderId = txtOrderId;
        this.view = view;
    }

    /**
     * Implementations store the model in mModel and request a rebind, so the text fields, adapter
     * and click handler follow the new model.
     */
    public abstract void setModel(@Nullable ChatViewModel model);

    /**
     * Returns null until a non-null model has been set.
     */
    @Nullable
    public ChatViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the new layout is also added to
     * root.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_chat and binds it in one step. The component argument supplies
     * custom binding adapters.
     */
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and does not attach.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form, with root null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    /**
     * For a hierarchy already inflated from activity_chat; the view should be its root.
     */
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is needed because the base bind returns the general ViewDataBinding type.
     */
    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
