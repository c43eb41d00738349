/*
 * Shared singleton MapProvider whose getEmptyMap returns the same EmptyMaps.EMPTY instance on
 * every call.
 */
package unnamed;

import java.util.Map;

public final class NoopMapProvider extends MapProvider {
    public static final NoopMapProvider INSTANCE = new NoopMapProvider();

    @Override // unnamed.MapProvider
    public final Map getEmptyMap() {
        return EmptyMaps.EMPTY;
    }
}
