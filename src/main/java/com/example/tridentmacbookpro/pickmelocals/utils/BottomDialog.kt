/*
 * Shows a one-off alert built from the bottom_alert_new layout, filling its title and message
 * views and anchoring the dialog window near the bottom of the screen.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.tridentmacbookpro.pickmelocals.R

class BottomDialog {
    companion object {
        /**
         * Shows the dialog right away and returns nothing, so the caller gets no handle to dismiss
         * it.
         */
        fun ShowBottomSheet(context: Context, title: String, content: String, isCancel: Boolean) {
            val view = LayoutInflater.from(context).inflate(R.layout.bottom_alert_new, null)
            val alertDialog= AlertDialog.Builder(context).setView(view).create()
            val tvTitle = view.findViewById<TextView>(R.id.title)
            val content_txt = view.findViewById<TextView>(R.id.error_msg)
            tvTitle.text = title
            content_txt.text = content
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            alertDialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window!!.setWindowAnimations(R.style.animation)
            val wlp = alertDialog.window!!.attributes
            wlp.copyFrom(alertDialog.window!!.attributes)
            // With BOTTOM gravity, y is an offset up from the bottom edge, so 50 lifts the dialog
            // 50 pixels.
            wlp.y = 50
            wlp.gravity = Gravity.BOTTOM

            // Assigning the parameters back pushes the edited values to the window.
            alertDialog.window!!.attributes = wlp
            // When isCancel is false, back presses and outside taps don't dismiss the dialog.
            alertDialog.setCancelable(isCancel)
            alertDialog.show()
        }

    }
}
