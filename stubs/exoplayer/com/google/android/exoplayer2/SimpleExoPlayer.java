package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;

/*
 * Stand-in for ExoPlayer 2, which no registry here serves, and a player with no sound device:
 * prepare() opens the source's link off the main thread, then reports on the main thread the ready
 * state (3) to the listeners, or the error. Nothing is decoded or played.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private final ArrayList<EventListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;
    private boolean released;
    private int playbackState = 1;

    /**
     * Unlike ExoPlayer, listeners never hear of the buffering state, and a failure calls only
     * onPlayerError, though the state becomes 1.
     */
    public void prepare(MediaSource mediaSource) {
        playbackState = 2;
        new Thread(() -> {
            try {
                mediaSource.open();
                mainHandler.post(() -> report(3, null));
            } catch (IOException e) {
                mainHandler.post(() -> report(1, new ExoPlaybackException(e)));
            }
        }).start();
    }

    private void report(int state, ExoPlaybackException error) {
        if (released) {
            return;
        }
        playbackState = state;
        for (EventListener listener : new ArrayList<>(listeners)) {
            if (error == null) {
                listener.onPlayerStateChanged(playWhenReady, state);
            } else {
                listener.onPlayerError(error);
            }
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * Unlike ExoPlayer, nothing is freed here; later reports are only dropped.
     */
    public void release() {
        released = true;
        playbackState = 1;
    }
}
