package com.google.android.exoplayer2.source;

import java.io.IOException;

/* Stand-in for ExoPlayer 2, not served here. */
public interface MediaSource {

    /** Opens the source's link; throws when it does not answer. */
    void open() throws IOException;
}
