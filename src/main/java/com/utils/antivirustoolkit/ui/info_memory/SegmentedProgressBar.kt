/*
 * A custom View that draws a horizontal bar split into segments, laid left to right, each as wide
 * as the view width times the segment's weight. Each segment is filled with a gradient between its
 * two colors and outlined with a white stroke. Only the left end of the first segment and the
 * right end of the last are rounded. InfoMemoryFragment supplies the segments, with weights that
 * sum to 1.
 */
package com.utils.antivirustoolkit.ui.info_memory

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import unnamed.GradientSegment

class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Whatever value is set here is replaced at the start of every onDraw by 4 dp.
     */
    var cornerRadius = 43f
    
    private val fillPaint = Paint()
    var strokePaint =  Paint()
    var segments: List<GradientSegment> = emptyList()

    /**
     * Built before layout, while height is still 0, so top stays 0 and onDraw resets bottom for
     * each segment.
     */
    private val bounds = RectF(0f, 0f, 0f, height.toFloat())

    override fun onDraw(canvas: Canvas) {
        // 4 dp truncated to whole pixels, so a density of 2.75 gives 11.
        cornerRadius =
            (4 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        var startX = 0f
    
        val lastIndex = segments.lastIndex
        segments.forEachIndexed { index, segment ->

            val gradient = LinearGradient(
                0f, 0f, 5f, height.toFloat(),
                intArrayOf(segment.endColor, segment.startColor),
                null,
                Shader.TileMode.CLAMP
            )
            // The gradient runs from (0, 0) to (5, height), almost vertically, from endColor at
            // the top to startColor at the bottom, with clamping past the ends.
            fillPaint.shader = gradient

            // With a width of 1000 and weights 0.63 and 0.37, the segments are 630 and 370 wide,
            // and the second starts at x = 630.
            val segmentLength = width * segment.weight

            bounds.left = startX
            bounds.right = startX + segmentLength
            bounds.bottom = height.toFloat()

            var radiusRight = 0f
            var radiusLeft = 0f

            strokePaint.style = Paint.Style.STROKE
            strokePaint.color = Color.WHITE
            // 1 dp truncated to whole pixels, so a density of 2.75 gives a 2 px outline.
            strokePaint.strokeWidth = (1 * Resources.getSystem().displayMetrics.density).toInt().toFloat()

            // Only the outer corners of the first and last segments are rounded
            if (index == 0) {
                radiusLeft = cornerRadius
            }
            if (index == lastIndex) {
                radiusRight = cornerRadius
            }

            // The same outline is drawn twice, fill first and stroke second, so the white border
            // sits on top of the fill.
            canvas.drawPath(
                roundedRectPath(bounds, radiusLeft, radiusRight, radiusLeft, radiusRight),
                fillPaint
            )
            canvas.drawPath(
                roundedRectPath(bounds, radiusLeft, radiusRight, radiusLeft, radiusRight),
                strokePaint
            )
            startX += segmentLength
        }
       
    }

    /**
     * Traces the outline clockwise from the top edge, giving each corner its own radius and
     * clamping negative radii to 0. Each rounded corner is a quarter arc inside a square twice the
     * radius wide, and a radius of 0 collapses the arc into a square corner.
     */
    private fun roundedRectPath(
        rect: RectF,
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ): Path {
        val topLeft = if (topLeft < 0) 0f else topLeft
        val topRight = if (topRight < 0) 0f else topRight
        val bottomLeft = if (bottomLeft < 0) 0f else bottomLeft
        val bottomRight = if (bottomRight < 0) 0f else bottomRight

        val path = Path()
        path.moveTo(rect.left + topLeft, rect.top)
        path.lineTo(rect.right - topRight, rect.top)
        // Sweep angles follow Android's convention: -90 to 0 is the top-right corner, 0 to 90 the
        // bottom-right, 90 to 180 the bottom-left and 180 to 270 the top-left, where the path ends
        // back at its start.
        path.arcTo(
            RectF(
                rect.right - topRight * 2,
                rect.top,
                rect.right,
                rect.top + topRight * 2
            ), -90f, 90f
        )
        path.lineTo(rect.right, rect.bottom - bottomRight)
        path.arcTo(
            RectF(
                rect.right - bottomRight * 2,
                rect.bottom - bottomRight * 2,
                rect.right,
                rect.bottom
            ), 0f, 90f
        )
        path.lineTo(rect.left + bottomLeft, rect.bottom)
        path.arcTo(
            RectF(
                rect.left,
                rect.bottom - bottomLeft * 2,
                rect.left + bottomLeft * 2,
                rect.bottom
            ), 90f, 90f
        )
        path.lineTo(rect.left, rect.top + topLeft)
        path.arcTo(
            RectF(
                rect.left,
                rect.top,
                rect.left + topLeft * 2,
                rect.top + topLeft * 2
            ), 180f, 90f
        )

        return path
    }
}
