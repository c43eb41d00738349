/*
 * Draws a speed gauge as a custom View: a 260° border arc open at the bottom, a gradient fill arc
 * whose length follows progressAngle, scale labels around the arc, a small inner arc and a needle
 * bitmap rotated to match the fill. Styling comes from XML attributes read in init or from runtime
 * setters, which push values into the shared Paint objects and call invalidate(). onSizeChanged
 * computes the arc rectangles that onDraw reuses, so drawing relies on a size pass having run
 * first. The layout assumes a square view, since onMeasure reuses the width spec for the height
 * and several bounds use width for vertical extents. Setting progressAngle does not redraw by
 * itself.
 */
package com.utils.antivirustoolkit.ui.info_wifi

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.utils.antivirustoolkit.R

import kotlin.math.cos
import kotlin.math.sin

class Speedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var mode = 0


    /**
     * Stroke width shared by the border and fill arcs; arcBounds is inset by half of it only in
     * onSizeChanged, so changing it after layout leaves the old inset until the next size change.
     */
    @Dimension
    var borderSize = 36f
        set(value) {
            field = value

            borderPaint.strokeWidth = value
            fillPaint.strokeWidth = value

            invalidate()
        }

    @Dimension
    var textGap = 50f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Recomputed on every read from the current size, so both centres are 0 before the first
     * layout.
     */
    private val centerX
        get() = width / 2f

    private val centerY
        get() = height / 2f

    /**
     * This setter recolours four paints, so one call changes the outline and all tick paints
     * together.
     */
    @ColorInt
    var borderColor = Color.parseColor("#E9EFFE")
        set(value) {
            field = value

            borderPaint.color = value
            markerPaint.color = value
            majorTickPaint.color = value
            minorTickPaint.color = value

            invalidate()
        }

    @ColorInt
    var fillColor = Color.parseColor("#285FF6")
        set(value) {
            // A colour other than the default one replaces the default gradient, which would hide it.
            if (value != field) fillPaint.shader = null
            field = value

            fillPaint.color = value
            invalidate()
        }


    @ColorInt
    var textColor = Color.parseColor("#1C1C1C")
        set(value) {
            field = value

            labelPaint.color = value
            valuePaint.color = value
            unitPaint.color = value

            invalidate()
        }
    var metricText = "km/h"
        set(value) {
            field = value
            invalidate()
        }
    val arcBounds = RectF()
    val smallArcBounds = RectF()
    val innerBounds = RectF()
    val textBounds = Rect()

    // Поточний кут, яким заповнюється дуга
    var progressAngle = 220f

    // Максимальне значення шкали
    var maxSpeed = 100


    val borderPaint: Paint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.STROKE

        color = borderColor
        strokeWidth = borderSize

        strokeCap = Paint.Cap.ROUND
    }

    val innerArcPaint: Paint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.STROKE

        color = Color.parseColor("#D9D9D9")
        strokeWidth = 2f

        strokeCap = Paint.Cap.ROUND
    }

    val fillPaint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.STROKE
        // The gradient runs from x 0 to x 500 in canvas pixels, not along the arc; with CLAMP,
        // anything right of x 500 gets the end colour.
        shader = LinearGradient(
            0f,0f,500f,0f,Color.parseColor("#93AFFB"),Color.parseColor("#285FF6"),
            Shader.TileMode.CLAMP)
        strokeWidth = borderSize

        strokeCap = Paint.Cap.ROUND
    }

    val markerPaint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.STROKE

        color = borderColor
        strokeWidth = 4f

        strokeCap = Paint.Cap.ROUND
    }

    val majorTickPaint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.STROKE

        color = borderColor
        strokeWidth = 4f

        strokeCap = Paint.Cap.BUTT
    }

    val minorTickPaint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.STROKE

        color = borderColor
        strokeWidth = 2f

        strokeCap = Paint.Cap.BUTT
    }

    val labelPaint = Paint().apply {
        // The font is loaded once when the paint is built, and only the scale labels use it.
        val bebas = ResourcesCompat.getFont(context, R.font.bebas_neue_regular)

        isAntiAlias = true

        style = Paint.Style.FILL

        color = textColor
        typeface = bebas
        textSize = 50f
    }

    val valuePaint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.FILL

        color = textColor
        textSize = 260f
    }

    val unitPaint = Paint().apply {
        isAntiAlias = true

        style = Paint.Style.FILL

        color = textColor
        textSize = 55f
    }

    val animator = ValueAnimator.ofFloat().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }


    /**
     * This block must stay below the Paint declarations, because the setters it triggers write
     * into those paints and would hit uninitialised fields if it ran earlier.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Speedometer,
            defStyleAttr,
            0
        )

        // If any read throws, the catch swallows it, the attributes after it keep their defaults,
        // and finally still recycles the array.
        try {
            maxSpeed = typedArray.getInt(R.styleable.Speedometer_maxSpeed, maxSpeed)

            borderSize = typedArray.getDimension(R.styleable.Speedometer_borderSize, borderSize)
            textGap = typedArray.getDimension(R.styleable.Speedometer_textGap, textGap)

            metricText = typedArray.getString(R.styleable.Speedometer_metricText) ?: metricText

            borderColor = typedArray.getColor(R.styleable.Speedometer_borderColor, borderColor)

            // When the attribute is absent, the default equals the current field, so the setter
            // keeps the gradient shader instead of clearing it.
            fillColor = typedArray.getColor(R.styleable.Speedometer_fillColor, fillColor)

            textColor = typedArray.getColor(R.styleable.Speedometer_textColor, textColor)

        } catch (e: Exception) {

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Maps a speed linearly onto a counter-clockwise angle in degrees: with maxSpeed 100, speed 0
     * gives 220°, 50 gives 90° and 100 gives -40°. maxSpeed must be non-zero, because with 0 the
     * slope is infinite and speed 0 yields NaN.
     */
    fun speedToAngle(speed: Int): Float = -260f / maxSpeed * speed + 220f

    override fun onDraw(canvas: Canvas) {

        // With maxSpeed 100 this draws 11 labels, at i = 0, 10, ... 100, spaced 26° apart.
        for (i in 0..maxSpeed step 10) {
            // Label text is not linear in i: the position for 90 reads 75 and the one for 50 reads
            // 25. Any i not listed, including values above 100, reads 0.
            val speedString = when (i) {

                100 ->"100"
                90 -> "75"
                80 -> "50"
                70 -> "40"
                60 -> "30"
                50 -> "25"
                40 -> "20"
                30 -> "15"
                20 -> "10"
                10 -> "5"
                else -> "0"
            }

            // Labels sit on a radius of centerX - borderSize - 50; for a 700 px view with border
            // 36 that is 264 px from the centre.
            canvas.apply {
                // 0.017453292f переводить градуси в радіани
                val markerEndX =
                    centerX + (centerX - borderSize - 50f) * cos(
                        speedToAngle(i) * 0.017453292f
                    )

                // The sine is subtracted because canvas y grows downward, which keeps angles
                // counter-clockwise as in speedToAngle.
                val markerEndY =
                    centerY - (centerY - borderSize - 50f) * sin(
                        speedToAngle(
                            i
                        ) * 0.017453292f
                    )

                val textLen = speedString.count()
                labelPaint.getTextBounds(speedString, 0, textLen, textBounds)

                // drawText places text by its baseline, so subtracting the bounds' centre from the
                // anchor centres each label on its point.
                val textCenterX = textBounds.exactCenterX()
                val textCenterY = textBounds.exactCenterY()

                drawText(speedString, markerEndX - textCenterX, markerEndY - textCenterY, labelPaint)

            }
        }

        // Paint order matters: labels first, then the border, the inner arc, the fill over the
        // border and the needle on top. Fill sweep is 220 - progressAngle, so 220 gives an empty
        // arc and -40 gives the full 260°.
        canvas.apply {
            // рисуем дугу контура спидометра
            drawArc(arcBounds, 140f, 260f, false, borderPaint)

            // For a 700 px square, smallArcBounds is a 200 px square centred at (350, 450), so
            // this upper arc's top touches the view centre.
            drawArc(smallArcBounds, 170f, 200f, false, innerArcPaint)

            // recalculate arc sweep angle
            val actualSweepAngle = 220f - progressAngle

            // рисуем дугу заполнения спидометра
            drawArc(arcBounds, 140f, actualSweepAngle, false, fillPaint)

            // The needle is loaded and rasterised again on every draw.
            val needle = ContextCompat.getDrawable(
                context,
                R.drawable.ic_pointer
            )

            val bitmap = when (needle) {
                is BitmapDrawable -> BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_pointer
                )
                is VectorDrawable -> {
                    val vectorBitmap = Bitmap.createBitmap(
                        needle.intrinsicWidth,
                        needle.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val bitmapCanvas = Canvas(vectorBitmap)
                    needle.setBounds(0, 0, bitmapCanvas.width, bitmapCanvas.height)
                    needle.draw(bitmapCanvas)
                    vectorBitmap
                }
                else -> {
                    // error() throws IllegalStateException, so any drawable other than a bitmap or
                    // vector ends drawing with a crash.
                    error("unsupported drawable type")
                }
            }

            // The translation centres the bitmap in the view before rotation.
            val matrix = Matrix().apply {
                // поместить маркер спидометра в пустоту
                setTranslate(
                    (this@Speedometer.width - bitmap.width) / 2f,
                    (this@Speedometer.height - bitmap.height) / 2f
                )
                // Поверните маркер так, чтобы он указывал на правильный угол
                val needleRotationAngle = (260f - progressAngle - 40f) * 0.84615386f - 110f
                // Worked values: progressAngle 220 gives (0)·0.84615386 - 110 = -110°, and -40
                // gives 260·0.84615386 - 110 = 110°. The pivot sits 10% of the bitmap height above
                // its bottom edge, on the vertical centre line.
                postRotate(
                    needleRotationAngle,
                    this@Speedometer.width / 2f,
                    (this@Speedometer.height + bitmap.height) / 2f - (bitmap.height * 0.1f)
                )
            }

            drawBitmap(bitmap, matrix, fillPaint)

        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both measured dimensions come from the width spec, so the height always follows the
        // width.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The stroke is centred on the path, so insetting by half its width keeps the whole border
        // inside the view. The bottom uses width, which relies on the view being square.
        val arcLeftPoint = borderSize / 2f
        val arcTopPoint = borderSize / 2f
        val arcRightPoint = width - borderSize / 2f
        val arcBottomPoint = width - borderSize / 2f

        arcBounds.set(
            arcLeftPoint,
            arcTopPoint,
            arcRightPoint,
            arcBottomPoint
        )

        // Example: width 700 gives a 200 px space and 250 px padding.
        val smallArcSpace = width / 3.5f
        val smallArcPadding = (width - smallArcSpace) / 2f

        smallArcBounds.set(
            smallArcPadding,
            (height - smallArcSpace) / 2f + smallArcSpace / 2,
            (width + smallArcSpace) / 2f,
            (height + smallArcSpace) / 2f + smallArcSpace / 2f
        )


        // Insetting by borderSize + 10 puts this rectangle 10 px inside the border stroke's inner
        // edge.
        innerBounds.set(
            borderSize + 10f,
            borderSize + 10f,
            width - borderSize - 10f,
            width - borderSize - 10f
        )

    }


}
