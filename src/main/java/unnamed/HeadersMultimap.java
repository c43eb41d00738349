/*
 * Multimap over a Map whose text form is "Headers " followed by contents(); all other behavior
 * comes from ForwardingMultimap.
 */
package unnamed;

import java.util.Map;

public final class HeadersMultimap extends ForwardingMultimap implements HeadersContract {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Headers ");
        sb.append(contents());
        return sb.toString();
    }

    public HeadersMultimap(Map map) {
        super(map);
    }
}
