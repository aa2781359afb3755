/*
 * Advances the fragment's offer pager by one page on each timer tick and wraps back to the first
 * page after the last, keeping the current index in the shared IntRef between runs.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.fragment

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import java.util.ArrayList
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class OfferTimerTask(private val count: Ref.IntRef, private val fragment: NearMeFragment, private val offers: ArrayList<OffersHeaderModel>) : TimerTask() {
    override fun run() {
        count.element++
        if (count.element == offers.size)
            // With three offers, index 2 becomes 3, which equals the size, so it resets to 0.
            count.element = 0
        val page = count.element
        // The tick runs off the main thread, so the page change is posted to the view; copying the
        // index first means the posted action uses this tick's value.
        fragment.viewPager.post { fragment.viewPager.setCurrentItem(page) }
    }
}
