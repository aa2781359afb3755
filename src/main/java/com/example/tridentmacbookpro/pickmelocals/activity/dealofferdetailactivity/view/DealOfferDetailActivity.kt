package com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import java.util.Date

private val date2: Date? = null

/**
 * Turns off change animations; does nothing if the animator is null or not a SimpleItemAnimator.
 */
fun RecyclerView.disableItemAnimator() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
