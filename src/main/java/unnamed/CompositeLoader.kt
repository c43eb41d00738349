package unnamed

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteClosable
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fyber.inneractive.sdk.util.IAlog
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadFactory

class CompositeLoader : ResultCallback, CalibrationCallback, ImageTarget, ActionListener, BufferedLoader,
    InstanceFactory, LoaderFactory, RecommendationListener {
    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    constructor(output: CodedOutput) {
        kind = 21
        ProtoInternal.checkNotNull(output, "output")
        payload = output
        // Links the output back to this wrapper so that writeMessage can hand it to a schema.
        output.wrapper = this
    }

    constructor(config: AudioAttributesConfig) {
        kind = 11
        val builder = AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags)
            .setUsage(config.usage)
        val sdkInt = DeviceInfo.SDK_INT
        // The allowed capture policy can only be set from API 29.
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, config.allowedCapturePolicy)
        }
        // Spatialization behaviour can only be set from API 32.
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, config.spatializationBehavior)
        }
        payload = builder.build()
    }

    constructor(size: Int, factory: ThreadFactory, k: Int) {
        kind = k
        payload = when (k) {
            // Kind 24 fills the array with SerialExecutor workers; every other kind fills it with
            // PoolWorker.
            24 -> Array(size) { SerialExecutor(factory, 1) }
            else -> Array(size) { PoolWorker(factory, 0) }
        }
    }

    /**
     * The flag is ignored, and payload stays null until assigned.
     */
    constructor(k: Int, flag: Boolean) {
        kind = k
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                // Uses the descriptor-based factory if it is on the classpath. Any reflection
                // failure falls back to the shared fallback source.
                val source: ShadedInfoSource = try {
                    Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as ShadedInfoSource
                } catch (e: Exception) {
                    shadedFallbackSource
                }
                val composite = ShadedCompositeInfoSource()
                composite.sources = arrayOf<ShadedInfoSource>(ShadedBasicInfoSource.DEFAULT, source)
                payload = composite
            }
            4 -> {
                payload = LiteCompositeSource(
                    arrayOf<LiteInfoSource>(InfoSourceDefaults.liteDefault, liteFallbackSource), 26
                )
            }
            5 -> {
                payload = CompactCompositeSource(
                    arrayOf<CompactInfoSource>(InfoSourceDefaults.compactDefault, compactFallbackSource), 18
                )
            }
            6 -> {
                payload = ConsentCompositeSource(
                    arrayOf<ConsentInfoSource>(ConsentInfoDefaults.DEFAULT, consentFallbackSource)
                )
            }
            7 -> {
                val info = RequestInfo()
                info.name = null
                info.title = null
                info.description = null
                info.icon = null
                info.intent = null
                info.flags = 0
                info.extras = null
                payload = info
            }
            12 -> payload = CopyOnWriteArrayList<Any>()
            28 -> payload = LoaderCache(2)
            else -> {
                // Same lookup as kind 1, but for the unshaded protobuf classes.
                val source: MessageInfoSource = try {
                    Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    fallbackSource
                }
                val composite = CompositeInfoSource()
                composite.sources = arrayOf<MessageInfoSource>(BasicInfoSource.DEFAULT, source)
                payload = composite
            }
        }
    }

    override fun onSnooze(image: ScanType2) {
        val fragment = payload as AntivirusResultFragment
        val activity = fragment.activity as MainActivity
        activity.dispatchResult(image, false)
    }

    override fun setPlaceholderDrawable(placeholderDrawable: Drawable?) {}

    override fun setImageDrawable(errorDrawable: Drawable?) {
        val viewModel = payload as ImageViewModel
        // A null drawable adds an entry with a null image.
        val image = errorDrawable?.let { viewModel.convert(it) }
        viewModel.add(ResultEntry(image))
    }

    override fun responseHeadersReceived(firstRequest: Drawable?) {}

    override fun onProgress(targetProgress: Int) {
        // Kind 18 expects a proximity fragment, animates with 300 instead of 500, and signals
        // feedback. Every other kind is treated as the step fragment.
        if (kind == 18) {
            val fragment = payload as CalibrationProxomityFragment
            val binding = fragment.binding
            binding.calibrationHeader.progressBar.setProgressWithAnimation(targetProgress.toFloat(), 300L)
            val context = fragment.requireContext()
            ProgressFeedback.play(context)
        } else {
            val fragment = payload as CalibrationStepFragment
            val binding = fragment.binding
            binding.calibrationHeader.progressBar.setProgressWithAnimation(targetProgress.toFloat(), 500L)
        }
    }

    override fun startCalibration() {
        val fragment = payload as CalibrationProxomityFragment
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.fetchProximity() }
    }

    override fun onEmpty() {
        val fragment = payload as AntivirusResultFragment
        val binding = fragment.binding
        binding.progressView.visibility = View.GONE
    }

    override fun build(factory: MultiLoaderFactory): ItemLoader {
        return CachedLoader(payload as LoaderCache, 1)
    }

    override fun createInstance(): Any? {
        var instance: Any? = null
        // Kind 25 expects a Class payload. Every other kind expects a no-arg Constructor.
        if (kind == 25) {
            val clazz = payload as Class<*>
            try {
                return InstanceAllocator.INSTANCE.allocate(clazz)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of $clazz. Registering an InstanceCreator " + "or a TypeAdapter for this type, or adding a no-args " + "constructor may fix this problem.", e
                )
            }
        } else {
            val constructor = payload as Constructor<*>
            try {
                instance = constructor.newInstance()
            } catch (e: InstantiationException) {
                ConstructorErrors.fail(
                    "Failed to invoke constructor '", ReflectionUtil.describe(constructor), "' with no args", e
                )
            } catch (e: InvocationTargetException) {
                // Passes the constructor's own exception rather than the reflection wrapper.
                JsonErrors.fail(
                    "Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args",
                    e.cause
                )
            } catch (e: IllegalAccessException) {
                JsonErrors.fail(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
            // Still null only if a fail call returned instead of throwing.
            return instance
        }
    }

    // Writes the message as a group: start tag, body, end tag.
    @Throws(IOException::class)
    fun writeMessage(field: Int, input: Any?, schema: MessageSchema) {
        val output = payload as CodedOutput
        val message = input as ProtoMessage?
        output.writeTag(field, 3)
        // The schema writes through the wrapper linked in the CodedOutput constructor, so nested
        // fields go back through this instance.
        schema.writeTo(message, output.wrapper)
        output.writeTag(field, 4)
    }

    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress: Boolean
        var madeProgressThisIteration: Boolean
        var nextLoadPositionUs: Long
        madeProgress = false
        do {
            madeProgressThisIteration = false
            nextLoadPositionUs = getNextLoadPositionUs()
            // Long.MIN_VALUE means no loader has anything left to load, so the loop stops before
            // any loader is asked to continue.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break
            }

            val loaders = payload as Array<BufferedLoader>
            for (loader in loaders) {
                val trackNextLoadPositionUs = loader.getNextLoadPositionUs()
                // A loader is asked to load if it is the one furthest behind, or if its next load
                // position is already at or before the playback position. A loader reporting
                // Long.MIN_VALUE is never asked by the second test.
                if (trackNextLoadPositionUs == nextLoadPositionUs || trackNextLoadPositionUs != Long.MIN_VALUE && trackNextLoadPositionUs <= positionUs) {
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(
                        positionUs
                    )
                }
            }

            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun getBufferedPositionUs(): Long {
        val loaders = payload as Array<BufferedLoader>
        var bufferedPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val trackBufferedPositionUs = loader.getBufferedPositionUs()
            if (trackBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, trackBufferedPositionUs)
            }
        }
        // MAX_VALUE is left only when every loader reported Long.MIN_VALUE or the array is empty,
        // and that is passed on as Long.MIN_VALUE. Loaders at 5000, MIN_VALUE and 3000 give 3000.
        return if (bufferedPositionUs == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else {
            bufferedPositionUs
        }
    }

    override fun getNextLoadPositionUs(): Long {
        val loaders = payload as Array<BufferedLoader>
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val trackNextLoadPositionUs = loader.getNextLoadPositionUs()
            if (trackNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, trackNextLoadPositionUs)
            }
        }
        // Same rule as the buffered position: the smallest real value wins, and Long.MIN_VALUE
        // means none.
        return if (nextLoadPositionUs == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else {
            nextLoadPositionUs
        }
    }

    override fun isLoading(): Boolean {
        val loaders = payload as Array<BufferedLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = payload as Array<BufferedLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    companion object {
        const val KIND_DEFAULT: Int = 0

        @JvmField
        var instance: CompositeLoader? = null

        @JvmField
        val fallbackSource: BasicInfoSource = BasicInfoSource(1)

        @JvmField
        val shadedFallbackSource: ShadedBasicInfoSource = ShadedBasicInfoSource(1)

        // Holds the Ignite logger in its payload.
        @JvmField
        val loggerHolder: CompositeLoader = CompositeLoader(2, false)

        // Holds the Ignite event wrapper in its payload.
        @JvmField
        val dispatcherHolder: CompositeLoader = CompositeLoader(3, false)

        @JvmField
        val liteFallbackSource: LiteFallbackSource = LiteFallbackSource(3)

        @JvmField
        val compactFallbackSource: CompactFallbackSource = CompactFallbackSource(5)

        @JvmField
        val consentFallbackSource: ConsentFallbackSource = ConsentFallbackSource(4)

        @JvmStatic
        fun reportException(event: IgniteErrorType, e: Exception) {
            dispatchEvent(event, ErrorParams.of(e, null))
        }

        @JvmStatic
        fun dispatchEvent(event: IgniteErrorType, vararg args: Any?) {
            log("%s : dispatching event", "IgniteEventDispatcher")
            // With no dispatcher in the payload, events are dropped without logging.
            if ((dispatcherHolder.payload as com.fyber.inneractive.sdk.ignite.events.wrappers.a?) != null) {
                val report = com.fyber.inneractive.sdk.network.t.a(event)
                if (report == null) {
                    IAlog.f(
                        "%s : One DT Error: %s is missing in IAReportError map",
                        "IgniteEventDispatcherWrapper",
                        event
                    )
                    // An event with no report mapping is logged and dropped.
                    return
                }
                com.fyber.inneractive.sdk.network.w(report).a(*args).a(null as String?)
            }
        }

        @JvmStatic
        fun log(message: String, vararg args: Any?) {
            // Logging does nothing until a logger is placed in the holder's payload.
            val logger = loggerHolder.payload as com.fyber.inneractive.sdk.ignite.k?
            if (logger != null) {
                logger.d(message, *args)
            }
        }

        @JvmStatic
        fun logWarning(message: String, vararg args: Any?) {
            val logger = loggerHolder.payload as com.fyber.inneractive.sdk.ignite.k?
            if (logger != null) {
                logger.w(message, *args)
            }
        }

        @JvmStatic
        fun getInstance(context: Context): CompositeLoader? {
            // Only the first call builds the instance. Later calls return it and ignore the
            // context.
            if (instance == null) {
                val loader = CompositeLoader(27, false)
                // The two-argument constructor leaves payload null, so a new holder is always
                // built here.
                if ((loader.payload as DatabaseHolder?) == null) {
                    val newHolder = DatabaseHolder(10)
                    newHolder.database = null
                    newHolder.columns = arrayOf(
                        "_id", "md5", "package_name", "apk_path", "cert_sha1", "apk_size", "risk_score",
                        "risk_category", "virus_name", "upload", "deep_scan", "version_code", "version_name",
                        "summary_zh", "summary_en", "category_zh", "category_en", "deep_scan_finished", "source",
                        "vect"
                    )
                    // Any existing helper is closed before it is replaced, so two helpers are
                    // never left open on the holder.
                    val helper: SQLiteOpenHelper? = newHolder.helper as ScanDbHelper?
                    if (helper == null) {
                        newHolder.helper = ScanDbHelper(context, 1)
                    } else {
                        helper.close()
                        newHolder.helper = ScanDbHelper(context, 1)
                    }
                    loader.payload = newHolder
                }
                val holder = loader.payload as DatabaseHolder
                // Locks the holder so that only one thread opens the writable database.
                synchronized(holder) {
                    if ((holder.database as SQLiteDatabase?) == null) {
                        try {
                            holder.database = (holder.helper as ScanDbHelper).writableDatabase
                        } catch (e: SQLException) {
                            Log.e("TL", StringBuilders.of("open SQLException: ").append(e.message).toString())
                            val database: SQLiteClosable? = holder.database as SQLiteDatabase?
                            if (database != null) {
                                database.close()
                                (holder.helper as ScanDbHelper).close()
                                holder.database = null
                            }
                        }
                    }
                }
                // The instance is stored even when opening failed, so later calls return a holder
                // whose database may be null.
                instance = loader
            }
            return instance
        }
    }
}
