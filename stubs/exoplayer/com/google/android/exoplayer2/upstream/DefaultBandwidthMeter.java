package com.google.android.exoplayer2.upstream;

/* Stand-in for ExoPlayer 2, not served here. */
public class DefaultBandwidthMeter {
}
