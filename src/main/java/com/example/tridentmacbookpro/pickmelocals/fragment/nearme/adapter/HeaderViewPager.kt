/*
 * Pager adapter that gives one HeaderFragment page per offer header, all using the same currency
 * code.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel

class HeaderViewPager(fm: FragmentManager, offerHeaderAry : ArrayList<OffersHeaderModel>, currencyCode : String) : FragmentPagerAdapter(fm) {
    val header: ArrayList<OffersHeaderModel> = offerHeaderAry
    var currencycode: String = currencyCode

    /**
     * Builds a new page for a position. FragmentPagerAdapter reuses a fragment it already holds
     * for that position.
     */
    override fun getItem(position: Int): Fragment {
        return HeaderFragment.newInstance(header[position], currencycode)
    }

    override fun getCount(): Int {
        return header.size
    }

}
