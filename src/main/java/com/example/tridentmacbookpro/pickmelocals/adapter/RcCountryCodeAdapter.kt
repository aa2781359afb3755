/*
 * Shows a scrollable list of countries, each row holding the country name and a flag image that
 * Glide loads from the model's icon field. Rows are inflated from one layout and filled by
 * position from the list passed to the constructor. Tapping a row puts that country into a result
 * Intent under the "city" key, sets RESULT_OK on the stored context cast to Activity, and finishes
 * that activity. The adapter must therefore be built with an Activity context, or the cast throws
 * on the first tap.
 */
package com.example.tridentmacbookpro.pickmelocals.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.model.CountryCodeModel

class RcCountryCodeAdapter(
    con: Context, countryList: List<CountryCodeModel>,  isLog: Boolean
) : RecyclerView.Adapter<RcCountryCodeAdapter.MyViewHolder>() {

    lateinit var listCountry: List<CountryCodeModel>
    lateinit var context: Context
    var isLogin: Boolean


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
        holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->

            // Return the picked country to the calling activity
            val data = Intent()

            // The model is cast to Parcelable so the Intent can carry it; if CountryCodeModel does
            // not implement Parcelable, this throws when the row is tapped.
            data.putExtra("city", listCountry[position] as Parcelable)
            (context as Activity).setResult(Activity.RESULT_OK,data)
            (context as Activity).finish()
        })



    }

}
