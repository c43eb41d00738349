/*
 * Holds two untyped slots, primary and secondary, and builds many unrelated services on them: app
 * settings in shared preferences, install referrer parsing, codec and renderer setup, bitmap
 * memory caching, cue timelines, transport and program stream parsing, image load callbacks and
 * serializer caching. Each constructor fills the slots with one pair of objects. Each method casts
 * the slots to the types it expects, so a method works only on an instance built with the matching
 * pair; any other pairing throws ClassCastException at the cast. Instances share state only
 * through preference files, which getSdCardPath also reaches by creating fresh instances.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.text.TextUtils
import androidx.collection.ArrayMap
import coil.memory.MemoryCache
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.exoplayer2.metadata.MetadataRenderer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.utils.antivirustoolkit.R
import java.io.ByteArrayOutputStream
import java.io.CharConversionException
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

class TEC : CodecAdapterFactory, StrongBitmapCache, ParametrizedSerializerLookup, StreamSourceFactory,
    InstallReferrerStateListener, TimestampSearcher, CueTimeline, FetchCallback, FileEncoder,
    SectionPayloadConsumer, SuccessContinuation<Any?, Any?>, InstanceProvider {
    /**
     * First slot. Its type depends on the constructor used and is checked only when a method casts
     * it.
     */
    var primary: Any? = null

    /**
     * Second slot. asMap also treats null here as meaning its read-only copy has not been built
     * yet.
     */
    var secondary: Any? = null

    /**
     * Stores any pair unchanged. The referrer callback, the load callbacks, the cue timeline and
     * the stream searchers cast both slots to the types they need and depend on this form.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Builds empty containers chosen by kind; marker is never read. Kind 13 gives the map that
     * asMap snapshots, kind 17 gives an atomic reference with an ArrayMap, and any other kind
     * gives a 512-byte in-memory buffer.
     */
    constructor(kind: Int, marker: Boolean) {
        when (kind) {
            13 -> primary = HashMap<Any?, Any?>()
            17 -> {
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>()
            }
            else -> {
                val stream = ByteArrayOutputStream(512)
                primary = stream
                // The data stream writes into the same buffer that is kept in primary, so bytes
                // written through secondary can be read back from primary.
                secondary = DataOutputStream(stream)
            }
        }
    }

    /**
     * Serializer lookup setup. primary keeps the factory and secondary keeps a per-class cache
     * that getSerializer fills lazily; the concurrent map allows lookups from several threads.
     */
    constructor(serializerFactory: (KClass<Any>, List<KType>) -> KSerializer<Any>?) {
        primary = serializerFactory
        secondary = ConcurrentHashMap<Class<*>, ClassSerializerCache>()
    }

    /**
     * Context-based setup chosen by kind: 8 for createDataSource, 9 for createRenderers, 27 for
     * the odt_storage preferences, and any other kind for the settings getters and setters on the
     * Prefs file. Preference mode 0 is the private mode. getSdCardPath passes kind 3, which falls
     * into the last branch.
     */
    constructor(context: Context, kind: Int) {
        when (kind) {
            8 -> {
                val factory = HttpSourceFactory()
                // Keeping the application context rather than the given one avoids holding a
                // shorter-lived context, such as an activity, through the factory.
                primary = context.applicationContext
                secondary = factory
            }
            9 -> {
                primary = context
                secondary = CodecSelector(4)
            }
            27 -> {
                primary = context.getSharedPreferences("odt_storage", 0)
                secondary = StorageTask(10)
            }
            else -> {
                primary = context
                secondary = context.getSharedPreferences("Prefs", 0)
            }
        }
    }

    /**
     * Leaves both slots null, so only methods that touch neither slot can run on such an instance,
     * such as init or getEncodeStrategy.
     */
    constructor() {}

    /**
     * Keeps none of its arguments. An instance used as a timestamp searcher must already hold its
     * converter in primary and a ByteReader in secondary.
     */
    override fun init(adjuster: TimestampConverter, output: ExtractorSink, idGenerator: TrackIdAllocator) {

    }

    /**
     * With no stored value, this returns true on API level 31 and above and false below.
     */
    fun isUsingSystemTheme(): Boolean {
        val prefs = secondary as SharedPreferences
        return prefs.getBoolean("is_using_system_theme", Build.VERSION.SDK_INT >= 31)
    }

    /**
     * Expects primary to hold SharedPreferences and secondary to hold the key name. A missing
     * value becomes FileNotFoundException. A value stored under another type, which makes
     * getString throw ClassCastException, becomes CharConversionException, and so does any
     * IllegalArgumentException from hex decoding.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeysetBytes(): ByteArray {
        val key = secondary as String
        try {
            val string = (primary as SharedPreferences).getString(key, null)
                ?: throw FileNotFoundException("can't read keyset; the pref value $key does not exist")
            return CommonUtils.hexToBytes(string)
        } catch (e: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value $key is not a valid hex string")
        } catch (e: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value $key is not a valid hex string")
        }
    }

    /**
     * The icon is marked modified whenever the colour differs from color_primary, so choosing that
     * colour again clears the flag. The two edits are applied as separate asynchronous commits.
     */
    fun setAppIconColor(color: Int) {
        val prefs = secondary as SharedPreferences
        val modified = color != (primary as Context).resources.getColor(R.color.color_primary)
        prefs.edit().putBoolean("is_using_modified_app_icon", modified).apply()
        prefs.edit().putInt("app_icon_color", color).apply()
    }

    /**
     * Each call builds a new ContextComponent from the module's context and the dependency that
     * the caching provider returns, together with a fresh IndexedAction.
     */
    override fun get(): Any {
        val context = (primary as ContextModule).context
        val dependency = (secondary as CachingProvider).get() as ServiceDependency
        val action = IndexedAction(15)
        return ContextComponent(context, dependency, action)
    }

    /**
     * Empty: a dropped connection neither retries nor sets IS_SENT.
     */
    override fun onInstallReferrerServiceDisconnected() {

    }

    /**
     * Handles the setup result of the referrer client in primary and records progress through the
     * tracker in secondary. Codes 1 and 2 close the connection and set IS_SENT. Any other non-zero
     * code does nothing. Code 0 reads the referrer, stores clid and country when found, and sets
     * IS_SENT even when neither is present.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = primary as InstallReferrerClient
        val tracker = secondary as ReferrerTracker
        if (responseCode != 0) {
            if (responseCode == 1) {
                client.endConnection()
                tracker.getPrefs().edit().putBoolean("IS_SENT", true).apply()
                return
            }
            if (responseCode == 2) {
                client.endConnection()
                tracker.getPrefs().edit().putBoolean("IS_SENT", true).apply()
                return
            }
        } else {
            try {
                val details: ReferrerDetails = client.installReferrer
                val referrer = details.installReferrer
                var country: String? = null
                val clid: String?
                if (referrer.contains("clid%3D")) {
                    val parts = Regex("&").split(referrer.substring(referrer.indexOf("clid%3D") + 7))
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // If nothing but '&' or an empty string follows the key, dropping trailing
                    // empty parts can leave an empty array, and clid stays null.
                    clid = if (parts.isNotEmpty()) parts[0] else null
                } else if (referrer.contains("clid%")) {
                    val parts = Regex("&").split(referrer.substring(referrer.indexOf("clid%") + 5))
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    clid = if (parts.isNotEmpty()) parts[0] else null
                } else if (referrer.contains("clid=")) {
                    val parts = Regex("&").split(referrer.substring(referrer.indexOf("clid=") + 5))
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    clid = if (parts.isNotEmpty()) parts[0] else null
                } else {
                    clid = null
                }
                // Empty values are not stored. A non-empty clid is saved as CID and passed to
                // ReferrerIdJob, which is launched in GlobalScope on the IO dispatcher and so
                // outlives this callback.
                if (clid != null && clid.length != 0) {
                    tracker.getPrefs().edit().putString("CID", clid).apply()
                    if (clid != "") {
                        GlobalScope.launch(Dispatchers.IO, block = ReferrerIdJob(clid, null))
                    }
                }
                // The connection is closed and IS_SENT is set before the country is parsed. A
                // failure while parsing the country is still caught below.
                client.endConnection()
                tracker.getPrefs().edit().putBoolean("IS_SENT", true).apply()
                // The country key uses the same three forms and the same order as clid, with
                // offsets 10, 8 and 8 matching each key's length. For example, 'country=DE&x=1'
                // yields 'DE'.
                if (referrer.contains("country%3D")) {
                    val parts = Regex("&").split(referrer.substring(referrer.indexOf("country%3D") + 10))
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.isNotEmpty()) {
                        country = parts[0]
                    }
                } else if (referrer.contains("country%")) {
                    val parts = Regex("&").split(referrer.substring(referrer.indexOf("country%") + 8))
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.isNotEmpty()) {
                        country = parts[0]
                    }
                } else if (referrer.contains("country=")) {
                    val parts = Regex("&").split(referrer.substring(referrer.indexOf("country=") + 8))
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.isNotEmpty()) {
                        country = parts[0]
                    }
                }
                if (country != null && country.length != 0) {
                    tracker.getPrefs().edit().putString("COUNTRY", country).apply()
                }
            } catch (e: Exception) {
                e.message
                client.endConnection()
                tracker.getPrefs().edit().putBoolean("IS_SENT", true).apply()
                return
            }
        }
    }

    /**
     * Creates the codec by name and wraps it with the two handler threads supplied by primary and
     * secondary. It then initialises the adapter with the configured format, surface and crypto.
     * Any failure releases what was built and rethrows the exception.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName: String = configuration.codecInfo.name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            TraceHelper.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            adapter = AsyncCodecAdapter(
                codec,
                (primary as HandlerThreadSupplier).get() as HandlerThread,
                (secondary as HandlerThreadSupplier).get() as HandlerThread
            )
            TraceHelper.endSection()
            AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto)
            return adapter
        } catch (e: Exception) {
            // Once the adapter exists, the adapter is released instead of the codec it wraps;
            // before that point, only the bare codec, if one was created, is released.
            val created = adapter
            if (created == null) {
                codec?.release()
            } else {
                created.release()
            }
            throw e
        }
    }

    /**
     * Looks only in the strong LRU cache held in secondary; the weak cache in primary is not
     * consulted here.
     */
    override fun getCached(key: MemoryCache.Key): CacheValue? {
        val entry = (secondary as StrongBitmapLruCache).get(key) as CachedBitmapEntry?
        if (entry != null) {
            return CacheValue(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Bitmaps no larger than the strong cache's maximum go into it. Larger ones are first removed
     * from it, which drops any older entry under the same key, and then go to the weak cache.
     * Example: with a maximum of 8,000,000 and a 10,000,000-byte bitmap, the bitmap goes to the
     * weak cache.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>) {
        val size = BitmapUtils.byteCount(bitmap)
        val cache = secondary as StrongBitmapLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CachedBitmapEntry(bitmap, extras, size))
            return
        }
        cache.remove(key)
        (primary as WeakBitmapCache).put(key, bitmap, extras, size)
    }

    /**
     * Expects a Long result and wraps it, together with the tracker's component and the holder's
     * timestamp, in an already completed task.
     */
    override fun then(result: Any?): Task<Any?> {
        val tracker = primary as InstallationTracker
        val holder = secondary as TimestampHolder
        val value = result as Long
        return Tasks.forResult<Any?>(TimedResult(tracker.component, holder.timestamp, value))
    }

    /**
     * After a seek, the buffer is pointed at a shared zero-length array, so no bytes from before
     * the seek are parsed.
     */
    override fun onSeekFinished() {
        val buffer = secondary as ByteReader
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        buffer.resetData(empty, empty.size)
    }

    /**
     * secondary holds the event times in ascending order, as the binary searches require; the cue
     * lists in primary use the same indices.
     */
    override fun getEventTimeCount(): Int {
        return (secondary as ArrayList<*>).size
    }

    /**
     * Both checks reject an out-of-range index before the list is accessed, so an empty list
     * rejects every index.
     */
    override fun getEventTime(index: Int): Long {
        val times = secondary as ArrayList<Long>
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Returns the index of the first event strictly after timeUs, or -1 if there is none. A miss
     * inverts the search result to get the insertion point; a hit steps past equal entries.
     * Example: with times [0, 10, 10, 20], timeUs 10 gives 3, 5 gives 1 and 25 gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = secondary as ArrayList<Long>
        val value: Long = timeUs
        var index = Collections.binarySearch(times, value)
        if (index < 0) {
            index = index.inv()
        } else {
            val size = times.size
            // Step past every entry equal to the searched time.
            while (++index < size && times[index].compareTo(value) == 0) {
            }
        }
        return if (index < times.size) index else -1
    }

    /**
     * Selects the cue list at the floor index that binarySearchFloor finds. A result of -1 gives
     * an empty list. Example: with times [0, 10, 20] and timeUs 15, this selects index 1.
     */
    override fun getCues(timeUs: Long): List<*> {
        val index = MediaUtil.binarySearchFloor(secondary as ArrayList<Long>, timeUs, false)
        if (index == -1) {
            return Collections.EMPTY_LIST
        }
        return (primary as ArrayList<List<*>>)[index]
    }

    /**
     * Levels 40 and above empty the strong cache. Levels from 10 up to but not including 20 halve
     * it, so a size of 600 is trimmed to 300. Other levels leave it unchanged.
     */
    override fun trimMemory(level: Int) {
        val cache = secondary as StrongBitmapLruCache
        if (level >= 40) {
            cache.evictAll()
            return
        }
        if (level in 10 until 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * Parses a program association section. Each 4-byte entry gives a 16-bit program number, 3
     * reserved bits and a 13-bit PID. Program number 0 carries a network PID, which is skipped.
     * Each new program PID gets a program map reader and raises the count of program map tables
     * still expected. The second byte is read only when the first one is 0.
     */
    override fun consume(data: ByteReader) {
        val extractor = secondary as TransportStreamExtractor
        val readers = extractor.readers
        val bits = primary as BitReader
        // Only program association tables with the section syntax indicator set are read.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            // Skips the rest of the header. The remaining bytes are read as whole 4-byte entries,
            // so 14 bytes left gives 3 entries and the 2-byte tail is ignored.
            data.skipBytes(6)
            val programCount = data.bytesLeft() / 4
            for (i in 0 until programCount) {
                data.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader is left alone, so a repeated table neither
                    // resets readers nor overcounts pending maps.
                    if (readers.get(pid) == null) {
                        readers.put(pid, PsiSectionReader(ProgramMapReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
            }
            // Outside mode 2, the association reader on PID 0 is dropped after one table, so later
            // copies are not parsed.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Returns 2 whatever the options contain.
     */
    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 2
    }

    /**
     * Forwards the failure only when the generator is still working on this exact load data; a
     * callback from an earlier load, or one arriving after loadData was cleared, is ignored.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = secondary as SourceLoadGenerator
        val loadData = primary as LoadDataHolder
        val current = generator.loadData
        if (current != null && current === loadData) {
            val callback = generator.callback
            val fetcher = loadData.fetcher
            callback.onFetcherFailed(generator.originalKey, e, fetcher, fetcher.getDataSource())
        }
    }

    /**
     * Uses the same identity check as onLoadFailed. Non-null data from a source that the disk
     * cache strategy accepts is stored on the generator, and the callback is asked to reschedule
     * with 2. Otherwise the data, null included, goes straight to onFetcherReady.
     */
    override fun onDataReady(data: Any?) {
        val generator = secondary as SourceLoadGenerator
        val loadData = primary as LoadDataHolder
        val current = generator.loadData
        if (current != null && current === loadData) {
            val strategy = generator.helper.diskCacheStrategy
            if (data != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.dataToCache = data
                generator.callback.reschedule(2)
                return
            }
            val callback = generator.callback
            val fetcher = loadData.fetcher
            callback.onFetcherReady(loadData.sourceKey, data, fetcher, fetcher.getDataSource(), generator.originalKey)
        }
    }

    /**
     * Expects the resource to hold a BitmapDrawable. Its bitmap is rewrapped with the pool from
     * primary so that the bitmap encoder in secondary can write it to the file.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val resource = data as ResourceHolder
        val encoder = secondary as BitmapFileEncoder
        val bitmap = (resource.get() as BitmapDrawable).bitmap
        val pool = primary as BitmapPoolHandle
        return encoder.encode(BitmapResourceHolder(pool, bitmap), file, options)
    }

    /**
     * Caches at two levels: first per Java class, then per list of parameter type keys. The
     * factory runs for a new type list, and its outcome, including a thrown exception, is kept as
     * a Result, so a failed lookup is returned again instead of being retried.
     */
    override fun getSerializer(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any>?> {
        val cache = secondary as ConcurrentHashMap<Class<*>, ClassSerializerCache>
        val classCache = cache.getOrPut(CommonUtils.javaClassOf(key)) { ClassSerializerCache() }
        val typeKeys = types.map { ParameterTypeKey(it) }
        return classCache.serializers.getOrPut(typeKeys) {
            runCatching { (primary as (KClass<Any>, List<KType>) -> KSerializer<Any>?).invoke(key, types) }
        }
    }

    /**
     * Reads the bit for this event number from the flag set in primary.
     */
    fun contains(event: Int): Boolean {
        return (primary as EventFlags).flags.get(event)
    }

    /**
     * Builds video, audio, text, metadata and motion renderers, in that order. The audio sink's
     * output capabilities start from the default and are then replaced by the first detection
     * check that matches.
     */
    fun createRenderers(
        handler: Handler,
        videoListener: PlayerComponentListener,
        audioListener: PlayerComponentListener,
        textListener: PlayerComponentListener,
        metadataListener: PlayerComponentListener
    ): Array<PlaybackRenderer> {
        val renderers = ArrayList<PlaybackRenderer>()
        val context = primary as Context
        val selector = secondary as CodecSelector
        renderers.add(VideoCodecRenderer(context, selector, handler, videoListener))
        val sinkConfig = AudioSinkConfig(12)
        var capabilities = AudioOutputCapabilities.DEFAULT
        sinkConfig.audioCapabilities = capabilities
        sinkConfig.bufferSizeProvider = BufferSizeProvider.DEFAULT
        // The result is a snapshot of the last HDMI audio plug broadcast, or null, and is read
        // below for the plug state, encodings and channel count.
        val intent = MediaUtil.registerReceiverCompat(context, null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
        val sdkInt = MediaUtil.SDK_INT
        // Checks run in order and stop at the first match. First, two named manufacturers with the
        // external surround setting switched on. Next, TV or automotive devices on API 29 and
        // above, which get the default encodings with 8 channels. Last, a plugged HDMI state with
        // its encodings and maximum channel count, which defaults to 8.
        run detect@{
            if (sdkInt >= 17) {
                val manufacturer = MediaUtil.MANUFACTURER
                if (("Amazon" == manufacturer || "Xiaomi" == manufacturer) &&
                    Settings.Global.getInt(context.contentResolver, "external_surround_sound_enabled", 0) == 1
                ) {
                    capabilities = AudioOutputCapabilities.EXTERNAL_SURROUND
                    return@detect
                }
            }
            if (sdkInt >= 29 && (MediaUtil.isTv(context) ||
                        (sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")))
            ) {
                capabilities = AudioOutputCapabilities(AudioEncodings.defaultEncodings(), 8)
            } else if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
                capabilities = AudioOutputCapabilities(
                    intent.getIntArrayExtra("android.media.extra.ENCODINGS"),
                    intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8)
                )
            }
        }
        sinkConfig.audioCapabilities = capabilities
        // A sink config without a processor chain gets one built from an empty stage array.
        if (sinkConfig.processorChain == null) {
            sinkConfig.processorChain = AudioSinkConfig(emptyArray<AudioProcessorStage>())
        }
        val audioSink = AudioSinkImpl(sinkConfig)
        val audioContext = primary as Context
        renderers.add(AudioCodecRenderer(audioContext, selector, handler, audioListener, audioSink))
        val looper = handler.looper
        renderers.add(SubtitleRenderer(textListener, looper))
        val metadataLooper = handler.looper
        renderers.add(MetadataRenderer(metadataListener, metadataLooper))
        renderers.add(MotionRenderer())
        return renderers.toTypedArray()
    }

    /**
     * Each call wraps a fresh HTTP data source from the factory in a context-aware source.
     */
    override fun createDataSource(): StreamSource {
        return ContextDataSource(primary as Context, (secondary as HttpSourceFactory).createDataSource())
    }

    /**
     * Scans up to 20000 bytes for pack headers and converts each pack's SCR with the converter. It
     * returns the previous pack once an SCR passes the target, or any pack within 100000 of the
     * target. If the first SCR is already past the target, it returns that time. If every SCR is
     * earlier, it returns the position after the last pack.
     */
    override fun searchForTimestamp(input: MediaInput, targetTimestamp: Long): SeekSearchResult {
        val startPosition = input.position
        // The peek is capped both at 20000 bytes and at the bytes left in the input, so 5000 bytes
        // left gives a 5000-byte window.
        val peekLength = Math.min(20000L, input.length - startPosition).toInt()
        val buffer = secondary as ByteReader
        buffer.reset(peekLength)
        input.peekFully(buffer.data, 0, peekLength)

        var lastPackPosition = -1
        var lastPackStartCodePosition = -1
        // This sentinel means no pack SCR has been seen yet; it is also the value readScrValue's
        // result is compared against to mean no SCR was read.
        var lastPackScrTimeUs = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            // Look for the pack start code.
            if (BinaryUtils.peekInt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scrValue = ScrReader.readScrValue(buffer)
            if (scrValue != -9223372036854775807L) {
                val scrTimeUs = (primary as TimestampConverter).adjust(scrValue)
                if (scrTimeUs > targetTimestamp) {
                    if (lastPackScrTimeUs == -9223372036854775807L) {
                        return SeekSearchResult(-1, scrTimeUs, startPosition)
                    }
                    // The previous pack is the seek point, because its SCR is the last one not
                    // past the target.
                    return SeekSearchResult(0, -9223372036854775807L, startPosition + lastPackStartCodePosition)
                }
                lastPackScrTimeUs = scrTimeUs
                lastPackStartCodePosition = buffer.position
                // Example: with a target of 1,000,000, a pack at 950,000 is close enough, because
                // 950,000 plus 100,000 exceeds the target.
                if (100000L + lastPackScrTimeUs > targetTimestamp) {
                    return SeekSearchResult(0, -9223372036854775807L, startPosition + lastPackStartCodePosition)
                }
            }
            // Skip the rest of the pack header and the PES packets that follow it.
            val limit = buffer.limit
            run skipPes@{
                // Each truncation case jumps to the limit, which ends the outer loop because fewer
                // than 4 bytes then remain.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skipBytes(9)
                    // Only the low 3 bits of this byte count stuffing bytes, so between 0 and 7
                    // bytes are skipped.
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skipBytes(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            // System header start code.
                            if (BinaryUtils.peekInt(buffer.data, buffer.position) == 443) {
                                buffer.skipBytes(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPes
                                }
                                buffer.skipBytes(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val startCode = BinaryUtils.peekInt(buffer.data, buffer.position)
                                // Stop at the next pack, the end code or anything that is not a PES start code.
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                buffer.skipBytes(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val pesLength = buffer.readUnsignedShort()
                                // The PES length is clamped to the limit, so a length that runs
                                // past the window stops at its end.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + pesLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            // Records where the next pack header would begin; this is the resume point when every
            // SCR is before the target.
            lastPackPosition = buffer.position
        }
        // Result -2 with the last SCR means every pack in the window is before the target. A
        // window with no SCR at all reports not found.
        if (lastPackScrTimeUs != -9223372036854775807L) {
            return SeekSearchResult(-2, lastPackScrTimeUs, startPosition + lastPackPosition)
        }
        return SeekSearchResult.NOT_FOUND
    }

    /**
     * As with the other colour getters, returns the stored value, or the resource default when the
     * key is unset.
     */
    fun getAppIconColor(): Int {
        return (secondary as SharedPreferences)
            .getInt("app_icon_color", (primary as Context).resources.getColor(R.color.default_app_icon_color))
    }

    fun getBackgroundColor(): Int {
        return (secondary as SharedPreferences)
            .getInt("background_color", (primary as Context).resources.getColor(R.color.default_background_color))
    }

    /**
     * Builds a default from the device's localized date pattern. The pattern is lowercased and its
     * spaces removed, and known shapes are mapped to fixed patterns; for example, 'd MMMM y'
     * becomes 'dmmmmy' and maps to 'd MMMM yyyy'. Unknown shapes fall back to dd.MM.yyyy. A stored
     * date_format is returned in preference to this default.
     */
    fun getDateFormat(): String {
        val prefs = secondary as SharedPreferences
        val dateFormat: DateFormat = android.text.format.DateFormat.getDateFormat(primary as Context)
        val pattern = (dateFormat as SimpleDateFormat).toLocalizedPattern()
        val normalized = pattern.lowercase(Locale.getDefault()).replace(" ", "")
        val format = when (normalized) {
            "dmmmmy" -> "d MMMM yyyy"
            "mmmmdy" -> "MMMM d yyyy"
            "d.M.y" -> "dd.MM.yyyy"
            "mm-dd-y" -> "MM-dd-yyyy"
            "mm/dd/y" -> "MM/dd/yyyy"
            "y-mm-dd" -> "yyyy-MM-dd"
            "dd-mm-y" -> "dd-MM-yyyy"
            "dd/mm/y" -> "dd/MM/yyyy"
            else -> "dd.MM.yyyy"
        }
        return prefs.getString("date_format", format)!!
    }

    /**
     * When the key exists, the stored value is returned and the default is unused, so the storage
     * path is computed only for a missing key.
     */
    fun getInternalStoragePath(): String {
        val prefs = secondary as SharedPreferences
        return prefs.getString(
            "internal_storage_path",
            if (prefs.contains("internal_storage_path")) "" else StorageUtils.internalStoragePath(primary as Context)
        )!!
    }

    /**
     * Returns empty when no OTG partition is stored; getSdCardPath treats empty as no partition to
     * exclude.
     */
    fun getOtgPartition(): String {
        return (secondary as SharedPreferences).getString("otg_partition_2", "")!!
    }

    fun getOtgRealPath(): String {
        return (secondary as SharedPreferences).getString("otg_real_path_2", "")!!
    }

    fun getPrimaryColor(): Int {
        return (secondary as SharedPreferences)
            .getInt("primary_color_2", (primary as Context).resources.getColor(R.color.default_primary_color))
    }

    /**
     * Detects the SD card path and stores it under sd_card_path_2; once the key exists, later
     * calls return the stored value, even an empty one. Detection gathers volume roots, drops
     * internal storage, the primary emulated path and the OTG partition, then prefers a
     * /storage/XXXX-XXXX volume name.
     */
    fun getSdCardPath(): String {
        val prefs = secondary as SharedPreferences
        val contains = prefs.contains("sd_card_path_2")
        var path = ""
        if (!contains) {
            val context = primary as Context
            val paths = HashSet<String>()
            System.getenv("EXTERNAL_STORAGE")
            val secondaryStorage = System.getenv("SECONDARY_STORAGE")
            val emulatedTarget = System.getenv("EMULATED_STORAGE_TARGET")
            if (TextUtils.isEmpty(emulatedTarget)) {
                // Null entries for unavailable volumes are filtered out. Each directory is cut
                // just before 'Android/data', so /storage/1234-ABCD/Android/data/pkg/files gives
                // /storage/1234-ABCD/.
                val dirs = context.getExternalFilesDirs(null)
                val absolutePaths = dirs.filterNotNull().map { it.absolutePath }
                for (dirPath in absolutePaths) {
                    paths.add(dirPath.substring(0, dirPath.indexOf("Android/data")))
                }
            } else {
                // The last segment of the external storage directory is kept only if it is
                // numeric, and is then appended to the emulated target; for example,
                // /storage/emulated/0 gives the target plus /0.
                val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                val parts = Pattern.compile("/").split(absolutePath)
                var lastPart = parts[parts.size - 1]
                try {
                    Integer.valueOf(lastPart)
                } catch (e: NumberFormatException) {
                    lastPart = ""
                }
                if (TextUtils.isEmpty(lastPart)) {
                    paths.add(emulatedTarget!!)
                } else {
                    paths.add(emulatedTarget + File.separator + lastPart)
                }
            }
            if (!TextUtils.isEmpty(secondaryStorage)) {
                // SECONDARY_STORAGE can list several paths separated by the platform path
                // separator; empty trailing entries are dropped.
                val entries = Regex(File.pathSeparator).split(secondaryStorage!!)
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                Collections.addAll(paths, *entries)
            }
            // Trailing slashes are removed so that the comparisons below match paths written with
            // or without them.
            val trimmed = paths.map { it.trimEnd('/') }.toTypedArray()
            val candidates = ArrayList<String>()
            for (candidate in trimmed) {
                // The OTG checks build new settings instances on the same Prefs file to read the
                // stored partition.
                if (candidate != StorageUtils.internalStoragePath(context) &&
                    !candidate.equals("/storage/emulated/0", ignoreCase = true) &&
                    (TEC(context, 3).getOtgPartition().length == 0 ||
                            !candidate.endsWith(TEC(context, 3).getOtgPartition()))
                ) {
                    candidates.add(candidate)
                }
            }
            val volumePattern = Pattern.compile("^/storage/[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
            // A path named like a removable volume wins. Failing that, the first path not in
            // EXCLUDED_PATHS, compared in lower case, is used. Failing both, the result is empty.
            var sdPath: String = candidates.firstOrNull { volumePattern.matcher(it).matches() }
                ?: (candidates.firstOrNull { !StorageUtils.EXCLUDED_PATHS.contains(it.lowercase(Locale.getDefault())) } ?: "")
            run store@{
                // Fallbacks for an empty result, tried in order: /storage/sdcard1 if it exists,
                // then the first candidate, then a scan of /storage. The /storage/sdcard1 path is
                // returned without being saved, so detection runs again on the next call.
                if (sdPath.trimEnd('/').length == 0) {
                    val legacyCard = File("/storage/sdcard1")
                    if (legacyCard.exists()) {
                        path = legacyCard.absolutePath
                        return@store
                    }
                    val first = candidates.firstOrNull()
                    if (first != null) {
                        path = first
                    }
                    sdPath = path
                }
                if (sdPath.length == 0) {
                    val namePattern = Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
                    try {
                        val files = File("/storage").listFiles()
                        if (files != null) {
                            for (file in files) {
                                // There is no break, so with several matches the last one listed
                                // is used.
                                if (namePattern.matcher(file.name).matches()) {
                                    sdPath = "/storage/" + file.name
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // The result is saved even when empty, so a device without a card is not scanned
                // again.
                path = sdPath.trimEnd('/')
                val config = TEC(context, 3)
                (config.secondary as SharedPreferences).edit().putString("sd_card_path_2", path).apply()
            }
        }
        return prefs.getString("sd_card_path_2", path)!!
    }

    /**
     * On the first call, builds an unmodifiable snapshot of the map in primary; later calls return
     * that same snapshot, so later changes to primary are not reflected. Synchronization makes
     * concurrent first calls build only one snapshot.
     */
    @Synchronized
    fun asMap(): Map<*, *> {
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }

    /**
     * Returns the stored sort order, or the default_sorting resource integer when the key is
     * unset.
     */
    fun getSorting(): Int {
        return (secondary as SharedPreferences)
            .getInt("sort_order", (primary as Context).resources.getInteger(R.integer.default_sorting))
    }

    fun getTextColor(): Int {
        return (secondary as SharedPreferences)
            .getInt("text_color", (primary as Context).resources.getColor(R.color.default_text_color))
    }
}
