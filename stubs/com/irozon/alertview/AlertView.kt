// Stands in for AlertView (com.irozon.alertview): shows an AndroidX AlertDialog with the title, the
// message and one button per action (the first, second and third action become the positive,
// negative and neutral buttons).
package com.irozon.alertview

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.irozon.alertview.objects.AlertAction

enum class AlertStyle { BOTTOM_SHEET }

enum class AlertActionStyle { DEFAULT, NEGATIVE }

class AlertView(private val title: String, private val message: String, val style: AlertStyle) {
    private val actions = ArrayList<AlertAction>()

    fun addAction(action: AlertAction) {
        actions.add(action)
    }

    fun show(activity: AppCompatActivity) {
        // The library commits a dialog fragment, which the fragment manager runs on the main
        // thread whatever thread asks (the coupon screen asks from its background request).
        if (Looper.myLooper() != Looper.getMainLooper()) return activity.runOnUiThread { show(activity) }
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        actions.take(3).forEachIndexed { i, action ->
            val click = { _: android.content.DialogInterface, _: Int -> action.action(action) }
            when (i) {
                0 -> builder.setPositiveButton(action.title, click)
                1 -> builder.setNegativeButton(action.title, click)
                else -> builder.setNeutralButton(action.title, click)
            }
        }
        builder.show()
    }
}
