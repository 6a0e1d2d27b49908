/*
 * Checks how the station list is obtained: downloaded and saved on start, the saved list used when
 * the download fails or the network is off, and the store link built from the first entry.
 */
package com.lorvelor.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.lorvelor.radio.Preference.GetListOf;
import com.lorvelor.radio.designRadio.ObjectOfRadio;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StationsTest extends AppTest {

    /**
     * The order StationServer serves, with the switch-app item first.
     */
    private static final ArrayList<String> STATIONS =
            new ArrayList<>(Arrays.asList("switchapp", "Harbour Jazz", "City News", "Silent Hill FM"));

    @Test
    public void startDownloadsShowsAndSavesTheStations() throws Exception {
        launch();
        assertEquals(STATIONS, names());
        // The app-switch view is shown once the list loads.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appSwitch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals("https://images.example/default/def.jpg", ((ObjectOfRadio) grid().getAdapter().getItem(1)).pic);
        ImageView picture = grid().getAdapter().getView(1, null, grid()).findViewById(R.id.imgRadio);
        assertNotNull(picture.getDrawable());
        assertEquals(4, GetListOf.getListOf(activity, "data").size());
        // A successful download shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedDownloadFallsBackToTheSavedList() throws Exception {
        launch();
        // With the server down, the second launch falls back to the list the first one saved, with
        // no toast.
        StationServer.stop();
        try {
            launch();
            assertEquals(STATIONS, names());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            StationServer.start();
        }
    }

    @Test
    public void offlineShowsTheSavedListAndTheToast() throws Exception {
        offline();
        launch();
        // Offline with nothing saved, no adapter is set at all.
        assertNull(grid().getAdapter());
        assertEquals("Check your conection and retry application!", ShadowToast.getTextOfLatestToast());

        GetListOf.saveListOf(RuntimeEnvironment.getApplication(), "data", new ArrayList<>(Arrays.asList(new ObjectOfRadio())));
        launch();
        assertEquals(1, grid().getAdapter().getCount());
        // One station comes from the saved list; there is one offline toast per launch, two in
        // all.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void switchAppOpensTheStorePageOfTheFirstStationsBitrate() throws Exception {
        launch();
        click(R.id.btnSwitchApp);
        // The store id is the first station's bitrate.
        assertEquals("market://details?id=com.lorvelor.other",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }
}
