/*
 * Supplies one HeaderFragment per offer header to a ViewPager and passes each the same currency
 * code. The page count is read from the header list on every call.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homescreen.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter.HeaderFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel

class HomeScreenBannerAdapter(fm: FragmentManager, val header: ArrayList<OffersHeaderModel>, var currencycode: String) : FragmentPagerAdapter(
    fm
) {
    override fun getCount(): Int {
        return header.size
    }



    override fun getItem(position: Int): Fragment {
        return HeaderFragment.newInstance(header[position],currencycode)
    }

}
