/*
 * Builds a flat list of subcategories and their products from the shared PickMeLocals instance and
 * gives it to observers through a SingleLiveEvent. It also fills an ExploreDetailAdapter with a
 * caller-supplied list plus out-of-stock data fetched through FirebaseGetData. The view model
 * registers itself as the adapter's click listener. setContext must run before setAdapter, because
 * setAdapter reads the lateinit acontext.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.exploredetail.adapter.ExploreDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.model.Explore_Category
import com.example.tridentmacbookpro.pickmelocals.model.ExploreRecyclerViewItem
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.SingleLiveEvent

import java.util.ArrayList

class ExploreDetailViewModel :
    ViewModel(), ExploreDetailAdapter.ClickListener {
    /**
     * Each fetchSubCategoryArray call posts the same exploreDetailList instance here, not a new
     * list.
     */
    private val exploreDetailListLiveData = SingleLiveEvent<ArrayList<ExploreRecyclerViewItem>>()
    private val exploreDetailList = ArrayList<ExploreRecyclerViewItem>()
     /**
      * Reading this before setContext has assigned it throws UninitializedPropertyAccessException.
      */
     lateinit var acontext: Context
    private var exploreDetailAdapter = ExploreDetailAdapter()
    var myPreferences: MyPreferences? = null
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()

    /**
     * Registered at construction, so clicks reach onClick even before setAdapter runs.
     */
    init {
        exploreDetailAdapter.setOnItemClickListener(this)
    }

    /**
     * Only prints the category name to standard output; it does not navigate.
     */
    override fun onClick(exploreCategoryObj: Explore_Category) {
        val str = exploreCategoryObj.category_Name
        print(str)
    }

    fun setAdapter(
        exploreList: ArrayList<ExploreRecyclerViewItem>
    ) {
        // The fetch is asynchronous, so the adapter keeps its old data until the callback runs;
        // both branches then refresh the adapter and register the listener again.
        FirebaseGetData.
        getInstance().fetchOutofStockListWithOut(
             acontext
        ) { res, err ->
            if (res.size > 0) {
                exploreDetailAdapter.setData(
                    exploreList,  acontext,
                    res, ""
                )
                exploreDetailAdapter.notifyDataSetChanged()
                exploreDetailAdapter.setOnItemClickListener(this)
            } else {
                // An empty result still refreshes the adapter, passing an empty list in place of
                // out-of-stock data.
                exploreDetailAdapter.setData(
                    exploreList,  acontext,
                    ArrayList(), ""
                )
                exploreDetailAdapter.notifyDataSetChanged()
                exploreDetailAdapter.setOnItemClickListener(this)
            }
        }
    }

    fun getexploreAdapter(): ExploreDetailAdapter {
        return exploreDetailAdapter
    }

    fun getexploreDetailListLiveData(): SingleLiveEvent<ArrayList<ExploreRecyclerViewItem>> {
        return exploreDetailListLiveData
    }

    /**
     * Flattens the tree: subcategory A with products p1 and p2 gives A, p1, p2. The list is
     * cleared first, so each call posts only the current items.
     */
    fun fetchSubCategoryArray() {
        // The !! throws NullPointerException if pickMeLocals has been set to null.
        val instance: PickMeLocals = pickMeLocals!!
        exploreDetailList.clear()
        for (explore_subCategory in instance.exploreSubCategory) {
            exploreDetailList.add(explore_subCategory)
            for (products in explore_subCategory.products_Array) {
                exploreDetailList.add(products)
            }
        }
        exploreDetailListLiveData.postValue(exploreDetailList)
    }

    fun setContext(context: Context) {
        acontext = context
    }
}
