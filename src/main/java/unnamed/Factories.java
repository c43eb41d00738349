/*
 * Creates four strategy singletons once, at class load. FeatureFlags.enabled picks CompatStrategy
 * for all four, or CacheStrategyImpl and AppSectionDao otherwise.
 */
package unnamed;

public abstract class Factories {
    public static final CacheStrategy cacheA;
    public static final CacheStrategy cacheB;
    public static final EncoderStrategy encoderC;
    public static final EncoderStrategy encoderD;

    static {
        IndexedFunction cacheFunction = new IndexedFunction(3);
        // Read once here, so changing the flag later leaves these fields unchanged.
        boolean enabled = FeatureFlags.enabled;
        cacheA = enabled ? new CompatStrategy(cacheFunction) : new CacheStrategyImpl(cacheFunction);
        IndexedFunction otherCacheFunction = new IndexedFunction(4);
        cacheB = enabled ? new CompatStrategy(otherCacheFunction) : new CacheStrategyImpl(otherCacheFunction);
        IndexedAction encoderAction = new IndexedAction(12);
        encoderC = enabled ? new CompatStrategy(encoderAction) : new AppSectionDao(encoderAction);
        IndexedAction otherEncoderAction = new IndexedAction(13);
        encoderD = enabled ? new CompatStrategy(otherEncoderAction) : new AppSectionDao(otherEncoderAction);
    }
}
