/*
 * Renders country rows like the picker list, with the name and a Glide-loaded flag, but reports
 * taps to its owner instead of ending an activity. The owner registers an OnItemClickListener
 * through the setter, and each row click passes that row's adapter position to it. The listener
 * must be set before any row can be tapped, because the click handler dereferences it with !! and
 * throws a NullPointerException if it is still null.
 */
package com.example.tridentmacbookpro.pickmelocals.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel

class RcCountryCodeDialogAdapter(
    con: Context, countryList: List<CountryCodeModel>,  isLog: Boolean
) : RecyclerView.Adapter<RcCountryCodeDialogAdapter.MyViewHolder>() {

    lateinit var listCountry: List<CountryCodeModel>
        lateinit var context: Context
        var isLogin: Boolean

        /**
         * Stays null until setOnItemClickListener is called; only one listener is kept, so a later
         * call replaces the earlier one.
         */
        private var onItemClickListener: OnItemClickListener? = null

        fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
            this.onItemClickListener = onItemClickListener
        }

        interface OnItemClickListener {
            fun OnItemClick(pos: Int)
        }

        init {
            this.listCountry = countryList
            this.context = con
            this.isLogin = isLog
        }

        class MyViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {

            val imgCountryFlag = vi.findViewById(R.id.img_country_flag) as ImageView
            val txtCountryName = vi.findViewById(R.id.txt_country_name) as TextView

        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_view_country, parent, false)

            return MyViewHolder(itemView)

        }

        override fun getItemCount(): Int {
            return listCountry.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            holder.txtCountryName.setText(listCountry[position].country_Name)
            Glide.with(context).load(listCountry[position].country_Code_Icon).into(holder.imgCountryFlag);
            // The position passed on is the one captured at bind time, so it indexes listCountry
            // as it stood when this row was bound.
            holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->

                onItemClickListener!!.OnItemClick(position)
            })



        }

}
