/*
 * Shows a login prompt as a dialog near the bottom of the screen and, on confirmation, restarts
 * the app at LoginActivity. ShowBottomSheet inflates the alert layout, puts the given title into
 * its subtitle, wires OK and Cancel, styles the window, then shows it. OK starts LoginActivity
 * with a cleared task, dismisses the dialog and finishes every activity in the affinity. The
 * context passed in must therefore be an Activity, or the cast fails. Cancel only dismisses.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.activity.LoginActivity

class MoveToLogin {


    companion object {

        fun ShowBottomSheet(context: Context,title:String) {

            val dialogView = LayoutInflater.from(context).inflate(R.layout.alert_skip_user_goto_login, null)
            val mBuilder = AlertDialog.Builder(context).setView(dialogView)
            val  mAlertDialog = mBuilder.create()

            val alertOkTV = dialogView.findViewById<TextView>(R.id.alert_ok)
            val alertCancelTV = dialogView.findViewById<TextView>(R.id.alert_cancel)
            val alertSubTitle = dialogView.findViewById<TextView>(R.id.alert_sub_title)
            alertSubTitle.text = title

            alertOkTV.setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
                mAlertDialog.dismiss()
                (context as Activity).finishAffinity()
            }

            alertCancelTV.setOnClickListener {
                mAlertDialog.dismiss()
            }
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            mAlertDialog.window!!.setWindowAnimations(R.style.animation)
            val window = mAlertDialog.window!!
            val wmlp: WindowManager.LayoutParams = window.attributes
            wmlp.copyFrom(mAlertDialog.window!!.attributes)
            // With BOTTOM gravity, y is an offset up from the bottom edge, so the sheet sits 50
            // pixels above it.
            wmlp.y = 50 //y position
            wmlp.gravity = Gravity.BOTTOM
            window.attributes = wmlp
            mAlertDialog.show()
        }
    }
}
