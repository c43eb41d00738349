/*
 * Collects unrelated helpers in a companion object, beside an abstract base whose subclasses
 * handle Cronet request callbacks and answer matchesFilter and isEnabled. The helpers do not
 * depend on each other or on the instance methods. They build map and HEVC codec strings, pick a
 * BufferedQueue variant from a capacity code, double 16-byte blocks, check WAV headers read
 * through zzagi with a zzeu scratch, share or copy report text, and draw random numbers from
 * inclusive ranges. No helper keeps state between calls, so they can be called in any order.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.google.android.gms.internal.ads.zzagi
import com.google.android.gms.internal.ads.zzagn
import com.google.android.gms.internal.ads.zzat
import com.google.android.gms.internal.ads.zzeh
import com.google.android.gms.internal.ads.zzeu
import com.utils.antivirustoolkit.R
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlin.ranges.IntRange
import org.chromium.net.CronetException

/**
 * Only onCanceled has a body, and it is empty, so subclasses must supply every other callback plus
 * matchesFilter and isEnabled.
 */
abstract class AppUtils2 : zzagn {
    open fun onCanceled(request: CronetRequest?, info: CronetResponseInfo?) {}

    abstract fun matchesFilter(t: EmptyValue?): Boolean
    abstract fun isEnabled(): Boolean
    abstract fun onRedirectReceived(
        request: CronetRequest?,
        info: CronetResponseInfo?,
        newLocationUrl: String?
    )

    abstract fun onResponseStarted(request: CronetRequest?, info: CronetResponseInfo?)

    @Throws(IOException::class)
    abstract fun onReadCompleted(
        request: CronetRequest?,
        info: CronetResponseInfo?,
        byteBuffer: ByteBuffer?
    )

    abstract fun onSucceeded(request: CronetRequest?, info: CronetResponseInfo?)
    abstract fun onFailed(request: CronetRequest?, info: CronetResponseInfo?, error: CronetException?)

