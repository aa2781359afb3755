/*
 * Shows a list of dates as rows of day and date text, highlighting the row whose index matches the
 * delivery calendar position stored in MyPreferences. A tap saves the tapped index to that
 * preference, passes the tapped DateModel to the registered ClickListener, and redraws every row
 * so the highlight moves. The highlight is decided only by the preference, not by currentposition.
 * setOnItemClickListener must be called before any row is tapped, because mClickListener is
 * lateinit.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.cart.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.model.DateModel
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences

class CalendarAdapter(val datelist: ArrayList<DateModel>,val context: Context?) : RecyclerView.Adapter<CalendarAdapter.ViewHolder>()
{
    lateinit var mClickListener: CalendarAdapter.ClickListener
    lateinit  var myPreference: MyPreferences
    var opensans_semibold_typeface: Typeface? = null
    var opensans_regular_typeface: Typeface? = null
    private var currentposition = 0


    /**
     * A null context throws at the first !! before either font is loaded.
     */
    init {
        opensans_semibold_typeface = Typeface.createFromAsset(context!!.assets, "fonts/opensanssemibold.ttf")
        opensans_regular_typeface = Typeface.createFromAsset(context!!.assets, "fonts/opensansregular.ttf")
        myPreference= MyPreferences(context)
    }


    public interface ClickListener {
        fun onClick(datemobelobj: DateModel)
    }

    //--  registers the listener notified when a date is tapped
    fun setOnItemClickListener(aClickListener: CalendarAdapter.ClickListener) {
        this.mClickListener = aClickListener
    }

    override fun getItemCount(): Int {
       return datelist.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_view_calendar, parent, false)

        return ViewHolder(v, null)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {

        // For example, with deliveryCalenderPosition 2, only the row at index 2 gets the semibold
        // font, the circle background and white text. Every other row is reset to the regular
        // font, black text and no background, because a reused view would otherwise keep its
        // earlier styling.
        if (myPreference.deliveryCalenderPosition==pos)
        {
            holder.txt_day.setTypeface(opensans_semibold_typeface)
            holder.txt_date.setBackground(ContextCompat.getDrawable(context!!, R.drawable.txtview_circle))
            holder.txt_date.setTextColor(Color.parseColor("#ffffff"))

        }
        else{
            holder.txt_day.setTypeface(opensans_regular_typeface)
            holder.txt_date.setTextColor(Color.parseColor("#000000"))
            holder.txt_date.setBackground(null)
        }
        holder.txt_date.setText(datelist.get(pos).date.toString())
        holder.txt_day.setText(datelist.get(pos).day)


    }

    /**
     * Returning the position gives each row its own view type, so a row view is never reused at a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }


    inner class ViewHolder(rowview: View, var context: Context? = null) : RecyclerView.ViewHolder(rowview), View.OnClickListener
    {

        val txt_day: TextView = rowview.findViewById(R.id.txt_day)
        val txt_date: TextView = rowview.findViewById(R.id.txt_date)


        init {
            rowview.setOnClickListener(this)
        }


        override fun onClick(v: View?) {

            // Ignores taps on a row that has no adapter position, such as one being removed.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            currentposition=adapterPosition
            myPreference.deliveryCalenderPosition = currentposition
            mClickListener.onClick(datelist.get(adapterPosition))
            // A full refresh rebinds both the previously highlighted row and the new one.
            notifyDataSetChanged()

        }
    }


}
