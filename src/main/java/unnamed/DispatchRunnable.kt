package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.media.AudioTrack
import android.util.DisplayMetrics
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.Timeline
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.inmobi.media.Ai
import com.inmobi.media.Bi
import com.inmobi.media.Ej
import com.mbridge.msdk.config.component.cal.CalCpt
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/** Runnable that performs one of several deferred actions, chosen by [kind]. */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * Always builds kind 3. The Int parameter is ignored.
     */
    constructor(target: FutureObserver, i: Int, argument: ListenableFuture<*>) : this(
        3, target, argument
    )

    override fun run() {
        // target and argument are cast per kind, so a mismatched pair throws ClassCastException
        // only when run. Any kind not listed goes to the Ej branch.
        when (kind) {
            // The flag is read when the runnable runs, not when it is built, so later writes to
            // the ref are seen.
            0 -> (target as (Boolean) -> Unit).invoke((argument as Ref.BooleanRef).element)
            1 -> {
                val activity = target as BaseActivity          // activity
                val text = argument as String

                // A destroyed or finishing activity gets no prompt.
                if (activity.isDestroyed
                    || activity.isFinishing
                ) return

                ActivityPrompt(activity, PromptStyles.standard, PromptAction(1, activity, text))
            }
            2 -> AdsMediaSource.c(target as AdsMediaSource?, argument as Timeline?)
            3 -> (target as FutureObserver).onFutureCompleted(argument as ListenableFuture<*>?)
            4 -> (target as FutureObserver).onValue(argument as FutureValue?)
            5 -> {
                val fragment = target as AntivirusProgressFragment
                val results = argument as ArrayList<*>

                fragment.mainViewModel.scanResults.value = results
                fragment.isDone = true
                // Elapsed time jumps to the total. Navigation happens here only when totalSeconds
                // is above 95.
                fragment.elapsedSeconds = fragment.totalSeconds
                if (fragment.elapsedSeconds > 95) {
                    fragment.viewModel.isScanFinished = true
                    fragment.showResult()
                }
            }
            6 -> AppLovinAdServiceImpl.e(
                target as AppLovinAdLoadListener?,
                argument as com.applovin.impl.sdk.ad.b?
            )
            7 -> AppLovinAdapterAdViewListener.a(
                target as AppLovinAdapterAdViewListener?,
                argument as AppLovinAd?
            )
            8 -> AppLovinFullscreenActivity.e(
                target as AppLovinFullscreenActivity?,
                argument as Long?
            )
            9 -> AppLovinFullscreenActivity.f(
                target as AppLovinFullscreenActivity?,
                argument as com.applovin.impl.r2?
            )
            10 -> (target as AdConsentManager).preload(argument as Activity)
            11 -> AudioManagerCompat.a(
                target as Context?,
                argument as ConditionVariable
            )
            12 -> {
                val relay = target as RendererEventRelay
                // Takes and releases the stats lock, so this waits until no other thread holds it.
                synchronized(argument as DecoderStats) {}
                val collector = relay.listener.player.analyticsCollector
                collector.dispatchEvent(
                    collector.eventTimeFor(collector.periodTracker.readingPeriod as PeriodId),
                    1013,
                    AnalyticsEvent(4)
                )
            }
            13 -> AudioRendererEventListener.EventDispatcher.m(
                target as AudioRendererEventListener.EventDispatcher?,
                argument as String?
            )
            14 -> BackgroundThreadStateHandler.a(
                target as BackgroundThreadStateHandler?,
                argument as HandlerState
            )
            15 -> {
                val callback = target as TextCallback
                val activity = argument as BaseActivity

                // The callback always receives an empty string before the message is shown.
                callback.invoke("")
                UiUtils.showMessage(activity, 0, "Success")
            }
            16 -> Bi.a(target as (Ai) -> Unit, argument as Ai)
            17 -> CalCpt.f(target as CalCpt?, argument as HashMap<*, *>?)
            18 -> ConstraintTracker.a(
                target as List<*>,
                argument as ConstraintTracker<*>
            )
            19 -> ConstraintTrackingWorker.c(
                target as ConstraintTrackingWorker?,
                argument as ListenableFuture<*>
            )
            20 -> CrashlyticsCore.h(target as CrashlyticsCore?, argument as Map<*, *>)
            21 -> CrashlyticsCore.c(target as CrashlyticsCore?, argument as Throwable?)
            22 -> CrashlyticsCore.d(target as CrashlyticsCore?, argument as String)
            23 -> {
                val dashboard = target as DashboardFragment
                val behavior = argument as BottomSheetBehavior<*>

                val params = dashboard.binding.topBar.root.layoutParams as ConstraintLayout.LayoutParams
                // Top margin is 8 dp once a scan has completed and 32 dp otherwise. Extra peek
                // height is the reverse. At density 2.0 with a completed scan, that is 16 px of
                // margin and 64 px extra.
                params.setMargins(
                    0,
                    ((if (dashboard.mainViewModel.isScanCompleted()) 8.0f else 32.0f) * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    0
                )
                dashboard.binding.topBar.root.layoutParams = params
                // Uses system display density, not the activity's resources.
                val extraHeight = ((if (dashboard.mainViewModel.isScanCompleted()) 32.0f else 8.0f) * Resources.getSystem().displayMetrics.density).toInt()
                var peekHeight = 0.0f
                val activity = dashboard.activity
                if (activity != null) {
                    try {
                        val displayMetrics = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val windowHeight = displayMetrics.heightPixels
                        val tabLayoutHeight: Float = dashboard.binding.topBar.root.y
                        val cardHeight: Float = dashboard.binding.topBar.root.height.toFloat()
                        // Peek is the window height minus the top bar's y and height, plus the
                        // extra. For example, 2000 - 100 - 300 + 64 = 1664 px.
                        val availablePeekHeight = windowHeight - tabLayoutHeight - cardHeight + extraHeight
                        peekHeight = availablePeekHeight
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // If there is no activity or the metrics throw, peek height stays 0.
                behavior.setPeekHeight(peekHeight.roundToInt())
            }
            24 -> {
                val track = target as AudioTrack
                val signal = argument as ReleaseSignal
                // The finally block always opens the signal and decrements the count, even if
                // flush or release throws.
                try {
                    track.flush()
                    track.release()
                } finally {
                    signal.open()
                    // The last pending release shuts the executor down and clears it, so the next
                    // release must find a new one. A null executor at zero throws
                    // NullPointerException.
                    synchronized(AudioSinkRelease.releaseLock) {
                        AudioSinkRelease.pendingReleaseCount--
                        if (AudioSinkRelease.pendingReleaseCount == 0) {
                            AudioSinkRelease.releaseExecutor!!.shutdown()
                            AudioSinkRelease.releaseExecutor = null
                        }
                    }
                }
            }
            25 -> DefaultAudioSink.a(
                target as AudioSink.Listener,
                argument as AudioSink.AudioTrackConfig
            )
            26 -> DispatchQueue.a(
                target as DispatchQueue?,
                argument as Runnable
            )
            27 -> DownloadHelper.b(
                target as DownloadHelper,
                argument as IOException
            )
            28 -> DownloadHelper.e(
                target as DownloadHelper,
                argument as DownloadHelper.Callback
            )
            else -> Ej.d(target as Ej?, argument as String)
        }
    }
}
