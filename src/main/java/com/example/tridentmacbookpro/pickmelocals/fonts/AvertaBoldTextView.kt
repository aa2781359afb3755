package com.example.tridentmacbookpro.pickmelocals.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.example.tridentmacbookpro.pickmelocals.utils.FontCache

/**
 * A text view that sets its typeface from assets/fonts/avertabold.ttf.
 * A missing asset keeps the default typeface.
 */
class AvertaBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        FontCache.getTypeface("fonts/avertabold.ttf", context)?.let { typeface = it }
    }
}
