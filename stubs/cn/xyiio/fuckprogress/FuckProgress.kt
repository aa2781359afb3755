// Stands in for FuckProgress (cn.xyiio.fuckprogress): a small modal dialog with a spinning
// progress bar and a message, in the colours and size set before show().
package cn.xyiio.fuckprogress

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Each call to show() builds a new rounded box with a tinted spinner and the message from the
 * property values at that moment, and first dismisses any dialog it showed before.
 */
class FuckProgress(private val context: Context) {
    var messageText: String = ""
    var messageTextColor: Int = Color.BLACK
    var messageTextSize: Float = 14f
    var progressColor: Int = Color.DKGRAY
    var backgroundColor: Int = Color.WHITE
    var canCancel: Boolean = true
    private var dialog: Dialog? = null

    fun show() {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val box = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(this@FuckProgress.backgroundColor)
                cornerRadius = pad / 2f
            }
            addView(ProgressBar(context).apply { indeterminateTintList = ColorStateList.valueOf(progressColor) })
            addView(TextView(context).apply {
                text = messageText
                setTextColor(messageTextColor)
                textSize = messageTextSize
                setPadding(pad, 0, 0, 0)
            })
        }
        dismiss()
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box)
            setCancelable(canCancel)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
