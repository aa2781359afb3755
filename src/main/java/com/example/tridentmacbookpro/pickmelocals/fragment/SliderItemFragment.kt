/*
 * Builds one intro slider page in code: newInstance stores a page index in the arguments, and
 * onCreateView reads it back, picks the title and text from PAGES and stacks them, centred, in a
 * padded vertical layout.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansBoldTextView
import com.example.tridentmacbookpro.pickmelocals.fonts.OpensansRegularTextView

/**
 * One page of the login screen's intro slider (SliderPagerAdapter, pages 0 to 2): a title and a
 * line of text, built in code.
 */
class SliderItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument gives page 0, and an out-of-range index is clamped, so 5 shows the
        // last page and -1 the first.
        val page = PAGES[(arguments?.getInt(ARG_POSITION) ?: 0).coerceIn(0, PAGES.size - 1)]
        val context = inflater.context
        // 24dp in pixels: at density 2.0 this is 48, and the body text gets half of it, 24, as top
        // padding.
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            addView(OpensansBoldTextView(context).apply {
                text = page.first
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            })
            addView(OpensansRegularTextView(context).apply {
                text = page.second
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setPadding(0, pad / 2, 0, 0)
            })
        }
    }

    companion object {
        private const val ARG_POSITION = "position"
        private val PAGES = listOf(
            "Shop local" to "Groceries and meals from the stores around you",
            "Delivered to your door" to "Choose a delivery slot or collect it yourself",
            "Offers and rewards" to "Save with deals, coupons and Spend N Save points"
        )

        /**
         * Storing the index in the arguments lets it survive the system recreating the fragment.
         */
        fun newInstance(position: Int) = SliderItemFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
