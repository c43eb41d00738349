/*
 * Describes a lazy walk of the tree under start, with optional enter, leave and failure hooks and
 * a depth limit; each iterator() call returns a new FileTreeWalkIterator over these settings.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection
import kotlin.sequences.Sequence

class FileTreeWalk(
    val start: File,
    val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val onEnter: ((File) -> Boolean)?,
    val onLeave: ((File) -> Unit)?,
    val onFail: ((File, IOException) -> Unit)?,
    val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {
    override fun iterator(): Iterator<File> = FileTreeWalkIterator(this)
}
