/*
 * Adds every touch to one Path that is never reset and redraws the whole path on each invalidate,
 * so the drawing only grows. setStrokeWidth changes past strokes as well as new ones, because one
 * Paint draws everything.
 */
package com.modulbase.sensorcontrol.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A view the user draws on with a finger, for the touch-screen test: every stroke stays on screen, so
 * the parts of the screen that did not answer to touch are left blank. Each new touch is reported to
 * the listener.
 */
class DrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#8042A5F5")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 24f
    }
    private var listener: (() -> Unit)? = null

    fun setStrokeWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                // A dot, so that a tap without a move shows too.
                path.lineTo(event.x, event.y)
                listener?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                // The historical points are the positions batched since the last move event, and
                // joining them too keeps a fast stroke from being drawn as coarse straight
                // segments.
                for (i in 0 until event.historySize) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                path.lineTo(event.x, event.y)
            }
            // ACTION_UP adds no point. Returning true for ACTION_DOWN is what makes the view
            // receive the move events that follow.
            MotionEvent.ACTION_UP -> performClick()
            else -> return false
        }
        invalidate()
        return true
    }
}
