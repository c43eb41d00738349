/*
 * Holds parse state as a segment list, a depth and a current index that starts at 0, plus shared
 * separators for ':' and '*'.
 */
package unnamed;

import java.util.ArrayList;

public final class PathParser {
    public static final CharSeparator COLON_SEPARATOR = CharSeparator.forChar(':');
    public static final CharSeparator STAR_SEPARATOR = CharSeparator.forChar('*');
    public final ArrayList segments = new ArrayList();
    public int depth;
    public int index;

    public PathParser() {
        this.index = 0;
    }
}
