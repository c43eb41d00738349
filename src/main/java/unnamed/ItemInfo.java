package unnamed;

import java.util.Set;

public final class ItemInfo {
    public final int level;
    public final String name;
    public final String label;
    public final Set tags;

    /**
     * The parameter order differs from the field order: name, level, label, tags. The set is
     * stored as given.
     */
    public ItemInfo(String str, int i, String str2, Set set) {
        this.level = i;
        this.name = str;
        this.label = str2;
        this.tags = set;
    }
}
