/*
 * Helpers shared by screens: full-screen window setup, short toasts, AlertView bottom-sheet
 * alerts, a custom dialog pinned to the screen bottom, and formatting of prices, currency text and
 * clock-style numbers. The object keeps no state. Each call works only on its arguments. Alerts
 * report button taps to a caller lambda as a string, so callers branch on that string.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.example.tridentmacbookpro.pickmelocals.R
import com.irozon.alertview.AlertActionStyle
import com.irozon.alertview.AlertStyle
import com.irozon.alertview.AlertView
import com.irozon.alertview.objects.AlertAction

import java.util.Locale

object Utils {

    /**
     * Hides the status bar. Call it before the activity sets its content view, because the API 15
     * and below branch uses requestWindowFeature, which Android rejects once content is set.
     */
    fun hideStatusBar(myActivityReference: Activity) {
        myActivityReference.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val SDK_INT = Build.VERSION.SDK_INT
        // API 16 and above takes this branch and sets decor-view flags. On older devices it takes
        // the else branch and drops the title bar.
        if (SDK_INT > 15) {
            myActivityReference.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val decorView2: View = myActivityReference.window.decorView
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content lay out behind the status bar.
            // IMMERSIVE keeps the bars hidden until the user swipes.
            decorView2.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        } else {
            myActivityReference.requestWindowFeature(Window.FEATURE_NO_TITLE)
            myActivityReference.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun showToastMessage(activity: Context?, message: String) {
        // A null context skips the toast silently rather than failing.
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }

    }

    fun showAlertWithoutButton(activity :AppCompatActivity,title: String,message: String){
        AlertView(title,message,AlertStyle.BOTTOM_SHEET).show(activity)
    }

    /**
     * The callback receives Constant.okay or Constant.cancel, depending on which button was
     * tapped.
     */
    fun showAlertWithButtoon(activity :AppCompatActivity,title: String,message: String,callback: (String) -> Unit){
        AlertView(title,message,AlertStyle.BOTTOM_SHEET).also {

            it.addAction(AlertAction(AlertActions.okay, AlertActionStyle.DEFAULT) {
                callback.invoke(Constant.okay)
            })
            it.addAction(AlertAction(AlertActions.cancel, AlertActionStyle.NEGATIVE) {
                callback.invoke(Constant.cancel)
            })
        }.show(activity)
    }

    /**
     * The callback receives the tapped button's own title, so callers compare it with the titles
     * they passed. If both titles are equal, the two buttons cannot be told apart.
     */
    fun showAlertForClearCartWithButton(activity :AppCompatActivity,title: String,message: String,firstBtnTitle: String, secondBtnTitle: String, callback: (String) -> Unit){
        AlertView(title,message,AlertStyle.BOTTOM_SHEET).also {
            it.addAction(AlertAction(firstBtnTitle, AlertActionStyle.DEFAULT) {
                callback.invoke(firstBtnTitle)
            })
            it.addAction(AlertAction(secondBtnTitle, AlertActionStyle.NEGATIVE) {
                callback.invoke(secondBtnTitle)
            })
        }.show(activity)
    }

    /**
     * Puts the currency symbol and the amount on a new line. For example, "Total $ 12" with "$"
     * gives "Total \n$12". str must contain currencySymbol, otherwise per[1] is out of range. Text
     * after a second occurrence of the symbol is dropped.
     */
    fun splitString(str: String, currencySymbol: String): String? {
        val per = str.split(currencySymbol)
        return per[0] + "\n" + currencySymbol + per[1].trim()
    }

    /**
     * Parses price and formats it with two decimals, so "3.5" becomes "3.50". Locale.US keeps a
     * dot as the decimal separator. Non-numeric input throws NumberFormatException.
     */
    fun setLastTwoDecimalvalues(price: String): String {
        return String.format(Locale.US, "%.2f", price.toDouble())
    }

    /**
     * Pads each part to two digits, so (1, 5, 9) gives "01:05:09". Values of 100 or more print in
     * full. Unlike the price helpers, this uses the default locale.
     */
    fun setvaluesBeforeZero(n1: Long, n2: Long, n3: Long) = String.format("%02d:%02d:%02d", n1.toInt(), n2.toInt(), n3.toInt())

    fun setDoubleLastTwoDecimalvalues(price: Double): String {
        return String.format(Locale.US, "%.2f", price)
    }

    fun showAlertWithOKButton(activity :AppCompatActivity,title: String,message: String,callback: (String) -> Unit){
        AlertView(title,message,AlertStyle.BOTTOM_SHEET).also {

            it.addAction(AlertAction(AlertActions.okay, AlertActionStyle.DEFAULT) {
                callback.invoke(Constant.okay)
            })

        }.show(activity)
    }

    /**
     * Inflates R.layout.bottom_alert, which must contain TextViews with ids title and error_msg.
     * It then shows the dialog and returns it so the caller can dismiss it.
     */
    fun ShowBottomSheet(context: Context, title: String, content: String): Dialog {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.bottom_alert, null)
        val ad = AlertDialog.Builder(context).setView(view).create()
        val text = view.findViewById<View>(R.id.title) as TextView
        val error_msg = view.findViewById<View>(R.id.error_msg) as TextView
        text.text = title
        error_msg.text = content
        // alertDialog and window refer to the same dialog window.
        val alertDialog = ad.window
        val window = ad.window
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog!!.setWindowAnimations(R.style.animation)

        // set layout at the below of the screen
        val wlp = window.attributes
        wlp.copyFrom(alertDialog.attributes)
        // With BOTTOM gravity, y is an offset of 50 pixels up from the bottom edge.
        wlp.y = 50
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        ad.show()
        return ad
    }

    fun splitStringBuy1Get1(str: String): String? {
        return "Buy 1"+"\nGet 1"
    }



}
