/*
 * Context extensions that read and write long values through AppUtils.
 */
package unnamed

import android.content.Context

/** The stored time under [key] in the app's settings, or -1 when none is stored. */
fun Context.getLong(key: String): Long = AppUtils.getLong(this, key)

/**
 * The write counterpart of getLong, under the same key.
 */
fun Context.putLong(key: String, value: Long) = AppUtils.putLong(this, key, value)
