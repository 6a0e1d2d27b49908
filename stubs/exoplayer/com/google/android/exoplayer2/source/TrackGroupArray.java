package com.google.android.exoplayer2.source;

/* Stand-in for ExoPlayer 2, not served here. */
public class TrackGroupArray {
}
