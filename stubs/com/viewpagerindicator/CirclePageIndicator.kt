// Stands in for ViewPagerIndicator's CirclePageIndicator (com.viewpagerindicator) on the AndroidX
// ViewPager: one circle per page, the current page's filled dark, the others light.
package com.viewpagerindicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var pager: ViewPager? = null
    private var current = 0
    private val radius = 4 * resources.displayMetrics.density
    private val gap = 3 * radius
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val count get() = pager?.adapter?.count ?: 0
    private val redraw = object : DataSetObserver() {
        override fun onChanged() {
            requestLayout()
            invalidate()
        }
    }
    private val follow = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    /** Follows [view]'s pages; the adapter, if set later, is read when drawing. */
    fun setViewPager(view: ViewPager) {
        pager?.removeOnPageChangeListener(follow)
        pager = view
        current = view.currentItem
        view.addOnPageChangeListener(follow)
        // A pager without an adapter is accepted and drawn as zero circles, whereas the library's
        // setViewPager throws IllegalStateException.
        view.adapter?.registerDataSetObserver(redraw)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + (if (count > 0) (count * 2 * radius + (count - 1) * (gap - 2 * radius)) else 0f)
        val height = paddingTop + paddingBottom + 2 * radius + 2
        setMeasuredDimension(resolveSize(width.toInt() + 1, widthMeasureSpec), resolveSize(height.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val span = (count - 1) * gap
        val startX = paddingLeft + (width - paddingLeft - paddingRight - span) / 2f
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            // Colors and radius are fixed here and the XML attributes go only to View, while the
            // library reads fill, page and stroke colors and radius from them.
            paint.color = if (i == current) Color.parseColor("#555555") else Color.parseColor("#CCCCCC")
            canvas.drawCircle(startX + i * gap, y, radius, paint)
        }
    }
}
