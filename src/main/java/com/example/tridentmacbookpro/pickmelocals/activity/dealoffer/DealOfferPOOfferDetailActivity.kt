/*
 * Shows a searchable list of premier products and deal promos taken from the shared PickMeLocals
 * instance, marking items with an out-of-stock list fetched through FirebaseGetData. In onCreate
 * the views are bound, both lists are read from PickMeLocals, and a shimmer runs for 300 ms before
 * callPOOfferDetailAdapter fetches the out-of-stock data and builds the first adapter. Each change
 * to the search box calls filter, which rebuilds the adapter from the matching items. The listener
 * registrations returned by the two fetches are held in li and resumeLi, swapped when a callback
 * brings a new one, and removed in onDestroy.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.dealoffer

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.viewmodel.HomeDetailViewModel
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.ListenerRegistration

class DealOfferPOOfferDetailActivity : AppCompatActivity() {
    
    lateinit var backBtnVw: Button
    lateinit var titleTxtVw: TextView
    lateinit var backImgVw: ImageView
    lateinit var filterBgVw: View
    lateinit var sortBgVw: View

    lateinit var dialog : BottomSheetDialog

    lateinit var homeDetailRecyclerView: RecyclerView

    lateinit var searchEditText: EditText

    var pickMeLocals : PickMeLocals? = null

    /**
     * The adapter is never updated in place: each rebuild assigns a fresh instance and attaches it
     * to the RecyclerView.
     */
    private var poDetailAdapter = DealOfferPODetailAdapter()

    /**
     * Stays empty until a fetch callback assigns it, so any adapter built before then gets an
     * empty out-of-stock list.
     */
    private var mOutOfStockList = ArrayList<OutOfStockModel>()

    /**
     * Registration from the fetch in callPOOfferDetailAdapter, kept apart from resumeLi so each
     * callback removes only its own earlier registration.
     */
    var li: ListenerRegistration? = null
    private var resumeLi: ListenerRegistration? = null

    lateinit var mNoDataTxt : TextView

    var shimmerLayout: ShimmerFrameLayout? = null

    /**
     * Replaced in onCreate by the PickMeLocals lists, which filter reads but never changes.
     */
    var productDetailsAryList = ArrayList<ProductDetails>()
    var dealModelArray = ArrayList<DealModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pooffer_detail)

        mNoDataTxt = findViewById(R.id.txt_no_data)

        shimmerLayout = findViewById(com.shopezy.app.R.id.shimmerLayout)
        shimmerLayout!!.startShimmerAnimation()

        pickMeLocals = PickMeLocals.getInstance()
        titleTxtVw = findViewById(R.id.title_textVw_poofferDetail)
        homeDetailRecyclerView = findViewById(R.id.homeCardDetail_recycler_poofferDetail)
        backImgVw = findViewById(R.id.back_imageVw_poofferDetail)
        backBtnVw = findViewById(R.id.back_button_poofferDetail)
        searchEditText = findViewById(R.id.search_editText_poofferDetail)
        productDetailsAryList = pickMeLocals!!.premierProductList
        dealModelArray = pickMeLocals!!.dealModelList

        // The screen title comes from the intent extra under Constant.premieumTitle and is null if
        // the extra is absent.
        titleTxtVw.setText(intent.getStringExtra(Constant.premieumTitle))

        val poViewModel = ViewModelProviders.of(this).get(HomeDetailViewModel::class.java)
        poViewModel.setContext(this)
        // The shimmer shows for 300 ms, then hides, and only then does the first list load start.
        Handler().postDelayed({
            shimmerLayout!!.stopShimmerAnimation()
            shimmerLayout!!.visibility = View.GONE
            callPOOfferDetailAdapter()
        }, 300)
        backBtnVw.setOnClickListener {
            finish()
        }

        searchEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit with the whole current text, so clearing the box restores the
                // full lists.
                filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Matching is case-insensitive. Products match on name or description, deals only on
     * promo_Title. For example, "TEA" matches a product named "Green tea" because both lower to
     * contain "tea". Empty text shows everything.
     */
    fun filter(text: String){
        if(text.length > 0){
            val productList = ArrayList<ProductDetails>()
            val dealModelList = ArrayList<DealModel>()
            for (productDetail in productDetailsAryList) {
                if (productDetail.product_Name.toLowerCase().contains(text.toLowerCase()) || productDetail.product_Description.toLowerCase().contains(text.toLowerCase())) {
                    productList.add(productDetail)
                }
            }
            for (dealModel in dealModelArray) {
                if (dealModel.promo_Title.toLowerCase().contains(text.toLowerCase())) {
                    dealModelList.add(dealModel)
                }
            }

            // One match in either list is enough to show the list; the no-data text appears only
            // when both are empty.
            if(dealModelList.size > 0 || productList.size > 0){
                mNoDataTxt.visibility = View.GONE
                homeDetailRecyclerView.visibility = View.VISIBLE
                poDetailAdapter = DealOfferPODetailAdapter()
                poDetailAdapter.setData(productList, dealModelList,this, mOutOfStockList)
                // A new layout manager also resets the scroll position, which only
                // callPOOfferDetailAdapter restores.
                homeDetailRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                homeDetailRecyclerView.adapter = poDetailAdapter
            } else{
                mNoDataTxt.visibility = View.VISIBLE
                homeDetailRecyclerView.visibility = View.GONE
            }
        }else{
            mNoDataTxt.visibility = View.GONE
            homeDetailRecyclerView.visibility = View.VISIBLE
            poDetailAdapter = DealOfferPODetailAdapter()
            poDetailAdapter.setData(productDetailsAryList,dealModelArray,this, mOutOfStockList)
            homeDetailRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            homeDetailRecyclerView.adapter = poDetailAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        //---GetOutOfStockList
        FirebaseGetData.getInstance().fetchOutofStockList1(
            this@DealOfferPOOfferDetailActivity) { res, _, l ->
                mOutOfStockList = res
                // A different registration replaces the held one, and the old one is removed so
                // that only one stays active. The same object is kept and not removed.
                if (resumeLi !== l) resumeLi?.remove()
                resumeLi = l
            }

        // Runs on every resume, not once per screen visit.
        AnalyticsSingleton.getInstance(this@DealOfferPOOfferDetailActivity, FirebaseAnalyticsId.premierOfferDetail)
    }

    fun callPOOfferDetailAdapter(){
        // With both lists empty, no fetch starts and the no-data text is shown at once.
        if(productDetailsAryList.size > 0 || dealModelArray.size > 0){
            mNoDataTxt.visibility = View.GONE
            homeDetailRecyclerView.visibility = View.VISIBLE
            FirebaseGetData.getInstance().fetchOutofStockList1(
                this@DealOfferPOOfferDetailActivity) { res, _, l ->
                    mOutOfStockList = res
                    if (li !== l) li?.remove()
                    li = l

                    // The scroll state is saved before the adapter and layout manager are
                    // replaced, then restored onto the new manager so updates keep the position.
                    val state = homeDetailRecyclerView.layoutManager?.onSaveInstanceState()
                    // A search term already in the box is applied again, so incoming data does not
                    // wipe the filtered view.
                    if (searchEditText.text.isNotEmpty()) {
                        filter(searchEditText.text.toString())
                    } else {
                    poDetailAdapter = DealOfferPODetailAdapter()
                    poDetailAdapter.setData(productDetailsAryList,dealModelArray,this@DealOfferPOOfferDetailActivity, mOutOfStockList)
                    homeDetailRecyclerView.layoutManager = LinearLayoutManager(this@DealOfferPOOfferDetailActivity, LinearLayoutManager.VERTICAL, false)
                    homeDetailRecyclerView.adapter = poDetailAdapter
                    }
                    state?.let { homeDetailRecyclerView.layoutManager?.onRestoreInstanceState(it) }
                }
        } else{
            mNoDataTxt.visibility = View.VISIBLE
            homeDetailRecyclerView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the registrations of onResume and of callPOOfferDetailAdapter.
        li?.remove()
        resumeLi?.remove()
    }

    /**
     * Adds nothing beyond the superclass call. Listeners stay registered until onDestroy.
     */
    override fun onStop() {
        super.onStop()
    }
}
