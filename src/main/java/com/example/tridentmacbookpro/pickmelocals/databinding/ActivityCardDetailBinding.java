/*
 * Gives typed access to the card detail screen's views and holds the CardDetailViewModel they are
 * bound to. Each public final field is one view from R.layout.activity_card_detail. The
 * constructor fills the fields from the arguments it is given. The static inflate overloads build
 * a new view hierarchy from that layout, and the bind overloads wrap a hierarchy that already
 * exists. Both paths go through ViewDataBinding, which creates the concrete subclass. setModel is
 * abstract so that the subclass can record the change and schedule a rebind. getModel only reads
 * back the stored mModel.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.viewmodel.CardDetailViewModel;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldButton;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;

public abstract class ActivityCardDetailBinding extends ViewDataBinding {
    @NonNull
    public final OpensansBoldButton btnPay;
    @NonNull
    public final RecyclerView cardRecyclerview;
    @NonNull
    public final ImageView imgAddCard;
    @NonNull
    public final ImageView imgBk;
    @NonNull
    public final OpensansSemiBoldTextView locationEdt;
    @NonNull
    public final TextView noCardTxtVwCard;
    @NonNull
    public final RelativeLayout relToolContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final OpensansRegularTextView txtAddNewCard;
    @NonNull
    public final OpensansRegularTextView txtLabCards;
    @NonNull
    public final OpensansRegularTextView txtSaveCards;
    @Bindable
    protected CardDetailViewModel mModel;

    /**
     * _localFieldCount tells the base class how many observable model fields the subclass may
     * register for change callbacks. Each view argument is stored unchanged in the public field of
     * the same name.
     */
    protected ActivityCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OpensansBoldButton btnPay, RecyclerView cardRecyclerview, ImageView imgAddCard,
        ImageView imgBk, OpensansSemiBoldTextView locationEdt, TextView noCardTxtVwCard,
        RelativeLayout relToolContent, Toolbar toolbar, OpensansRegularTextView txtAddNewCard,
        OpensansRegularTextView txtLabCards, OpensansRegularTextView txtSaveCards) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.cardRecyclerview = cardRecyclerview;
        this.imgAddCard = imgAddCard;
        this.imgBk = imgBk;
        this.locationEdt = locationEdt;
        this.noCardTxtVwCard = noCardTxtVwCard;
        this.relToolContent = relToolContent;
        this.toolbar = toolbar;
        this.txtAddNewCard = txtAddNewCard;
        this.txtLabCards = txtLabCards;
        this.txtSaveCards = txtSaveCards;
    }

    /**
     * Implementations must store the model in mModel and request a rebind, so that the views pick
     * up the model's adapter and click handler.
     */
    public abstract void setModel(@Nullable CardDetailViewModel model);

    /**
     * Returns null until setModel has been given a non-null model.
     */
    @Nullable
    public CardDetailViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root as well as being returned.
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_card_detail and binds it in one step. The component argument
     * supplies any custom binding adapters.
     */
    @NonNull
    @Deprecated
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCardDetailBinding>inflateInternal(inflater, R.layout.activity_card_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root element gets no layout params
     * from a parent.
     */
    @NonNull
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, but with root fixed to null and attachToRoot fixed to
     * false.
     */
    @NonNull
    @Deprecated
    public static ActivityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCardDetailBinding>inflateInternal(inflater, R.layout.activity_card_detail, null, false, component);
    }

    /**
     * Binds a view that was inflated elsewhere. The view is expected to be the root of
     * activity_card_detail.
     */
    public static ActivityCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is needed because the base bind returns the general ViewDataBinding type.
     */
    @Deprecated
    public static ActivityCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCardDetailBinding)bind(component, view, R.layout.activity_card_detail);
    }
}
