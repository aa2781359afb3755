/*
 * Holds login screen state: an observable anim_flag for data binding and four slide animations
 * loaded once from resources at construction. verifyNumber opens the app's progress dialog using
 * the stored context.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.loginactivity.viewmodel

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.utils.ProgressDialog

class LoginViewModel(val context: Context) : ViewModel() {
    /**
     * Starts at 0; ObservableField lets bound layouts update when set() changes it.
     */
    val anim_flag = ObservableField(0)
    internal var animations: IntArray
    internal var animationInRight: Animation?
    internal var animationOutRight: Animation?
    internal var animationInLeft: Animation?
    internal var animationOutLeft: Animation?


    init {
        // The array order fixes the indexes used below: 0 in-left, 1 in-right, 2 out-left, 3
        // out-right, so index 1 gives slide_in_right for animationInRight.
        animations = intArrayOf(
            R.anim.slide_in_left,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_out_right
        )
        animationInRight = AnimationUtils.loadAnimation(context, animations[1])
        animationOutRight = AnimationUtils.loadAnimation(context, animations[3])
        animationInLeft = AnimationUtils.loadAnimation(context, animations[0])
        animationOutLeft = AnimationUtils.loadAnimation(context, animations[2])

    }

    fun verifyNumber(
        phonNumbe: String,
        view: View,
        view1: View
    ) {
        ProgressDialog.setDialog(context)

    }


}
