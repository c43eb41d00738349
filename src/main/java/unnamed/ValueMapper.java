package unnamed;

import java.util.function.Function;

/**
 * Marker interface that gives a raw java.util.function.Function its own name and adds no methods.
 */
public interface ValueMapper extends Function {}
