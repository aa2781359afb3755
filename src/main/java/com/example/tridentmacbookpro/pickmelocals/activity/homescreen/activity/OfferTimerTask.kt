/*
 * Moves the home screen's banner ViewPager forward one page on each timer tick and wraps around
 * the offer headers. The counter is a shared Ref.IntRef, so the code that schedules the task and
 * the task itself see the same value. The next page index is worked out while holding a lock on
 * that counter. The page change itself is then posted to the UI thread.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homescreen.activity

import androidx.viewpager.widget.ViewPager
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.OffersHeaderModel
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class OfferTimerTask : TimerTask {


    private val count: Ref.IntRef
    private val offerHeaderList: ArrayList<OffersHeaderModel>
    private val homeActivity: HomeScreenActivity

    constructor(count: Ref.IntRef, homeActivity: HomeScreenActivity, offerHeaderList: ArrayList<OffersHeaderModel>){
        this.count = count
        this.homeActivity = homeActivity
        this.offerHeaderList = offerHeaderList
    }

    override fun run() {
        // Example with three offers: a counter of 2 becomes 3, which equals the size, so it resets
        // to 0. The pages therefore run 1, 2, 0, 1 and so on.
        val page = synchronized(count) {
            count.element++

            // Wrap back to the first banner after the last one
            if (count.element == offerHeaderList!!.size){
                count.element = 0

            }
            count.element
        }

        // TimerTask runs on the timer's own thread, not the main thread, so setCurrentItem is
        // posted to the view's message queue instead of being called directly.
        homeActivity.findViewById<ViewPager>(com.example.tridentmacbookpro.pickmelocals.R.id.viewpager_intro)
            .post(Runnable { homeActivity.findViewById<ViewPager>(com.example.tridentmacbookpro.pickmelocals.R.id.viewpager_intro).setCurrentItem(page) })
    }
}
