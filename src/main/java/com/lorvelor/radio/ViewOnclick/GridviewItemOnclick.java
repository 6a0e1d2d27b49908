/*
 * Handles a tap on a station in the grid. It advances a persisted tap counter that sometimes shows
 * an ad, then releases the current player. It starts the tapped stream when the network is up and
 * saves the station's link, name and picture under the "…playing" preferences. Finally it moves or
 * appends the station in the recent-history list, which holds up to 12 entries, and saves that
 * list under "history". The player, the two Constants view flags and
 * MainActivity.arrayListHistoryRadio are static state shared with the other click handlers.
 */
package com.lorvelor.radio.ViewOnclick;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lorvelor.radio.Constants.Constants;
import com.lorvelor.radio.Data.CheckNetworkConection;
import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Player.Player;
import com.lorvelor.radio.Preference.GetListOf;
import com.lorvelor.radio.Preference.Units;
import com.lorvelor.radio.R;
import com.lorvelor.radio.ShowFullAd;
import com.lorvelor.radio.ToastCustom;
import com.lorvelor.radio.designRadio.AdapterOfRadio;
import com.lorvelor.radio.designRadio.ObjectOfRadio;

public class GridviewItemOnclick implements AdapterView.OnItemClickListener {

    public ObjectOfRadio ob;
    final MainActivity context;
    /**
     * Set when the tapped station was already in history, so it is moved rather than appended
     * again.
     */
    private boolean FlagHistory = false;
    private GridView gridView;
    private TextView textView;
    private Button btnPlayAndPause;
    private int numberClick;

    public GridviewItemOnclick(MainActivity context) {
        this.context = context;
        gridView = context.findViewById(R.id.gridview);
        textView = context.findViewById(R.id.txNameRadio);
        btnPlayAndPause = context.findViewById(R.id.btnPlayAndPause);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        numberClick = Units.getIntPreference(context, "numberClick");
        // The reads run 0,1,2 and show an ad on the 3rd tap, saving 3. Reads 3 and 4 follow, and
        // then read 5 shows an ad on the 6th tap and resets to 0.
        if (numberClick < 5) {
            if (numberClick == 2) {
                new ShowFullAd(context);
                Units.saveIntPreference(context, "numberClick", numberClick + 1);
            } else {
                Units.saveIntPreference(context, "numberClick", numberClick + 1);
            }
        } else {
            new ShowFullAd(context);
            Units.saveIntPreference(context, "numberClick", 0);
        }
        // The icon is reset to play because the old stream is about to be released.
        btnPlayAndPause.setBackgroundResource(R.drawable.ic_player_play);
        // The item comes from the adapter currently attached, so the tap works the same in the
        // full, favourites or history list.
        ob = (ObjectOfRadio) parent.getAdapter().getItem(position);
        // This field outlives a single tap, so it must be cleared before each history search.
        FlagHistory = false;
        // The previous player is released before a new one is built for the tapped station, and
        // dropped, so that play has nothing to resume when the tapped one can't be started.
        if (Player.simpleExoPlayer != null) {
            Player.simpleExoPlayer.release();
            Player.simpleExoPlayer = null;
        }
        if (ob != null) {
            if (ob.link != null) {
                if (new CheckNetworkConection(context).checkNetworkConection()) {
                    new Player(context).ExoplayerRadio(ob.link);
                } else {
                    new ToastCustom(context).toastCustom("Check your conection and retry application!");
                }
                // The link is saved even when there is no network, so the choice is remembered.
                Units.saveStringPreference(context, "urlplaying", ob.link);
            }
            if (ob.name != null) {
                // Inside favourites or history the title is left alone, and BtnMenuTop restores it
                // from "nameplaying" when the grid switches back.
                if (!Constants.FLAG_WHEN_ONCLICK_FAVORITE_BUTTON && !Constants.FLAG_CHECK_HISTORY) {
                    textView.setText(ob.name);
                }
                Units.saveStringPreference(context, "nameplaying", ob.name);
            }
            if (ob.pic != null) {
                Units.saveStringPreference(context, "imageplaying", ob.pic);
            }
            if (MainActivity.arrayListHistoryRadio != null) {
                // Below 12 entries, a new link is appended. At 12 or more, index 0 (the oldest) is
                // dropped first, so a new link on a full list of 12 keeps the size at 12.
                if (MainActivity.arrayListHistoryRadio.size() < 12) {
                    if (MainActivity.arrayListHistoryRadio.size() == 0) {
                        MainActivity.arrayListHistoryRadio.add(ob);
                    } else {
                        for (int i = 0; i < MainActivity.arrayListHistoryRadio.size(); i++) {
                            // Entries are matched by link, and a match is removed and re-appended
                            // so the station moves to the newest end.
                            if (MainActivity.arrayListHistoryRadio.get(i).link.equals(ob.link)) {
                                FlagHistory = true;
                                MainActivity.arrayListHistoryRadio.remove(i);
                                MainActivity.arrayListHistoryRadio.add(ob);
                            }
                        }
                        if (FlagHistory) {
                            //do nothing
                        } else {
                            MainActivity.arrayListHistoryRadio.add(ob);
                        }
                    }
                } else if (MainActivity.arrayListHistoryRadio.size() >= 12) {
                    for (int i = 0; i < MainActivity.arrayListHistoryRadio.size(); i++) {
                        if (MainActivity.arrayListHistoryRadio.get(i).link.equals(ob.link)) {
                            FlagHistory = true;
                            MainActivity.arrayListHistoryRadio.remove(i);
                            MainActivity.arrayListHistoryRadio.add(ob);
                        }
                    }
                    if (FlagHistory) {
                        //do nothing
                    } else {
                        MainActivity.arrayListHistoryRadio.remove(0);
                        MainActivity.arrayListHistoryRadio.add(ob);
                    }
                }
            }
            // The list is saved after every tap on a non-null item, whether or not it changed.
            GetListOf.saveListOf(context, "history", MainActivity.arrayListHistoryRadio);
        }
        ((AdapterOfRadio) gridView.getAdapter()).notifyDataSetChanged();
    }
}
