/*
 * Supplies a fixed set of three slider pages to a ViewPager, creating each page as a
 * SliderItemFragment built from its index, 0 through 2.
 */
package com.example.tridentmacbookpro.pickmelocals.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.example.tridentmacbookpro.pickmelocals.fragment.SliderItemFragment

class SliderPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return SliderItemFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return 3
    }

}
