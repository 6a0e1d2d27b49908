/*
 * Checks playback from taps and from the play button: the header, the saved now-playing values,
 * icons, toasts and notification, whether online, offline or with a station that fails. It also
 * checks the twelve-entry history and when full-screen ads are asked for.
 */
package com.lorvelor.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvelor.radio.Player.Player;
import com.lorvelor.radio.Preference.GetListOf;
import com.lorvelor.radio.Preference.Units;
import com.lorvelor.radio.designRadio.AdapterOfRadio;
import com.lorvelor.radio.designRadio.ObjectOfRadio;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayTest extends AppTest {

    @Test
    public void tapPlaysTheStationOrSaysItIsOffline() throws Exception {
        launch();
        // Position 1 of the four-station list is Harbour Jazz.
        tap(1);
        StartApp.settle(activity);
        assertEquals("Harbour Jazz", header());
        // The now-playing url, name and picture are saved under these keys.
        assertEquals("https://radio-data.example/stream/jazz.wav", Units.getStringPreference(activity, "urlplaying"));
        assertEquals("Harbour Jazz", Units.getStringPreference(activity, "nameplaying"));
        assertEquals("https://images.example/default/def.jpg", Units.getStringPreference(activity, "imageplaying"));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(R.drawable.ic_player_pause, icon(R.id.btnPlayAndPause));
        assertEquals("Playing: Harbour Jazz", StartApp.notificationText(activity));

        // Position 3, Silent Hill FM, fails to play, which gives the offline toast and leaves the
        // play icon.
        tap(3);
        StartApp.settle(activity);
        assertEquals("...station is offline", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_player_play, icon(R.id.btnPlayAndPause));
        // With no playable station, the play button only asks for a selection.
        click(R.id.btnPlayAndPause);
        assertEquals("Select a radio station", ShadowToast.getTextOfLatestToast());

        offline();
        // An offline tap shows the connection toast but still saves the tapped station's url.
        tap(2);
        assertEquals("Check your conection and retry application!", ShadowToast.getTextOfLatestToast());
        assertEquals("https://radio-data.example/stream/news.wav", Units.getStringPreference(activity, "urlplaying"));
    }

    @Test
    public void playButtonPausesAndPlays() throws Exception {
        launch();
        click(R.id.btnPlayAndPause);
        assertEquals("Select a radio station", ShadowToast.getTextOfLatestToast());

        tap(2);
        StartApp.settle(activity);
        click(R.id.btnPlayAndPause);
        StartApp.settle(activity);
        assertFalse(Player.simpleExoPlayer.getPlayWhenReady());
        assertEquals(R.drawable.ic_player_play, icon(R.id.btnPlayAndPause));
        assertNull(StartApp.notificationText(activity));

        click(R.id.btnPlayAndPause);
        StartApp.settle(activity);
        assertTrue(Player.simpleExoPlayer.getPlayWhenReady());
        assertEquals(R.drawable.ic_player_pause, icon(R.id.btnPlayAndPause));
        assertEquals("Playing: City News", StartApp.notificationText(activity));

        // Pause before the station is ready: no idle between the tap and the click.
        grid().performItemClick(null, 1, 1);
        click(R.id.btnPlayAndPause);
        StartApp.settle(activity);
        // Pausing cancels the pending start: no progress bar, the play icon, and no notification.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(R.drawable.ic_player_play, icon(R.id.btnPlayAndPause));
        assertNull(StartApp.notificationText(activity));

        offline();
        tap(2);
        // After an offline tap the play button asks for a selection and stays on the play icon.
        click(R.id.btnPlayAndPause);
        assertEquals("Select a radio station", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_player_play, icon(R.id.btnPlayAndPause));
    }

    @Test
    public void historyKeepsTwelveStationsAndMovesARepeatToTheEnd() throws Exception {
        offline();
        launch();
        ArrayList<ObjectOfRadio> stations = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            ObjectOfRadio station = new ObjectOfRadio();
            station.name = "Station " + i;
            station.link = "https://radio-data.example/stream/" + i;
            stations.add(station);
        }
        // Thirteen distinct stations, so the twelve-entry cap is reached.
        grid().setAdapter(new AdapterOfRadio(activity, stations));
        for (int position : new int[] {0, 1, 0}) {
            tap(position);
        }
        // Taps 0, 1, 0 leave [Station 1, Station 0]: a repeat is moved to the end, not added
        // twice.
        assertEquals(2, MainActivity.arrayListHistoryRadio.size());
        assertEquals("Station 0", MainActivity.arrayListHistoryRadio.get(1).name);
        for (int i = 2; i < 13; i++) {
            tap(i);
        }
        // Taps 2 to 12 make thirteen entries, so the oldest, Station 1, is dropped; Station 0 is
        // first and Station 12 is last.
        assertEquals(12, MainActivity.arrayListHistoryRadio.size());
        assertEquals("Station 0", MainActivity.arrayListHistoryRadio.get(0).name);
        // The saved copy matches the in-memory list.
        assertEquals("Station 12", GetListOf.getListOf(activity, "history").get(11).name);
    }

    @Test
    public void adsShowAtTheCountsTheCodeNames() throws Exception {
        launch();
        offline();
        // Set to zero after launch so that only these clicks count.
        ShowFullAd.adsRequested = 0;
        int[] tapAds = new int[7];
        for (int i = 0; i < 7; i++) {
            tap(1);
            tapAds[i] = ShowFullAd.adsRequested;
        }
        // An ad is asked for on the 3rd and 6th tap, that is, every third tap.
        assertEquals("[0, 0, 1, 1, 1, 2, 2]", Arrays.toString(tapAds));
        int[] playAds = new int[9];
        for (int i = 0; i < 9; i++) {
            click(R.id.btnPlayAndPause);
            // Minus the two tap ads, play-button ads come on the 4th and 8th click, that is, every
            // fourth.
            playAds[i] = ShowFullAd.adsRequested - 2;
        }
        assertEquals("[0, 0, 0, 1, 1, 1, 1, 2, 2]", Arrays.toString(playAds));
    }
}
