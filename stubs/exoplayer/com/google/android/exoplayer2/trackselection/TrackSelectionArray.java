package com.google.android.exoplayer2.trackselection;

/* Stand-in for ExoPlayer 2, not served here. */
public class TrackSelectionArray {
}
