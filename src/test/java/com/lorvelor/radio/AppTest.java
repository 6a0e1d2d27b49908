/*
 * Base for the Robolectric tests, which run on a fresh app for each test. Before each test it
 * restarts StationServer and clears the static player, service and mode flags, which would
 * otherwise carry over between tests in one JVM. It offers helpers to launch the activity, cut the
 * network, read the grid and buttons, and expect the app to exit.
 */
package com.lorvelor.radio;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.lorvelor.radio.Constants.Constants;
import com.lorvelor.radio.Player.Player;
import com.lorvelor.radio.designRadio.ObjectOfRadio;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the real MainActivity against the stations stand-in, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    MainActivity activity;

    @Before
    public void reset() throws Exception {
        StationServer.start();
        Player.simpleExoPlayer = null;
        StartApp.service = null;
        Constants.FLAG_WHEN_ONCLICK_FAVORITE_BUTTON = false;
        Constants.FLAG_CHECK_HISTORY = false;
    }

    MainActivity launch() throws Exception {
        // setup runs the activity through create, start and resume; calling launch twice in one
        // test gives a second activity over the same preferences.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle(activity);
        return activity;
    }

    static void offline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both network types leaves no active network, and this lasts for the rest of the
        // test.
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    GridView grid() {
        return activity.findViewById(R.id.gridview);
    }

    ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < grid().getAdapter().getCount(); i++) {
            names.add(((ObjectOfRadio) grid().getAdapter().getItem(i)).name);
        }
        return names;
    }

    void tap(int position) {
        // No view is passed and the position doubles as the id, as in AdapterOfRadio; idling then
        // runs the main-thread tasks the tap posted.
        grid().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int icon(int id) {
        // The resource id the background drawable was created from, compared with R.drawable
        // values.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    String header() {
        return ((TextView) activity.findViewById(R.id.txNameRadio)).getText().toString();
    }

    /** Runs what must end the app, with System.exit caught. */
    static void assertExits(ThrowingRunnable run) {
        assertThrows(SecurityException.class, () -> StartApp.exitCaught(run));
    }
}
