/*
 * Holds a name, an integer level, a label and a set of tags in final fields. The tags set is
 * stored by reference.
 */
package unnamed;

import java.util.Set;

public final class ItemInfo {
    public final int level;
    public final String name;
    public final String label;
    public final Set tags;

    public ItemInfo(String name, int level, String label, Set tags) {
        this.level = level;
        this.name = name;
        this.label = label;
        this.tags = tags;
    }
}
