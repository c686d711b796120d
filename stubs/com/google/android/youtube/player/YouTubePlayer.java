// Stand-in for the YouTube Android Player API's player (the API is on no registry and the YouTube
// app that plays for it is absent here): a plain player that keeps the video id, play/pause state,
// position and style, and calls the app's listeners on the main looper. It fetches and decodes
// nothing, so a video's length is unknown (0).
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class YouTubePlayer {

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    public interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    public interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    public enum PlayerStyle { MINIMAL, CHROMELESS }

    /** No error is ever reported here. */
    public enum ErrorReason { }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackEventListener playbackListener;
    private PlayerStateChangeListener stateListener;
    private PlayerStyle style;
    private String videoId;
    private boolean playing;
    private boolean started;
    private int positionMillis;

    YouTubePlayer() {
    }

    /** Hands a new player to the listener on the main looper, as a fresh (not restored) one. */
    static YouTubePlayer initialize(Provider provider, OnInitializedListener listener) {
        YouTubePlayer player = new YouTubePlayer();
        player.handler.post(() -> listener.onInitializationSuccess(provider, player, false));
        return player;
    }

    public void setPlayerStyle(PlayerStyle style) {
        this.style = style;
    }

    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    /** Loads the video and starts it. */
    public void loadVideo(String videoId) {
        cueVideo(videoId);
        play();
    }

    /** Loads the video without starting it. */
    public void cueVideo(String videoId) {
        this.videoId = videoId;
        playing = false;
        started = false;
        positionMillis = 0;
        toState(l -> l.onLoading());
        toState(l -> l.onLoaded(videoId));
    }

    public void play() {
        if (videoId == null || playing) {
            return;
        }
        playing = true;
        if (!started) {
            started = true;
            toState(l -> l.onVideoStarted());
        }
        toPlayback(l -> l.onPlaying());
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        toPlayback(l -> l.onPaused());
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekToMillis(int millis) {
        positionMillis = millis;
        toPlayback(l -> l.onSeekTo(millis));
    }

    public int getCurrentTimeMillis() {
        return positionMillis;
    }

    public int getDurationMillis() {
        return 0;
    }

    /** Stops the player; events not yet delivered are dropped and no listener is called again. */
    public void release() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
        playbackListener = null;
        stateListener = null;
    }

    // Events reach the listener set at delivery time, so one set just after a call still hears it.
    private void toState(Consumer<PlayerStateChangeListener> event) {
        handler.post(() -> {
            if (stateListener != null) {
                event.accept(stateListener);
            }
        });
    }

    private void toPlayback(Consumer<PlaybackEventListener> event) {
        handler.post(() -> {
            if (playbackListener != null) {
                event.accept(playbackListener);
            }
        });
    }
}
