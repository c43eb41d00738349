/*
 * Immutable pair tying an AssetDescriptor to a ConfigDescriptor; both references, null included,
 * are stored exactly as given.
 */
package unnamed;

public final class AssetConfigPair
{
    public final AssetDescriptor asset;
    public final ConfigDescriptor config;
    
    public AssetConfigPair(final AssetDescriptor asset, final ConfigDescriptor config) {
        this.asset = asset;
        this.config = config;
    }
}
