/*
 * Shows and hides a blocking progress dialog. It uses dark grey 15-unit message text, the app's
 * orange progress colour and a white background.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import cn.xyiio.fuckprogress.FuckProgress

import com.example.tridentmacbookpro.pickmelocals.R

object Loading {

    fun show(progress : FuckProgress, text: String , context: Context){

        progress.messageText = text
        progress.messageTextColor = Color.DKGRAY
        progress.messageTextSize = 15f
        progress.progressColor = ContextCompat.getColor(context, R.color.Orange_Gamboge)
        progress.backgroundColor =  Color.WHITE
        // With cancel disabled, the user cannot dismiss the dialog, so every show needs a matching
        // hide call.
        progress.canCancel =  false

        progress.show()
    }

    fun hide(progress : FuckProgress){
        progress.dismiss()
    }
}
