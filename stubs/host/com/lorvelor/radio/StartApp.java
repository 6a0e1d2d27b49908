package com.lorvelor.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvelor.radio.Player.CreateSeviceOfRadio;

import java.io.FileOutputStream;
import java.security.Permission;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/*
 * The start command's host, standing in for an Android device: launches MainActivity under
 * Robolectric against the stations stand-in, runs the services that the app starts, then does the
 * steps of -Dsteps (tap:N, hold:N for a long press, close for the notification's close button,
 * restart, or the id of a view to click) and prints what the screen shows after each, saving
 * target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The radio service as last started, as the system would keep it. */
    public static CreateSeviceOfRadio service;
    private static int toastsSeen;

    /**
     * Runs what the app posts to the main thread and the services it starts, until a second has
     * passed with neither (ten seconds at most), so that its background work can land.
     */
    public static void settle(MainActivity activity) throws InterruptedException {
        // A device runs posted work and started services as they come. Here they run only when
        // settle polls, every 50 ms, until 20 quiet polls (one second) or 200 polls (ten seconds).
        for (int quiet = 0, i = 0; quiet < 20 && i < 200; i++) {
            Thread.sleep(50);
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedService()) != null) {
                busy = true;
                // Android keeps one running instance of a service and calls onStartCommand on it
                // again. Here each start intent builds and creates a new service, which replaces
                // the one kept in service, and the start id is always 1, where Android counts up.
                service = Robolectric.buildService(CreateSeviceOfRadio.class, intent).create().get();
                service.onStartCommand(intent, 0, 1);
            }
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** The notification's text, or null when the service shows none. */
    public static String notificationText(MainActivity activity) {
        Notification notification = service == null || shadowOf(service).isStoppedBySelf() ? null
                : shadowOf(service).getLastForegroundNotification();
        return notification == null ? null : ((TextView) notification.contentView
                .apply(activity, new FrameLayout(activity)).findViewById(R.id.txt_name_station)).getText().toString();
    }

    @Test
    public void start() throws Throwable {
        StationServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        show(activity, "start", 0);
        try {
            exitCaught(() -> {
                MainActivity shown = activity;
                int n = 0;
                for (String step : System.getProperty("steps", "").split("\\s+")) {
                    AdapterView<?> grid = shown.findViewById(R.id.gridview);
                    if (step.startsWith("tap:")) {
                        int position = Integer.parseInt(step.substring(4));
                        // A real tap hands the listener the cell's view; here it gets null, as
                        // does the long press below.
                        grid.performItemClick(null, position, position);
                    } else if (step.startsWith("hold:")) {
                        int position = Integer.parseInt(step.substring(5));
                        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
                    } else if (step.equals("close")) {
                        shadowOf(service).getLastForegroundNotification().contentView
                                .apply(shown, new FrameLayout(shown)).findViewById(R.id.btn_close).performClick();
                    } else if (step.equals("restart")) {
                        shown.finish();
                        shown = Robolectric.buildActivity(MainActivity.class).setup().get();
                    } else if (!step.isEmpty()) {
                        shown.findViewById(shown.getResources().getIdentifier(step, "id", shown.getPackageName())).performClick();
                    } else {
                        continue;
                    }
                    settle(shown);
                    show(shown, step, ++n);
                }
            });
        } catch (SecurityException e) {
            System.out.println("the app ended: " + e.getMessage());
        }
    }

    /** Runs the app's code with System.exit turned into a SecurityException, so that the host outlives the app. */
    public static void exitCaught(ThrowingRunnable run) throws Throwable {
        SecurityManager securityManager = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // On a device, System.exit ends the whole process. Here it becomes a
                // SecurityException that start catches, so no screen is printed after the exit.
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            run.run();
        } finally {
            System.setSecurityManager(securityManager);
        }
    }

    private static void show(MainActivity activity, String step, int n) throws Exception {
        StringBuilder screen = new StringBuilder("== after " + step + "\nheader: "
                + ((TextView) activity.findViewById(R.id.txNameRadio)).getText());
        AdapterView<?> grid = activity.findViewById(R.id.gridview);
        if (grid.isShown() && grid.getAdapter() != null) {
            screen.append("\ngrid:");
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                screen.append(" [").append(((TextView) cell.findViewById(R.id.txtNameRadio)).getText()).append("]");
            }
        }
        for (String id : new String[] {"progressBar", "appSwitch", "linearNoFavorite", "linearNoHistory", "linearMenuTop"}) {
            if (activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).isShown()) {
                screen.append("\nshown: ").append(id);
            }
        }
        for (int id : new int[] {R.id.buttonMenu, R.id.btnFavourite, R.id.btnHistory, R.id.btnPlayAndPause}) {
            Button button = activity.findViewById(id);
            screen.append("\n").append(button.getText()).append(" button: ").append(activity.getResources()
                    .getResourceEntryName(shadowOf(button.getBackground()).getCreatedFromResId()));
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            screen.append("\ntoast: ").append(ShadowToast.getTextOfLatestToast());
        }
        Intent opened = shadowOf(activity).getNextStartedActivity();
        if (opened != null) {
            screen.append("\nopened: ").append(opened.getData());
        }
        screen.append("\nnotification: ").append(notificationText(activity))
                .append("\nfull-screen ads asked for: ").append(ShowFullAd.adsRequested);
        System.out.println(screen);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
