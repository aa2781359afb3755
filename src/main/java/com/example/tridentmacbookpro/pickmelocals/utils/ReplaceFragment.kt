package com.example.tridentmacbookpro.pickmelocals.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.tridentmacbookpro.pickmelocals.adapter.HomePageVpAdapter

/**
 * Shows [fragment]'s page in HomeActivity. Its five pages live in the activity's pager
 * (HomePageVpAdapter), which already holds one running instance of each page class, so this
 * turns the pager to the page of [fragment]'s class instead of adding [fragment] itself (a second
 * instance would run its listeners twice). The pager keeps no back stack: [tag] and
 * [addToBackStack] have no effect. Before the pager has its adapter this does nothing.
 */
fun replaceFragment(activity: Activity, fragment: Fragment, tag: String, addToBackStack: Boolean) {
    val pager = findHomePager(activity.window.decorView) ?: return
    val index = (pager.adapter as HomePageVpAdapter).indexOf(fragment)
    if (index >= 0 && pager.currentItem != index) pager.currentItem = index
}

private fun findHomePager(view: View): ViewPager? {
    if (view is ViewPager && view.adapter is HomePageVpAdapter) return view
    if (view !is ViewGroup) return null
    for (i in 0 until view.childCount) findHomePager(view.getChildAt(i))?.let { return it }
    return null
}
