package com.example.tridentmacbookpro.pickmelocals.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.ProgressBar

/**
 * The app's one blocking progress spinner: [setDialog] shows it over the activity behind the given
 * context (replacing one still shown), [closeDialog] hides it. Both may be called from any thread
 * and as often as the screens do; without a live activity nothing is shown.
 */
object ProgressDialog {
    private var dialog: Dialog? = null
    private val main = Handler(Looper.getMainLooper())

    fun setDialog(context: Context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post { setDialog(context) }
            return
        }
        closeDialog()
        var base = context
        while (base !is Activity && base is ContextWrapper) base = base.baseContext
        val activity = base as? Activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun closeDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post { closeDialog() }
            return
        }
        val shown = dialog ?: return
        dialog = null
        try {
            if (shown.isShowing) shown.dismiss()
        } catch (e: Exception) {
            // The window went away with its activity.
        }
    }
}
