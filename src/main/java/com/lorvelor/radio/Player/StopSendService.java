/*
 * Delivers the close-notification action to CreateSeviceOfRadio as a plain service start.
 */
package com.lorvelor.radio.Player;

import android.content.Context;
import android.content.Intent;

import com.lorvelor.radio.Constants.Constants;

/**
 * Tells CreateSeviceOfRadio to take its notification down and stop.
 */
public class StopSendService {

    public void stopService(Context context) {
        Intent intent = new Intent(context, CreateSeviceOfRadio.class);
        intent.setAction(Constants.CLOSENOTIFICATION_ACTION);
        // Unlike StartSendService, this uses no foreground start on Android 8 or later.
        context.startService(intent);
    }
}
