/*
 * Runs a happy-hour countdown for HomeDetailActivity. On each run it reads the happy-hour start
 * and end times, which are epoch seconds, and decides whether to count down to the start or to the
 * end. It then formats the remaining hours, minutes and seconds through Utils.setvaluesBeforeZero
 * and posts the banner, timer text and list visibility changes to the main thread. The task shares
 * state with the activity by writing its public views, its iSHomeProdAvail flag and the
 * caller-held timeStr reference. It cancels its Timer once the countdown no longer applies, and
 * each run recomputes everything from the current clock.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.adapter.HomeCardDetailHomeAdapter
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.StoreMasterDetails
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.example.tridentmacbookpro.pickmelocals.utils.Utils

import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref

/**
 * Bound to one activity and one Timer. Cancelling updateTimer from run() discards every task on
 * that Timer, so no later ticks happen. The creator shares timeStr and sees the last label written
 * here, either "open in" or "ends in". storesMaster is read only by the first guard; the countdown
 * reads the apply receivers' fields instead.
 */
class HomeDetailTimerTask(private val storesMaster: StoreMasterDetails, private val updateTimer: Timer, private val activity: HomeDetailActivity, private val timeStr: Ref.ObjectRef<String>) : TimerTask() {
    /**
     * Runs on the Timer's background thread, so every view change is wrapped in
     * activity.runOnUiThread. Field writes such as iSHomeProdAvail and the finish() calls happen
     * on this thread directly.
     */
    override fun run() {
        // Both storesMaster times must be non-zero. If either is zero, the else branch at the end
        // shows the plain list and stops the timer.
        if (storesMaster.happy_Hour_Unix_End_Time != 0L &&
            storesMaster.happy_Hour_Unix_Start_Time != 0L
        ) {
            try {
                // Current epoch time in seconds, the same unit as the happy-hour fields it is
                // compared with below.
                val currentDateStr = Calendar.getInstance(Locale.getDefault()).timeInMillis / 1000

                // Inside these apply blocks, unqualified names such as is_Happy_Hour_Enabled_Today
                // and happy_Hour_Unix_Start_Time resolve against storeDetailModel first, then
                // pickMeLocals, and never against storesMaster. A null pickMeLocals throws here
                // and the catch below swallows it.
                activity.pickMeLocals!!.apply {
                    this.storeDetailModel.apply {
                        // If happy hour is enabled but the offer is not opened, or it is not
                        // enabled at all, both paths end the screen. They cancel the timer, finish
                        // the activity, hide the list, the empty text and the banner, and mark
                        // home products unavailable.
                        if (is_Happy_Hour_Enabled_Today) {
                            if (!is_Offer_Opened) {
                                // Cancelling comes before finish() so that no further tick is
                                // scheduled while the activity closes.
                                updateTimer.cancel()
                                activity.finish()
                                activity.runOnUiThread {
                                    activity.homeDetailRecyclerView!!.setVisibility(View.GONE)
                                    activity.mNoTxt!!.setVisibility(View.GONE)
                                    activity.relLayParentHome!!.setVisibility(View.GONE)
                                }
                                // Written from the timer thread, unlike the view changes posted
                                // just above.
                                activity.iSHomeProdAvail = false
                            }
                        } else {
                            activity.finish()

                            updateTimer.cancel()
                            activity.runOnUiThread {
                                activity.homeDetailRecyclerView!!.setVisibility(View.GONE)
                                activity.mNoTxt!!.setVisibility(View.GONE)
                                activity.relLayParentHome!!.setVisibility(View.GONE)
                            }
                            activity.iSHomeProdAvail = false
                        }
                        // finish() does not return from this method, so this block still runs
                        // after the branches above and may post more view updates. When both times
                        // are set, a start time still in the future counts down to the start;
                        // otherwise the countdown targets the end time.
                        if (happy_Hour_Unix_End_Time != 0L && happy_Hour_Unix_Start_Time != 0L) {
                            // The start is at or after now, so the happy hour has not begun and
                            // the label becomes "open in".
                            if (happy_Hour_Unix_Start_Time >= currentDateStr) {
                                val currentDateStr1 =
                                    Calendar.getInstance(Locale.getDefault()).timeInMillis / 1000

                                // Milliseconds until the start, from a fresh clock read. For
                                // example, a start 5000 s ahead gives offerEnds = 5,000,000.
                                val offerEnds = (happy_Hour_Unix_Start_Time - currentDateStr1) * 1000
                                val timeStr1 = Ref.ObjectRef<String>()
                                timeStr1.element = ""

                                // Seconds within the minute. In the example, 5,000,000 / 1000 =
                                // 5000 and 5000 % 60 = 20.
                                val diffSeconds = (offerEnds / 1000).toInt() % 60L
                                // Total minutes, not minutes within the hour: 83 in the example.
                                // It is passed on only when less than an hour remains, where the
                                // two are equal.
                                val diffMinutes = offerEnds / (60 * 1000)
                                // Whole hours, 1 in the example. A negative offerEnds makes all
                                // three values negative, so none of the >= 1 checks below pass.
                                val diffHours = offerEnds / (60 * 60 * 1000)

                                // With at least an hour left, the minutes are recomputed from what
                                // remains after whole days and hours. In the example, one hour
                                // leaves 1,400,000 ms, which gives 23 minutes, so the call gets
                                // (1, 23, 20). Both inner branches make the same call.
                                if (diffHours >= 1) {

                                    // diffDays only strips whole days to find the minutes, while
                                    // diffHours still counts every hour. With 90,000 s left, the
                                    // call therefore gets (25, 0, 0).
                                    val diffDays = (offerEnds / 86400000).toInt()
                                    val dayRemainder = offerEnds - diffDays * 86400000
                                    // minutes left within the current hour
                                    val diffMinutes = (dayRemainder - (dayRemainder / (60 * 60 * 1000)).toInt() * 60 * 60 * 1000) / (60 * 1000)
                                    // display time here

                                    if (diffMinutes >= 1) {
                                        timeStr1.element = Utils.setvaluesBeforeZero(
                                            diffHours,
                                            diffMinutes,
                                            diffSeconds
                                        )

                                    } else {
                                        timeStr1.element = Utils.setvaluesBeforeZero(
                                            diffHours,
                                            diffMinutes,
                                            diffSeconds
                                        )
                                    }
                                } else {
                                    // With under an hour left, total minutes equal minutes within
                                    // the hour. For example, 125 s left gives (0, 2, 5).
                                    if (diffMinutes >= 1) {
                                        timeStr1.element = Utils.setvaluesBeforeZero(
                                            diffHours,
                                            diffMinutes,
                                            diffSeconds
                                        )

                                    } else {
                                        // With under a minute left, a value is set only while at
                                        // least one full second remains: 45 s gives (0, 0, 45).
                                        // With less than a second, zero or a time already passed,
                                        // timeStr1 stays empty and the UI block below takes its
                                        // first branch.
                                        if (offerEnds >= 1000) {
                                            timeStr1.element = Utils.setvaluesBeforeZero(
                                                diffHours,
                                                diffMinutes,
                                                diffSeconds
                                            )
                                        }
                                    }
                                }
                                // The runnable reads timeStr1 and the happy-hour fields when the
                                // main thread runs it, not when it was posted.
                                activity.runOnUiThread {
                                    // An empty timeStr1 means no countdown was formatted. The
                                    // timer texts are cleared and the adapter is asked to redraw,
                                    // and the banner and subtitle are still set below.
                                    if (timeStr1.element.equals("")) {
                                        activity.txtHometimeType!!.setText("")
                                        activity.txtHometimer!!.setText("")
                                        activity.homeCardDetailAdapter!!.notifyDataSetChanged()

                                        // The enclosing check already required both times to be
                                        // non-zero, so the else path is reached only if they
                                        // change before this runnable runs.
                                        if (happy_Hour_Unix_Start_Time != 0L && happy_Hour_Unix_End_Time != 0L) {
                                            activity.relLayParentHome!!.setVisibility(View.VISIBLE)
                                            // The subtitle shows the saved happyHourText. It falls
                                            // back to HomeGreenTextMsg when myPreference is null,
                                            // the value is missing, or the value is blank after
                                            // trimming.
                                            if (activity.myPreference != null && activity.myPreference!!.getString(
                                                    MyPreferences.happyHourText
                                                ) != null
                                            ) {
                                                if (activity.myPreference!!.getString(MyPreferences.happyHourText)!!.trim().length > 0) {
                                                    activity.txtHomeSubTitle!!.setText(activity.myPreference!!.getString(MyPreferences.happyHourText)!!)
                                                } else {
                                                    activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeGreenTextMsg))
                                                }
                                            } else {
                                                activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeGreenTextMsg))
                                            }
                                            activity.relLayParentHome!!.setBackground(activity.resources.getDrawable(R.drawable.ic_home_green_bg))

                                        } else {
                                            // The banner is hidden both before and after it is
                                            // restyled, so the red styling shows only if a later
                                            // update makes it visible.
                                            activity.relLayParentHome!!.setVisibility(View.GONE)
                                            if (activity.myPreference != null && activity.myPreference!!.getString(
                                                    MyPreferences.happyHourTextOpen
                                                ) != null
                                            ) {
                                                if (activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!.trim().length > 0) {
                                                    activity.txtHomeSubTitle!!.setText(activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!)
                                                } else {
                                                    activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                                }
                                            } else {
                                                activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                            }
                                            activity.relLayParentHome!!.setBackground(activity.resources.getDrawable(R.drawable.ic_home_red_bg))
                                            activity.relLayParentHome!!.setVisibility(View.GONE)
                                        }
                                    } else {
                                        // Writes the label shared with this task's creator. It is
                                        // set before the texts so that txtHometimeType shows it.
                                        timeStr.element = "open in"
                                        if (happy_Hour_Unix_Start_Time != 0L && happy_Hour_Unix_End_Time != 0L) {
                                            activity.relLayParentHome!!.setVisibility(View.VISIBLE)

                                            // The label and the formatted countdown go into
                                            // separate views: the label into txtHometimeType, the
                                            // countdown into txtHometimer.
                                            activity.txtHometimeType!!.setText(timeStr.element)
                                            activity.txtHometimer!!.setText(timeStr1.element)
                                            if (activity.myPreference != null && activity.myPreference!!.getString(
                                                    MyPreferences.happyHourText
                                                ) != null
                                            ) {
                                                if (activity.myPreference!!.getString(MyPreferences.happyHourText)!!.trim().length > 0) {
                                                    activity.txtHomeSubTitle!!.setText(activity.myPreference!!.getString(MyPreferences.happyHourText)!!)
                                                } else {
                                                    activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeGreenTextMsg))
                                                }
                                            } else {
                                                activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeGreenTextMsg))
                                            }
                                            activity.relLayParentHome!!.setBackground(activity.resources.getDrawable(R.drawable.ic_home_green_bg))


                                        } else {
                                            activity.relLayParentHome!!.setVisibility(View.GONE)
                                            if (activity.myPreference != null && activity.myPreference!!.getString(
                                                    MyPreferences.happyHourTextOpen
                                                ) != null
                                            ) {
                                                // Here only an empty string falls back to
                                                // HomeRedTextMsg. Whitespace-only text is shown as
                                                // it is, unlike the trimmed checks in the green
                                                // branches.
                                                if (activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!.length > 0) {
                                                    activity.txtHomeSubTitle!!.setText(activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!)
                                                } else {
                                                    activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                                }
                                            } else {
                                                activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                            }
                                            activity.relLayParentHome!!.setBackground(activity.resources.getDrawable(R.drawable.ic_home_red_bg))

                                            activity.txtHometimeType!!.setText("")
                                            activity.txtHometimer!!.setText("")
                                        }
                                    }
                                }

                            } else {

                                // The start has already passed, so this counts down to the end
                                // time with the same arithmetic as above.
                                val currentDateStr1 =
                                    Calendar.getInstance(Locale.getDefault()).timeInMillis / 1000
                                // Once the end has passed, this value is negative and timeStr1
                                // stays empty.
                                val offerEnds = (happy_Hour_Unix_End_Time - currentDateStr1) * 1000
                                val timeStr1 = Ref.ObjectRef<String>()
                                timeStr1.element = ""

                                val diffSeconds = (offerEnds / 1000).toInt() % 60L
                                val diffMinutes = offerEnds / (60 * 1000)
                                val diffHours = offerEnds / (60 * 60 * 1000)

                                if (diffHours >= 1) {

                                    val diffDays = (offerEnds / 86400000).toInt()
                                    val dayRemainder = offerEnds - diffDays * 86400000
                                    // minutes left within the current hour
                                    val diffMinutes = (dayRemainder - (dayRemainder / (60 * 60 * 1000)).toInt() * 60 * 60 * 1000) / (60 * 1000)
                                    // display time here
                                    if (diffMinutes >= 1) {
                                        timeStr1.element = Utils.setvaluesBeforeZero(
                                            diffHours,
                                            diffMinutes,
                                            diffSeconds
                                        )

                                    } else {
                                        timeStr1.element = Utils.setvaluesBeforeZero(
                                            diffHours,
                                            diffMinutes,
                                            diffSeconds
                                        )
                                    }

                                } else {

                                    if (diffMinutes >= 1) {
                                        timeStr1.element = Utils.setvaluesBeforeZero(
                                            diffHours,
                                            diffMinutes,
                                            diffSeconds
                                        )

                                    } else {
                                        if (offerEnds >= 1000) {
                                            timeStr1.element = Utils.setvaluesBeforeZero(
                                                diffHours,
                                                diffMinutes,
                                                diffSeconds
                                            )
                                        }
                                    }
                                }

                                // The runnable's choice rests on the end time rather than on
                                // whether timeStr1 is empty.
                                activity.runOnUiThread {
                                    // This compares against currentDateStr1, captured on the timer
                                    // thread, not against the time the runnable runs. While the
                                    // end is still ahead, the banner shows "ends in" and the
                                    // countdown.
                                    if (happy_Hour_Unix_End_Time >= currentDateStr1) {

                                        timeStr.element = "ends in"
                                        if (happy_Hour_Unix_Start_Time != 0L && happy_Hour_Unix_End_Time != 0L) {
                                            activity.relLayParentHome!!.setVisibility(View.VISIBLE)
                                            if (activity.myPreference != null && activity.myPreference!!.getString(
                                                    MyPreferences.happyHourTextOpen
                                                ) != null
                                            ) {
                                                // The subtitle uses happyHourTextOpen with the
                                                // HomeRedTextMsg fallback, even though the green
                                                // background is applied below.
                                                if (activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!.length > 0) {
                                                    activity.txtHomeSubTitle!!.setText(activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!)
                                                } else {
                                                    activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                                }
                                            } else {
                                                activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                            }
                                            // The green background marks an active happy hour. The
                                            // red one is used when the banner is hidden or the
                                            // happy hour is over.
                                            activity.relLayParentHome!!.setBackground(activity.resources.getDrawable(R.drawable.ic_home_green_bg))

                                            activity.txtHometimer!!.setText(timeStr1.element)
                                            activity.txtHometimeType!!.setText(timeStr.element)


                                        } else {
                                            activity.relLayParentHome!!.setVisibility(View.GONE)
                                            if (activity.myPreference != null && activity.myPreference!!.getString(
                                                    MyPreferences.happyHourTextOpen
                                                ) != null
                                            ) {
                                                if (activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!.length > 0) {
                                                    activity.txtHomeSubTitle!!.setText(activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!)
                                                } else {
                                                    activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                                }
                                            } else {
                                                activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                            }
                                            activity.relLayParentHome!!.setBackground(activity.resources.getDrawable(R.drawable.ic_home_red_bg))

                                            activity.txtHometimer!!.setText("")
                                            activity.txtHometimeType!!.setText("")
                                        }
                                    } else {
                                        if (is_Happy_Hour_Enabled_Today) {
                                            is_Offer_Opened
                                        }
                                        // The end has passed, so the countdown is over. The banner
                                        // is hidden, search and list are shown, and the timer is
                                        // cancelled so that no further ticks are scheduled.
                                        timeStr.element = "ends in"
                                        activity.relLayParentHome!!.setVisibility(View.GONE)
                                        activity.searchEditText!!.setVisibility(View.VISIBLE)
                                        activity.homeDetailRecyclerView!!.setVisibility(View.VISIBLE)
                                        updateTimer.cancel()
                                        // A new adapter replaces the old one. It receives the
                                        // activity's product list, out-of-stock list, time data,
                                        // availability flag, lift times and currency symbol.
                                        // myPreference and currencySymbol must be non-null, or
                                        // this throws on the main thread, outside the try on the
                                        // timer thread.
                                        activity.homeCardDetailAdapter = HomeCardDetailHomeAdapter()
                                        activity.homeCardDetailAdapter!!.setData(
                                            activity.productDetailsAryList,
                                            activity,
                                            activity.mOutOfStockList,
                                            activity.isHomeTimeData,
                                            activity.iSHomeProdAvail,
                                            activity.homeProductLiftTimeinOut,activity.myPreference!!.currencySymbol!!
                                        )
                                        // The vertical, non-reversed layout manager is set
                                        // together with the new adapter, so the list is laid out
                                        // again from the start.
                                        activity.homeDetailRecyclerView!!.layoutManager =
                                            LinearLayoutManager(
                                                activity,
                                                LinearLayoutManager.VERTICAL,
                                                false
                                            )
                                        activity.homeDetailRecyclerView!!.adapter =
                                            activity.homeCardDetailAdapter

                                        // With ?., a null myPreference takes the HomeRedTextMsg
                                        // branch instead of throwing.
                                        if (activity.myPreference?.getString(
                                                MyPreferences.happyHourTextOpen
                                            ) != null
                                        ) {
                                            if (activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!.length > 0) {
                                                activity.txtHomeSubTitle!!.setText(activity.myPreference!!.getString(MyPreferences.happyHourTextOpen)!!)
                                            } else {
                                                activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                            }
                                        } else {
                                            activity.txtHomeSubTitle!!.setText(activity.resources.getString(R.string.HomeRedTextMsg))
                                        }
                                        activity.relLayParentHome!!.setBackground(activity.resources.getDrawable(R.drawable.ic_home_red_bg))

                                        activity.txtHometimer!!.setText("")
                                        activity.txtHometimeType!!.setText("")

                                    }
                                }
                            }
                        } else {
                            // One of the model's times is zero, so the list and search field are
                            // shown and the banner is hidden. The timer is not cancelled here, so
                            // the next tick checks again.
                            activity.runOnUiThread {
                                activity.homeDetailRecyclerView!!.setVisibility(View.VISIBLE)
                                activity.searchEditText!!.setVisibility(View.VISIBLE)
                                activity.relLayParentHome!!.setVisibility(View.GONE)
                            }

                        }
                    }
                }

            } catch (e: Exception) {
                // Any exception on this thread, such as a failed !!, is only printed, and the
                // timer stays scheduled. Exceptions inside the posted runnables happen later on
                // the main thread and are not caught here.
                e.printStackTrace()
            }
        } else {
            // No happy hour is set: stop ticking and show the list and search field. This branch
            // is outside the try, and its view changes are posted to the main thread.
            updateTimer.cancel()
            activity.runOnUiThread {
                activity.homeDetailRecyclerView!!.setVisibility(View.VISIBLE)
                activity.mNoTxt!!.setVisibility(View.GONE)
                activity.searchEditText!!.setVisibility(View.VISIBLE)
                activity.relLayParentHome!!.setVisibility(View.GONE)
            }
        }

    }
}
