/*
 * Draws the percentage string centred across the view in two passes: a solid-coloured copy, then a
 * gradient-shaded copy with an inner blur, offset by 2 pixels right and down. Assigning percentage
 * invalidates the view, so the next onDraw paints the new text. Both paints are reconfigured from
 * fixed values on every draw.
 */
package com.utils.antivirustoolkit.ui.progress

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.utils.antivirustoolkit.R

class PercentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =0
) : View(context , attrs , defStyleAttr){

    /**
     * Any string is drawn as given; the setter's invalidate() schedules a redraw with the new
     * value.
     */
    var percentage = "0%"
        set(value) {
            field = value
            invalidate()
        }
    var gradientPaint : Paint = Paint()
    var solidPaint : Paint = Paint()

   override fun onDraw(canvas : Canvas) {

       val font = ResourcesCompat.getFont(context, R.font.lato_bold)
       val matrix = Matrix()
       matrix.preRotate(-1f, width / 2f, height / 2f)
       matrix.setRotate(-1f, width / 2f, height / 2f)

       // The gradient runs from the top-left corner to the view centre, CLAMP holds the end colour
       // beyond that, and the local matrix tilts it by -1 degree around the centre.
       gradientPaint.shader = LinearGradient((0f), (0f), (0.5f * width), (height * 0.5f), Color.parseColor("#2553BF"), Color.parseColor("#2C58C2"), Shader.TileMode.CLAMP).apply {
         setLocalMatrix(matrix)
       }

       gradientPaint.typeface = font
       // 60sp becomes pixels through display density and font scale, e.g. 120px at density 2 and
       // scale 1.
       gradientPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60f, resources.displayMetrics)
       gradientPaint.textAlign = Paint.Align.LEFT
       gradientPaint.maskFilter = BlurMaskFilter(12f, BlurMaskFilter.Blur.INNER)

       solidPaint.color = Color.parseColor("#E61B387E")

       solidPaint.typeface = font
       solidPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60f, resources.displayMetrics)
       solidPaint.textAlign = Paint.Align.LEFT


       val textWidth = solidPaint.measureText(percentage)
       val xPos = (width - textWidth) / 2
       // ascent is negative, so subtracting half of descent+ascent puts the glyphs' middle on the
       // centre line; e.g. height 200, ascent -56, descent 14 gives (100+21)*0.9 = 108.9.
       val yPos = 0.90f * ((height / 2f) - ((solidPaint.descent() + solidPaint.ascent()) / 2))

       canvas.drawText(percentage, xPos, yPos, solidPaint)
       // Drawn second so the gradient copy lies on top of the solid one.
       canvas.drawText(percentage, (xPos + 2f), (yPos + 2f), gradientPaint)

   }

}
