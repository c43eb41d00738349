/*
 * Maps integer binding ids to the property names they stand for, in a SparseArray filled once when
 * the class loads. The table covers ids 0 to 11, and SparseArray.get returns null for any id that
 * was never put.
 */
package unnamed;

import android.util.SparseArray;

public abstract class BindingIds {
    /**
     * The capacity of 12 matches the twelve entries put below, so the array does not have to grow.
     */
    public static final SparseArray bindingNames = new SparseArray<>(12);

    static {
        BindingIds.bindingNames.put(0, "_all");
        BindingIds.bindingNames.put(1, "appItem");
        BindingIds.bindingNames.put(2, "appSection");
        BindingIds.bindingNames.put(3, "energy");
        BindingIds.bindingNames.put(4, "lastCalibrated");
        BindingIds.bindingNames.put(5, "level");
        BindingIds.bindingNames.put(6, "mainViewModel");
        BindingIds.bindingNames.put(7, "section");
        BindingIds.bindingNames.put(8, "sensorItem");
        BindingIds.bindingNames.put(9, "storage");
        BindingIds.bindingNames.put(10, "type");
        BindingIds.bindingNames.put(11, "viewModel");
    }
}
