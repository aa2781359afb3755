/*
 * Shows a two-column grid of categories loaded through ExploreViewModel. While the search box
 * holds text, the grid is replaced by a one-column list of matching active products. onCreateView
 * builds the preferences, the view model and the binding, and it starts observing the category
 * LiveData. onViewCreated then looks up the views and wires the search watcher. Out-of-stock data
 * arrives through a callback that also hands over a ListenerRegistration; the latest one is kept
 * in li and removed in onDestroy. A dataRefresh event, handled between onStart and onStop,
 * rebuilds the view by detaching and re-attaching the fragment.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.explore.fragment

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.HomeActivity
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.HomeCardDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreFragmentBinding
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.adapter.ExploreAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.viewmodel.ExploreViewModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.model.SendMessageEvent
import com.example.tridentmacbookpro.pickmelocals.utils.AnalyticsSingleton
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.FirebaseAnalyticsId
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.firestore.ListenerRegistration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExploreFragment : Fragment() {

    lateinit var exploreRecyclerView: RecyclerView
    lateinit var chooseCatTextVw: TextView
    lateinit var searchToolBar: AppBarLayout
    lateinit var searchRelativeLay: RelativeLayout
    lateinit var noCartTxtVw: TextView
    lateinit var searchEditText: EditText
    private var exploreViewModel: ExploreViewModel? = null
    var exploreAdapter = ExploreAdapter()
    /**
     * Replaced wholesale by each out-of-stock callback and passed to HomeCardDetailAdapter when
     * search results are shown, so results use whichever list arrived last.
     */
    private var OutOfStockList: ArrayList<OutOfStockModel> = ArrayList()
    lateinit var myPreference: MyPreferences
    var homeCardDetailAdapter = HomeCardDetailAdapter()
    /**
     * Set in onCreateView to the stored products whose is_Active is true; filter() searches only
     * this snapshot until the view is rebuilt.
     */
    lateinit var filterProductDetails : List<ProductDetails>
    var pickMeLocals: PickMeLocals? = null

    companion object {
        val TAG = Constant.exploreFragment
    }

    /**
     * Holds the registration from the most recent out-of-stock callback; a different incoming one
     * removes it before taking its place.
     */
    var li : ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Make status bar icons dark
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Paired with a white status bar colour, which the light-status-bar flag keeps
            // readable; both calls need API 23, hence the version check.
            activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity!!.window.statusBarColor = Color.WHITE
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception; onStop unregisters, so dataRefresh is only handled while started.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard if any view in the activity holds focus, so it does not stay open
        // after the fragment pauses.
        val view: View? = activity!!.getCurrentFocus()
        if (view != null) {
            val imm =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests out-of-stock data again on every resume; a callback carrying a new registration
        // removes the previous one, so only the latest stays attached. The failure argument is not
        // used.
        exploreViewModel!!.getOutOfstock1(context!!,{ success,failure,listener->
            if (li !== listener) li?.remove()
            li = listener
            OutOfStockList = success
        } )
        increaseBadgeCount()
        AnalyticsSingleton.getInstance(context!!,FirebaseAnalyticsId.explore)
    }

    /**
     * Sums no_Of_Order over all stored order details, so orders of 2 and 3 give a badge of 5. A
     * total of 0 makes no call, leaving the badge as it was.
     */
    fun increaseBadgeCount(){
        var badgeCount = 0
        myPreference.orderDetails.forEachIndexed { idx, value ->  println("the element at $idx is $value")
            badgeCount += value.no_Of_Order
        }
        if (badgeCount != 0) {
            (activity as HomeActivity).showBadgeCount(badgeCount.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        pickMeLocals = PickMeLocals.getInstance()
        myPreference = MyPreferences(this.context!!)
        (activity as HomeActivity).updateStatusBarColor("#ffffff")
        // ViewModelProviders.of(this) scopes the view model to the fragment, so it outlives the
        // view rebuild done in onEvent.
        exploreViewModel = ViewModelProviders.of(this).get(ExploreViewModel::class.java)
        // First out-of-stock request; onResume issues another, and the li comparison keeps a
        // single registration across both.
        exploreViewModel!!.getOutOfstock1(context!!, { success,failure,listener->
            OutOfStockList = success
            if (li !== listener) li?.remove()
            li = listener
        } )
        val binding: ExploreFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false)
        // The binding's root is the view returned below, so this variable reaches the displayed
        // layout.
        binding.setVariable(7, exploreViewModel)
        exploreViewModel!!.setContext(this.context!!) // set context
        filterProductDetails = myPreference.productDetails.filter { it?.is_Active!! }
        exploreViewModel!!.fetchCategoryArray()
        // Observed with viewLifecycleOwner, so delivery starts only once the view is started,
        // after onViewCreated has assigned exploreRecyclerView, and stops when the view is
        // destroyed. Categories with display orders 3, 1, 2 show as 1, 2, 3; an empty list leaves
        // the grid untouched.
        exploreViewModel?.getexploreListLiveData()?.observe(viewLifecycleOwner, Observer<ArrayList<Explore_Category>> { exploreList ->
                if (exploreList.size > 0) {
                    if(exploreList.size>1)
                    exploreList.sortWith(compareBy { it.category_Display_Order })
                    // A new adapter is built here; the exploreAdapter field is replaced only when
                    // the search text is cleared.
                    val adapter = ExploreAdapter()
                    adapter.setData(exploreList, this.context!!)
                    exploreRecyclerView!!.layoutManager = GridLayoutManager(context, 2)
                    exploreRecyclerView!!.adapter = adapter
                }
            })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        exploreRecyclerView = view.findViewById(R.id.explore_recyclerview)
        searchEditText = view.findViewById(R.id.search_editText_exploreFrag)
        chooseCatTextVw = view.findViewById(R.id.chooseCat_textVw_exploreFrag)
        noCartTxtVw = view.findViewById(R.id.noCart_txtVw_exploreFrag)
        searchRelativeLay = view.findViewById(R.id.search_relativeLay_exploreFrag)
        searchToolBar= view.findViewById(R.id.explore_appbar)

        // An empty store id hides the grid, the heading and the search bar and shows only the
        // noCart text; storeId must be non-null here.
        if (myPreference.storeId!!.length == 0) {
            exploreRecyclerView.visibility = View.GONE
            chooseCatTextVw.visibility = View.GONE
            searchToolBar.visibility = View.GONE
            noCartTxtVw.visibility = View.VISIBLE
        } else {
            exploreRecyclerView.visibility = View.VISIBLE
            chooseCatTextVw.visibility = View.VISIBLE
            searchToolBar.visibility = View.VISIBLE
            noCartTxtVw.visibility = View.GONE
        }

        // Only afterTextChanged acts, re-running filter on the whole current text after each edit.
        searchEditText.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // When offline at this point, the content is swapped for the no-connection layout.
        if (!pickMeLocals!!.networkRechable)
            callNetworkListener()
    }

    /**
     * Non-empty text matches case-insensitively against subcategory, category, product name or
     * description, and one matching field is enough: "app" matches a product named "Apple Juice".
     * Results go into a one-column list. Empty text rebuilds the category grid from
     * exploreCategoryModelAry.
     */
    fun filter(text: String){
        if(text.length > 0){
            var searchedProduct : ArrayList<ProductDetails> = ArrayList()
            for(product in filterProductDetails){
                if (product.ref_Sub_Category_Name.toLowerCase().contains(text.toLowerCase())
                    ||product.ref_Category_Name.toLowerCase().contains(text.toLowerCase())
                    ||product.product_Name.toLowerCase().contains(text.toLowerCase())
                    ||product.product_Description.toLowerCase().contains(text.toLowerCase())){
                    searchedProduct.add(product)
                }
            }
            // The noCart text also serves as the no-results message during a search.
            if(searchedProduct.size > 0){
                noCartTxtVw?.visibility = View.GONE
            }else{
                noCartTxtVw?.visibility = View.VISIBLE
            }
            chooseCatTextVw?.visibility = View.GONE
            homeCardDetailAdapter = HomeCardDetailAdapter()
            homeCardDetailAdapter.setData(searchedProduct, this.context!!,OutOfStockList)
            exploreRecyclerView!!.layoutManager = LinearLayoutManager(context)
            exploreRecyclerView!!.adapter = homeCardDetailAdapter
        }else{
            chooseCatTextVw?.visibility = View.VISIBLE
            exploreAdapter = ExploreAdapter()
            exploreAdapter.setData(exploreViewModel!!.exploreCategoryModelAry, this.context!!)
            exploreRecyclerView!!.layoutManager = GridLayoutManager(context, 2)
            exploreRecyclerView!!.adapter = exploreAdapter
        }
    }

    @Subscribe
    fun onEvent(sendMessageEvent: SendMessageEvent) {
        // Detaching and re-attaching destroys and recreates this fragment's view, re-running
        // onCreateView and onViewCreated so preferences, products and categories are read again.
        // Reordering is kept off on API 26+ so the detach and attach run as separate steps.
        if (sendMessageEvent.message == Constant.dataRefresh) {
            val frgManager: FragmentManager = fragmentManager!!
            val fragTransaction = frgManager.beginTransaction()
            if (Build.VERSION.SDK_INT >= 26)
                fragTransaction.setReorderingAllowed(false)
            fragTransaction.detach(this).attach(this).commit()
        }
    }

    /**
     * Shows either the main content and app bar or the no-connection layout, based on
     * networkRechable at call time; requireView means it must run while the view exists.
     */
    private fun callNetworkListener() {
        if(pickMeLocals!!.networkRechable) {
            requireView().findViewById<ConstraintLayout>(R.id.exploreConstraint).visibility = View.VISIBLE
            requireView().findViewById<AppBarLayout>(R.id.explore_appbar).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility=(View.GONE)
        }
        else {
            requireView().findViewById<ConstraintLayout>(R.id.exploreConstraint).visibility = View.GONE
            requireView().findViewById<AppBarLayout>(R.id.explore_appbar).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.noConnectionLayout).visibility=(View.VISIBLE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the last out-of-stock registration so its listener stops delivering once the
        // fragment is destroyed.
        li?.remove()
    }
}
