/*
 * Data-binding adapters apply an ObservableBackground to a view. One picks a single background
 * source by a fixed order of precedence. The other maps the observable's visibility flags to a
 * View visibility state. When several fields are set at once, the order of the checks decides
 * which one is used, and no error is raised.
 */
package com.example.tridentmacbookpro.pickmelocals.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

/**
 * Sources are checked in this order: drawable resource, color resource, raw color value, drawable,
 * bitmap. The first non-null one wins, so if both a color resource and a color value are set, the
 * resource is used. When none is set, resource 0 clears the background.
 */
@BindingAdapter("android:background")
fun setBackground(view : View, observable: ObservableBackground) {
    if(observable.mDrawableResource!=null){
        if (observable.mDrawableResource != null) {
            view.setBackgroundResource(observable.mDrawableResource?:0)
        }
    } else if (observable.mColorResource != null) {
        if (observable.mColorResource != null) {
            val colorId = observable.mColorResource
            // mColorResource holds a resource id, which is resolved through the view's context
            // into a color int.
            val color = ContextCompat.getColor(view.context, colorId ?: 0)
            view.setBackgroundColor(color)
        }
    } else if (observable.mColorValue != null) {
        if (observable.mColorValue != null) {
            val color = observable.mColorValue
            view.setBackgroundColor(color ?: 0)
        }
    } else if (observable.mDrawable != null) {
        if (observable.mDrawable != null) {
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN -> {
                    view.setBackgroundDrawable(observable.mDrawable)
                }
                else -> {
                    view.background = observable.mDrawable
                }
            }
        }
    } else if (observable.mBitmap != null) {
        if (observable.mBitmap != null) {
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN -> {
                    view.setBackgroundDrawable(BitmapDrawable(observable.mBitmap))
                }
                else -> {
                    view.background = BitmapDrawable(view.context.resources, observable.mBitmap)
                }
            }
        }
    } else {
        view.setBackgroundResource(0)
    }
}

@BindingAdapter("android:visibility")
fun setVisibility(view: View,observable: ObservableBackground){
    // visible takes priority: 1 shows the view and 0 removes it from layout. signupvisible is read
    // only when visible is null or another value. For example, visible=2 with signupvisible=1
    // gives VISIBLE, and signupvisible=0 gives INVISIBLE.
    if (observable.visible != null && observable.visible == 1)
        view.visibility = View.VISIBLE
    else if (observable.visible != null && observable.visible == 0)
        view.visibility = View.GONE

    else if (observable.signupvisible != null && observable.signupvisible == 1)
        view.visibility = View.VISIBLE

    else
        view.visibility = View.INVISIBLE
}
