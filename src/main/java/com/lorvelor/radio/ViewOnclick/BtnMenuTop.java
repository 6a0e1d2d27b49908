/*
 * Handles the top menu button, which does one of two jobs depending on shared state. If the
 * favourites or history list is showing, it switches back to the full station grid. Otherwise it
 * opens the menu overlay. Two static flags in Constants choose the branch, and the favourites flag
 * is tested first. All views are looked up once in the constructor, so the activity's layout must
 * already be set when this is built.
 */
package com.lorvelor.radio.ViewOnclick;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvelor.radio.Constants.Constants;
import com.lorvelor.radio.Data.GetDataRadio;
import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Preference.Units;
import com.lorvelor.radio.R;
import com.lorvelor.radio.designRadio.AdapterOfRadio;

public class BtnMenuTop implements View.OnClickListener {

    private Button btnMenuTop;
    private final Context context;
    private Button btnFavoriteChange;
    private GridView gridView;
    private LinearLayout linearNoFavorite;
    private TextView textViewNameStation;
    private LinearLayout linearLayoutMenuTop;
    private View view;
    private Button buttonHistrory;
    private LinearLayout linearLayoutHistory;

    public BtnMenuTop(MainActivity context) {
        this.context = context;
        btnMenuTop = context.findViewById(R.id.buttonMenu);
        btnFavoriteChange = context.findViewById(R.id.btnFavourite);
        buttonHistrory = context.findViewById(R.id.btnHistory);
        gridView = context.findViewById(R.id.gridview);
        linearNoFavorite = context.findViewById(R.id.linearNoFavorite);
        linearLayoutHistory = context.findViewById(R.id.linearNoHistory);
        linearLayoutMenuTop = context.findViewById(R.id.linearMenuTop);
        textViewNameStation = context.findViewById(R.id.txNameRadio);
        view = context.findViewById(R.id.viewBackgroundRateApp);
    }

    @Override
    public void onClick(View v) {
        // If both flags were set, only the favourites one is cleared on this click, and the
        // history branch runs on the next click.
        if (Constants.FLAG_WHEN_ONCLICK_FAVORITE_BUTTON) {
            btnMenuTop.setBackgroundResource(R.drawable.icon_menu_top);
            btnFavoriteChange.setBackgroundResource(R.drawable.icon_favorite);
            // A fresh adapter over the full list GetDataRadio.arrayList replaces the filtered one.
            // It is stored in the shared static field so other code reaches the adapter the grid
            // now uses.
            GetDataRadio.adapterOfRadio = new AdapterOfRadio(context, GetDataRadio.arrayList);
            gridView.setAdapter(GetDataRadio.adapterOfRadio);
            // Once the flag is cleared, the grid tap handler writes station names to the title
            // again, and the next click here opens the menu.
            Constants.FLAG_WHEN_ONCLICK_FAVORITE_BUTTON = false;
            gridView.setVisibility(View.VISIBLE);
            linearNoFavorite.setVisibility(View.GONE);
            // The title shows the last tapped station saved under "nameplaying", falling back to a
            // placeholder when nothing was saved yet.
            if (Units.getStringPreference(context, "nameplaying") != null) {
                textViewNameStation.setText(Units.getStringPreference(context, "nameplaying"));
            } else {
                textViewNameStation.setText("Search by name");
            }

        } else if (Constants.FLAG_CHECK_HISTORY) {
            buttonHistrory.setBackgroundResource(R.drawable.icon_history_radio);
            btnMenuTop.setBackgroundResource(R.drawable.icon_menu_top);
            GetDataRadio.adapterOfRadio = new AdapterOfRadio(context, GetDataRadio.arrayList);
            gridView.setAdapter(GetDataRadio.adapterOfRadio);
            Constants.FLAG_CHECK_HISTORY = false;
            gridView.setVisibility(View.VISIBLE);
            linearLayoutHistory.setVisibility(View.GONE);
            if (Units.getStringPreference(context, "nameplaying") != null) {
                textViewNameStation.setText(Units.getStringPreference(context, "nameplaying"));
            } else {
                textViewNameStation.setText("Search by name");
            }
        } else {
            // Neither list view is active, so the menu is shown over the background view.
            view.setVisibility(View.VISIBLE);
            linearLayoutMenuTop.setVisibility(View.VISIBLE);
        }
    }
}
