package com.utils.antivirustoolkit.ui.info_wifi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The Wi-Fi screen's line chart: the values as a line over a gradient fill, the x labels below and
 * the largest value, through the labels formatter, at the top left.
 */
class LineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var values: List<Pair<String, Float>> = emptyList()
    private var formatter: (Float) -> String = { it.toString() }
    private var fillColors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.parseColor("#285FF6")
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * resources.displayMetrics.density }

    fun setLabelsColor(color: Int) {
        labelPaint.color = color
        invalidate()
    }

    fun setLabelsSize(size: Int) {
        labelPaint.textSize = size.toFloat()
        invalidate()
    }

    fun setLabelsFormatter(formatter: (Float) -> String) {
        this.formatter = formatter
        invalidate()
    }

    fun setGradientFillColors(colors: IntArray) {
        fillColors = colors
        invalidate()
    }

    fun setValues(values: List<Pair<String, Float>>) {
        this.values = values
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty() || width == 0 || height == 0) return
        val labelHeight = labelPaint.textSize * 1.5f
        val top = labelHeight
        val bottom = height - labelHeight
        val max = values.maxOf { it.second }.takeIf { it > 0f } ?: 1f
        val step = if (values.size > 1) width.toFloat() / (values.size - 1) else 0f
        val line = Path()
        values.forEachIndexed { i, (label, value) ->
            val x = i * step
            val y = bottom - (bottom - top) * value / max
            if (i == 0) line.moveTo(x, y) else line.lineTo(x, y)
            if (label.isNotEmpty()) canvas.drawText(label, x, height.toFloat(), labelPaint)
        }
        val fill = Path(line).apply {
            lineTo((values.size - 1) * step, bottom)
            lineTo(0f, bottom)
            close()
        }
        fillPaint.shader = LinearGradient(0f, top, 0f, bottom, fillColors, null, Shader.TileMode.CLAMP)
        canvas.drawPath(fill, fillPaint)
        canvas.drawPath(line, linePaint)
        canvas.drawText(formatter(max), 0f, labelPaint.textSize, labelPaint)
    }
}
