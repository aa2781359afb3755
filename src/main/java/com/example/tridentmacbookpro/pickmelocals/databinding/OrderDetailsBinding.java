/*
 * Serves as the typed handle for the row_cart_cell layout. It holds seven public view fields,
 * filled once in the constructor, and one bindable OrderDetails model. A subclass must apply that
 * model through setOrderdetailsmodel. Callers get an instance in one of two ways: inflate the
 * layout with a static inflate overload, or wrap an already inflated view with bind. Both paths
 * pass R.layout.row_cart_cell to ViewDataBinding, which resolves the binding for that layout. The
 * getter only reads the stored model, so writing the model into the views is left to the
 * subclass's rebinding.
 */
package com.example.tridentmacbookpro.pickmelocals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.R;
import com.example.tridentmacbookpro.pickmelocals.fonts.AvertaDemoRegular;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView;
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansSemiBoldTextView;
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails;

@SuppressWarnings("unchecked")
public abstract class OrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View cartBgViewCartCell;

  @NonNull
  public final OpensansSemiBoldTextView productCountTxtVwCartCell;

  @NonNull
  public final OpensansRegularTextView productNameTxtVwCartCell;

  @NonNull
  public final AvertaDemoRegular productPriceTxtVwCartCell;

  @NonNull
  public final OpensansRegularTextView promotionTypeTxtVwCartCell;

  @NonNull
  public final RelativeLayout relMoveToCart;

  @NonNull
  public final OpensansSemiBoldTextView txtOutOfStock;

  /**
   * Holds the last model passed to the setter. It may be null, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected OrderDetails mOrderdetailsmodel;

  /**
   * Receives the views the subclass has already located, in this fixed parameter order, and stores
   * each in a final field. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields it tracks.
   */
  protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cartBgViewCartCell, OpensansSemiBoldTextView productCountTxtVwCartCell,
      OpensansRegularTextView productNameTxtVwCartCell, AvertaDemoRegular productPriceTxtVwCartCell,
      OpensansRegularTextView promotionTypeTxtVwCartCell, RelativeLayout relMoveToCart,
      OpensansSemiBoldTextView txtOutOfStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartBgViewCartCell = cartBgViewCartCell;
    this.productCountTxtVwCartCell = productCountTxtVwCartCell;
    this.productNameTxtVwCartCell = productNameTxtVwCartCell;
    this.productPriceTxtVwCartCell = productPriceTxtVwCartCell;
    this.promotionTypeTxtVwCartCell = promotionTypeTxtVwCartCell;
    this.relMoveToCart = relMoveToCart;
    this.txtOutOfStock = txtOutOfStock;
  }

  /**
   * Implementations must store the model and schedule a rebind so the row's text views change.
   * Null is allowed.
   */
  public abstract void setOrderdetailsmodel(@Nullable OrderDetails orderdetailsmodel);

  @Nullable
  public OrderDetails getOrderdetailsmodel() {
    return mOrderdetailsmodel;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent(). If attachToRoot is true, the row is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderDetailsBinding)ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, R.layout.row_cart_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached anywhere and gets no parent layout
   * parameters.
   */
  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OrderDetailsBinding)ViewDataBinding.<OrderDetailsBinding>inflateInternal(inflater, R.layout.row_cart_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_cart_cell. The cast assumes the view came from that
   * layout.
   */
  public static OrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDetailsBinding)bind(component, view, R.layout.row_cart_cell);
  }
}
