/*
 * Supplies one ViewPager2 page per category. Each page is a FoodFragment whose argument bundle
 * carries its position, the products of that category and the full out-of-stock list.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.fragment.FoodFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel

class DynamicFragmentAdapter(fa: FragmentActivity, private val mNumOfTabs: Int,
                             private val productDetails: List<ProductDetails>,
                             private val categoryDetails: List<CategoryDetails>,
                             private val outOfStockList: List<OutOfStockModel>) :
        FragmentStateAdapter(fa) {

    /**
     * Builds the page by matching categoryDetails[position].documentId against each product's
     * ref_Category_Id. mNumOfTabs must not exceed categoryDetails.size, or the index lookup
     * throws.
     */
    override fun createFragment(position: Int): Fragment {
        return FoodFragment.newInstance().apply {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val category = categoryDetails[position]

            var productDetail = productDetails.filter {
                it.ref_Category_Id == category.documentId
            }
            bundle.putParcelableArrayList("product", ArrayList(productDetail))
            // Every page gets the same unfiltered out-of-stock list, copied into an ArrayList
            // because putParcelableArrayList needs one.
            bundle.putParcelableArrayList("outOfStock", ArrayList(outOfStockList))
            arguments = bundle
        }
    }

    override fun getItemCount(): Int {
        return mNumOfTabs
    }
}
