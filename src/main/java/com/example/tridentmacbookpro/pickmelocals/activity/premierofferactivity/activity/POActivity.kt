/*
 * Shows premier offer categories from the shared PickMeLocals instance in a two-column grid and
 * lets the user narrow them by typing in a search box. onCreate binds the views, hands the
 * singleton's premierCategory list to POAdapter and switches between the grid and an empty-offer
 * message. Each text change runs filter, which rebuilds premierOfferArray and rebinds the adapter.
 * onResume walks the order details stored in MyPreferences and requests the analytics singleton.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.HomeCardDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.adapter.POAdapter
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.model.Premier_Category
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferactivity.viewmodel.POViewModel
import com.example.tridentmacbookpro.pickmelocals.model.OrderDetails
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.android.material.appbar.AppBarLayout

class POActivity : AppCompatActivity() {

    /**
     * List currently bound to poAdapter; after onCreate it is either the singleton's own
     * premierCategory list or a filtered list built by filter.
     */
    var premierOfferArray: ArrayList<Premier_Category> = ArrayList()
    var poAdapter : POAdapter = POAdapter()
    var homeCardDetailAdapter : HomeCardDetailAdapter = HomeCardDetailAdapter()

    lateinit var backImgVw : ImageView
    lateinit var noCartTxtVw : TextView
    lateinit var chooseCatTextVw : TextView
    lateinit var poRecyclerView : RecyclerView
    lateinit var searchRelativeLay : RelativeLayout
    lateinit var searchToolBar : AppBarLayout
    lateinit var searchEditText : EditText
    private lateinit var poViewModel : POViewModel
    lateinit var noOffer_txtVw_cart : TextView

    var pickMeLocals: PickMeLocals? = null
    lateinit var myPreference: MyPreferences

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premier_offer)


        // The !! uses below throw if getInstance returned null, so the singleton must be available
        // before this screen is created.
        pickMeLocals = PickMeLocals.getInstance()
        val context: Context = this
        myPreference = MyPreferences(context)
        poViewModel = ViewModelProviders.of(this).get(POViewModel::class.java)
        poViewModel.setContext(context)

        poRecyclerView = findViewById(R.id.poactivity_recyclerview)
        searchEditText = findViewById(R.id.search_editText_poactivity)
        chooseCatTextVw = findViewById(R.id.chooseCat_textVw_poactivity)
        noCartTxtVw = findViewById(R.id.noCart_txtVw_poactivity)
        searchRelativeLay = findViewById(R.id.search_relativeLay_poactivity)
        searchToolBar = findViewById(R.id.appbar_poactivity)
        backImgVw = findViewById(R.id.img_bk)
        noOffer_txtVw_cart = findViewById(R.id.noOffer_txtVw_cart)


        poAdapter = POAdapter()
        // Assigns the singleton's list by reference, so the first grid shows every category it
        // holds.
        premierOfferArray = pickMeLocals!!.premierCategory

        poAdapter!!.setData(premierOfferArray,context)
        poRecyclerView.setLayoutManager(GridLayoutManager(context, 2))
        poRecyclerView.setAdapter(poAdapter)

        // An empty list at start hides the grid, search bar and heading. filter never calls these
        // two helpers, so an empty search result only toggles noCartTxtVw.
        if (premierOfferArray.size > 0) {
            noCartTxtVw.visibility = View.GONE
            hideNoCartLbl()
        } else {
            noCartTxtVw!!.visibility = View.VISIBLE
            showNoCartLbl()
        }

        backImgVw.setOnClickListener {
            finish()
        }

        // Filtering runs after every edit, including deleting back to an empty box, which restores
        // the full list.
        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                filter(s.toString());
            }
        })

    }

    fun showNoCartLbl() {

        noOffer_txtVw_cart.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the layout space of the hidden views.
        poRecyclerView.visibility = View.INVISIBLE
        searchRelativeLay.visibility = View.INVISIBLE
        chooseCatTextVw.visibility = View.INVISIBLE

    }

    fun hideNoCartLbl() {

        noOffer_txtVw_cart.visibility = View.INVISIBLE
        poRecyclerView.visibility = View.VISIBLE
        searchRelativeLay.visibility = View.VISIBLE
        chooseCatTextVw.visibility = View.VISIBLE

    }

    fun filter(text: String) {
        //new array list that will hold the filtered data

        if (text.length > 0) {
            // Matching is a case-insensitive substring test on category_Name, so typing "FOO"
            // keeps a category named "Seafood". A null category or null name throws through !!.
            val filterList = ArrayList<Premier_Category>()
            //looping through existing elements
            for (category in pickMeLocals!!.premierCategory) {
                //if the existing elements contains the search input
                if (category!!.category_Name!!.toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filterList.add(category!!)
                }
            }
            premierOfferArray = filterList!!
        } else {
            premierOfferArray = pickMeLocals!!.premierCategory
        }

        // When nothing matches, the adapter is not given new data, so it keeps what it last held
        // while noCartTxtVw is shown.
        if (premierOfferArray.size > 0) {
            noCartTxtVw.visibility = View.GONE
            poAdapter!!.setData(premierOfferArray, this)
            // Each non-empty result sets a new two-column GridLayoutManager and re-attaches the
            // adapter.
            poRecyclerView.setLayoutManager(GridLayoutManager(this, 2))
            poRecyclerView.setAdapter(poAdapter)
        } else {
            noCartTxtVw!!.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        increaseBadgeCount()

        // Called on every resume with the premier offer detail id.
        AnalyticsSingleton.getInstance(this, FirebaseAnalyticsId.premierOfferDetail)
    }

    /**
     * Iterates the order details stored in MyPreferences and prints each one with its zero-based
     * index to standard output.
     */
    fun increaseBadgeCount() {

        var i = 0
        for (orderDetails in myPreference.orderDetails) {
            println("the element at $i is $orderDetails")
            orderDetails.no_Of_Order
            i++
        }
    }

    override fun onStop() {
        super.onStop()
    }

}
