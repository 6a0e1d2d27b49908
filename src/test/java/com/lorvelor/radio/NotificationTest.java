/*
 * Checks the now-playing foreground notification (its text, ongoing flag and tap target) and that
 * both its close button and StopSendService pause the player.
 */
package com.lorvelor.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.widget.FrameLayout;

import com.lorvelor.radio.Player.Player;
import com.lorvelor.radio.Player.StopSendService;

import org.junit.Test;

public class NotificationTest extends AppTest {

    @Test
    public void playingShowsTheNotificationAndItsCloseButtonEndsTheApp() throws Exception {
        launch();
        tap(1);
        StartApp.settle(activity);
        Notification notification = shadowOf(StartApp.service).getLastForegroundNotification();
        assertEquals("Playing: Harbour Jazz", StartApp.notificationText(activity));
        // Ongoing means the user cannot swipe the notification away.
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // The notification's remote views are inflated into a scratch frame so that the close
        // button can be clicked like a normal view.
        notification.contentView.apply(activity, new FrameLayout(activity)).findViewById(R.id.btn_close).performClick();
        assertExits(() -> StartApp.settle(activity));
        // Checked after the exit was caught: closing also pauses playback.
        assertFalse(Player.simpleExoPlayer.getPlayWhenReady());
    }

    @Test
    public void closeNotificationPausesThePlayerAndStopsTheService() throws Exception {
        launch();
        tap(1);
        StartApp.settle(activity);
        new StopSendService().stopService(activity);
        StartApp.settle(activity);
        assertFalse(Player.simpleExoPlayer.getPlayWhenReady());
        assertNull(StartApp.notificationText(activity));
    }
}
