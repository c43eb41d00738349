/*
 * Holds one file or directory entry and hands its values to FileDirItem, with 64 as a fixed
 * argument. Equality, hashing and text output use the six constructor values plus two flags that
 * are always false.
 */
package unnamed

class FileListItem(
  val mPath: String,
  val mName: String,
  val isDir: Boolean,
  val children: Int,
  val size: Long,
  val modified: Long
) : FileDirItem(children, mPath, size, isDir, 64, modified, mName) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Only another FileListItem can match, so a plain FileDirItem with the same values is never
    // equal to this one.
    return other is FileListItem && mPath == other.mPath && mName == other.mName && isDir == other.isDir &&
        children == other.children && size == other.size && modified == other.modified
  }

  /**
   * Mixes the same six values that equals compares, using the usual multiply-by-31 fold, so equal
   * items always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = mPath.hashCode()
    result = result * 31 + mName.hashCode()
    result = result * 31 + isDir.hashCode()
    result = result * 31 + children.hashCode()
    result = result * 31 + size.hashCode()
    result = result * 31 + modified.hashCode()
    // section title and grid divider flags are always false for this item
    result = result * 31 + false.hashCode()
    return result * 31 + false.hashCode()
  }

  override fun toString(): String {
    return "ListItem(mPath=$mPath, mName=$mName, mIsDirectory=$isDir, mChildren=$children, mSize=$size, " +
        "mModified=$modified, isSectionTitle=false, isGridTypeDivider=false)"
  }
}
