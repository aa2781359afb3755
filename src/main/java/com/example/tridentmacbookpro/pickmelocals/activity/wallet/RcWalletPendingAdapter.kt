/*
 * Binds each WalletOrderModel to a row_view_wallet_pending row offering cashback to redeem, and
 * lets the user open a barcode screen for it. Each row shows the order id, the amount after its
 * currency symbol, and the formatted update time. Tapping the scanner view starts
 * WallletBarCodeActivity with the cashback code, display order id and amount as extras. The screen
 * is launched through the context given to the constructor.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.google.firebase.Timestamp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The context must be an Activity, because the click handler casts it before calling
 * startActivity.
 */
class RcWalletPendingAdapter(val orderArry: ArrayList<WalletOrderModel>, val context: Context) :
    RecyclerView.Adapter<RcWalletPendingAdapter.ViewHolder>() {


    var sdf = SimpleDateFormat("dd MMM yyyy hh:mm a")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.row_view_wallet_pending, parent, false)
            )


    override fun getItemCount(): Int = orderArry.count()

    class ViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {

        val txtWallletScanner = vi.findViewById<TextView>(R.id.txt_wallet_scanner)!!
        val txtOrderId = vi.findViewById<TextView>(R.id.txt_wallet_orderid)!!
        val txtWalletAmt = vi.findViewById<TextView>(R.id.txt_wallet_amt)!!
        val txttime = vi.findViewById<TextView>(R.id.txt_wallet_time)!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Locale.US forces a dot separator, so an amount of 7 is shown as "7.00" whatever the
        // device locale.
        val ordtot =
            String.format(
                Locale.US,
                "%.2f",
                orderArry[position].ref_Cash_Back_Amount
            )

        holder.txtOrderId.text = "Redeem cash for " + orderArry[position].display_Order_Id
        holder.txtWalletAmt.text = orderArry[position].order_Currency_Symbol + ordtot

        // The cast throws a ClassCastException if updated_At is not a Firebase Timestamp.
        val paymentFinalTime: Timestamp = orderArry[position].updated_At as Timestamp
        val date: Date = paymentFinalTime.toDate()
        val time = sdf.format(date)
        holder.txttime.text = time


        // Opens the barcode screen for redeeming this cashback
        holder.txtWallletScanner.setOnClickListener()
        {
            val intent = Intent(context, WallletBarCodeActivity::class.java)
            intent.putExtra("code", orderArry[position].cash_Back_Code)
            intent.putExtra("displayid", orderArry[position].display_Order_Id)
            // The amount is sent as its raw value, not as the two-decimal text shown in the row.
            intent.putExtra("amt", orderArry[position].ref_Cash_Back_Amount)
            (context as Activity).startActivity(intent)
        }


    }

}
