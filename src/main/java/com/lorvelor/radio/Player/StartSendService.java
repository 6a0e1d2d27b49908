/*
 * Delivers the start-notification action to CreateSeviceOfRadio, choosing the start call by
 * Android version.
 */
package com.lorvelor.radio.Player;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorvelor.radio.Constants.Constants;

/**
 * Starts the now-playing notification of CreateSeviceOfRadio.
 */
public class StartSendService {

    public static void starSendService(Context context) {
        Intent intent = new Intent(context, CreateSeviceOfRadio.class);
        intent.setAction(Constants.STARTNOTIFICATION_ACTION);
        // From Android 8 a foreground start is needed, and the service must then call
        // startForeground soon or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
