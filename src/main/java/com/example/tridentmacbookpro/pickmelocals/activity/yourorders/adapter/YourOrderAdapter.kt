/*
 * Turns a list of OrderModel records into RecyclerView rows, each with a section header, order
 * number, item count, driver name, update time, status label, total amount, and either a decrypted
 * OTP or a driver rating. setData must run before any binding, because it supplies the rows and
 * the Context used for preferences, string lookups and the repeat-order callback. onBindViewHolder
 * derives every visible field from the order at that position. The view holder sends a tap on the
 * repeat-order text to the registered OnItemClickListener, and a tap anywhere else on the row
 * opens OrderDetailActivity.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.yourorders.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.activity.OrderDetailActivity
import com.example.tridentmacbookpro.pickmelocals.activity.yourorders.model.OrderModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.Crypt
import com.example.tridentmacbookpro.pickmelocals.utils.CryptLib
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusId
import com.example.tridentmacbookpro.pickmelocals.utils.MDOrderStatusName
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.firebase.Timestamp

import java.text.SimpleDateFormat
import java.util.Locale

class YourOrderAdapter : RecyclerView.Adapter<YourOrderAdapter.MyViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData swaps in a caller's list; the list is
     * held by reference, not copied here.
     */
    private var orderlist: List<OrderModel> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Stays null until setData; the repeat-order click path dereferences it with !!.
     */
    var acontext: Context? = null
    private var positions: Int = -1
    var cryptLib: CryptLib? = CryptLib()
    /**
     * No Locale is passed, so day and month names and the AM/PM marker follow the device default
     * locale; hh is a 12-hour clock.
     */
    var sdf = SimpleDateFormat("E, dd MMM yyyy hh:mm a")
    /**
     * Reading this before setData throws UninitializedPropertyAccessException, since lateinit has
     * no default.
     */
    lateinit var myPreference: MyPreferences
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()
     /**
      * Does not notify the adapter itself, so a caller must trigger a notify call or reattach the
      * adapter for the RecyclerView to show the new rows.
      */
     fun setData(list: List<OrderModel>, context: Context) {
        this.orderlist = list
        this.acontext = context
         myPreference= MyPreferences(context)
    }
    /**
     * Callback for the repeat-order action; it receives the tapped order and the Context stored by
     * setData.
     */
    interface OnItemClickListener{
        fun OnItemClick(order: OrderModel, context: Context)
    }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        this.onItemClickListener=onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated with a null root, so the row is not attached here; RecyclerView adds it to the
        // list itself.
        val itemLayoutView: View = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.rowview_yourorders, null)
        return MyViewHolder(itemLayoutView)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A section header is shown only where the flag differs from the previous row
        if (position>0){
            if (orderlist[position].flag==orderlist[position-1].flag){
                holder.header_view.visibility=View.GONE
                holder.txt_status_header.visibility=View.GONE
            }else{
                // Flag 1 is labelled Upcoming, flag 3 Rejected, and any other value Past; the same
                // mapping is repeated for the first row below.
                if (orderlist[position].flag==1){
                    holder.header_view.visibility=View.VISIBLE
                    holder.txt_status_header.visibility=View.VISIBLE
                    holder.txt_status_header.text="Upcoming"
                }else if (orderlist[position].flag==3){
                    holder.header_view.visibility=View.VISIBLE
                    holder.txt_status_header.visibility=View.VISIBLE
                    holder.txt_status_header.text="Rejected"
                }else{
                    holder.header_view.visibility=View.VISIBLE
                    holder.txt_status_header.visibility=View.VISIBLE
                    holder.txt_status_header.text="Past"
                }
            }

        }else{
            // The first row has no predecessor to compare with, so it always shows a header.
            if (orderlist[position].flag==1){
                holder.header_view.visibility=View.VISIBLE
                holder.txt_status_header.visibility=View.VISIBLE
                holder.txt_status_header.text="Upcoming"
            }else if (orderlist[position].flag==3){
                holder.header_view.visibility=View.VISIBLE
                holder.txt_status_header.visibility=View.VISIBLE
                holder.txt_status_header.text="Rejected"
            }else{
                holder.header_view.visibility=View.VISIBLE
                holder.txt_status_header.visibility=View.VISIBLE
                holder.txt_status_header.text="Past"
            }
        }
        // Orders matching Constant.delivery_Preferences take their OTP from order_OTP and choose
        // OTP or rating visibility by flag; other orders take the code from
        // delivery_Preferences_Code and decide by status id.
        if (orderlist[position].ref_Delivery_Preferences== Constant.delivery_Preferences){

            if (orderlist[position].flag==1){
                holder.rating.visibility=View.GONE
                holder.txt_otp.visibility=View.VISIBLE
               if(orderlist[position].order_OTP!="") {
                   val enc_otp = getOptEncoded(orderlist[position].order_OTP)
                   holder.txt_otp.text="OTP $enc_otp"
               }else{
                   holder.txt_otp.text=""
               }
            }else{
                holder.rating.visibility=View.VISIBLE
                holder.txt_otp.visibility=View.GONE
                holder.txt_otp.text = if (orderlist[position].order_OTP != "") "OTP ${getOptEncoded(orderlist[position].order_OTP)}" else ""
            }
            // This check runs after the flag branch and overrides it, so a positive driver rating
            // always shows the bar and hides the OTP; for example, flag 1 with rating 4 ends up
            // showing four stars and no OTP.
            if (orderlist[position].order_Rating_Driver.toFloat() > 0) {
                holder.rating.rating = orderlist[position].order_Rating_Driver.toFloat()
                holder.rating.visibility = View.VISIBLE
                holder.txt_otp.visibility=View.GONE
            } else {
                holder.rating.visibility = View.GONE
                holder.txt_otp.visibility=View.VISIBLE
            }
        }else{
            // The OTP stays visible for every status except delivered and managerRejected.
            if (orderlist[position].ref_Order_Status_Id != MDOrderStatusId.delivered &&
                orderlist[position].ref_Order_Status_Id != MDOrderStatusId.managerRejected
            ) {
                holder.txt_otp.visibility=View.VISIBLE
                if(orderlist[position].delivery_Preferences_Code.isNotEmpty()) {
                    val enc_otp = getOptEncoded(orderlist[position].delivery_Preferences_Code)
                    holder.txt_otp.text="OTP $enc_otp"
                }else{
                    holder.txt_otp.text=""
                }
            }else{
                holder.txt_otp.visibility=View.GONE
            }
            // A rating appears only on delivered orders that have a positive driver rating; every
            // other status hides it.
            if (orderlist[position].ref_Order_Status_Id == MDOrderStatusId.delivered) {
                if (orderlist[position].order_Rating_Driver.toFloat() > 0) {
                    holder.rating.rating = orderlist[position].order_Rating_Driver.toFloat()
                    holder.rating.visibility = View.VISIBLE
                } else {
                    holder.rating.visibility = View.GONE
                }
            } else {
                holder.rating.visibility = View.GONE
            }
        }
        holder.txt_item_count.text = "${orderlist[position].total_Item_Count} Item(s)"
        if (orderlist[position].ref_Driver_Name != "") {
            holder.txt_name.text = orderlist[position].ref_Driver_Name
        } else {
            // An empty driver name falls back to a string resource; if setData was never called,
            // acontext is null and the text becomes null.
            holder.txt_name.text = acontext?.getString(R.string.driver_name)
        }

        holder.txt_orderid.text = "Order # ${orderlist[position].display_Order_Id}"


        // The cast throws ClassCastException if updated_At holds anything other than a Firebase
        // Timestamp.
        val firebaseTimestamp: Timestamp = orderlist[position].updated_At as Timestamp
        var format = sdf.format(firebaseTimestamp.toDate())
        holder.txt_date.text = format
        // Every listed status tints the status text's compound drawables with R.color.Red; only
        // the label taken from MDOrderStatusName differs between branches.
        when (orderlist[position].ref_Order_Status_Id) {
            MDOrderStatusId.delivered -> {
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
                holder.txt_status.text = MDOrderStatusName.orderDelivered
            }
            MDOrderStatusId.managerAccepted -> {
                holder.txt_status.text = MDOrderStatusName.managerAccepted
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.managerRejected -> {
                holder.txt_status.text = MDOrderStatusName.managerRejected
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.orderPlaced -> {
                holder.txt_status.text = MDOrderStatusName.orderPlaced
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.driveraccepted -> {
                holder.txt_status.text = MDOrderStatusName.driverAccepted
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.orderStarted -> {
                holder.txt_status.text = MDOrderStatusName.goToCustomer
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.arrived -> {
                holder.txt_status.text = MDOrderStatusName.orderArrived
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.orderPicked -> {
                holder.txt_status.text = MDOrderStatusName.orderPicked
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.waitingForPickup -> {
                holder.txt_status.text = MDOrderStatusName.waitingForPickup
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.driverNotAvailable -> {
                holder.txt_status.text = MDOrderStatusName.driverNotAvailable
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.goToStore -> {
                holder.txt_status.text = MDOrderStatusName.goToStore
                setTextViewDrawableColor(holder.txt_status, R.color.Red)
            }
            MDOrderStatusId.customerVerified->{
                holder.txt_status.text = MDOrderStatusName.customerVerified
                setTextViewDrawableColor(holder.txt_status, R.color.Red)

            }

        }

        // A positive modified fare replaces total_Price as the base amount; for example, a
        // modified fare of 20 plus delivery 3, service 1 and bag 0.5, with cash-back fee 0,
        // discount 2 and points 1.5, gives 21, shown as the symbol followed by " 21.00".
        if (orderlist[position].order_Modify_Fare > 0) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale; %.2f
            // rounds the total to two places.
            holder.txt_amnt.text = String.format(
                Locale.US, orderlist[position].order_Currency_Symbol +
                        " %.2f",
                orderlist[position].ref_Cash_Back_Fee+orderlist[position].order_Modify_Fare + orderlist[position].ref_Delivery_Fee +
                        orderlist[position].ref_Service_Fee + orderlist[position].ref_Bag_Fee - orderlist[position].order_Discount_Fare -
                        (orderlist[position].used_Order_Point_Price)
            )
        } else {
            // Without a modified fare the same sum is built on total_Price.
            holder.txt_amnt.text = String.format(
                Locale.US, orderlist[position].order_Currency_Symbol +
                        " %.2f", orderlist[position].ref_Cash_Back_Fee+orderlist[position].total_Price + orderlist[position].ref_Delivery_Fee +
                        orderlist[position].ref_Service_Fee + orderlist[position].ref_Bag_Fee - orderlist[position].order_Discount_Fare -
                        (orderlist[position].used_Order_Point_Price)
            )
        }

    }

    /**
     * Declared inner so that click handling can read the adapter's orderlist, listener and
     * acontext directly.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val txt_amnt: TextView = itemView.findViewById(R.id.txt_amnt)
        val txtRepeatOrder: TextView = itemView.findViewById(R.id.txt_repeat_order)
        val txt_name: TextView = itemView.findViewById(R.id.txt_name)
        val txt_status: TextView = itemView.findViewById(R.id.txt_status)
        val txt_date: TextView = itemView.findViewById(R.id.txt_date)
        val txt_otp: TextView = itemView.findViewById(R.id.txt_otp)
        val header_view: View = itemView.findViewById(R.id.header_view)
        val txt_status_header: TextView = itemView.findViewById(R.id.txt_status_header)
        val txt_orderid: TextView = itemView.findViewById(R.id.txt_orderid)
        val txt_item_count: TextView = itemView.findViewById(R.id.txt_item_count)
        val item_view: View = itemView.findViewById(R.id.item_view)
        val rating: RatingBar = itemView.findViewById(R.id.rating)

        /**
         * The repeat-order text and the whole row share one handler, which tells them apart by
         * view id.
         */
        init {
            txtRepeatOrder.setOnClickListener(this)
            itemView.setOnClickListener(this)

        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while the row is being removed or awaiting layout, so
            // such taps are ignored rather than indexing the list.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            if(view.id==R.id.txt_repeat_order){
                // Both setOnItemClickListener and setData must have been called first, because !!
                // throws NullPointerException on a null listener or context.
                onItemClickListener!!.OnItemClick(orderlist[adapterPosition],acontext!!)
            }else{
                var intent = Intent(view.context, OrderDetailActivity::class.java)
                // The cast throws ClassCastException unless OrderModel implements Parcelable; the
                // order travels in the intent under the key "obj".
                intent.putExtra("obj", orderlist[adapterPosition] as Parcelable)
                view.context.startActivity(intent)

            }


        }
    }

    /**
     * Applies the colour to each non-null compound drawable (start, top, end, bottom); the array
     * holds null where no drawable is set, hence the check.
     */
    private fun setTextViewDrawableColor(
        textView: TextView,
        color: Int
    ) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and alpha but fills it with the resolved
                // colour, so the icon becomes a solid tint.
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(textView.context, color),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Despite its name, this decrypts the stored ciphertext with CryptLib using Crypt.key and
     * returns the plain text. Any exception, including a null cryptLib hitting !!, yields an empty
     * string, so the row then shows "OTP " followed by nothing.
     */
    fun getOptEncoded(otp: String): String {
        return try {
            cryptLib!!.decryptCipherTextWithRandomIV(otp, Crypt.key)
        } catch (e: Exception) {
            e.message
            ""
        }
    }

    override fun getItemCount(): Int {
        // Counts raw orders only; section headers live inside rows, so they add no extra items.
        return orderlist.size
    }
}
