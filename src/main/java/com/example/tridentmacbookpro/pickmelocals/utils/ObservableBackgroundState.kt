package com.example.tridentmacbookpro.pickmelocals.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable

/**
 * A bindable background and visibility for a view, applied by the binding adapters in
 * ObservableBackground.kt (setBackground, setVisibility); every change rebinds.
 * Visibility codes: [visible] 1 shows the view, 0 removes it (GONE); otherwise [signupvisible] 1
 * shows it; anything else leaves it INVISIBLE.
 */
class ObservableBackground : BaseObservable() {
    var mDrawableResource: Int? = null
    var mColorResource: Int? = null
    var mColorValue: Int? = null
    var mDrawable: Drawable? = null
    var mBitmap: Bitmap? = null
    var visible: Int? = null
    var signupvisible: Int? = null

    /** The same code as [visible], for callers that assign it as a property. */
    var visibility: Int?
        get() = visible
        @JvmName("updateVisibility") set(value) {
            visible = value
            notifyChange()
        }

    fun setVisibility(value: Int) {
        visibility = value
    }

    fun setSingupVisibleVisibility(value: Int) {
        signupvisible = value
        notifyChange()
    }

    /** A drawable resource for the background; 0 clears it. */
    fun setDrawableResource(resId: Int) {
        mDrawableResource = resId
        notifyChange()
    }
}
