/*
 * Backs the delivery-address picker list, which shows local address entries grouped under section
 * headers and merges in Google Places Autocomplete predictions as the user types. setData supplies
 * the full source list, kept in temp_address_list, while address_list holds the rows currently
 * shown. The Filter rebuilds address_list from a network lookup plus a title match against the
 * source list, then refreshes the view. Each entry's integer tag picks its header and icon, and a
 * header appears only where the tag differs from the row above. setData must run before filtering,
 * and a click listener must be set before any row is tapped.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.choosedeliveryaddactivity.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.model.ChooseDeliverAddressModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChooseDeliveryAddressAdapter: RecyclerView.Adapter<ChooseDeliveryAddressAdapter.ViewHolder>(), Filterable {

    /**
     * Must be assigned through setOnItemClickListener before a row is tapped, otherwise
     * ViewHolder.onClick throws UninitializedPropertyAccessException.
     */
    lateinit var mClickListener:ClickListener

    var pickMeLocals: PickMeLocals? = null
    var address_list = ArrayList<ChooseDeliverAddressModel>()
    /**
     * Unfiltered source list that every filter pass searches, while address_list is replaced by
     * each filter result.
     */
    var temp_address_list = ArrayList<ChooseDeliverAddressModel>()

    /**
     * Both fields start out as the same list instance, so the full list is shown until the first
     * filter result replaces address_list. It also loads pickMeLocals, whose key
     * autocompleteService needs.
     */
    fun setData(address_list: ArrayList<ChooseDeliverAddressModel>, context: Context) {
        this.temp_address_list = address_list as ArrayList<ChooseDeliverAddressModel>
        this.address_list = address_list
        this.pickMeLocals = PickMeLocals.getInstance()
    }


    fun setOnItemClickListener(aClickListener : ClickListener) {
        this.mClickListener = aClickListener;
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread, so the blocking HTTP call in
             * autocompleteService does not run on the UI thread. A null constraint returns
             * FilterResults with no values, which leaves the shown list unchanged.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                val oReturn = FilterResults()
                if (constraint != null) {
                    val query = constraint.toString()


                    var  lis=filter_temp_address_list(query)
                    var autocompleteList =  autocompleteService(query)
                    var autocomplete = ArrayList<ChooseDeliverAddressModel>()
                    autocomplete.addAll(autocompleteList)

                    // Local matches are appended after the predictions, so results rows come
                    // before saved and recent rows.
                    autocomplete.addAll(lis)

                    oReturn.values = autocomplete
                    oReturn.count = autocomplete.size
                }
                return oReturn
            }

            // The current location entry (tag 1) is never part of the filtered list.
            fun filter_temp_address_list(query: String) : ArrayList<ChooseDeliverAddressModel> {
                var filteredlist = ArrayList<ChooseDeliverAddressModel>()

                for(i in 0 until temp_address_list.size)
                {
                    if (temp_address_list[i].tag != 1) {

                        val title = temp_address_list[i].title.lowercase(Locale.getDefault())
                        // Matching is a case-insensitive substring test on the title, so an empty
                        // query matches every entry except the current location one.
                        if (title.contains(query.lowercase(Locale.getDefault()))== true) {
                        filteredlist.add(temp_address_list[i])


                        }
                    }
                }


                return filteredlist
            }

            /**
             * Runs on the UI thread. A null or non-list values field keeps the old address_list,
             * but the view is still refreshed.
             */
            override fun publishResults(contraint: CharSequence, Oresults: FilterResults?) {

                if (Oresults != null) {
                    @Suppress("UNCHECKED_CAST")
                    (Oresults.values as? ArrayList<ChooseDeliverAddressModel>)?.let { address_list = it }
                    notifyDataSetChanged()
                }
            }
        }
    }




    /**
     * Any failure, such as a network error, an HTTP error status or a missing pickMeLocals, is
     * printed and yields an empty list, so typing never crashes the filter. The connection is
     * always disconnected in finally.
     */
    fun autocompleteService(input: String): ArrayList<ChooseDeliverAddressModel> {
        val resultList = ArrayList<ChooseDeliverAddressModel>()
        var connection: HttpURLConnection? = null

        try {
            val sb = StringBuilder("https://maps.googleapis.com/maps/api/place/autocomplete/json")
            sb.append("?input=" + URLEncoder.encode(input, "UTF-8"))
            sb.append("&types=establishment|geocode")
            sb.append("&location=(0,0)")
            sb.append("&radius=500")
            sb.append("&language=en")
                .append("&key=" + pickMeLocals!!.APIKEY)
            sb.append("&region=UK")
            val url = URL(sb.toString())
            connection = url.openConnection() as HttpURLConnection
            val stream = connection.inputStream
            resultList.addAll(retrieveGooglePlaceInformation(streamToString(stream)))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
        return resultList
    }


    /**
     * A JSONException stops parsing at the failing prediction but keeps the entries already added.
     * A response without a predictions array gives an empty list.
     */
    fun retrieveGooglePlaceInformation(response_str : String): java.util.ArrayList<ChooseDeliverAddressModel> {
        val resultList = ArrayList<ChooseDeliverAddressModel>()

        try {

            val predsJsonObject = JSONObject(response_str)
            val predsJsonArray: JSONArray = predsJsonObject.getJSONArray(Constant.predictions)

            // Extract the Place descriptions from the results
            for (i in 0 until predsJsonArray.length()) {
                var prediction = predsJsonArray.getJSONObject(i)
                var mainText = ""
                val terms: JSONArray = prediction.getJSONArray(Constant.terms)
                // The title is the first term's value, and the full description becomes the second
                // line of the row.
                var townObj: JSONObject = terms.getJSONObject(0)
                mainText = townObj.getString(Constant.value)
                val description = prediction.getString(Constant.description)
                val placeId = prediction.getString(Constant.place_id)
                // Tag 5 marks entries coming from the autocomplete results
                resultList.add(ChooseDeliverAddressModel(prediction,mainText,description,placeId, 5))
            }
        } catch (e: JSONException) {
            Log.e("", "Cannot process JSON results", e)
        }
        return resultList
    }


    @Throws(IOException::class)
    fun streamToString(`is`: InputStream): String {
        val bufferReader = BufferedReader(InputStreamReader(`is`))
        var line: String
        var result = ""
        try {
            // Reading stops when readLine() returns null and the assignment throws
            do {
                line = bufferReader.readLine()
                // Lines are joined without separators, which is harmless for the JSON parsed from
                // this text.
                result += line
            } while (line != null)
        } catch (e: Exception) {
        } finally {
            `is`.close()
        }
        return result
    }



    override fun getItemCount(): Int {
        return address_list.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_choose_delivery_address, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val tag = address_list[position].tag
            // The header is hidden first because a recycled holder may still show one from an
            // earlier bind.
            holder.headerTxtView.visibility = View.GONE
            if (position == 0)
            {
                HeaderTextViewVisibility(holder,tag)
            }

            else
            {
                // Headers mark the start of each run of equal tags. For example, tags [1,2,2,5]
                // give no header at row 0 (tag 1), a saved-location header at row 1, none at row 2
                // and a results header at row 3.
                if (tag != address_list[position-1].tag)
                {
                    HeaderTextViewVisibility(holder,tag)
                }
            }
            holder.titleTxtView.text = address_list[position].title
            holder.descTxtView.text = address_list[position].description
            RowViewItemIcon(holder,tag)
        }
        catch (error:Exception){
            error.printStackTrace()
        }
    }

    // Tags: 1 current location, 2 saved location, 3 recent delivery, 4 recent searches, 5 results, 6 saved
    fun HeaderTextViewVisibility(viewholder: ViewHolder, addresstag:Int){



        // Tag 1 keeps the header hidden, and tags outside 2–6 show the header with whatever text
        // the recycled view held.
        if (addresstag != 1)
        {
            viewholder.headerTxtView.visibility = View.VISIBLE
            if (addresstag == 2)
            {
                viewholder.headerTxtView.text = Constant.saved_location
            }
            else if (addresstag == 3)
            {
                viewholder.headerTxtView.text = Constant.recent_delivery
            }
            else if (addresstag == 4)
            {
                viewholder.headerTxtView.text = Constant.recent_searches
            }
            else if (addresstag == 5)
            {
                viewholder.headerTxtView.text = Constant.results
            }
            else if (addresstag == 6)
            {
                viewholder.headerTxtView.text = Constant.saved
            }

        }

    }

    fun RowViewItemIcon(viewholder: ViewHolder, tag:Int)
    {
        if (tag == 1) {
            viewholder.locationImgView.setImageResource(R.drawable.ic_target)
        }
        else if(tag == 2  || tag == 5)
        {
            viewholder.locationImgView.setImageResource(R.drawable.ic_map_marker)

        }
        else if(tag == 6)
        {
            viewholder.locationImgView.setImageResource(R.drawable.ic_star_border)

        }
        else
        {
            // Tags 3, 4 and any other value not matched above all get the recent-location icon.
            viewholder.locationImgView.setImageResource(R.drawable.ic_recent_location)

        }

    }



    inner class ViewHolder(rowview: View, context: Context? = null) : RecyclerView.ViewHolder(rowview), View.OnClickListener {

        var context:Context? = context
        val headerTxtView: TextView
        val titleTxtView: TextView
        val descTxtView: TextView
        var locationImgView: ImageView


        init{

            headerTxtView = rowview.findViewById(R.id.txt_header)
            titleTxtView = rowview.findViewById(R.id.txt_title)
            descTxtView = rowview.findViewById(R.id.txt_desc)
            locationImgView = rowview.findViewById(R.id.location_img)


            // The whole row is clickable, and the holder resolves the clicked item at tap time
            // instead of capturing it when bound.
            rowview.setOnClickListener(this)

        }

        override fun onClick(view:View?){
            // adapterPosition can be NO_POSITION while the list is being refreshed after a filter,
            // so those taps are ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                mClickListener.onClick(address_list[position])
            }
        }
    }

    interface ClickListener{
        fun onClick(chooseDeliverAddressModelobj: ChooseDeliverAddressModel)
    }
    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for the same
     * position. onCreateViewHolder ignores the type and inflates the same row layout each time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
