/*
 * Serves media playback from a VideoCacheFile whose data may still be growing. readAt polls under
 * cache.lock until the requested position lies inside data already on disk, the cache closes, the
 * downloader finishes with a failure, or about 20 seconds of waiting pass. getSize waits the same
 * way for the total length and memoizes it. close releases the data file, stamps the cache files
 * with the current time and removes this source's cache key from the shared sessions map. Reader
 * and cache share the lock and the closed, totalLength and pendingPosition fields, so every wait
 * re-checks them under that lock.
 */
package unnamed;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.oty.sya;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheMediaDataSource extends MediaDataSource {
    public final VideoSource source;
    public final VideoCacheFile cache;
    public final Context context;
    /**
     * Integer.MIN_VALUE marks the length as not computed yet; getSize replaces it with its result,
     * which can be -1 after a timed-out wait.
     */
    public long cachedLength = -2147483648L;

    /**
     * Shared by all instances and keyed by cache key; close removes this source's key.
     */
    public static final ConcurrentHashMap sessions = new ConcurrentHashMap<>();

    public CacheMediaDataSource(Context context, VideoSource source) {
        this.context = context;
        this.source = source;
        this.cache = new VideoCacheFile(source);
    }

    @Override
    public final void close() {
        this.source.getSourceUrl();
        VideoCacheFile cache = this.cache;
        if (cache != null) {
            try {
                // The data file is closed only once; later closes skip it.
                if (!cache.closed) {
                    cache.dataFile.close();
                }

                File tempFile = cache.tempFile;
                if (tempFile != null) {
                    tempFile.setLastModified(System.currentTimeMillis());
                }

                File completeFile = cache.completeFile;
                if (completeFile != null) {
                    completeFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable e) {
                sya.ycx(e, "", "", "", 296);
            }

            // Set outside the try, so the cache counts as closed even if closing or touching a
            // file threw, and readAt's loop stops on it.
            cache.closed = true;
        }

        // Runs whether or not a cache object exists.
        sessions.remove(this.source.getCacheKey());
    }

    @Override
    public final long getSize() throws IOException {
        // Computed once; later calls return the stored value, including -1 from a timed-out wait.
        if (this.cachedLength == -2147483648L) {
            Context context = this.context;
            long length = -1L;
            // Returns -1 without storing it, so a later call tries again.
            if (context == null || TextUtils.isEmpty(this.source.getSourceUrl())) {
                return -1L;
            }

            VideoCacheFile cache = this.cache;
            timedOut: {
                lengthKnown: {
                    // An existing complete file gives the length directly from its size, with no
                    // waiting.
                    if (!cache.completeFile.exists()) {
                        // wait until the total length is known, the cache is closed or the wait times out
                        synchronized (cache.lock) {
                            int waited = 0;
                            do {
                                // A known length or a closed cache ends the wait; if the cache
                                // closed while the length was still unknown, the sentinel is
                                // stored and the next call computes again.
                                if (cache.totalLength != -2147483648L || cache.closed) {
                                    break lengthKnown;
                                }

                                // Counted in 5 ms steps with a limit of 20000, so up to 4001 waits
                                // happen before giving up; wait can return early, so real elapsed
                                // time can differ.
                                waited += 5;

                                try {
                                    cache.lock.wait(5L);
                                } catch (InterruptedException e) {
                                    sya.ycx(e, "", "", "", 354);
                                    throw new IOException("total length InterruptException");
                                }
                            } while (waited <= 20000);
                            // Skips the assignment, leaving length at -1, which is then stored.
                            break timedOut;
                        }
                    }

                    // Only reached when the complete file exists.
                    cache.totalLength = cache.completeFile.length();
                }

                length = cache.totalLength;
            }

            this.cachedLength = length;
        }

        return this.cachedLength;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        VideoCacheFile cache = this.cache;
        cache.getClass();
        int result = -1;
        try {
            // reading at the known total length reports end of stream
            if (position != cache.totalLength) {
                int waited = 0;
                int read = 0;
                while (!cache.closed) {
                    synchronized (cache.lock) {
                        File completeFile = cache.completeFile;
                        // Reads only positions already written: below the complete file's length
                        // once it exists, otherwise below the temp file's length.
                        if (position < (completeFile.exists() ? completeFile.length() : cache.tempFile.length())) {
                            cache.dataFile.seek(position);
                            read = cache.dataFile.read(buffer, offset, size);
                        } else {
                            // Each empty pass counts 33 ms; 606 waits reach 19998, so the 607th
                            // wait (20031) triggers the timeout below.
                            waited += 33;
                            // The awaited position stays visible in pendingPosition during the
                            // wait and is reset to -1 afterwards.
                            cache.pendingPosition = position;
                            cache.lock.wait(33L);
                            cache.pendingPosition = -1L;
                        }
                    }

                    // A read of 0 or -1 does not return; the loop tries again.
                    if (read > 0) {
                        result = read;
                        break;
                    }

                    // Fails once the downloader has finished, unless status is -100, or the cache
                    // is marked finished with a total length other than -1.
                    if (cache.downloader.isFinished() && cache.status != -100 && (!cache.finished || cache.totalLength == -1L)) {
                        throw new IOException();
                    }

                    if (waited >= 20000) {
                        throw new SocketTimeoutException();
                    }
                }
            }
        } catch (Throwable e) {
            // Other errors, including InterruptedException from wait, become a plain IOException.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException();
        }

        int length = buffer.length;
        return result;
    }
}
