package com.example.tridentmacbookpro.pickmelocals.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.cart.fragment.CartFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.explore.exporenew.ExploreFragmentNew
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.fragment.NearMeFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.notification.fragment.NotificationFragment
import com.example.tridentmacbookpro.pickmelocals.fragment.settings.fragment.SettingsFragment

/**
 * The five pages of HomeActivity's pager, in the order of its bottom navigation (page index =
 * menu index): near me, explore, cart, notifications, settings.
 */
class HomePageVpAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount() = PAGES.size

    override fun getItem(position: Int): Fragment = PAGES[position].getDeclaredConstructor().newInstance()

    /** The page that shows fragments of [fragment]'s class, or -1 (used by replaceFragment). */
    fun indexOf(fragment: Fragment) = PAGES.indexOf(fragment.javaClass)

    companion object {
        private val PAGES = listOf(
            NearMeFragment::class.java, ExploreFragmentNew::class.java, CartFragment::class.java,
            NotificationFragment::class.java, SettingsFragment::class.java
        )
    }
}
