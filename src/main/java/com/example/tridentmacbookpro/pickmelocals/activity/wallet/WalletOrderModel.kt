package com.example.tridentmacbookpro.pickmelocals.activity.wallet

import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import kotlinx.parcelize.Parcelize

/**
 * An order that carries cash back, as the wallet screens show it: read from Order/{id} by the
 * PropertyName keys and passed to the pending list as a Parcelable. cash_Back_Code is encrypted
 * with CryptLib; the barcode screen decrypts it.
 */
@Parcelize
data class WalletOrderModel(
    @get:PropertyName("Display_Order_Id") @set:PropertyName("Display_Order_Id")
    var display_Order_Id: String = "",
    @get:PropertyName("Ref_Order_Status_Id") @set:PropertyName("Ref_Order_Status_Id")
    var ref_Order_Status_Id: Int = 0,
    @get:PropertyName("Ref_Cash_Back_Amount") @set:PropertyName("Ref_Cash_Back_Amount")
    var ref_Cash_Back_Amount: Double = 0.0,
    @get:PropertyName("Order_Currency_Symbol") @set:PropertyName("Order_Currency_Symbol")
    var order_Currency_Symbol: String = "",
    @get:PropertyName("Cash_Back_Code") @set:PropertyName("Cash_Back_Code")
    var cash_Back_Code: String = "",
    @get:PropertyName("Updated_At") @set:PropertyName("Updated_At")
    var updated_At: Timestamp? = null
) : Parcelable