    companion object {
        const val ZERO_INT = 0
        // Indexed by profileSpace in buildHevcCodecString, so only 0 to 3 are valid there; index 0
        // adds no prefix.
        val LABELS = arrayOf<String>("", "A", "B", "C")
        val NULL_STATE: TypedTag? = TypedTag("NULL", 16)
        val UNINITIALIZED_STATE: TypedTag = TypedTag("UNINITIALIZED", 16)
        val GCM_KEY_ZERO =
            byteArrayOf(
                0,
                0, 0, 0,
                16,
                0,
                -128,
                0,
                0,
                -86,
                0,
                56,
                -101,
                113
            )
        val GCM_KEY_SEED =
            byteArrayOf(0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0)
        // FLAG_NONE and FLAG_DEFAULT share the value 0, so no code can tell them apart by value.
        const val FLAG_NONE: Int = 0
        const val FLAG_DEFAULT: Int = 0

        val ONE_BYTES = byteArrayOf(0, 0, 0, 1)

        // Renders entries as {k1=v1, k2=v2} in the map's own iteration order, and a null map
        // throws at the !! before anything is built. The buffer starts at eight chars per entry,
        // capped at 2^30, so three entries reserve 24.
        fun mapToString(map: Map<*, *>?): String {
            val size = map!!.size
            LogHelper.checkNonNegative(size, "size")
            val joiner: StringBuilder = StringBuilder(min((size.toLong() * 8), (1 shl 30).toLong()).toInt())
            var first = true
            joiner.append('{')
            for (entry in map.entries) {
                // The first flag keeps the separator off the front, so an empty map yields {}.
                if (!first) {
                    joiner.append(", ")
                }
                joiner.append(entry.key)
                joiner.append('=')
                joiner.append(entry.value)
                first = false
            }
            return joiner.append('}').toString()
        }

        // Always ends in an IllegalArgumentException, so callers can treat it as never returning.
        fun throwUnsupportedType(typeName: String) {
            val additionalMessage = MessageFormatter.concat("If you wish to display this ", typeName, ", use androidx.compose.foundation.Image.")
            throw IllegalArgumentException(
                BindingInflater.concat("Unsupported type: ", typeName, ". ", additionalMessage)
            )
        }

        // Returns value + 1 for value 0 to 5 and 1 for anything else, so 3 gives 4 while -1 or 6
        // gives 1.
        fun findMatchingValue(value: Int): Int {
            for (candidate in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if ((candidate - 1) == value) {
                    return candidate
                }
            }
            return 1
        }

        // Capacity codes: -2 picks ChannelCapacity.DEFAULT, -1 a conflated queue, 0
        // BufferedQueue(0), and any other value, other negatives included, is used as the size.
        // Strategies other than SUSPEND get a DroppingBufferedQueue instead, of size 1 for -2 and
        // 0.
        fun createChannel(capacity: Int, overflow: OverflowStrategy = OverflowStrategy.SUSPEND): BufferedQueue<Any>? {
            if (capacity == -2) {
                return if (overflow == OverflowStrategy.SUSPEND) {
                    BufferedQueue(
                        ChannelCapacity.DEFAULT
                    )
                } else {
                    DroppingBufferedQueue(1, overflow)
                }
            } else if (capacity != -1) {
                if (capacity == 0) {
                    return if (overflow == OverflowStrategy.SUSPEND) {
                        BufferedQueue(
                            0
                        )
                    } else {
                        DroppingBufferedQueue(1, overflow)
                    }
                } else if (capacity != Int.MAX_VALUE) {
                    return if (overflow == OverflowStrategy.SUSPEND) {
                        BufferedQueue(capacity)
                    } else {
                        DroppingBufferedQueue(capacity, overflow)
                    }
                } else {
                    // The overflow strategy is ignored here, so Int.MAX_VALUE always yields a
                    // plain BufferedQueue.
                    return BufferedQueue(Int.MAX_VALUE)
                }
            } else {
                // Conflated mode only accepts SUSPEND; null is returned if Errors.fail returns.
                if (overflow != OverflowStrategy.SUSPEND) {
                    Errors.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    return null
                }
                // Conflation is built as a one-slot queue that drops its oldest element.
                return DroppingBufferedQueue(1, OverflowStrategy.DROP_OLDEST)
            }
        }

        // A null message appends "null". The whole builder, not just the message, is logged under
        // tag TL, and sb keeps the added text for the caller.
        fun logException(e: Exception, sb: StringBuilder) {
            sb.append(e.message)
            Log.e("TL", sb.toString())
        }

        fun emptyRangeMessage(from: Number, until: Number): String {
            return "Random range is empty: [" + from + ", " + until + ")."
        }

        // initCause runs on a freshly made exception, so it sets the cause exactly once; a null
        // throwable leaves the cause null.
        fun createCancellation(message: String, throwable: Throwable?): CancellationException {
            val cancellation: CancellationException = CancellationException(message)
            cancellation.initCause(throwable)
            return cancellation
        }

        // The string is the label and profileIdc, then the compatibility flags in uppercase hex,
        // then a character chosen by tierFlag followed by levelIdc, then the kept constraint bytes
        // as two hex digits each. For example, profileSpace 0, profileIdc 1 and flags 6 start it
        // as hvc1.1.6.
        fun buildHevcCodecString(profileSpace: Int, tierFlag: Boolean, profileIdc: Int,
                                 compatibilityFlags: Int, constraintBytes: IntArray, levelIdc: Int): String {
            val builder: StringBuilder = StringBuilder(String.format(
                Locale.US,
                "hvc1.%s%d.%X.%c%d",
                *arrayOf(
                    LABELS[profileSpace],
                    profileIdc,
                    compatibilityFlags,
                    (if (tierFlag) 72 else 76),
                    levelIdc
                )
            ))
            // For example, [0xB0, 0, 0x10, 0, 0] trims to length 3 and appends .B0.00.10, since
            // only trailing zeros go; an all-zero array appends nothing.
            var length: Int = constraintBytes.size

            // Trailing zero bytes are left out
            while (length > 0 && constraintBytes[length - 1] == 0) {
                --length
            }

            for (index in 0 until length) {
                // %02X only pads to at least two digits, so a value above 0xFF prints more than
                // two.
                builder.append(String.format(".%02X", *arrayOf<Any>(constraintBytes[index])))
            }

            return builder.toString()
        }

        // context must be non-null, or the !! throws. The text is a line naming app_name, a blank
        // line, then one key: value line per pair in list order, sent as plain-text ACTION_SEND
        // through a chooser.
        fun shareReport(context: Context?, info: ArrayList<Pair<String, String>>) {
            val builder = StringBuilder()
            builder.append("Report generated by " + context!!.getString(R.string.app_name) + "\n\n")
            for (i in info) {
                builder.append("${i.first}: ${i.second}\n")
            }
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, builder.toString())
            share.putExtra(Intent.EXTRA_SUBJECT, "Share Info")
            context.startActivity(Intent.createChooser(share, "Share Info Summary"))
        }
        // Builds the same text as shareReport, so a format change must be made in both. It then
        // replaces the primary clip and confirms with a long toast.
        fun copyReportToClipboard(context: Context, info: ArrayList<Pair<String, String>>) {
            val builder = StringBuilder()
            builder.append("Report generated by " + context.getString(R.string.app_name) + "\n\n")
            for (i in info) {
                builder.append("${i.first}: ${i.second}\n")
            }
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", builder.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_LONG).show()
        }


