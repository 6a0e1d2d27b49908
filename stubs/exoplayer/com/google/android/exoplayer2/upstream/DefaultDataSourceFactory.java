package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/* Stand-in for ExoPlayer 2, not served here. */
public class DefaultDataSourceFactory {

    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }

    /** Opens the link with the user agent; an answer of 400 or more throws. */
    public InputStream open(Uri uri) throws IOException {
        // Unlike ExoPlayer's factory, this opens the connection itself rather than creating a data
        // source.
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        return connection.getInputStream();
    }
}
