/*
 * One class plays three roles, chosen by the constructor, and reuses the same five fields for
 * unrelated values. The first role is a disk cache keyed by safe keys with per-key write locks.
 * The second is an AES/GCM encrypter that rebuilds its parameters on each call from seven prefix
 * bytes and a counter kept in maxSize. The third is a load callback that records latency and
 * schedules a follow-up task. In the cache role, get2 and put2 both go through getDiskCache, which
 * opens the cache lazily. In the cipher role, encrypt and decrypt share one Cipher and one
 * counter.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbtg;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzbul;
import com.google.android.gms.internal.ads.zzbum;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared holder that serves as a disk cache wrapper, an AES/GCM segment encrypter
 * and a JavaScript engine load callback, depending on the constructor used.
 */
public final class DiskLruCacheWrapper implements DiskCache, ResourceEncoder, zzbtg {
    /**
     * Holds the SafeKeyGenerator, the owner, or the AES SecretKeySpec, depending on the
     * constructor. Each method casts it to the type its own role expects, so calling a method from
     * another role fails with ClassCastException.
     */
    public final Object keyGenerator;
    public final Object cacheDirectory;
    /**
     * This is the size limit in bytes in the cache role, the start time in the callback role, and
     * the counter passed to CipherHeader.createParams in the cipher role.
     */
    public long maxSize;
    public Object diskCache;
    public final Object writeLocks;

    public DiskLruCacheWrapper(File cacheDirectory) {
        this.writeLocks = new KeyedLocker(8);

        this.cacheDirectory = cacheDirectory;
        // 250 * 1024 * 1024 = 262,144,000 bytes, which fits in an int before it is widened to
        // long.
        this.maxSize = 250 * 1024 * 1024;
        this.keyGenerator = new SafeKeyGenerator();
    }

    public DiskLruCacheWrapper(zzbum owner, ArrayList latencies, long startTime, zzbul reference, zzbtp engine) {
        this.keyGenerator = owner;
        this.cacheDirectory = latencies;
        this.maxSize = startTime;
        this.writeLocks = reference;
        this.diskCache = engine;
    }

    public DiskLruCacheWrapper(CipherHeader header, byte[] serverPrivateKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // The counter starts at zero, so the first encrypt or decrypt uses counter 0.
        maxSize = 0;
        cacheDirectory = (Cipher) CipherFactory.INSTANCE.create("AES/GCM/NoPadding");
        maxSize = 0;

        int epoch = header.epoch;

        byte[] epochBytes = ByteUtils.createBytes(epoch);
        // These seven bytes are both the prefix passed to every createParams call and the tail of
        // the header.
        writeLocks = ByteUtils.createBytes(7);

        // Header: length byte, then the epoch bytes, then the 7 prefix bytes
        ByteBuffer headBuffer = ByteBuffer.allocate(header.length());
        // Kept so getBuffer can hand out views of the header after it is flipped.
        diskCache = headBuffer;
        // The length is stored as a single byte, so header.length() must be below 256 to read back
        // unsigned. The buffer must hold 1 + epochBytes.length + 7 bytes, or a put throws
        // BufferOverflowException.
        headBuffer.put((byte) header.length());
        headBuffer.put(epochBytes);
        headBuffer.put((byte[]) writeLocks);
        ((Buffer) headBuffer).flip();

        byte[] keyMaterial = CipherUtils.deriveKey(header.cipherSuite, header.version, epochBytes, serverPrivateKey, epoch);

        keyGenerator = new SecretKeySpec(keyMaterial, "AES");
    }

    @Override
    public ByteBuffer getBuffer() {
        // Each call returns a new read-only view with its own position, so callers can read the
        // header without moving this buffer or changing its bytes.
        return ((ByteBuffer)diskCache).asReadOnlyBuffer();
    }

    @Override
    public void encrypt(ByteBuffer part1, ByteBuffer part2, ByteBuffer ciphertext) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException
    {
        // The lock covers init, the counter increment and both cipher calls. Concurrent calls
        // therefore cannot interleave on the shared Cipher or use the same counter value. decrypt
        // takes the same monitor because it is synchronized.
        synchronized (this)
        {
            ((Cipher)cacheDirectory).init(Cipher.ENCRYPT_MODE, (SecretKeySpec)keyGenerator,
                    CipherHeader.createParams((byte[])writeLocks, maxSize, false));
            // The counter is bumped right after init, whether or not the cipher calls below
            // succeed. For example, two encrypts and then a decrypt use counters 0, 1 and 2.
            maxSize += 1;

            // When part2 has bytes left, part1 is fed first and part2 completes the operation. Both
            // outputs are written into ciphertext, one after the other.
            if (part2.hasRemaining())
            {
                ((Cipher)cacheDirectory).update(part1, ciphertext);
                ((Cipher)cacheDirectory).doFinal(part2, ciphertext);
            }
            else
                ((Cipher)cacheDirectory).doFinal(part1, ciphertext);
        }
    }

    @Override
    public synchronized void decrypt(ByteBuffer input, ByteBuffer output) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException
    {
        ((Cipher)cacheDirectory).init(Cipher.DECRYPT_MODE, (SecretKeySpec)keyGenerator,
                CipherHeader.createParams((byte[])writeLocks, maxSize, true));
        // Shares the counter with encrypt, and passes true to createParams where encrypt passes
        // false.
        maxSize += 1;

        ((Cipher)cacheDirectory).doFinal(input, output);
    }

