/*
 * Shows a shuffled list of feature recommendations in one of four layouts and lets the user put
 * each one off for a while. setup must run first: it inflates the layout for the algorithm and
 * collects the features whose stored wake-up time has passed (or every eligible one under BASE).
 * It then builds the adapter with this view as its host and attaches it to the recycler. snooze,
 * the host callback, writes a new wake-up time under the same per-feature preference key that
 * setup reads, then tells the listener.
 */
package com.utils.antivirustoolkit.ui.recommendation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import kotlin.random.Random
import kotlin.random.nextLong
import unnamed.AlgorithmType
import unnamed.ErrorLogger
import unnamed.LongPrefs
import unnamed.RecommendationAdapter
import unnamed.RecommendationHost
import unnamed.RecommendationListener
import unnamed.Feature

class RecommendationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), RecommendationHost {

    var recyclerView: RecyclerView? = null
    var adapter: RecommendationAdapter? = null
    var listener: RecommendationListener? = null

    val minDelayMillis = 1000L * 60 * 60 * 24 // 86400000 millis -> 1 day
    val maxDelayMillis = 1000L * 60 * 60 * 72 // 259200000 millis -> 3 days

    /**
     * Filled by setup and handed to the adapter as is; nothing clears it, so a second setup call
     * appends to the earlier items.
     */
    val pendingItems = ArrayList<Feature>()

    fun setup(algorithm: AlgorithmType, blockedItem: Feature?, listener: RecommendationListener?) {
        this.listener = listener
        when (algorithm) {
            AlgorithmType.BASE -> inflate(context, R.layout.view_recomendation_base, this)
            AlgorithmType.A -> inflate(context, R.layout.view_recomendation_a, this)
            AlgorithmType.B -> inflate(context, R.layout.view_recomendation_b, this)
            AlgorithmType.C -> inflate(context, R.layout.view_recomendation_c, this)
            else -> {
                // An unknown algorithm inflates no layout and throws before any item or adapter
                // is created.
                throw NoWhenBranchMatchedException()
            }
        }

        // пытаемся изсключить блокированный и требующий рекомендации до определенного времени пункты меню
        for (item in Feature.all) {
            if (item == Feature.JUNK || item == Feature.ABOUT) continue
            if (item == blockedItem) continue
            // A missing key reads as 0, so a feature that was never snoozed always passes; one
            // stored at now plus two days stays out until then.
            if (System.currentTimeMillis() > LongPrefs.getLong(context, "recommendation_" + item.name.lowercase() + "_time",
                    0
                )
                || algorithm == AlgorithmType.BASE
            ) {
                pendingItems.add(item)
            }
        }

        // если рекомендации не попадают в фильтр совсем
        pendingItems.shuffle()
        // The listener hears about the empty case, but setup goes on and still builds an adapter
        // over the empty list.
        if (pendingItems.isEmpty()) {
            this.listener?.onEmpty()
        }
        adapter = RecommendationAdapter(algorithm, pendingItems, this@RecommendationView)
        recyclerView = findViewById(R.id.recommendationRecyclerView)
        // Only layout C gets dividers; if the drawable cannot be loaded, the decoration keeps its
        // default divider.
        if (algorithm == AlgorithmType.C) {
            recyclerView?.let {
                val dividerItemDecoration =
                    DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
                val dividerDrawable: Drawable? = ContextCompat.getDrawable(it.context, R.drawable.bg_divider)
                dividerDrawable?.let {
                    dividerItemDecoration.setDrawable(it)
                }
                it.addItemDecoration(dividerItemDecoration)
            }
        }
        recyclerView?.adapter = adapter
    }

    /**
     * Picks a delay in the inclusive range 86400000..259200000 ms, e.g. now 1000 plus delay
     * 100000000 stores 100001000, and setup skips the feature until then. If the range is
     * rejected, the error is logged and the method returns without saving or notifying.
     */
    override fun snooze(problem: Feature) {
        val key = "recommendation_" + problem.name.lowercase() + "_time"
        val currentTimeMillis = System.currentTimeMillis()
        val delayMillis = try {
            Random.nextLong(LongRange(minDelayMillis, maxDelayMillis))
        } catch (e: IllegalArgumentException) {
            ErrorLogger.log(e.message)
            return
        }
        LongPrefs.putLong(context, key, currentTimeMillis + delayMillis)
        listener?.onSnooze(problem)
    }

}
