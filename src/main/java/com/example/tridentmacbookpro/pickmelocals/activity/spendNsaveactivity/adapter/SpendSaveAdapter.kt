/*
 * Binds a list of OrderModel entries into rows that show the order id, whether points were earned
 * or spent, the signed point amount in green or red, and the formatted update time. RecyclerView
 * calls onCreateViewHolder to inflate a row and onBindViewHolder to fill it by position. Tapping a
 * row starts OrderDetailActivity with that order attached as a Parcelable extra.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.spendNsaveactivity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.activity.OrderDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel

import java.text.SimpleDateFormat

class SpendSaveAdapter(orderDetails: List<OrderModel>, context: Context) : RecyclerView.Adapter<SpendSaveAdapter.ViewHolder>() {

    val orderArry = orderDetails
    val contexts = context
    /**
     * One formatter is shared by every bind; its pattern gives day, short month name, year and
     * 12-hour time with an AM/PM marker in the device default locale.
     */
    var sdf = SimpleDateFormat("dd MMM yyyy hh:mm a")

    /**
     * Holds the four TextViews of row_view_spendsave so that binding skips repeated findViewById
     * lookups.
     */
    class ViewHolder (vi: View) : RecyclerView.ViewHolder(vi) {
        val txtOrderId: TextView = vi.findViewById(R.id.text_order_id)
        val txtWalletAmt: TextView = vi.findViewById(R.id.txt_point)
        val txttime: TextView = vi.findViewById(R.id.txt_time)
        val textSpendSave: TextView = vi.findViewById(R.id.text_spend_save)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_view_spendsave, parent,false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return orderArry.size
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtOrderId.text = orderArry[position].display_Order_Id

        // isEarned decides which field is shown: order_Point_Value with a plus sign, or else
        // used_Order_Point_Value with a minus sign.
        if (orderArry[position].isEarned) {
            holder.textSpendSave.text = contexts.getString(R.string.points_earned)
            // Locale.US keeps the decimal separator a dot, so 12.5 is formatted as "12.50" and
            // shown as " +12.50".
            var s = String.format(java.util.Locale.US, "%.2f", orderArry[position].order_Point_Value)
            holder.txtWalletAmt.text = " +$s"
            holder.txtWalletAmt.setTextColor(contexts.getColor(R.color.green))
        } else {
            holder.textSpendSave.text = contexts.getString(R.string.points_spend)
            var s = String.format(java.util.Locale.US, "%.2f", orderArry[position].used_Order_Point_Value)
            holder.txtWalletAmt.text = " -$s"
            holder.txtWalletAmt.setTextColor(contexts.getColor(R.color.red))

        }

        // updated_At must be non-null, because the !! throws a NullPointerException otherwise.
        val stamp = orderArry[position].updated_At!!
        val strDate = sdf.format(stamp.toDate())

        holder.txttime.text = strDate

        holder.itemView.setOnClickListener{
            val i = Intent(contexts, OrderDetailActivity::class.java)
            // The cast needs OrderModel to implement Parcelable; the order travels under the key
            // "obj".
            i.putExtra("obj", orderArry[position] as Parcelable)
            contexts.startActivity(i)
        }

    }


}
