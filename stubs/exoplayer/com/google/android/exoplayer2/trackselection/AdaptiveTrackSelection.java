package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/* Stand-in for ExoPlayer 2, not served here. */
public class AdaptiveTrackSelection implements TrackSelection {

    public static class Factory implements TrackSelection.Factory {

        /**
         * The bandwidth meter is ignored here, while ExoPlayer's factory uses it to choose tracks.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
