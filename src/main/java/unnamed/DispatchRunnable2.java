/*
 * Defers one call, chosen by kind, into one of many unrelated components so it can run later as a
 * Runnable. Most kinds cast target and argument and forward them to a static method. Kinds 4, 15,
 * 24 and 26 do their work inline. The casts fix which types belong to each kind: a kind paired
 * with the wrong objects fails with ClassCastException when run, not when constructed. Any kind
 * outside 0 to 28, including negatives, falls to the ViewTransition default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.room.TransactionExecutor;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Qm;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.tiktok.appevents.TTAppEventLogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one of several deferred callbacks, chosen by {@code kind}, on a target and an argument.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch taken in run. target and argument must match that branch's casts.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: NetworkTypeObserver.a((NetworkTypeObserver)target, (Context)argument); break;
            case 1: OfflineLicenseHelper.b((OfflineLicenseHelper)target, (PendingFuture)argument); break;
            case 2: PlayerView.a((PlayerView)target, (Bitmap)argument); break;
            case 3: PreloadMediaSource.f((PreloadMediaSource)target, (Timeline)argument); break;
            case 4: {
                ProgressivePeriod period = (ProgressivePeriod)target; SeekInfo newSeekInfo = (SeekInfo)argument;
                // The constant equals Long.MIN_VALUE + 1, and the same value is compared against
                // the duration below. With header metadata present, the stored seek info is
                // unseekable, but the duration still comes from newSeekInfo.
                period.seekInfo = period.headerMetadata == null ? newSeekInfo : new UnseekableSeekInfo(-9223372036854775807L);
                period.durationUs = newSeekInfo.getDurationUs();
                // A period is live only when its length is unknown and newSeekInfo reports that
                // same sentinel duration. A live period gets dataType 7, and any other gets 1.
                period.isLive = !period.isLengthKnown && newSeekInfo.getDurationUs() == -9223372036854775807L;
                period.dataType = period.isLive ? 7 : 1;

                // Seekability is reported from newSeekInfo even when the stored seek info was
                // replaced.
                period.listener.onSourceInfoRefreshed(period.durationUs, newSeekInfo.isSeekable(), period.isLive);

                // Only an unprepared period is asked to finish preparing. A prepared one just
                // receives the listener update above.
                if (!period.prepared) period.maybeFinishPrepare();
            } break;
            case 5: Qm.a((Qm)target, (AdMetaInfo)argument); break;
            case 6: Qm.a((Qm)target, (String)argument); break;
            case 7: Qm.a((Qm)target, (com.inmobi.media.o2)argument); break;
            case 8: Qm.a((Qm)target, (Map)argument); break;
            case 9: Qm.a((Qm)target, (InMobiAdRequestStatus)argument); break;
            case 10: Qm.a((Qm)target, (com.inmobi.media.tm)argument); break;
            case 11: RemoteConfigKt$configUpdates$1$registration$1.a((UpdateProducer)target, (ConfigUpdate)argument); break;
            case 12: ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback)target, (Typeface)argument); break;
            case 13: SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper)target, (WindowLayoutInfo)argument); break;
            case 14: SimpleBasePlayer.p((SimpleBasePlayer)target, (ListenableFuture)argument); break;
            case 15: {
                SurfaceTextureHolder holder = (SurfaceTextureHolder)target;
                SurfaceTexture surfaceTexture = (SurfaceTexture)argument;

                // The old texture and surface are read before they are replaced, so they are
                // released only after each listener's player has been switched to the new surface.
                SurfaceTexture oldTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                Surface surface = new Surface(surfaceTexture);
                holder.surfaceTexture = surfaceTexture;
                holder.surface = surface;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not disturb it.
                for (PlayerListener listener : (CopyOnWriteArrayList<PlayerListener>) holder.listeners)
                    listener.player.setSurface(surface);
                // Both old values are null on the first texture, so each is released only if
                // present.
                if (oldTexture != null)
                    oldTexture.release();
                if (oldSurface != null)
                    oldSurface.release();
            } break;
            case 16: SphericalGLSurfaceView.b((SphericalGLSurfaceView)target, (SurfaceTexture)argument); break;
            case 17: StyleCpt.f((StyleCpt)target, (View)argument); break;
            case 18: TTAppEventLogger.i((TTAppEventLogger)target, (TTAppEventLogger.FlushReason)argument); break;
            case 19: TimeLimiter.a((TimeLimiter)target, (StartStopToken)argument); break;
            case 20: TransactionExecutor.a((Runnable)target, (TransactionExecutor)argument); break;
            case 21: TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool)target, (Uri)argument); break;
            case 22: UserMetadata.b((UserMetadata)target, (List)argument); break;
            case 23: Util.b((PendingFuture)target, (ListenableFuture)argument); break;
            case 24: {
                PlayerEventRelay relay = (PlayerEventRelay)target;
                PlaybackDeviceInfo deviceInfo = (PlaybackDeviceInfo)argument;

                PlayerListener listener = relay.listener;
                int sdkInt = PlatformInfo.sdkInt;
                PlayerImpl player = listener.player;

                // The device info is stored on the player before event 29 is sent, so listeners
                // that read the player during the event see the new value.
                player.deviceInfo = deviceInfo;
                player.listeners.sendEvent(29, new DeviceInfoEvent(deviceInfo));
            } break;
            case 25: VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher)target, (VideoSize)argument); break;
            case 26: {
                PlayerEventRelay relay = (PlayerEventRelay)target;
                DecoderStats stats = (DecoderStats)argument;

                // Empty block only synchronizes with writers of the stats.
                synchronized(stats) { }

                PlayerListener listener = relay.listener;
                int sdkInt = PlatformInfo.sdkInt;
                PlayerImpl player = listener.player;

                EventCollector analyticsCollector = player.analyticsCollector;
                // The event time comes from the queue's reading period. The stats are then
                // dispatched as event 1020 with action code 12.
                EventTime eventTime = analyticsCollector.eventTimeFor((PeriodId)analyticsCollector.periodQueue.readingPeriod);
                analyticsCollector.dispatchEvent(eventTime, 1020, new EventAction(eventTime, stats, 12));
            } break;
            case 27: VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher)target, (Exception)argument); break;
            case 28: VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher)target, (String)argument); break;
            // Also reached by any kind above 28 or below 0, which then needs a ViewTransition
            // target and a View array.
            default: ViewTransition.a((ViewTransition)target, (View[])argument); break;
        }
    }
}
