/*
 * Plays a stream URL with ExoPlayer and keeps the on-screen controls in step with it.
 * ExoplayerRadio shows the spinner and builds a media source and a player. It stores the player in
 * the static simpleExoPlayer, where CreateSeviceOfRadio reads it to pause, and starts playback. A
 * listener hides the spinner when the player is ready. If it should be playing, the listener also
 * starts the notification service and switches to the pause icon. On error it releases the player
 * and sets the static field to null, so callers must null-check it. The constructor finds views on
 * the activity, so its layout must be set first.
 */
package com.lorvelor.radio.Player;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.R;

public class Player {

    private final MainActivity mainActivity;
    private ProgressBar progressBar;
    private Button btnPlayAndPause;
    /**
     * Static so that the notification service can reach the current player without a reference to
     * this object.
     */
    @SuppressLint("StaticFieldLeak")
    public static SimpleExoPlayer simpleExoPlayer;

    public Player(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        progressBar = this.mainActivity.findViewById(R.id.progressBar);
        btnPlayAndPause = this.mainActivity.findViewById(R.id.btnPlayAndPause);
    }

    /**
     * Each call builds a new player and replaces the static reference with it.
     */
    public void ExoplayerRadio(String link) {

        progressBar.setVisibility(View.VISIBLE);

        // One bandwidth meter feeds both the adaptive track selection and the data source, so
        // selection uses measured throughput.
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        TrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(defaultBandwidthMeter);

        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(mainActivity, Util.getUserAgent(mainActivity
                , mainActivity.getPackageName()), defaultBandwidthMeter);

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. Source load errors are only printed here, and player
        // errors reach onPlayerError.
        MediaSource mediaSource = new ExtractorMediaSource(Uri.parse(link), defaultDataSourceFactory, extractorsFactory
                , new Handler(), error -> {

            error.printStackTrace();

        });

        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(mainActivity, new DefaultTrackSelector(factory));

        // prepare starts buffering, and setPlayWhenReady(true) makes playback begin as soon as
        // enough data is ready.
        simpleExoPlayer.prepare(mediaSource);

        simpleExoPlayer.setPlayWhenReady(true);

        simpleExoPlayer.addListener(new ExoPlayer.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {


            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {


            }

            @Override
            public void onLoadingChanged(boolean isLoading) {


            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // Ready: the spinner goes; playback has started unless it was paused meanwhile
                if (simpleExoPlayer.getPlaybackState() == ExoPlayer.STATE_READY) {
                    // Runs on every callback while the player is ready, not only the first one, so
                    // the service start and the pause icon can repeat while it plays.
                    progressBar.setVisibility(View.GONE);
                    if (playWhenReady) {
                        // With playWhenReady false, for example after the service paused the
                        // player, only the spinner is hidden and the icon stays as it was.
                        StartSendService.starSendService(mainActivity);
                        btnPlayAndPause.setBackgroundResource(R.drawable.ic_player_pause);
                    }
                }

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

                // On error the spinner is hidden and a short toast is shown. The player is released
                // and dropped, so that play has nothing to resume.
                progressBar.setVisibility(View.GONE);
                simpleExoPlayer.release();
                simpleExoPlayer = null;
                // The toast is the only sign to the user that the stream failed.
                Toast.makeText(mainActivity, "...station is offline", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {


            }

            @Override
            public void onSeekProcessed() {

            }
        });

    }

}
