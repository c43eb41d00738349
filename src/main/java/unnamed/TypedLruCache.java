/*
 * One LruCache with two behaviours chosen by the constructor through kind. With kind 0 the limit
 * counts each CacheValue's size, and every entry that leaves the cache, whether evicted, removed
 * or replaced, is written to the backing AppSectionDao's primary store. With kind 1 up to 20
 * entries are held, and a miss on a String key is filled from the zzht service. Anything else
 * falls back to LruCache's defaults, a null create and a size of one per entry.
 */
package unnamed;

import androidx.collection.LruCache;

import coil.memory.MemoryCache$Key;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzht;

public final class TypedLruCache extends LruCache {
    public final int kind;
    public final Object backing;

    public TypedLruCache(int maxSize, AppSectionDao cache) {
        super(maxSize);
        this.kind = 0;
        this.backing = cache;
    }

    public TypedLruCache(zzht service) {
        super(20);
        this.kind = 1;
        this.backing = service;
    }

    @Override
    public Object create(Object key) {
        switch (this.kind) {
            case 1: {
                String str = (String) key;
                // checkNotEmpty throws IllegalArgumentException for a null or empty key, so no
                // lookup is made for it.
                Preconditions.checkNotEmpty(str);
                return ((zzht) this.backing).zzD(str);
            }
            default:
                return super.create(key);
        }
    }

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0: {
                MemoryCache$Key cacheKey = (MemoryCache$Key) key;
                CacheValue old = (CacheValue) oldValue;
                ((ConfigDescriptor) ((AppSectionDao) this.backing).primary).set(cacheKey, old.value, old.extras, old.size);
                return;
            }
            default:
                super.entryRemoved(evicted, key, oldValue, newValue);
                return;
        }
    }

    @Override
    public int sizeOf(Object key, Object value) {
        switch (this.kind) {
            case 0: {
                return ((CacheValue) value).size;
            }
            default:
                return super.sizeOf(key, value);
        }
    }
}
