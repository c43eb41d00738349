/*
 * Builds new LinkedHashSets that hold a set plus extra elements, leaving the input set unchanged
 * and keeping insertion order with the original elements first.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetUtils extends SetsSupport {
    public SetUtils() {
        super(0);
    }

    /**
     * Capacity fits one extra element; an element already present leaves the size unchanged and
     * keeps its earlier position.
     */
    public static LinkedHashSet plus(Set set, NavBackStackEntry element) {
        set.getClass();
        Collection elements = set;
        LinkedHashSet result = new LinkedHashSet<Object>(CapacityHelper.mapCapacity(set.size() + 1));
        result.addAll(elements);
        result.add(element);
        return result;
    }

    /**
     * When elements is a Collection, capacity fits both sizes; otherwise twice the set size is
     * used, so a 3-element set with an iterator-only source is sized for 6. Duplicates are merged.
     */
    public static LinkedHashSet plusAll(Set set, Iterable elements) {
        set.getClass();
        // Throws NullPointerException on a null set or elements.
        elements.getClass();
        Integer count;
        if (elements instanceof Collection) {
            count = ((Collection) elements).size();
        } else {
            count = null;
        }

        int expectedSize;
        if (count != null) {
            expectedSize = set.size() + count;
        } else {
            expectedSize = set.size() * 2;
        }

        LinkedHashSet result = new LinkedHashSet<Object>(CapacityHelper.mapCapacity(expectedSize));
        result.addAll((Collection) set);
        IterableHelper.addAllTo(elements, result);
        return result;
    }
}
