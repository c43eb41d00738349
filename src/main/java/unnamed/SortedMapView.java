/*
 * SortedMap view over a delegate map that is tied to a MultimapHandle owner. Ordering queries go
 * straight to the delegate. headMap, subMap and tailMap wrap the delegate's range in a new
 * SortedMapView with the same owner. keySet returns a KeySetView that is created once and then
 * reused.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends ForwardingMap implements SortedMap {
    public SortedSet keySetCache;
    public final MultimapHandle owner;

    public SortedMapView(MultimapHandle owner, SortedMap sortedMap) {
        super(owner, sortedMap);
        // Java requires the super call first, so this check runs afterwards; a null owner reaching
        // this line throws NullPointerException.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    public SortedSet createKeySet() {
        return new KeySetView(owner, getMap());
    }

    @Override
    public final Comparator comparator() {
        return getMap().comparator();
    }

    /**
     * Built on first use and reused afterwards; createKeySet can be overridden, so a subclass can
     * choose the set type and still keep this caching.
     */
    public SortedSet getKeySetCache() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet != null) {
            return sortedSet;
        }
        SortedSet created = (SortedSet) createKeySet();
        this.keySetCache = created;
        return created;
    }

    public SortedMap getMap() {
        return (SortedMap) this.delegate;
    }

    @Override
    public final Object firstKey() {
        return getMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object toKey) {
        // Each range view is a new SortedMapView with its own empty key-set cache; it shares only
        // the owner and the delegate's range.
        return new SortedMapView(this.owner, getMap().headMap(toKey));
    }

    @Override
    public Set keySet() {
        return getKeySetCache();
    }

    @Override
    public final Object lastKey() {
        return getMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new SortedMapView(this.owner, getMap().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new SortedMapView(this.owner, getMap().tailMap(fromKey));
    }
}
