/*
 * Holds the views of the premier offer content layout and a bindable POViewModel for a subclass to
 * drive. Static inflate methods build the views from R.layout.content_premier_offer, and bind
 * methods attach to a view that is already inflated. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding and cast the result. setModel is abstract, so the subclass decides what a model
 * change updates.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;

@SuppressWarnings("unchecked")
public abstract class ContentPremierOfferBinding extends ViewDataBinding {

    @NonNull
    public final com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView chooseCatTextVwPoactivity;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout exploreConstraint;

    @NonNull
    public final android.widget.TextView noCartTxtVwPoactivity;

    @NonNull
    public final android.widget.TextView noOfferTxtVwCart;

    /**
     * This is the only view tied to the model, since the subclass sets its adapter from it; the
     * other fields are plain handles.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView poactivityRecyclerview;
    /**
     * Read by getModel and written by the subclass's setModel. It is null until setModel is given
     * a model, and again after setModel is given null.
     */
    @Bindable
    protected com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel mModel;

    protected ContentPremierOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView chooseCatTextVwPoactivity
            , androidx.constraintlayout.widget.ConstraintLayout exploreConstraint
            , android.widget.TextView noCartTxtVwPoactivity
            , android.widget.TextView noOfferTxtVwCart
            , androidx.recyclerview.widget.RecyclerView poactivityRecyclerview
    ) {
        // ViewDataBinding receives the observable-field count before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseCatTextVwPoactivity = chooseCatTextVwPoactivity;
        this.exploreConstraint = exploreConstraint;
        this.noCartTxtVwPoactivity = noCartTxtVwPoactivity;
        this.noOfferTxtVwCart = noOfferTxtVwCart;
        this.poactivityRecyclerview = poactivityRecyclerview;
    }

    public abstract void setModel(@Nullable com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel Model);

    /**
     * Returns the last model stored; calling it triggers no rebind.
     */
    @Nullable
    public com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ContentPremierOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentPremierOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentPremierOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_premier_offer, root, attachToRoot, component);
    }

    @NonNull
    public static ContentPremierOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentPremierOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentPremierOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_premier_offer, null, false, component);
    }

    public static ContentPremierOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentPremierOfferBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentPremierOfferBinding) bind(component, view, R.layout.content_premier_offer);
    }
}
