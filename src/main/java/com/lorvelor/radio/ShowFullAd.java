/*
 * Shows nothing; each constructor call raises the process-wide count and logs the new total.
 */
package com.lorvelor.radio;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the full-screen ad network, which is not rebuilt here: each construction stands
 * for one ad asked for, logged and counted in adsRequested.
 */
public class ShowFullAd {

    /**
     * Never reset by this class; callers may set it to zero before counting.
     */
    public static int adsRequested;

    public ShowFullAd(Context context) {
        adsRequested++;
        Log.i("ShowFullAd", "full-screen ad asked for (" + adsRequested + ")");
    }
}
