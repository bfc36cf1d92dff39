// Stand-in for this project, not the published ReadMoreTextView widget: a TextView that shows its
// text cut to the trim lines with the collapsed label, and the whole text with the
// expanded label after a tap on the label. Its resources are the ones com.pelverex.readmoretextview.R
// names, declared in stubs/res/values/readmoretextview.xml.
package com.colormoon.readmoretextview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelverex.readmoretextview.R

class ReadMoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /** False while TextView's constructor sets the layout's text, before the fields below exist. */
    private var ready = false
    private var fullText: CharSequence = ""
    private var bufferType = BufferType.NORMAL
    private var expanded = false
    private var collapsedText: CharSequence = context.getText(R.string.read_more)
    private var expandedText: CharSequence = context.getText(R.string.read_less)
    private var collapsedTextColor = ContextCompat.getColor(context, R.color.show_more)
    private var expandedTextColor = ContextCompat.getColor(context, R.color.show_less)
    private var trimLines = 2

    init {
        // Makes the label's ClickableSpan answer taps.
        movementMethod = LinkMovementMethod.getInstance()
        fullText = text
        ready = true
        refresh()
    }

    fun setCollapsedText(collapsedText: CharSequence) {
        this.collapsedText = collapsedText
        refresh()
    }

    fun setExpandedText(expandedText: CharSequence) {
        this.expandedText = expandedText
        refresh()
    }

    /** Takes a colour resource id. */
    fun setCollapsedTextColor(colorResId: Int) {
        collapsedTextColor = ContextCompat.getColor(context, colorResId)
        refresh()
    }

    /** Takes a colour resource id. */
    fun setExpandedTextColor(colorResId: Int) {
        expandedTextColor = ContextCompat.getColor(context, colorResId)
        refresh()
    }

    fun setTrimLines(trimLines: Int) {
        this.trimLines = trimLines
        refresh()
    }

    /** The text given here is the whole text; what shows is cut from it. */
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ready) {
            super.setText(text, type)
            return
        }
        fullText = text ?: ""
        bufferType = type ?: BufferType.NORMAL
        refresh()
    }

    /** Cutting by lines needs the width, so the text is cut again once the width is known or changes. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) post { refresh() }
    }

    private fun refresh() {
        super.setText(shownText(), bufferType)
    }

    private fun shownText(): CharSequence {
        val end = trimEnd() ?: return fullText
        if (expanded) {
            return withLabel(fullText, expandedText, expandedTextColor)
        }
        return collapsed(end)
    }

    private fun collapsed(end: Int): CharSequence =
        withLabel(SpannableStringBuilder(fullText, 0, end).append(ELLIPSIS), collapsedText, collapsedTextColor)

    /** The offset where the collapsed text is cut, or null when the whole text fits. */
    private fun trimEnd(): Int? {
        val width = width - totalPaddingLeft - totalPaddingRight
        if (width <= 0) return null
        val layout = layout(fullText, width)
        if (layout.lineCount <= trimLines) return null
        // The cut moves back from the end of the last shown line until the ellipsis and the label
        // fit on that line too.
        var end = layout.getLineVisibleEnd(trimLines - 1)
        while (end > 0 && layout(collapsed(end), width).lineCount > trimLines) end--
        return end
    }

    /** [text] laid out at [width] as this view lays out its own text. */
    private fun layout(text: CharSequence, width: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .setBreakStrategy(breakStrategy)
            .setHyphenationFrequency(hyphenationFrequency)
            .build()

    private fun withLabel(text: CharSequence, label: CharSequence, color: Int): CharSequence {
        val shown = SpannableStringBuilder(text).append(context.getString(R.string.space))
        val start = shown.length
        shown.append(label)
        shown.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                refresh()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return shown
    }

    private companion object {
        const val ELLIPSIS = "\u2026"
    }
}
