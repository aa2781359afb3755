/*
 * Binds each WalletOrderModel in a fixed list to a row_view_wallet row reporting cashback received
 * from an order. onCreateViewHolder inflates the row, and the ViewHolder looks up its three text
 * views once. onBindViewHolder then fills them from the item at the given position, formatting the
 * amount to two decimals and the update time as a readable date.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.wallet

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

class RcWalletAdapter(val orderArry: List<WalletOrderModel>) :
        RecyclerView.Adapter<RcWalletAdapter.ViewHolder>() {


    /**
     * One formatter serves every row. It uses a 12-hour clock with an AM/PM marker, and month
     * names follow the device's default locale because none is given.
     */
    var sdf = SimpleDateFormat("dd MMM yyyy hh:mm a")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.row_view_wallet, parent, false)
            )


    override fun getItemCount(): Int = orderArry.count()

    class ViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {

        val txtOrderId = vi.findViewById<TextView>(R.id.txt_wallet_orderid)!!
        val txtWalletAmt = vi.findViewById<TextView>(R.id.txt_wallet_amt)!!
        val txttime = vi.findViewById<TextView>(R.id.txt_wallet_time)!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtOrderId.text = "Cashback received from order " + orderArry[position].display_Order_Id
        // Locale.US keeps a dot as the decimal separator, so an amount of 12.5 is shown as "12.50"
        // on any device.
        val ordtot = String.format(Locale.US, "%.2f", orderArry[position].ref_Cash_Back_Amount)

        holder.txtWalletAmt.text = " -" + orderArry[position].order_Currency_Symbol + ordtot.toString()

        // The cast throws a ClassCastException if updated_At holds anything other than a Firebase
        // Timestamp.
        var paymentFinalTime: Timestamp = orderArry[position].updated_At as Timestamp
        var date: Date = paymentFinalTime.toDate()
        val time = sdf.format(date)
        holder.txttime.text = time.toString()


    }
}
