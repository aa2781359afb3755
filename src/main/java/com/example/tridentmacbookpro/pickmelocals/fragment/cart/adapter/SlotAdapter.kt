/*
 * Shows one day's delivery slots as a list of start times and highlights the row whose position
 * matches deliveryTimePosition in MyPreferences. A row tap stores its position in that preference,
 * hands the slot to the registered ClickListener and redraws the whole list so the highlight
 * moves.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.model.SlotArrayModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

class SlotAdapter (val slotlist: List<SlotArrayModel> , val context:Context?) : RecyclerView.Adapter<SlotAdapter.ViewHolder>() {
    /**
     * The constructor throws if context is null.
     */
    var myPreference:MyPreferences= MyPreferences(context!!)

    /**
     * Must be set through setOnItemClickListener before any row is tapped, or the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClickListener:ClickListener

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    override fun getItemCount(): Int {
        return slotlist.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_view_slot, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {

        // Rows are rebound on every notifyDataSetChanged, so only the stored position stays
        // highlighted.
        if(myPreference.deliveryTimePosition==pos){
            holder.txt_slot.setTextColor(Color.parseColor("#ffffff"))
            holder.txt_slot.setBackground(ContextCompat.getDrawable(context!!, R.color.CornflowerBlue))

        }else{
            holder.txt_slot.setTextColor(Color.parseColor("#363636"))
            holder.txt_slot.setBackgroundColor(Color.parseColor("#31979797"))
        }

        holder.txt_slot.text = slotlist.get(pos).slot_Start_Time

    }

    interface ClickListener {
        fun onClick(slotobj: SlotArrayModel)
    }

    inner class ViewHolder(rowview: View, var context: Context? = null) : RecyclerView.ViewHolder(rowview), View.OnClickListener {
        val txt_slot: TextView = rowview.findViewById(R.id.txt_day) as TextView


        init {
            rowview.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            // The position is saved before the listener call and the redraw, so onBindViewHolder
            // sees the new position.
            myPreference.deliveryTimePosition = adapterPosition

            // adapterPosition is read at tap time, so it reflects the row's current place in
            // slotlist.
            mClickListener.onClick(slotlist.get(adapterPosition))
            notifyDataSetChanged()
        }



    }



}
