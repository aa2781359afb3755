/*
 * Supplies category pages to a CustomViewPager through FragmentPagerAdapter and asks the pager to
 * re-measure itself whenever a different page becomes primary. Pages are built the same way as in
 * the ViewPager2 adapter, each with a per-category product list and the shared out-of-stock list.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.adapter

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.example.tridentmacbookpro.pickmelocals.activity.restaurantsactivity.fragment.FoodFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.CategoryDetails
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.ProductDetails
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.CustomViewPager

class Restaurantpageadapter (fm: FragmentManager, private val mNumOfTabs: Int,         private val productDetails: List<ProductDetails>,
                             private val categoryDetails: List<CategoryDetails>,
                             private val outOfStockList: List<OutOfStockModel> ): FragmentPagerAdapter(fm)     {


    /**
     * The last position whose view was measured. The value -1 means none yet, so the first primary
     * page always triggers a measure.
     */
    private var currentPosition = -1

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)

        if (position != currentPosition) {
            // The container must be a CustomViewPager, or this cast throws. If the fragment has no
            // view yet, currentPosition stays unchanged, so the next setPrimaryItem call for this
            // position tries again.
            val fragment : Fragment = `object` as Fragment
          var pager: CustomViewPager = container as CustomViewPager
            if (fragment.view != null) {
                currentPosition = position
                pager.measureCurrentView(fragment.view!!)
            }
        }
    }

    override fun getCount(): Int {
        return mNumOfTabs
    }

    override fun getItem(position: Int): Fragment {
        return FoodFragment.newInstance().apply {
            val bundle = Bundle()
            bundle.putInt("position", position)
            // Throws if position is not a valid index into categoryDetails, so mNumOfTabs must not
            // exceed its size.
            val category = categoryDetails[position]

            var productDetail = productDetails.filter {
                it.ref_Category_Id == category.documentId
            }
            bundle.putParcelableArrayList("product", ArrayList(productDetail))
            bundle.putParcelableArrayList("outOfStock", ArrayList(outOfStockList))
            arguments = bundle
        }
    }

}
