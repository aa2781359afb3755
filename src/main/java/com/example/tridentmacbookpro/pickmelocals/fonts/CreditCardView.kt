package com.example.tridentmacbookpro.pickmelocals.fonts

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.example.tridentmacbookpro.pickmelocals.utils.FontCache

/**
 * The card-number field of the add-card screen: digits only, at most 19 of them (the longest card
 * numbers), in Open Sans Regular from assets/fonts/opensansregular.ttf. The text stays plain
 * digits, as Card.Builder receives it unchanged.
 */
class CreditCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    init {
        FontCache.getTypeface("fonts/opensansregular.ttf", context)?.let { typeface = it }
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(19))
    }
}
