/*
 * Draws text as a block quote by painting a gray bar in each line's leading margin and indenting
 * the text by the bar width plus spacing. The layout reserves room through getLeadingMargin and
 * then calls the two draw methods for each line with a shared Paint. Each draw method puts back
 * the Paint settings it changes.
 */
package ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import android.text.style.LineBackgroundSpan

/**
 * indent is the bar width and spacing the gap between the bar and the text, so the defaults of 5
 * and 5f give a 10-pixel margin.
 */
class BlockQuoteSpan(
    private val indent: Int = 5,
    private val spacing: Float = 5f
): LeadingMarginSpan, LineBackgroundSpan {
    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        // The color is restored afterwards so that text drawn later with this shared Paint keeps
        // its own color.
        val oldColor = paint.color
        paint.color = android.graphics.Color.TRANSPARENT
        canvas.drawRect(16843180F, top.toFloat(), 16843184F, bottom.toFloat(), paint)
        paint.color = oldColor
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Style and color are saved because the Paint is shared with the text; otherwise FILL and
        // GRAY would carry over into later drawing.
        val oldStyle = paint.style
        val oldColor = paint.color

        paint.style = Paint.Style.FILL
        paint.color = android.graphics.Color.GRAY

        // The bar starts at the margin's x; the right edge adds indent times dir, so in
        // right-to-left layouts (dir is -1) the bar extends leftwards from there.
        canvas.drawRect(x.toFloat(),
            top.toFloat(), (x + indent*dir).toFloat(), bottom.toFloat(), paint);

        paint.style = oldStyle
        paint.color = oldColor
    }

    /**
     * The sum is truncated only after adding, so indent 5 with spacing 2.7f reserves 7 pixels.
     */
    override fun getLeadingMargin(first: Boolean): Int = (indent + spacing).toInt()

}
