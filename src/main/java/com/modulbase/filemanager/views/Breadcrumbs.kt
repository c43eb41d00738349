/*
 * Shows a slash-separated path as a row of TextViews inside a horizontal scroller. Assigning
 * currentPath rebuilds the row at once through refresh, and each crumb's tap goes to a
 * BreadcrumbClickListener given this view and the crumb's index.
 */
package com.modulbase.filemanager.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.BreadcrumbClickListener
import unnamed.FileDirItem

/** The folders of [currentPath] as a row of crumbs; a tap on one hands its index to [listener]. */
class Breadcrumbs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    interface BreadcrumbsListener {
        fun onSelect(index: Int)
    }

    val container = LinearLayout(context).also { addView(it) }
    var listener: BreadcrumbsListener? = null
    /** The left edge of the first crumb (ActionInvoker kind 1 sets it). */
    var firstChildLeft = 0
    var currentPath = ""
        set(value) {
            field = value
            refresh()
        }

    /** Builds the crumbs again from [currentPath]: "/", then one a folder, each tagged with its FileDirItem. */
    fun refresh() {
        container.removeAllViews()
        val parts = currentPath.split('/').filter { it.isNotEmpty() }
        // There are parts.size + 1 crumbs: for /a/b the paths are /, /a and /a/b, labelled /, › a
        // and › b. An empty path or "/" gives the root crumb alone.
        for (index in 0..parts.size) {
            val path = "/" + parts.take(index).joinToString("/")
            val name = if (index == 0) "/" else parts[index - 1]
            val crumb = TextView(context).apply {
                text = if (index == 0) name else " › $name"
                tag = FileDirItem(0, path, 0L, true, 0, 0L, name)
            }
            container.addView(crumb)
            crumb.setOnClickListener(BreadcrumbClickListener(this, index, 1))
        }
    }
}