        // Shifts the block left by one bit across all 16 bytes, then XORs 135 into the last byte
        // when the top bit of block[0] was set. For example, 0x80 followed by fifteen zeros
        // becomes fifteen zeros and then 0x87. Any other length goes to Errors.fail, and null is
        // returned.
        fun doubleBlock(block: ByteArray): ByteArray? {
            if (block.size != 16) {
                Errors.fail("value must be a block.")
                return null
            }
            val doubled: ByteArray = ByteArray(16)

            for (i in 0..15) {
                // The and 254 clears the low bit, which the next step fills from the following
                // byte; shr 7 on a signed byte gives 0 or -1, and and 1 turns that into 0 or 1.
                doubled[i] = ((block[i].toInt() shl 1).toByte().toInt() and 254).toByte()
                if (i < 15) {
                    doubled[i] =
                        (doubled[i].toInt() or ((block[i + 1].toInt() shr 7) and 1)).toByte()
                }
            }
            // block[0] shr 7 is -1 when its top bit is set, so 135 and -1 is 135; otherwise it is
            // 0 and the last byte stays as shifted.
            doubled[15] = (doubled[15].toInt() xor (135 and (block[0].toInt() shr 7)))
                .toByte()
            return doubled
        }

        // The same instance is equal at once and a non-Map never is; otherwise only the entry sets
        // are compared, so the map classes may differ.
        fun mapEquals(obj: Any?, other: MutableMap<*, *>): Boolean {
            if (other === obj) {
                return true
            }
            if (obj !is Map<*, *>) {
                return false
            }
            return other.entries.equals(obj.entries)

        }

