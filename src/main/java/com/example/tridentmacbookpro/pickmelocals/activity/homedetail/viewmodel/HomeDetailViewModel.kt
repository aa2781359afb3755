/*
 * Keeps one product-detail adapter for the screen's lifetime and fills it after a remote lookup
 * returns. setContext must run before setHomeDetailAdapter. The lookup's callback hands the
 * products, the context and the result to the adapter.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.HomeCardDetailAdapter
import com.example.tridentmacbookpro.pickmelocals.firebase.FirebaseGetData
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails

class HomeDetailViewModel : ViewModel() {

    /**
     * Being lateinit, reading this before setContext throws, so setHomeDetailAdapter fails if
     * called first.
     */
    lateinit var acontext: Context
    var homeCardDetailAdapter: HomeCardDetailAdapter = HomeCardDetailAdapter()


    fun setContext(context: Context) {
        this.acontext = context
    }

    fun setHomeDetailAdapter(
        productsList: ArrayList<ProductDetails>){
        // The adapter changes only inside this callback, so it shows nothing new until the lookup
        // answers.
        FirebaseGetData.getInstance().fetchOutofStockListWithOut(acontext){res, err ->
            homeCardDetailAdapter.setData(
                productsList, acontext, res )
            homeCardDetailAdapter.notifyDataSetChanged()
        }
    }

    fun getOfferHeaderAdapter(): HomeCardDetailAdapter {
        return homeCardDetailAdapter
    }
}
