/*
 * Runs the foreground playback notification and handles the actions its buttons and the app send.
 * onStartCommand dispatches on the intent action. The start action builds the notification and
 * calls startForeground. The close action pauses the shared player in Player and stops the
 * service. The exit action and the notification's own close button also end the whole process.
 * Every call returns START_STICKY, so the system may restart the service.
 */
package com.lorvelor.radio.Player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.lorvelor.radio.Constants.Constants;
import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Preference.Units;
import com.lorvelor.radio.R;

public class CreateSeviceOfRadio extends Service {

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        // On a sticky restart the system passes a null intent, which matches no branch, so the
        // method only returns START_STICKY.
        if (intent != null && intent.getAction().equals(Constants.STARTNOTIFICATION_ACTION)) {
            showNotification();
        } else if (intent != null && intent.getAction().equals(Constants.CLOSENOTIFICATION_ACTION)) {
            if (Player.simpleExoPlayer != null) {
                // Pausing through playWhenReady keeps the player allocated, so the app can resume
                // it later.
                if (Player.simpleExoPlayer.getPlayWhenReady()) {
                    Player.simpleExoPlayer.setPlayWhenReady(false);
                }
            }
            stopForeground(true);
            stopSelf();

        } else if (intent != null && intent.getAction().equals(Constants.EXITAPP_ACTION)) {
            if (Player.simpleExoPlayer != null) {
                if (Player.simpleExoPlayer.getPlayWhenReady()) {
                    Player.simpleExoPlayer.setPlayWhenReady(false);
                }
            }
            stopForeground(true);
            stopSelf();
            // System.exit kills the whole app process, activities included, right after the
            // service stops itself.
            System.exit(0);

        } else if (intent != null && intent.getAction().equals(Constants.CLOSENOTIFICATION)) {
            if (Player.simpleExoPlayer != null) {
                if (Player.simpleExoPlayer.getPlayWhenReady()) {
                    Player.simpleExoPlayer.setPlayWhenReady(false);
                }
            }
            stopForeground(true);
            stopSelf();
            System.exit(0);
        }
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, not bound.
        return null;
    }


    @SuppressLint("NewApi")
    private void showNotification() {

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.view_of_notificationbar);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Constants.MAIN_ACTION);
        // CLEAR_TASK makes a tap on the notification open MainActivity in a fresh task instead of
        // returning to an existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);


        Intent closeIntent = new Intent(this, CreateSeviceOfRadio.class);
        closeIntent.setAction(Constants.CLOSENOTIFICATION);
        PendingIntent pendingCloseIntent = PendingIntent.getService(this, 0, closeIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.btn_close, pendingCloseIntent);
        // The station name comes from the "nameplaying" preference. When that is null, the
        // layout's default text stays.
        if (Units.getStringPreference(this,"nameplaying") != null){
            remoteViews.setTextViewText(R.id.txt_name_station,"Playing: "+Units.getStringPreference(this,"nameplaying"));
        }

        remoteViews.setImageViewResource(R.id.img_channel, R.mipmap.ic_launcher);


        Notification notification;
        // From Android O a notification needs a channel id, which createChannel supplies. Older
        // versions use the builder without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this, createChannel()).build();
        } else {
            notification = new Notification.Builder(this).build();
        }

        // The custom RemoteViews replace the standard notification content.
        notification.contentView = remoteViews;

        // FLAG_ONGOING_EVENT stops the user from swiping the notification away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.icon_radio_notification;
        notification.contentIntent = pendingIntent;
        // The same fixed id each time means a new start updates the existing notification instead
        // of adding another.
        startForeground(Constants.NOTIFICATION_ID.NOTIFICATION_SERVICE, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @TargetApi(Build.VERSION_CODES.O)
    @NonNull
    private synchronized String createChannel() {
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        String name = "mbprota location ";
        String id = "mbprota location";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.BLUE);

        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        } else {
            stopSelf();
        }
        return id;
    }


}
