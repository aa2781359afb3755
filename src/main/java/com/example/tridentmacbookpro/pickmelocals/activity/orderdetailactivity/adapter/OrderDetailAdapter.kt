/*
 * Shows the line items of one order in a RecyclerView, one row per OrderDetailModel, with
 * quantity, product name, selected modifiers, promotion label, a formatted amount and a status
 * label. setData supplies the list, the Context and the currency symbol. onCreateViewHolder
 * inflates row_view_order_detail, MyViewHolder keeps references to its six TextViews, and
 * onBindViewHolder fills them from the model at the given position. Because holders are reused,
 * each bind sets modifier and promotion visibility and clears strike-through and the status label
 * before applying the row's own state.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.orderdetailactivity.model.OrderDetailModel
import com.example.tridentmacbookpro.pickmelocals.utils.ProductStatusID
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId

import java.util.Locale

/**
 * Holds no data until setData is called; until then the list is empty and getItemCount returns 0.
 */
class OrderDetailAdapter : RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder>() {


    /*
    * Adapter modelClass
    * */
    private var mModelList: List<OrderDetailModel> = mutableListOf()
    /**
     * Inserted before the amount in every row, separated from it by a space.
     */
    var currencySymbol: String = ""

    /*
    * Adapter context
    * */

    var acontext: Context? = null

    /*
    * For inflating the recycler row
    * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder
        = MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_view_order_detail, parent, false))

    /*
    * ViewHolder Class
    * */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {


        override fun onClick(view: View) {
        }

        // Looked up once when the holder is created, so each bind reuses these references instead
        // of searching the row again.
        val count_txtview: TextView = itemView.findViewById(R.id.count_txt)
        val product_txtview: TextView = itemView.findViewById(R.id.product_txt)
        val amount_txtview: TextView = itemView.findViewById(R.id.amount_txt)
        val txt_status: TextView = itemView.findViewById(R.id.txt_status)
        val promo_type_txtview: TextView = itemView.findViewById(R.id.promo_type)
        val modifierGroupTxtView: TextView = itemView.findViewById(R.id.modifier_group)
    }

    /**
     * Stores the given list reference without copying it and does not notify the adapter, so rows
     * already on screen change only after the caller signals the change.
     */
    fun setData(mModelLists: List<OrderDetailModel>, context: Context, currencySymbol: String) {
        mModelList = mModelLists
        acontext = context
        this.currencySymbol = currencySymbol
    }

    @SuppressLint("Recycle")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // For example, a no_Of_Order of 3 gives "3 x ".
        holder.count_txtview.text = "${mModelList[position].no_Of_Order.toString()} x "

        if(mModelList[position].modifierGroup.isNotEmpty()){
            var strVal = ""
            mModelList[position].modifierGroup.map { productGroupX ->
                productGroupX.product_Group.forEach {

                    if(it.isSelected){
                        // Each selected name is prepended, so names come out in reverse order:
                        // selecting Cheese and then Bacon gives "Bacon + Cheese + ".
                        strVal = it.name + " + " + strVal
                    }

                }
            }
            // The label stays hidden when groups exist but nothing in them is selected.
            if(strVal.trim().isNotEmpty()){

                // Drops the trailing plus: "Bacon + Cheese + " trims to "Bacon + Cheese +", and
                // cutting the last character leaves "Bacon + Cheese ".
                strVal = strVal.trim().substring(0, strVal.trim().length - 1)

                holder.modifierGroupTxtView.visibility = View.VISIBLE
                holder.modifierGroupTxtView.text = strVal
            }else{
                holder.modifierGroupTxtView.visibility = View.GONE
            }


        }else{
            holder.modifierGroupTxtView.visibility = View.GONE
        }

        // Shown as the row amount unchanged; it is not multiplied by no_Of_Order here.
        val refOrderTotalFare: Double = mModelList[position].ref_Order_Total_Fare

