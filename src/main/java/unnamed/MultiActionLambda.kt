/*
 * Packs several single-argument callbacks into one class, chosen by branch. Most branches store an
 * AlertDialog on the target or select a tab. Branch 0 applies window insets, branch 3 records one
 * media cursor row into a path-to-id map, and branch 4 flags an IO failure. The argument is cast
 * to the type its branch expects, and every branch returns Unit.
 */
package unnamed

import android.database.Cursor
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.utils.antivirustoolkit.R
import java.io.IOException
import kotlin.jvm.internal.Lambda

class MultiActionLambda(val target: Any, val branch: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    when (branch) {
      1 -> {
        (target as NavigationItemLayout).dialog = (p1 as AlertDialog)
      }
      2 -> {
        (target as PaintStyle).dialog = (p1 as AlertDialog)
      }
      5 -> {
        (target as NavigationItemLayout).dialog = (p1 as AlertDialog)
      }
      6 -> {
        val position = (p1 as Number).toInt()
        (target as View).findViewById<TabLayout>(R.id.dialog_tab_layout).getTabAt(position)?.select()
      }
      7 -> (target as PasswordAuthDialog).dialog = (p1 as AlertDialog)
      0 -> {
        p1 as WindowInsetsCompat
        // The union of system bars and keyboard means the bottom inset grows while the soft
        // keyboard is open.
        val bars = p1.getInsets(WindowInsetsCompat.Type.systemBars() or
            WindowInsetsCompat.Type.ime())
        (target as InsetsHandler).applyInsets(bars.top, bars.bottom)
      }
      3 -> {
        p1 as Cursor
        try {
          val id = p1.getLong(p1.getColumnIndex(MediaStore.Images.ImageColumns._ID))
          // A row with id 0 is left out of the map.
          if (id != 0L) {
            // The path is the key, so a later row with the same path replaces the earlier id.
            val path: String = p1.getString(p1.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            (target as HashMap<String, Long>)[path] = id
          }
        } catch (e: Exception) {
          // rows that cannot be read are skipped
        }
      }
      4 -> {
        p1 as IOException
        (target as IoErrorState).ioFailed = true
      }
      else -> {
        (target as NavigationItemLayout).dialog = (p1 as AlertDialog)
      }
    }
    return Unit
  }
}
