// Stands in for SegmentedButton (com.addisonelliott.segmentedbutton): a row of child buttons of
// which one is selected; clicking a child selects it and tells the listener.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/** The group; its children (any views, usually [SegmentedButton]s) are the segments, left to right. */
class SegmentedButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private var selected = 0
    private var listener: OnPositionChangedListener? = null

    /** The index of the selected segment. */
    val position: Int get() = selected

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setPosition(indexOfChild(it), true) }
        mark(child, indexOfChild(child) == selected)
    }

    /** Selects the segment at [position]; the listener hears of it when the position changes. */
    fun setPosition(position: Int, animate: Boolean) {
        val changed = position != selected
        selected = position
        for (i in 0 until childCount) mark(getChildAt(i), i == position)
        if (changed) listener?.onPositionChanged(position)
    }

    fun setOnPositionChangedListener(listener: OnPositionChangedListener) {
        this.listener = listener
    }

    private fun mark(child: View, on: Boolean) {
        child.isSelected = on
        child.setBackgroundColor(if (on) Color.parseColor("#F39C12") else Color.parseColor("#EEEEEE"))
        (child as? TextView)?.setTextColor(if (on) Color.WHITE else Color.DKGRAY)
    }
}

/** One segment: a centred label (android:text); give it layout_weight 1 for an equal share. */
class SegmentedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
}
