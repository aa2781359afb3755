/*
 * Shows a list of coupons, with each row giving the coupon's code, title and description. Taps on
 * a row's apply and more-info views are passed to a MYCOUPON listener, which must be registered
 * through getMyCoupon before any tap.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.couponactivity.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

import java.util.ArrayList

class RcCouponView(cList: ArrayList<CuponMasterModel>, con: Context) :
    RecyclerView.Adapter<RcCouponView.ViewHolder>() {
    class ViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {
        val txtCcode: TextView = vi.findViewById(R.id.txt_coupon_cod)
        val txtCApply: TextView = vi.findViewById(R.id.txt_apply)
        val txtCTitle: TextView = vi.findViewById(R.id.txt_title)
        val txtCDesc: TextView = vi.findViewById(R.id.txt_desc)
        val txtCmore: TextView = vi.findViewById(R.id.txt_more_info)

    }

    /**
     * cList and couponList both point to the caller's list, and all reads use couponList, so
     * changes the caller makes appear after a notify.
     */
    val cList: ArrayList<CuponMasterModel>
    val couponList: ArrayList<CuponMasterModel>
    val con: Context
    var pickMeLocals: PickMeLocals? =null
    lateinit var obj:MYCOUPON
    lateinit var  myPreference: MyPreferences
    val context: Context

    init {
        this.context= con
        this.con = con
        this.couponList = cList
        this.cList = cList
        pickMeLocals = PickMeLocals.getInstance()
          myPreference= MyPreferences(con)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_view_coupon,
                parent,
                false
            )
        )
    }
    /**
     * getCouponData is called for the apply tap and getmyCouponData for the more-info tap.
     */
    interface MYCOUPON{
        fun getCouponData(coup: CuponMasterModel)
        fun getmyCouponData(coup: CuponMasterModel)
      }
    /**
     * Sets the lateinit listener; a tap before this call throws
     * UninitializedPropertyAccessException.
     */
    fun getMyCoupon(obj: MYCOUPON){
        this.obj=obj
    }





    override fun getItemCount(): Int {
        return couponList.size

    }

    override fun onBindViewHolder(h: ViewHolder, p: Int) {
        h.txtCcode.text = "Code: " + couponList.get(p).coupon_Code
        h.txtCTitle.text = couponList.get(p).coupon_Title
        h.txtCDesc.text = couponList.get(p).coupon_Description
        // The listeners capture the position at bind time and are set again on every bind, so a
        // reused holder always reports its current row.
        h.txtCApply.setOnClickListener {
            obj.getCouponData(couponList.get(p))
        }
        h.txtCmore.setOnClickListener {
            obj.getmyCouponData(couponList.get(p))
        }
    }


}
