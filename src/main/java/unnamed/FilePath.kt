/*
 * Holds a path as bytes and derives everything else from them: the segments, the final name, the
 * parent, a drive letter, and a relative path between two FilePaths. PathUtils supplies root
 * lengths, separator constants, separator detection and the building of new paths from a Buffer3.
 * Nothing is cached, so each getter or call recomputes its result from pathBytes. equals and
 * hashCode use only pathBytes.
 */
package unnamed

import java.io.File

class FilePath(
  val pathBytes: ByteString
) : Comparable<FilePath> {
  /**
   * Splitting starts at the index PathUtils.rootLength gives, so bytes before it never become a
   * segment.
   */
  val segments: ArrayList<ByteString>
    inline get() {
      val segments = ArrayList<ByteString>()
      val path = this.pathBytes
      var rootEnd = PathUtils.rootLength(this)
      if (rootEnd == -1) {
        rootEnd = 0
      } else if (rootEnd < path.g() && path.l(rootEnd).toInt() == 92) {
        // Skip the '\' that follows the root
        rootEnd++
      }

      val size = path.g()
      var segStart = rootEnd
      var i = rootEnd

      // Split on '/' (47) and '\' (92)
      while (i < size) {
        if (path.l(i).toInt() == 47 || path.l(i).toInt() == 92) {
          // Two adjacent separators add a segment whose start and end indices are equal.
          segments.add(path.r(segStart, i))
          segStart = i + 1
        }
        i++
      }

      // A separator in the last position leaves segStart equal to the size, so no trailing segment
      // is added.
      if (segStart < path.g()) {
        segments.add(path.r(segStart, path.g()))
      }

      return segments
    }

  /**
   * A backslash is searched for first, and '/' only when none is found; the name begins at slash +
   * 1. A two-byte drive path such as "C:" yields ByteString.d_3.
   */
  val name: String
    inline get() {
      var name = this.pathBytes
      var slash = ByteString.n(name, PathUtils.BACKSLASH)
      if (slash == -1) {
        slash = ByteString.n(name, PathUtils.SLASH)
      }

      if (slash != -1) {
        name = ByteString.s(name, slash + 1, 0, 2)
      } else if (this.getVolumeLetter() != null && this.pathBytes.g() == 2) {
        name = ByteString.d_3
      }

      return name.v()
    }

  /**
   * Returns null for "." and for a path that is exactly one backslash or one slash. Otherwise the
   * index of the last separator picks the case.
   */
  fun parent(): FilePath? {
    val dot = PathUtils.DOT
    val path = this.pathBytes
    if (path != dot) {
      val backslash = PathUtils.BACKSLASH
      if (path != backslash) {
        val slash = PathUtils.SLASH
        if (path != slash) {
          val dotDot = PathUtils.DOT_DOT
          val size = path.g()
          val dotDotBytes: ByteArray = dotDot.a
          // A path ending in a ".." segment has no parent
          if (!path.o(size - dotDotBytes.size, dotDot, dotDotBytes.size)
            || path.g() != 2 && !path.o(path.g() - 3, backslash, 1) && !path.o(path.g() - 3, slash, 1)) {
            var lastSlash = ByteString.n(path, backslash)
            if (lastSlash == -1) {
              lastSlash = ByteString.n(path, slash)
            }

            // A separator at index 2 after a drive letter keeps the first three bytes, so "C:\x"
            // gives "C:\"; a path of exactly three bytes gets null.
            if (lastSlash == 2 && this.getVolumeLetter() != null) {
              if (path.g() != 3) {
                return FilePath(ByteString.s(path, 0, 3, 1))
              }
            } else {
              if (lastSlash == 1 && path.o(0, backslash, backslash.g())) {
                return null
              }
              if (lastSlash != -1 || this.getVolumeLetter() == null) {
                // With no separator the parent is "."; a separator at index 0 keeps just that
                // byte; otherwise the bytes before the separator remain, so "a/b/c" gives "a/b".
                if (lastSlash == -1) {
                  return FilePath(dot)
                }
                if (lastSlash == 0) {
                  return FilePath(ByteString.s(path, 0, 1, 1))
                }
                return FilePath(ByteString.s(path, 0, lastSlash, 1))
              }
              // A drive letter with no separator keeps the first two bytes, so "C:x" gives "C:";
              // "C:" alone gets null.
              if (path.g() != 2) {
                return FilePath(ByteString.s(path, 0, 2, 1))
              }
            }
          }
        }
      }
    }
    return null
  }

  override fun compareTo(other: FilePath): Int {
    return this.pathBytes.e(other.pathBytes)
  }

  /**
   * The roots must match, and two rootless paths count as equal. After the shared leading
   * segments, each remaining segment of other becomes "..", followed by the remaining segments of
   * this. Example: for this "a/b/c" and other "a/d", stop is 1, giving "../b/c/" before buildPath.
   */
  fun relativeTo(other: FilePath): FilePath? {
    val otherBytes = other.pathBytes
    val rootEnd = PathUtils.rootLength(this)
    val thisRoot: FilePath? =
      if (rootEnd == -1) null else FilePath(this.pathBytes.r(0, rootEnd))
    val otherRootEnd = PathUtils.rootLength(other)
    val otherRoot: FilePath? =
      if (otherRootEnd == -1) null else FilePath(otherBytes.r(0, otherRootEnd))
    if (thisRoot != otherRoot) {
      ErrorReporter.fail(
        "Paths of different roots cannot be relative to each other: ",
        this,
        " and ",
        other
      )
      return null
    } else {
      val source = this.segments
      val target = other.segments
      val shorterLength = Math.min(source.size, target.size)
      var stop = shorterLength

      for (index in 0 until shorterLength) {
        if (source[index] != target[index]) {
          stop = index
          break
        }
      }

      if (stop == shorterLength && this.pathBytes.g() == otherBytes.g()) {
        return PathFactory.toPath(".", false)
      } else if (target.subList(stop, target.size).indexOf(PathUtils.DOT_DOT) != -1) {
        ErrorReporter.fail(
          "Impossible relative path to resolve: ",
          this,
          " and ",
          other
        )
        return null
      } else {
        val buffer = Buffer3()
        // The separator is taken from other first, then from this, and the platform separator is
        // the last fallback.
        var separator: ByteString? = PathUtils.slashOf(other)
        if (separator == null) {
          separator = PathUtils.slashOf(this)
          if (separator == null) {
            separator = PathUtils.toByteString(DIRECTORY_SEPARATOR)
          }
        }

        for (index in stop until target.size) {
          buffer.write(PathUtils.DOT_DOT)
          buffer.write(separator)
        }

        for (index in stop until source.size) {
          buffer.write(source[index])
          buffer.write(separator)
        }

        return PathUtils.buildPath(buffer, false)
      }
    }
  }

  /**
   * child is parsed as a path before being resolved against this one.
   */
  fun resolve(child: String): FilePath {
    val buffer = Buffer3()
    buffer.writeUtf8(child)
    return PathUtils.resolve(this, PathUtils.buildPath(buffer, false), false)
  }

  override fun equals(other: Any?): Boolean {
    return other is FilePath && other.pathBytes == this.pathBytes
  }

  /**
   * Needs at least two bytes, with ':' second and an ASCII letter first, and ByteString.j for the
   * slash must return -1. So "C:" gives 'C' and "1:" gives null.
   */
  fun getVolumeLetter(): Char? {
    val slash = PathUtils.SLASH
    val path = this.pathBytes
    // A drive letter followed by ':' (58)
    if (ByteString.j(path, slash) == -1 && path.g() >= 2 && path.l(1).toInt() == 58) {
      val ch = path.l(0).toInt().toChar()
      return if (ch !in 'a'..'z' && ch !in 'A'..'Z') null else ch
    } else {
      return null
    }
  }

  override fun hashCode(): Int {
    return this.pathBytes.hashCode()
  }

  fun toFile(): File {
    return File(this.pathBytes.v())
  }

  override fun toString(): String {
    return this.pathBytes.v()
  }

  companion object {
    val DIRECTORY_SEPARATOR: String = File.separator
  }
}
