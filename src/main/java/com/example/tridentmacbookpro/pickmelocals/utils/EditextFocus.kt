package com.example.tridentmacbookpro.pickmelocals.utils

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Focus handling of the add-card fields: a field that gains focus drops the error of its
 * [layout] and puts the cursor at the end of its text.
 */
class EditextFocus(private val editText: EditText, private val layout: TextInputLayout) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            layout.error = null
            editText.setSelection(editText.text?.length ?: 0)
        }
    }
}
