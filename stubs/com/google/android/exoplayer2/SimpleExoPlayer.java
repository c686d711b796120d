// Stand-in for the ExoPlayer fork the app was written against (not served by any registry): a plain
// player that decodes nothing. prepare loads the source on a loader thread to learn its windows and
// durations; then the position runs on the main looper's clock at the set speed while playing, and
// the player moves to the next window or to STATE_ENDED when a window's duration is reached.
package com.google.android.exoplayer2;

import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer {
    public @interface ExtensionRendererMode {
    }

    // Used for a window whose source gives no duration (a progressive file is not parsed).
    private static final long DEFAULT_WINDOW_DURATION_MS = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<ExoPlayer.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable windowEnd = this::onWindowEnd;
    private AudioRendererEventListener audioDebugListener;
    private VideoRendererEventListener videoDebugListener;
    private MetadataRenderer.Output metadataOutput;
    private boolean playWhenReady;
    private int playbackState = ExoPlayer.STATE_IDLE;
    private long[] windowDurationsMs;
    private int windowIndex;
    private long positionMs;
    private long positionClockMs;
    private float speed = 1f;
    private float volume = 1f;
    private int loadCount;

    SimpleExoPlayer() {
    }

    public void addListener(ExoPlayer.EventListener listener) {
        listeners.add(listener);
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListener = listener;
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }

    public void setMetadataOutput(MetadataRenderer.Output output) {
        metadataOutput = output;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * The volume is only stored here and changes no output, unlike ExoPlayer, which passes it to
     * its audio renderers.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        holdPosition();
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
        scheduleWindowEnd();
    }

    public void setPlaybackParams(PlaybackParams params) {
        holdPosition();
        // Only the speed is read from the params here and the pitch is ignored, unlike ExoPlayer,
        // which hands the whole params to its audio renderers.
        speed = params.getSpeed();
        scheduleWindowEnd();
    }

    // Before the source is prepared the seek is kept and applied once its windows are known.
    public void seekTo(int windowIndex, long positionMs) {
        holdPosition();
        // The window index is not checked against the window count here, unlike ExoPlayer, which
        // throws IllegalSeekPositionException for an index outside a non-empty timeline.
        this.windowIndex = windowIndex;
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : positionMs;
        if (windowDurationsMs == null) {
            return;
        }
        this.positionMs = Math.min(this.positionMs, getDuration());
        for (ExoPlayer.EventListener listener : listeners) {
            listener.onPositionDiscontinuity();
        }
        if (playbackState == ExoPlayer.STATE_ENDED && this.positionMs < getDuration()) {
            playbackState = ExoPlayer.STATE_READY;
            notifyStateChanged();
        }
        scheduleWindowEnd();
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        holdPosition();
        handler.removeCallbacks(windowEnd);
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        windowDurationsMs = null;
        playbackState = ExoPlayer.STATE_BUFFERING;
        notifyStateChanged();
        for (ExoPlayer.EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
        int load = ++loadCount;
        Thread loader = new Thread(() -> {
            try {
                long[] durations = mediaSource.loadWindowDurations();
                handler.post(() -> onPrepared(load, durations));
            } catch (IOException e) {
                handler.post(() -> onLoadFailed(load, e));
            }
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    public void release() {
        holdPosition();
        loadCount++;
        handler.removeCallbacks(windowEnd);
        playbackState = ExoPlayer.STATE_IDLE;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        long played = (long) ((SystemClock.uptimeMillis() - positionClockMs) * speed);
        return Math.min(positionMs + played, getDuration());
    }

    public long getDuration() {
        return windowDurationsMs == null ? C.TIME_UNSET : windowDurationsMs[windowIndex];
    }

    /**
     * Any prepared source counts as seekable here, unlike ExoPlayer, which reports the current
     * window's own seekable flag, which is false for a live stream, for example.
     */
    public boolean isCurrentWindowSeekable() {
        return windowDurationsMs != null;
    }

    private void onPrepared(int load, long[] durations) {
        if (load != loadCount) {
            return;
        }
        for (int i = 0; i < durations.length; i++) {
            if (durations[i] == C.TIME_UNSET) {
                durations[i] = DEFAULT_WINDOW_DURATION_MS;
            }
        }
        windowDurationsMs = durations;
        positionMs = Math.min(positionMs, getDuration());
        for (ExoPlayer.EventListener listener : listeners) {
            listener.onLoadingChanged(false);
            listener.onTimelineChanged(new Timeline(durations), null);
        }
        positionClockMs = SystemClock.uptimeMillis();
        playbackState = ExoPlayer.STATE_READY;
        notifyStateChanged();
        scheduleWindowEnd();
    }

    private void onLoadFailed(int load, IOException e) {
        if (load != loadCount) {
            return;
        }
        playbackState = ExoPlayer.STATE_IDLE;
        ExoPlaybackException error = new ExoPlaybackException(e);
        for (ExoPlayer.EventListener listener : listeners) {
            listener.onLoadingChanged(false);
            listener.onPlayerError(error);
        }
        notifyStateChanged();
    }

    private void onWindowEnd() {
        holdPosition();
        if (windowIndex < windowDurationsMs.length - 1) {
            windowIndex++;
            positionMs = 0;
            for (ExoPlayer.EventListener listener : listeners) {
                listener.onPositionDiscontinuity();
            }
            scheduleWindowEnd();
        } else {
            positionMs = getDuration();
            playbackState = ExoPlayer.STATE_ENDED;
            notifyStateChanged();
        }
    }

    private boolean isPlaying() {
        return playWhenReady && playbackState == ExoPlayer.STATE_READY;
    }

    // Folds the time played so far into positionMs and restarts the clock from now.
    private void holdPosition() {
        positionMs = getCurrentPosition();
        positionClockMs = SystemClock.uptimeMillis();
    }

    private void scheduleWindowEnd() {
        handler.removeCallbacks(windowEnd);
        if (isPlaying()) {
            handler.postDelayed(windowEnd, (long) Math.ceil((getDuration() - positionMs) / speed));
        }
    }

    private void notifyStateChanged() {
        for (ExoPlayer.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