        @Throws(IOException::class)
        fun isWavHeader(input: zzagi): Boolean {
            val scratch = zzeu(8)
            val chunkHeader: WavChunkHeader = WavChunkHeader.peek(input, scratch)
            if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
                return false
            }
            input.zzi(scratch.zzi(), 0, 4)
            scratch.zzh(0)
            val formType = scratch.zzB()
            if (formType != 1463899717) {
                zzeh.zze(
                    "WavHeaderReader",
                    "Unsupported form type: " + formType
                )
                return false
            }
            return true
        }

        // Counts the entries under /sys/devices/system/cpu/ that CpuFileFilter(0) accepts. A null
        // listing or any exception gives 1, but a listing with no matches gives 0.
        fun countCpuCores(): Int {
            return try {
                File("/sys/devices/system/cpu/").listFiles(CpuFileFilter(0))?.size ?: 1
            } catch (e: Exception) {
                1
            }
        }


        @Throws(IOException::class)
        fun skipToWavChunk(chunkId: Int, input: zzagi, scratch: zzeu): WavChunkHeader {
            var chunkHeader: WavChunkHeader = WavChunkHeader.peek(input, scratch)
            while (chunkHeader.id != chunkId) {
                WarningLogger.appendAndWarn(
                    StringBuilder(chunkHeader.id.toString().length + 28),
                    "Ignoring unknown WAV chunk: ",
                    chunkHeader.id,
                    "WavHeaderReader"
                )
                // The count covers the 8-byte header and the body, plus one pad byte when the size
                // is odd, so size 5 gives 14 and size 6 also gives 14.
                var bytesToSkip: Long = chunkHeader.size + 8
                if ((chunkHeader.size and 0x1L) != 0L) {
                    bytesToSkip = chunkHeader.size + 9
                }
                // The toInt below would wrap above Int.MAX_VALUE, so such chunks throw the
                // zzat.zzc result instead.
                if (bytesToSkip > 2147483647L) {
                    throw zzat.zzc(
                        StringBuilder(
                            40
                        )
                            .append("Chunk is too large (~2GB+) to skip; id: ")
                            .append(chunkHeader.id)
                            .toString()
                    )
                }
                input.zzf(bytesToSkip.toInt())
                chunkHeader = WavChunkHeader.peek(input, scratch)
            }
            return chunkHeader
        }

        // True unless the signed byte is -128 to -65, which is 0x80 to 0xBF, the UTF-8
        // continuation range; ASCII bytes 0 to 127 give true.
        fun isUtf8StartByte(b: Byte): Boolean {
            return b > -65
        }

        // Uses the same test as isUtf8StartByte, so the two always agree.
        fun isUtf8LeadByte(b: Byte): Boolean {
            return b > -65
        }

        @Suppress("unchecked_cast")
        fun appendToList(list: Any?, element: Any?): Any? {
            if (list == null) {
                return element
            } else if (list is ArrayList<*>) {
                (list as ArrayList<Any?>).add(element)
                return list
            } else {
                val arrayList = ArrayList<Any?>(4)
                arrayList.add(list)
                arrayList.add(element)
                return arrayList
            }
        }
        @Suppress("unchecked_cast")
        fun toSerializable(supplier: Supplier2<*>): Supplier2<*> {
            if (supplier is PlainSupplierWrapper<*>) {
                return supplier
            } else if (supplier is SerializableSupplierWrapper<*>) {
                return supplier
            } else if (supplier is Serializable) {
                return SerializableSupplierWrapper<Any?>(supplier as Supplier2<Any?>)
            } else {
                return PlainSupplierWrapper<Any?>(supplier as Supplier2<Any?>)
            }
        }
        // For example, 5..Int.MAX_VALUE calls nextIntInRange(4, Int.MAX_VALUE) and adds 1, while
        // Int.MIN_VALUE..Int.MAX_VALUE falls through to nextIntValue. An empty range goes to
        // ErrorLogger.fail, and 0 is returned if that returns.
        fun randomInt(random: DefaultValueSupplier, range: IntRange): Int {
            if (!range.isEmpty()) {
                val last = range.last
                val first = range.first

                // Shift the bounds when an exclusive upper bound would overflow
                return if (last < Int.MAX_VALUE) {
                    random.nextIntInRange(first, last + 1)
                } else if (first > Int.MIN_VALUE) {
                    random.nextIntInRange(first - 1, last) + 1
                } else {
                    random.nextIntValue()
                }
            } else {
                ErrorLogger.fail(range, "Cannot get random in empty range: ")
                return 0
            }
        }

        // Works like randomInt for a LongSpan: 0L..Long.MAX_VALUE draws between -1 and
        // Long.MAX_VALUE and adds 1, and an empty span gives ErrorLogger.fail and then 0L.
        fun randomLong(random: DefaultValueSupplier, range: LongSpan): Long {
            if (!range.isEmpty()) {
                val last = range.last
                val first = range.first

                // Shift the bounds when an exclusive upper bound would overflow
                return if (last < Long.MAX_VALUE) {
                    random.nextLongInRange(first, last + 1)
                } else if (first > Long.MIN_VALUE) {
                    random.nextLongInRange(first - 1, last) + 1
                } else {
                    random.nextLongValue()
                }
            } else {
                ErrorLogger.fail(range, "Cannot get random in empty range: ")
                return 0L
            }
        }
    }
}
