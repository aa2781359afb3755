package com.example.tridentmacbookpro.pickmelocals.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * Makes [view] clickable again once its window regains focus, that is when the screen it opened
 * is closed, so a second tap meanwhile opens nothing more.
 */
fun clickableOnReturn(view: View) {
    view.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                view.isClickable = true
                view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            }
        }
    })
}