        if (mModelList[position].premier_Promo_Applied) {

            holder.promo_type_txtview.visibility = View.VISIBLE
            holder.promo_type_txtview.text =mModelList[position].promo_Display_Name
            // acontext must already be set by setData when a promoted row binds, or the !! calls
            // throw NullPointerException. A promotion type other than these four leaves whatever
            // text color the reused view already had.
            when {
                mModelList[position].ref_Promotion_Type_Id == PromotionTypeId.mixAndMatch ->
                    holder.promo_type_txtview.setTextColor(ContextCompat.getColor(acontext!!,R.color.mix_match_offer))
                mModelList[position].ref_Promotion_Type_Id == PromotionTypeId.buy1Get1 ->
                    holder.promo_type_txtview.setTextColor(ContextCompat.getColor(acontext!!,R.color.b1g1_offer))
                mModelList[position].ref_Promotion_Type_Id == PromotionTypeId.dealOffer ->
                    holder.promo_type_txtview.setTextColor(ContextCompat.getColor(acontext!!,R.color.deal_offer))
                mModelList[position].ref_Promotion_Type_Id == PromotionTypeId.comboOffer ->
                    holder.promo_type_txtview.setTextColor(ContextCompat.getColor(acontext!!,R.color.combo_offer))
            }

        } else {
            holder.promo_type_txtview.visibility = View.GONE
        }

        // Locale.US keeps a period as the decimal separator, so a symbol of "$" and a fare of 12.5
        // give "$ 12.50".
        holder.amount_txtview.text = String.format(Locale.US,"$currencySymbol %.2f", refOrderTotalFare)

        holder.product_txtview.text = mModelList[position].ref_Products_Display_Name

        // Only these four statuses set the status label or the strike-through flags; any other
        // status shows neither.
        holder.count_txtview.paintFlags = holder.count_txtview.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // Together with the line above and the two below, this clears state from the previous row
        // bound to this view, so it cannot keep another item's strike-through or status label.
        holder.product_txtview.paintFlags = holder.product_txtview.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        holder.amount_txtview.paintFlags = holder.amount_txtview.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        holder.txt_status.visibility = View.GONE
        // Replaced and Cancelled strike through the count, product and amount, and differ only in
        // label text and color.
        if (mModelList[position].ref_Order_Detail_Status_Id == ProductStatusID.product_Replaced) {
            holder.count_txtview.paintFlags = holder.count_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.product_txtview.paintFlags = holder.product_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


            holder.txt_status.visibility = View.VISIBLE
            holder.txt_status.text = "Replaced"
            holder.amount_txtview.paintFlags = holder.count_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.txt_status.setTextColor(Color.parseColor("#F39C12"))


        } else if (mModelList[position].ref_Order_Detail_Status_Id == ProductStatusID.product_Cancelled) {

            holder.count_txtview.paintFlags = holder.count_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.product_txtview.paintFlags = holder.product_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.txt_status.visibility = View.VISIBLE
            holder.txt_status.text = "Cancelled"
            holder.amount_txtview.paintFlags = holder.count_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.txt_status.setTextColor(Color.parseColor("#FF413A"))

        }else if(mModelList[position].ref_Order_Detail_Status_Id == ProductStatusID.product_Changed) {

            // A product_Changed row is labelled "Added" and, unlike the other three statuses,
            // strikes nothing through.
            holder.txt_status.text = "Added"
            holder.txt_status.visibility = View.VISIBLE
            holder.txt_status.setTextColor(Color.parseColor("#3AC770"))

        } else if(mModelList[position].ref_Order_Detail_Status_Id == ProductStatusID.product_Edited) {
            // Edited strikes through the same three views as Replaced and Cancelled, with its own
            // label color.
            holder.count_txtview.paintFlags = holder.count_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.txt_status.visibility = View.VISIBLE
            holder.product_txtview.paintFlags = holder.product_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.txt_status.text = "Edited"

            holder.txt_status.setTextColor(Color.parseColor("#42A5F5"))
            holder.amount_txtview.paintFlags = holder.count_txtview.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        }

    }

    /*
    * Get total Items count
    * */
    override fun getItemCount(): Int = mModelList.size

}
