/*
 * Static helpers held in the companion of an abstract class whose subclasses report a SourceInfo
 * and an optional integer code. They parse media data from ExtractorInput, ParsableByteArray and
 * BitReader (RIFF/WAVE detection, chunk search, seek tables, leading ID3 tags, AAC audio specific
 * config). They also assemble URL text from RequestParams, with appendUri building on
 * buildAuthority and buildPath, check ranges and load drawables with fallbacks. Parsers move the
 * read or peek position of the input they are given, so calls on one input depend on their order.
 * getDrawableCompat keeps state across calls and threads in the volatile
 * shouldCallAppCompatResources flag.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.internal.ads.zzagn
import com.google.android.gms.internal.ads.zzguk
import java.io.EOFException
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class DefaultsHelper : zzagn {

    abstract fun getSource(): SourceInfo

    abstract fun getCode(): Int?

    companion object {

        fun bufferSize(owner: BufferOwner): Long {
            return owner.buffer.size
        }

        // Returns true only when the peeked chunk id is one of the two RIFF variants and the next
        // four peeked bytes hold the WAVE form type. A RIFF container with another form type logs
        // a warning before returning false. The 8-byte scratch is reused for the form type, which
        // is why its position is reset first.
        fun isWavHeader(input: ExtractorInput): Boolean {
            val scratch = ParsableByteArray(8)
            var chunkHeader: ChunkHeader = ChunkHeader.peek(input, scratch)
            // "RIFF" or "RF64".
            if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
                return false
            }
            input.peekFully(scratch.data, 0, 4)
            scratch.setPosition(0)
            val formType = scratch.readInt()
            // "WAVE".
            if (formType != 1463899717) {
                Converters.logWarning(
                        "WavHeaderReader",
                        "Unsupported form type: $formType"
                )
                return false
            }
            return true
        }

        // Callers must pass at least two arrays, or arrays[1] throws
        // ArrayIndexOutOfBoundsException. The total is summed first, so the result is allocated
        // once.
        fun concatBytes(vararg arrays: ByteArray): ByteArray? {
            // Only the first two arrays are joined.
            var length = 0
            for (i in 0 until 2) {
                val array = arrays[i]
                // Comparing against Int.MAX_VALUE minus the size avoids computing a wrapped total.
                // For example, length Int.MAX_VALUE - 2 plus a 5-byte array makes the test true,
                // so the error is raised and null returned.
                if (length > Int.MAX_VALUE - array.size) {
                    ErrorReporter2.raise("exceeded size limit")
                    return null
                }
                length += array.size
            }

            val result = ByteArray(length)
            var pos = 0
            for (i in 0 until 2) {
                val array = arrays[i]
                System.arraycopy(array, 0, result, pos, array.size)
                pos += array.size
            }
            return result
        }

        // Any value other than the marker is cast, so null passes through and a value that is not
        // a SegmentProxy throws ClassCastException.
        fun unwrapSegment(value: Any?): SegmentProxy<*>? {
            if (value === SegmentPlaceholder.MARKER) {
                Errors.throwIllegalState("Does not contain segment")
                return null
            }
            return value as SegmentProxy<*>?
        }

        // Suspends until the lifecycle is at least STARTED and returns at once when it already is.
        suspend fun awaitStarted(lifecycle: Lifecycle) {

            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

            var observer: LifecycleObserver? = null

            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val startedObserver = StartedObserver(cont)
                    observer = startedObserver
                    lifecycle.addObserver(startedObserver)
                }
            } finally {
                // Runs on resume, cancellation or failure alike, so every way out of the wait
                // unregisters the observer created inside the suspend block.
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        fun appendUri(params: RequestParams, builder: StringBuilder) {
            builder.append(params.protocol.name)

            when (params.protocol.name) {
                "file" -> {
                    val host = params.host
                    val path = buildPath(params)

                    builder.append("://").append(host)
                    if (!path.startsWith('/')) {
                        builder.append('/')
                    }
                    builder.append(path)
                }

                "about", "data", "tel" -> {
                    builder.append(":").append(params.host)
                }

                "mailto" -> {
                    val authority = buildString {
                        if (params.user != null) {
                            append(params.user)
                            if (params.password != null) {
                                append(':').append(params.password)
                            }
                            append("@")
                        }
                    }
                    builder.append(":").append(authority).append(params.host)
                }

                else -> {
                    builder.append("://").append(buildAuthority(params))

                    val path = buildPath(params)
                    val parameters = params.parameters
                    val trailingQuery = params.trailingQuery

                    // A slash is added only for non-blank paths without one, so an empty path adds
                    // nothing after the authority.
                    if (!path.isBlank() && !path.startsWith("/")) {
                        builder.append('/')
                    }
                    builder.append(path)

                    // With no parameters but trailingQuery set, a bare question mark ends the
                    // path.
                    if (!parameters.isEmpty() || trailingQuery) {
                        builder.append("?")
                    }

                    // Each key expands to one pair per value; a key with an empty value list still
                    // yields one pair with a null value, so the key is kept. Pairs are joined with
                    // & through ValueFormatter(12).
                    parameters.entries().flatMap { (key, value) ->
                        if (value.isEmpty()) listOf(key to null) else value.map { key to it }
                    }.joinTo(builder, "&", transform = ValueFormatter(12))

                    if (params.fragment.length > 0) {
                        builder.append('#').append(params.fragment)
                    }
                }
            }
        }

        // Produces user[:password]@host[:port]; a password is written only after a user. The port
        // is left out when it is 0 or the protocol default: with a default of 443, port 8080 gives
        // host:8080 while 443 gives just host.
        fun buildAuthority(params: RequestParams): String = buildString {
            val authority = buildString {
                if (params.user != null) {
                    append(params.user)
                    if (params.password != null) {
                        append(':').append(params.password)
                    }
                    append("@")
                }
            }
            val port = params.port

            append(authority).append(params.host)

            if (port != 0 && port != params.protocol.defaultPort) {
                append(":").append(port.toString())
            }
        }

        // No segments give "", a single empty segment gives "/", a single segment is returned as
        // is, and more are joined with slashes, so ["", "a", "b"] becomes "/a/b".
        fun buildPath(params: RequestParams): String {
            val path = params.pathSegments
            return when {
                path.isEmpty() -> ""
                path.size == 1 -> if (path.first().length == 0) "/" else path.first()
                else -> path.joinToString("/")
            }
        }

        // Blank paths map to the shared empty list and "/" to UrlPaths.ROOT. Anything else is
        // split on every slash with empty pieces kept, so "/a/b" gives ["", "a", "b"], which
        // buildPath turns back into "/a/b".
        fun setPath(params: RequestParams, path: String) {
            params.applyPathSegments(
                    if (path.isBlank()) {
                        EmptyCollections.LIST
                    } else if (path == "/") {
                        UrlPaths.ROOT
                    } else {
                        path.split('/').toMutableList()
                    }
            )
        }

        fun getKClass(descriptor: SerialDescriptor): KClass<*>? {
            return when (descriptor) {
                is KClassDescriptor -> descriptor.kClass
                is WrappingDescriptor -> getKClass(descriptor.original)
                else -> null
            }
        }

        fun forEachEntry(
                map: ValuesMap,
                function: (key: String, values: List<String>) -> Unit
        ) {
            map.entries().forEach { (key, values) ->
                function(key, values)
            }
        }

        fun putStringElement(builder: JsonObjectBuilder, key: String, value: String?) {
            builder.content.put(key, JsonElements.stringPrimitive(value))
        }

        fun putBooleanElement(builder: JsonObjectBuilder, key: String, value: Boolean?) {
            builder.content.put(key, JsonElements.booleanPrimitive(value))
        }

        // Math.getExponent returns 1024 only for NaN and infinities, so zero and subnormal values
        // count as finite.
        fun isFinite(d: Double): Boolean {
            return Math.getExponent(d) <= 1023
        }

        // The raw bits are masked to the stored fraction field. Normal values then get the
        // implicit leading bit set, while zero and subnormals, whose exponent reads -1023, are
        // shifted left by one instead. For 1.0 the fraction is 0, so the result is only the
        // implicit bit.
        fun getSignificand(d: Double): Long {
            zzguk.zzb(isFinite(d), "not a normal value")
            val exponent: Int = Math.getExponent(d)
            var bits: Long = java.lang.Double.doubleToRawLongBits(d)
            bits = bits and 4503599627370495L
            return if (exponent == -1023) bits shl 1 else bits or 4503599627370496L
        }

        // Accepts 0 <= from <= to <= size, so an empty range passes even at size. The range test
        // runs first: size 10, from 5, to 3 throws IllegalArgumentException, but from -1, to -3
        // throws IndexOutOfBoundsException.
        fun checkFromToBounds(size: Long, from: Long, to: Long) {
            if (from < 0 || to > size) {
                throw IndexOutOfBoundsException(
                        "startIndex ($from) and endIndex ($to) are not within the range [0..size($size))"
                )
            }
            if (from > to) {
                throw java.lang.IllegalArgumentException("startIndex ($from) > endIndex ($to)")
            }
        }

        // With the offset fixed at 0, this accepts exactly 0 <= byteCount <= size.
        fun checkOffsetAndByteCount(size: Long, byteCount: Long) {
            if (!(0L <= size && size >= byteCount && byteCount >= 0L)) {
                throw IllegalArgumentException(
                        "offset (0) and byteCount ($byteCount) are not within the range [0..size($size))"
                )
            }
        }

        // After one skipped byte and a 24-bit length, each 18-byte point holds an 8-byte sample,
        // an 8-byte offset and two skipped bytes. A length of 40 gives 2 points, and the final
        // skip consumes the 4 leftover bytes.
        fun parseSeekTable(data: ParsableByteArray): SeekPointTable {

            data.skipBytes(1)

            var bytesPerSeekPoint = 18 // 18 bytes per seek point.
            val seekTableLength = data.readUnsignedInt24()
            val finalSeekPosition = data.position.toLong() + seekTableLength
            val seekPointCount = seekTableLength / bytesPerSeekPoint
            var seekPoints = LongArray(seekPointCount)
            var seekOffsets = LongArray(seekPointCount)
            var offsetsIndex = 0

            while (offsetsIndex < seekPointCount) {

                val seekSample = data.readLong()
                if (seekSample != -1L) {
                    seekPoints[offsetsIndex] = seekSample
                    seekOffsets[offsetsIndex] = data.readLong()
                    data.skipBytes(2)
                } else {
                    // A value of -1 ends the table; trim the arrays to the points read.
                    seekPoints = seekPoints.copyOf(offsetsIndex)
                    seekOffsets = seekOffsets.copyOf(offsetsIndex)
                    break
                }

                offsetsIndex += 1
            }

            // On the -1 break only 8 bytes of that point have been read, so this skip also covers
            // its remaining bytes and any later points.
            data.skipBytes((finalSeekPosition - data.position).toInt())
            return SeekPointTable(seekPoints, seekOffsets)
        }

        // Parsers utils.
        fun findChunk(chunkId: Int, input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {

            var chunkHeader: ChunkHeader = ChunkHeader.peek(input, scratch)

            // Each non-matching chunk is skipped as its 8-byte header plus its size; the matching
            // header is returned without being skipped.
            while (chunkHeader.id != chunkId) {

                Converters.warnUnexpected()
                // Skip the 8-byte header and the chunk data.
                val endPosition: Long = chunkHeader.size + 8L

                // skipFully takes an Int, so a total above Int.MAX_VALUE is rejected instead of
                // being truncated by toInt.
                if (endPosition > Int.MAX_VALUE) {
                    throw ParserException.b(
                            "Chunk is too large (~2GB+) to skip; id: ${chunkHeader.id}"
                    )
                }

                input.skipFully(endPosition.toInt())

                chunkHeader = ChunkHeader.peek(input, scratch)
            }

            return chunkHeader
        }

        // Scans consecutive ID3 tags from the current peek position, decodes only the first, and
        // leaves the peek position just past all of them while the read position stays put. A
        // missing tag, a tag that fails to decode or one that decodes to no entries gives null.
        // Example: bodies of 100 and 50 bytes make totalFrameSize 170.
        fun readId3Metadata(input: ExtractorInput, withoutFilter: Boolean): Metadata? {

            val filter: ErrorReporter2? = if (withoutFilter) null else Id3TagDecoder.DEFAULT_FILTER

            var totalFrameSize = 0

            var out: ByteArray

            var frame: Metadata? = null

            val id3 = ParsableByteArray(10)

            while (true) {
                try {

                    input.peekFully(id3.data, 0, 10)

                } catch (e: EOFException) {
                    break
                }

                id3.setPosition(0)

                val frameHeader = id3.readUnsignedInt24()

                // "ID3".
                if (frameHeader != 4801587) break

                // In the ID3v2 header the version and flag bytes follow the identifier, and the
                // next four bytes are a syncsafe size that leaves out the 10-byte header.
                id3.skipBytes(3)

                val subframeSize = id3.readSynchSafeInt()

                val frameSize = 10 + subframeSize

                // The first tag's 10 header bytes come from the scratch and its body is peeked
                // after them; later tags only advance the peek position past their bodies.
                if (frame == null) {
                    out = ByteArray(frameSize)

                    System.arraycopy(/* src = */ id3.data, /* srcPos = */ 0,
                            /* dest = */ out, /* destPos = */ 0,
                            /* length = */ 10)

                    input.peekFully(out, 10, subframeSize)

                    frame = Id3TagDecoder(filter).decode(frameSize, out)
                } else {
                    input.advancePeekPosition(subframeSize)
                }
                totalFrameSize += frameSize
            }

            // Restore read position.
            input.resetPeekPosition()
            // Peek past the tags that were found.
            input.advancePeekPosition(totalFrameSize)

            return if (frame != null && frame.entries.size != 0) frame else null
        }

        // The codecs string keeps the first object type read, so a type-5 stream reports mp4a.40.5
        // even though the extension type then replaces audioObjectType and the extension sample
        // rate replaces sampleRate. With changeAudioObjectType false, no GA-specific fields are
        // read.
        fun parseAudioSpecificConfig(
                reader: BitReader,
                changeAudioObjectType: Boolean,
        ): AacConfig? {

            var audioObjectType = getAudioObjectType(reader)

            var sampleRate = getSampleRate(reader)
            var channelConfiguration = reader.readBits(4)

            val codecs = "mp4a.40.$audioObjectType"

            // Types 5 and 29 carry an extension sample rate and audio object type.
            if (audioObjectType == 5 || audioObjectType == 29) {

                sampleRate = getSampleRate(reader)

                audioObjectType = getAudioObjectType(reader)
                if (audioObjectType == 22) {
                    // Type 22 carries its own channel configuration.
                    channelConfiguration = reader.readBits(4)
                }
            }

            // Only these audio object types are accepted.
            if (changeAudioObjectType) {
                when (audioObjectType) {
                    1, 2, 3, 4, 6, 7, 17, 19, 20, 21, 22, 23 -> Unit
                    else -> throw ParserException.b("Unsupported audio object type: $audioObjectType")
                }

                // Fields in GASpecificConfig order: frame length flag, a depends-on-core-coder
                // flag followed by a 14-bit delay, then the extension flag.
                if (reader.readBit()) {
                    Converters.warnUnexpected()
                }

                if (reader.readBit()) {
                    reader.skipBits(14)
                }

                val extensionFlag = reader.readBit()
                if (channelConfiguration == 0) {
                    com.appsflyer.internal.l.a()
                    return null
                }

                if (audioObjectType == 6 || audioObjectType == 20) {
                    reader.skipBits(3)
                }
                if (extensionFlag) {
                    if (audioObjectType == 22) {
                        reader.skipBits(16)
                    }
                    if (audioObjectType == 17 || audioObjectType == 19
                            || audioObjectType == 20 || audioObjectType == 23
                    ) {
                        reader.skipBits(3)
                    }
                    reader.skipBits(1)
                }

                // These types carry a 2-bit epConfig; 0 and 1 pass, while 2 and 3 throw.
                when (audioObjectType) {
                    17, 19, 20, 21, 22, 23 -> {
                        val epConfig = reader.readBits(2)

                        if (epConfig == 2 || epConfig == 3) {
                            throw ParserException.b("Unsupported epConfig: $epConfig")
                        }
                    }
                }
            }

            // Any 4-bit configuration indexes the 16-entry table: 7 gives 8 channels and 8 gives
            // -1, which throws. With the flag off, configuration 0 reaches this point and yields 0
            // channels.
            val channelCount = CHANNEL_CONFIG_TABLE[channelConfiguration]
            if (channelCount != -1) {
                return AacConfig(sampleRate, channelCount, codecs)
            } else {
                throw ParserException.a(null, null)
            }
        }

        // Index 15 escapes to an explicit 24-bit rate, 0 to 12 index SAMPLE_RATES (4 gives 44100),
        // and 13 or 14 throw.
        private fun getSampleRate(reader: BitReader): Int {

            val sampleRateIndex: Int = reader.readBits(4)

            return when (sampleRateIndex) {
                15 -> reader.readBits(24)
                else -> if (sampleRateIndex < 13) SAMPLE_RATES[sampleRateIndex] else throw ParserException.a(
                        null,
                        null
                )
            }
        }

        // 31 escapes to 32 plus six more bits, so results run 0 to 30 and 32 to 95; bits 31 then 5
        // give 37.
        private fun getAudioObjectType(reader: BitReader): Int {
            var audioObjectType: Int = reader.readBits(5)

            if (audioObjectType == 31) {
                audioObjectType = 32 + reader.readBits(6)
            }
            return audioObjectType
        }

        // Drawable.
        fun getDrawableWithTheme(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            var context = context
            if (theme != null) {
                context = ContextThemeWrapper(context, theme)
                context.applyOverrideConfiguration(theme.resources.configuration)
            }
            return AppCompatResources.getDrawable(context, resId)
        }

        // NoClassDefFoundError clears the shared flag, so later calls skip AppCompat. An
        // IllegalStateException is rethrown when both contexts share a package; otherwise
        // ContextCompat answers. A missing resource and the disabled path both end in
        // ResourcesCompat, using the given theme or the resource context's own.
        fun getDrawableCompat(context: Context, resourceContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (shouldCallAppCompatResources) {
                    return getDrawableWithTheme(resourceContext, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                shouldCallAppCompatResources = false
            } catch (e: IllegalStateException) {
                if (context.packageName == resourceContext.packageName) throw e
                return ContextCompat.getDrawable(resourceContext, resId)
            } catch (e: Resources.NotFoundException) {
                // Fall back to ResourcesCompat below.
            }
            val resolvedTheme = theme ?: resourceContext.theme
            return ResourcesCompat.getDrawable(resourceContext.resources, resId, resolvedTheme)
        }

        val HEX_DIGITS = "0123456789abcdef".toCharArray()

        fun checkPositive(value: Int, name: String) {
            if (value <= 0) {
                throw IllegalArgumentException("$name > 0 required but it was $value")
            }
        }

        val emptyCache: ValueCache = ValueCache(ErrorReporter2(0))

        const val DEFAULT_FLAGS: Int = 0

        const val FLAGS_NONE: Int = 0

        const val ZERO_FLAGS: Int = 0

        val SAMPLE_RATES: IntArray =
                intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

        // One entry per 4-bit channel configuration, so the lookup stays in range; -1 marks
        // configurations that parseAudioSpecificConfig rejects.
        val CHANNEL_CONFIG_TABLE: IntArray = intArrayOf(
                0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1
        )

        @Volatile
        var shouldCallAppCompatResources: Boolean = true

        // Maps each primitive Class, void included, to its wrapper; other types, wrappers among
        // them, come back unchanged.
        fun getBoxedClass(type: Class<*>): Class<*> {
            return when (type) {
                Int::class.java -> Integer::class.java
                Float::class.java -> java.lang.Float::class.java
                Byte::class.java -> java.lang.Byte::class.java
                Double::class.java -> java.lang.Double::class.java
                Long::class.java -> java.lang.Long::class.java
                Char::class.java -> Character::class.java
                Boolean::class.java -> java.lang.Boolean::class.java
                Short::class.java -> java.lang.Short::class.java
                Void.TYPE -> Void::class.java
                else -> type
            }
        }

        fun isSentinel(value: Any?) = value === SegmentPlaceholder.MARKER

        // Both loggers prefix the tag with "TRuntime." and only build the message when that tag is
        // loggable at their level. Some older Android versions reject tags longer than 23
        // characters in isLoggable, which leaves 14 for the caller's part.
        fun logDebug(tag: String, message: String, arg: Any?) {
            if (Log.isLoggable("TRuntime.$tag", Log.DEBUG)) {
                // message is a format string applied to arg, so a literal % in it must be written
                // as %%.
                Log.d("TRuntime.$tag", message.format(arg))
            }
        }

        fun logError(
                tag: kotlin.String,
                message: String?,
                e: Exception?
        ) {
            if (Log.isLoggable("TRuntime.${tag}", Log.ERROR)) {
                Log.e(
                        "TRuntime.${tag}",
                        message,
                        e)
            }
        }
    }
}
