/*
 * Shows premier-offer products and deals in one RecyclerView, with a search box that narrows both
 * lists. onCreate reads the title and offer type from the intent and takes the product and deal
 * lists from the shared PickMeLocals instance. After a 300 ms shimmer it asks FirebaseGetData for
 * the out-of-stock list and only then builds the first adapter. Search edits and refresh events
 * each install a new PODetailAdapter. The Firestore listener, the EventBus registration and any
 * pending handler posts are released in onDestroy.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.premierofferdetailactivity.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealModel
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.viewmodel.HomeDetailViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.premierofferdetailactivity.adapter.PODetailAdapter
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.PromotionTypeId
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.ListenerRegistration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class POOfferDetailActivity : AppCompatActivity() {

    lateinit var backBtnVw : Button
    lateinit var backImgVw : ImageView
    lateinit var titleTxtVw : TextView
    lateinit var homeDetailRecyclerView : RecyclerView
    lateinit var searchEditText : EditText
    lateinit var sortBgVw : View
    lateinit var filterBgVw : View
    lateinit var mTxtNoData : TextView
    var pickMeLocals : PickMeLocals?=null
    /**
     * Starts empty, so an adapter built by a search before the fetch callback runs marks nothing
     * as out of stock.
     */
    private var mOutOfStockList: ArrayList<OutOfStockModel> = ArrayList()
    private var poDetailAdapter  = PODetailAdapter()
    var productDetailsAryList = ArrayList<ProductDetails>()
    var dealModelArray = ArrayList<DealModel>()
    var shimmerLayout : ShimmerFrameLayout ?=null
    lateinit var dialog: BottomSheetDialog
    /**
     * Holds the registration handed to the fetch callback; it stays null until that callback runs,
     * and onDestroy removes it only when set.
     */
    var li: ListenerRegistration? =null
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread during construction.
     */
    private val mHandler = Handler()

    /**
     * Kept so onEvent can find the premier category whose name matches the screen title.
     */
    var textTitle:String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pooffer_detail)
        shimmerLayout= findViewById(R.id.shimmerLayout)
        shimmerLayout!!.startShimmerAnimation()
        mTxtNoData=findViewById(R.id.txt_no_data)
        pickMeLocals= PickMeLocals.getInstance()
        titleTxtVw = findViewById(R.id.title_textVw_poofferDetail)
        homeDetailRecyclerView = findViewById(R.id.homeCardDetail_recycler_poofferDetail)
        backImgVw = findViewById(R.id.back_imageVw_poofferDetail)
        backBtnVw = findViewById(R.id.back_button_poofferDetail)
        searchEditText = findViewById(R.id.search_editText_poofferDetail)

        dealModelArray=pickMeLocals!!.dealModelList

        // The !! throws if the intent has no title extra, so every caller must supply it.
        textTitle=intent.getStringExtra(Constant.premieumTitle)!!
        titleTxtVw.text=intent.getStringExtra(Constant.premieumTitle)
        // For any other id, including the -1 default when the extra is missing,
        // productDetailsAryList stays the empty list it was initialised with.
        val offerTypeId=intent.getIntExtra(Constant.offerTypeId,-1)
        if(offerTypeId==PromotionTypeId.mixAndMatch){
            productDetailsAryList=pickMeLocals!!.premierProductList
        }else if(offerTypeId==PromotionTypeId.buy1Get1){
            productDetailsAryList=pickMeLocals!!.premierProductList
        }

        val model = ViewModelProviders.of(this).get(HomeDetailViewModel::class.java)
        model.setContext(this)
        // The runnable only fires after 300 ms; removeCallbacksAndMessages in onDestroy cancels it
        // if the activity closes first.
        mHandler.postDelayed({
            shimmerLayout!!.stopShimmerAnimation()
            shimmerLayout!!.visibility= View.GONE
            callPOOfferDetailAdapter()
        }, 300)

        backBtnVw.setOnClickListener { finish() }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so each keystroke rebuilds the list.
                filter(s.toString())
            }
        })
    }


    // Matches products by search key, name or description and offers by title, case-insensitively.
    fun filter(text: String) {

        // An empty query takes the else branch and shows the full unfiltered lists. For example,
        // typing "Tea" matches a product named "Green TEA" and a deal titled "tea offer", because
        // both sides are lowercased.
        if(text.length>0) {
            var productAry = ArrayList<ProductDetails>()
            var offerAry = ArrayList<DealModel>()
            for (item in productDetailsAryList) {
                if (item.product_Search_Key.toLowerCase().contains(text.toLowerCase()) ||
                    item.product_Name.toLowerCase().contains(text.toLowerCase()) ||
                    item.product_Description.toLowerCase().contains(text.toLowerCase())
                ) {
                    productAry.add(item)
                }
            }
            for (item1 in dealModelArray) {
               if(item1.promo_Title.toLowerCase().contains(text.toLowerCase())){
                   offerAry.add(item1)
               }
            }

            // The no-data text appears only when neither products nor offers match; a single match
            // in either list keeps the RecyclerView visible.
            if (productAry.size <= 0&&offerAry.size<=0) {

                mTxtNoData.visibility = View.VISIBLE
                homeDetailRecyclerView.visibility = View.GONE
            } else {
                mTxtNoData.visibility = View.GONE
                homeDetailRecyclerView.visibility = View.VISIBLE
                // A new adapter and layout manager are installed each time instead of updating the
                // existing adapter.
                poDetailAdapter = PODetailAdapter()
                poDetailAdapter.setData(productAry,offerAry, this, mOutOfStockList)
                homeDetailRecyclerView.layoutManager = LinearLayoutManager(
                    this,
                    LinearLayout.VERTICAL,
                    false
                )
                homeDetailRecyclerView.adapter = poDetailAdapter
            }
        }
        else
        {
            mTxtNoData.visibility = View.GONE
            homeDetailRecyclerView.visibility = View.VISIBLE
            poDetailAdapter = PODetailAdapter()
            poDetailAdapter.setData(productDetailsAryList, dealModelArray, this, mOutOfStockList)
            homeDetailRecyclerView.layoutManager = LinearLayoutManager(
                this,
                LinearLayout.VERTICAL,
                false
            )
            homeDetailRecyclerView.adapter = poDetailAdapter
        }

    }

    override fun onResume() {
        super.onResume()
        AnalyticsSingleton.getInstance(this,FirebaseAnalyticsId.premierOfferDetail)
    }

    fun callPOOfferDetailAdapter(){
        // The callback supplies the out-of-stock list and a ListenerRegistration; status is
        // ignored. Storing li lets onDestroy detach the listener.
        FirebaseGetData.getInstance().fetchOutofStockList1(this) { data_list: ArrayList<OutOfStockModel>, status: String, li:ListenerRegistration ->
            mOutOfStockList = data_list
            this.li=li

            // Built from the full lists, so a search query typed before this callback runs is not
            // reapplied.
            poDetailAdapter  = PODetailAdapter()
            poDetailAdapter.setData(productDetailsAryList, dealModelArray, this, mOutOfStockList)
            homeDetailRecyclerView.layoutManager = LinearLayoutManager(
                this,
                LinearLayout.VERTICAL,
                false
            )
            homeDetailRecyclerView.adapter = poDetailAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, including the delayed shimmer-and-fetch
        // runnable.
        mHandler.removeCallbacksAndMessages(null)
        li?.let { it.remove() }
        // Pairs with the registration made in onStart.
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible again, but unregistering happens
        // only in onDestroy, so this check prevents a second registration.
        if (! EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, so the adapter can be replaced directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SendMessageEvent) {
        if (event.message.equals(Constant.dataRefresh)) {
            // Picks the first premier category whose name equals the title; if none matches, the
            // !! on the next call throws.
            var data=pickMeLocals!!.premierCategory.filter { it.category_Name==textTitle }.firstOrNull()
            val poDetailAd = PODetailAdapter()
            // The refreshed adapter shows the category's product array. productDetailsAryList is
            // not updated, so a later search still filters the earlier list.
            poDetailAd.setData(data!!.premier_product_Array,dealModelArray, this, mOutOfStockList)
            homeDetailRecyclerView.adapter = poDetailAd
            poDetailAd.notifyDataSetChanged()
        }
    }

}
