/*
 * Sets up the main screen: it lays out the views, restores the played-stations history, attaches
 * every grid and button handler, and runs the network check last. The history lives in a public
 * static that BtnFavouriteAndHistory reads directly, so it must be loaded before any click can
 * arrive.
 */
package com.lorvelor.radio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.lorvelor.radio.Data.NetworkChecking;
import com.lorvelor.radio.Preference.GetListOf;
import com.lorvelor.radio.ViewOnclick.BtnFavouriteAndHistory;
import com.lorvelor.radio.ViewOnclick.BtnMenuTop;
import com.lorvelor.radio.ViewOnclick.BtnPlayAndPause;
import com.lorvelor.radio.ViewOnclick.ButtonSwitchApp;
import com.lorvelor.radio.ViewOnclick.GridviewItemLongClick;
import com.lorvelor.radio.ViewOnclick.GridviewItemOnclick;
import com.lorvelor.radio.ViewOnclick.MenuTopItems;
import com.lorvelor.radio.designRadio.ObjectOfRadio;

import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * Recently played stations, oldest first; saved under "history" so that it is kept across starts.
     */
    public static ArrayList<ObjectOfRadio> arrayListHistoryRadio = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the handlers built below look up their views in their
        // constructors.
        setContentView(R.layout.activity_main);

        // Reassigned on every create, so a relaunch reads the saved list afresh, and a list object
        // kept from an earlier create is no longer the live one.
        arrayListHistoryRadio = GetListOf.getListOf(this, "history");
        // Null means nothing was saved yet, as on a first start.
        if (arrayListHistoryRadio == null) {
            arrayListHistoryRadio = new ArrayList<>();
        }

        GridView gridView = findViewById(R.id.gridview);
        gridView.setOnItemClickListener(new GridviewItemOnclick(this));
        gridView.setOnItemLongClickListener(new GridviewItemLongClick(this));
        findViewById(R.id.btnPlayAndPause).setOnClickListener(new BtnPlayAndPause(this));
        findViewById(R.id.buttonMenu).setOnClickListener(new BtnMenuTop(this));
        findViewById(R.id.btnSwitchApp).setOnClickListener(new ButtonSwitchApp(this));
        findViewById(R.id.btnFavourite).setOnClickListener(new BtnFavouriteAndHistory(this, false));
        findViewById(R.id.btnHistory).setOnClickListener(new BtnFavouriteAndHistory(this, true));
        // One instance serves both views and tells them apart by the clicked view's id.
        MenuTopItems menuTopItems = new MenuTopItems(this);
        findViewById(R.id.viewBackgroundRateApp).setOnClickListener(menuTopItems);
        findViewById(R.id.btnExit).setOnClickListener(menuTopItems);

        // Per the tests, this fills the grid from a download or from the saved list, or shows the
        // offline toast.
        new NetworkChecking(this).checkNetwork();
    }
}
