// Stand-in for this project, not the published EasyRatingView library: a view that draws its rating
// as a row of full and empty drawables.
package com.aids61517.easyratingview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Draws [STARS] drawables in a row, [spacing] pixels apart: the full drawable for each whole point of
 * [rating], a clipped full drawable over the empty one for the fraction, and the empty drawable for
 * the rest. Nothing shows until both drawables are set.
 */
class EasyRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var fullDrawable: Drawable? = null
    private var emptyDrawable: Drawable? = null

    var rating = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** The gap between two drawables, in pixels. */
    var spacing = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    fun setFullDrawableResourceId(resId: Int) {
        fullDrawable = ContextCompat.getDrawable(context, resId)
        requestLayout()
        invalidate()
    }

    fun setEmptyDrawableResourceId(resId: Int) {
        emptyDrawable = ContextCompat.getDrawable(context, resId)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val star = emptyDrawable
        val width = if (star == null) 0 else STARS * star.intrinsicWidth + (STARS - 1) * spacing
        val measuredWidth = resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec)
        val height = if (star == null) 0 else starWidth(measuredWidth) * star.intrinsicHeight / star.intrinsicWidth
        setMeasuredDimension(measuredWidth, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    /** A row wider than the view is shrunk to fit it; the drawables keep their shape. */
    private fun starWidth(viewWidth: Int): Int {
        val star = emptyDrawable ?: return 0
        val room = (viewWidth - paddingLeft - paddingRight - (STARS - 1) * spacing) / STARS
        return minOf(star.intrinsicWidth, room).coerceAtLeast(0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val empty = emptyDrawable ?: return
        val full = fullDrawable ?: return
        val w = starWidth(width)
        val h = w * empty.intrinsicHeight / empty.intrinsicWidth
        for (i in 0 until STARS) {
            val left = paddingLeft + i * (w + spacing)
            empty.setBounds(left, paddingTop, left + w, paddingTop + h)
            empty.draw(canvas)
            // A NaN rating fills nothing; an infinite one fills every drawable.
            val fill = rating - i
            if (fill > 0f) {
                full.setBounds(left, paddingTop, left + w, paddingTop + h)
                canvas.save()
                canvas.clipRect(left.toFloat(), paddingTop.toFloat(), left + w * minOf(fill, 1f), (paddingTop + h).toFloat())
                full.draw(canvas)
                canvas.restore()
            }
        }
    }

    private companion object {
        /** The app's ratings run from 0 to 10. */
        const val STARS = 10
    }
}
