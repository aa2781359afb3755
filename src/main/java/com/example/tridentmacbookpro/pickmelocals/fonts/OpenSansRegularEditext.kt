package com.example.tridentmacbookpro.pickmelocals.fonts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.example.tridentmacbookpro.pickmelocals.utils.FontCache

/**
 * An edit text that sets its typeface from assets/fonts/opensansregular.ttf.
 * A missing asset keeps the default typeface.
 */
class OpenSansRegularEditext @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    init {
        FontCache.getTypeface("fonts/opensansregular.ttf", context)?.let { typeface = it }
    }
}
