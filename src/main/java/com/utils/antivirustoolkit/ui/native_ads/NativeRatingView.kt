/*
 * Shows a row of star images and turns horizontal touches into a fractional rating. A touch or
 * setRating stores the value, and updateStars then swaps each star between the filled and empty
 * drawables by comparing its index with the whole part of the rating. setDrawableResourceAssetMap
 * changes those two drawables and redraws.
 */
package com.utils.antivirustoolkit.ui.native_ads

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.utils.antivirustoolkit.R
import unnamed.RatingCallback

/**
 * Star views are created once, here; starCount is read only from the starCount layout attribute and
 * defaults to 5, and nothing after init adds or removes stars.
 */
class NativeRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var starCount = 5
    private var rating = 0F
    private val starViews = ArrayList<ImageView>()
    private var filledResId = R.drawable.ic_big_start_full
    private var emptyResId = R.drawable.ic_big_start_empty
    var canRate = true

    init {
        orientation = LinearLayout.HORIZONTAL
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NativeRatingView)
            starCount = typedArray.getInt(R.styleable.NativeRatingView_starCount, 5)
            typedArray.recycle()
        }
        removeAllViews()
        starViews.clear()
        for (i in 0 until starCount) {
            val imageView = ImageView(context)
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1F
            layoutParams.marginEnd = 2
            layoutParams.marginStart = 2
            imageView.layoutParams = layoutParams
            imageView.setImageResource(emptyResId)
            imageView.tag = i
            addView(imageView)
            starViews.add(imageView)
        }
    }

    /**
     * Only the whole part of the rating counts: a rating of 2.9 fills stars 0 and 1 and leaves the
     * rest empty.
     */
    fun updateStars() {
        val currentRating = rating.toInt()
        for (i in 0 until starCount) {
            val imageView = starViews[i]
            if (i < currentRating) {
                imageView.setImageResource(filledResId)
            } else {
                imageView.setImageResource(emptyResId)
            }
        }
    }

    // Callbacks are not supported: the getter always returns null and the setter ignores its value
    var callback: RatingCallback?
        get() = null
        set(value) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the gesture to the parent view while rating is switched off.
        if (!canRate) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // The slot width uses integer division; with width 500 and 5 stars each slot is 100,
            // so x = 250 gives rating 2.5, which shows two filled stars.
            val newRating = (event.x / (width / starCount)).coerceIn(0F, starCount.toFloat())
            if (newRating != rating) {
                rating = newRating
                updateStars()
            }
            // Consuming ACTION_DOWN is what keeps later ACTION_MOVE events coming, so dragging
            // keeps updating the rating.
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setRate(rate: Boolean) {
        canRate = rate
    }

    fun getRating(): Float {
        return rating
    }

    fun setRating(rating: Float) {
        // Values outside 0..starCount are clamped, so with five stars -1 becomes 0 and 7 becomes
        // 5.
        this.rating = rating.coerceIn(0F, starCount.toFloat())
        updateStars()
    }

    /**
     * Key 1F replaces the filled drawable and key 0F the empty one; a missing key keeps the
     * current drawable.
     */
    fun setDrawableResourceAssetMap(drawableResMap: Map<Float, Int>) {
        drawableResMap[1F]?.let { filledResId = it }
        drawableResMap[0F]?.let { emptyResId = it }
        updateStars()
    }
}