    /**
     * Opens the cache on first use with cacheDirectory and maxSize. If open throws IOException,
     * diskCache stays null, so the next call tries again.
     */
    public synchronized DiskLruCache getDiskCache() throws IOException {
        if (diskCache == null) {
            diskCache = DiskLruCache.open((File) cacheDirectory, maxSize);
        }
        return (DiskLruCache) diskCache;
    }

    @Override
    public File get2(CacheKey key) {
        // get2 and put2 map keys through the same generator, so they address the same entry.
        String safeKey = ((SafeKeyGenerator)keyGenerator).getSafeKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: " + safeKey + " for for Key: " + key);
        }
        File result = null;
        try {
            // It is possible that the there will be a put in between these two gets. If so that shouldn't be a problem
            // because we will always put the same value.
            final CallbackAction value = getDiskCache().get(safeKey);
            if (value != null) {
                // The entry's first file is returned. A missing entry returns null, and so does an
                // IOException, which is not logged.
                result = ((File[])value.files)[0];
            }
        }
        catch (IOException e) {
            Log.isLoggable("DiskLruCacheWrapper", Log.WARN);
        }
        return result;
    }

    @Override
    public void put2(CacheKey key, AutostartChecker writer) {
        String safeKey = ((SafeKeyGenerator)keyGenerator).getSafeKey(key);

        // Take a per-key lock, reusing a pooled one when available
        KeyedLocker locker = (KeyedLocker) writeLocks;
        KeyLock keyLock;
        synchronized (locker) {
            // Locks are counted per safe key. An existing lock is reused; otherwise one is taken
            // from the pool or created. holdCount rises under the locker's monitor, and
            // KeyedLocker.release in the outer finally is called with the same key.
            keyLock = (KeyLock) ((HashMap) locker.locks).get(safeKey);
            if (keyLock == null) {
                KeyLockPool lockPool = (KeyLockPool) locker.lockPool;
                synchronized (lockPool.pool) {
                    keyLock = (KeyLock) lockPool.pool.poll();
                }
                if (keyLock == null) {
                    keyLock = new KeyLock();
                }
                ((HashMap) locker.locks).put(safeKey, keyLock);
            }
            keyLock.holdCount++;
        }
        // The per-key lock is taken outside the locker's monitor, so a writer waiting on one key
        // does not block lookups for other keys.
        keyLock.lock.lock();

        try {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: " + safeKey + " for for Key: " + key);
            }
            try {
                // We assume we only need to put once, so if two different threads get a request to put at the same time,
                // only one of them will.
                DiskLruCache diskCache = getDiskCache();
                // An existing entry means the key is already stored, so the method returns without
                // encoding. The outer finally still releases the lock.
                CallbackAction current = diskCache.get(safeKey);
                if (current != null) {
                    return;
                }

                DiskLruCacheEditor editor = diskCache.edit(safeKey);
                if (editor == null) {
                    // A null editor is thrown as IllegalStateException. This is not caught here,
                    // but the lock is still released.
                    throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                }
                try {
                    File file = editor.getFile();
                    // The edit is committed only when the encoder reports success. success is then
                    // set, so the finally below skips abort.
                    if (((DataEncoder)writer.encoder).encode(writer.data, file, (EncodeOptions)writer.options)) {
                        DiskLruCache.commit((DiskLruCache)editor.cache, editor, true);
                        editor.success = true;
                    }
                }
                finally {
                    // Unless success was set, the edit is aborted. This covers a false result, an
                    // encoder exception and a failing commit. An IOException from abort is
                    // ignored.
                    if (!editor.success) {
                        try {
                            editor.abort();
                        }
                        catch (IOException e) {
                            // Do nothing.
                        }
                    }
                }
            }
            catch (IOException e) {
                Log.isLoggable("DiskLruCacheWrapper", Log.WARN);
            }
        }
        finally {
            ((KeyedLocker)writeLocks).release(safeKey);
        }
    }

    @Override
    public void zza() {
        // Latency is the current time minus the start time kept in maxSize. For example, a start
        // of 1,000 and a current time of 1,350 add 350 to the list.
        final long currentTime = zzt.zzk().currentTimeMillis();
        final long startTime = maxSize;
        final long latency = currentTime - startTime;
        final ArrayList arrayList = (ArrayList)cacheDirectory;
        arrayList.add(Long.valueOf(latency));
        // The message always reports element 0 of the list. The extra 52 in the builder capacity
        // is exactly the length of the fixed text around it.
        String firstLatency = String.valueOf(arrayList.get(0));
        zze.zza(new StringBuilder(firstLatency.length() + 52)
                .append("LoadNewJavascriptEngine(onEngLoaded) latency is ")
                .append(firstLatency).append(" ms.").toString());

        // Reposts a task with the same owner, reference, engine, list and start time, delayed by
        // the integer value read for zzbjg.zzd.
        zzs.zza.postDelayed(new EngineLoadTask((zzbum)keyGenerator, (zzbul)writeLocks,
                (zzbtp)diskCache, arrayList, startTime, 1), ((Integer)zzba.zzc()
                .zzd(zzbjg.zzd)).intValue());
    }
}
