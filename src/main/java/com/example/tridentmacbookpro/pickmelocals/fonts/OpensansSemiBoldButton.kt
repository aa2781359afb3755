package com.example.tridentmacbookpro.pickmelocals.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.example.tridentmacbookpro.pickmelocals.utils.FontCache

/**
 * A button that sets its typeface from assets/fonts/opensanssemibold.ttf.
 * A missing asset keeps the default typeface.
 */
class OpensansSemiBoldButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    init {
        FontCache.getTypeface("fonts/opensanssemibold.ttf", context)?.let { typeface = it }
    }
}
