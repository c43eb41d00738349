/*
 * Immutable holder of a row count, a column count and a SparseArray; the array reference is shared
 * with the caller, so its contents can still change.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseLayout {

    public final int rowCount;

    public final int columnCount;

    public final SparseArray sparseViews;

    public SparseLayout(final int rowCount, final int columnCount, final SparseArray sparseViews) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.sparseViews = sparseViews;
    }
}
