/*
 * Each instance finds its views once when built, so it must be built after the layout is set. A
 * click sets the two global mode flags, picks the list, restyles the three top buttons and gives
 * the grid a new adapter. GridviewItemLongClick clicks the favourite button again to redraw after
 * a change.
 */
package com.lorvelor.radio.ViewOnclick;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lorvelor.radio.Constants.Constants;
import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Preference.GetListOf;
import com.lorvelor.radio.R;
import com.lorvelor.radio.designRadio.AdapterOfRadio;
import com.lorvelor.radio.designRadio.ObjectOfRadio;

import java.util.ArrayList;

/**
 * The favourite button (history false) and the history button (history true) switch the grid to
 * that list, or to its empty panel when the list is empty. BtnMenuTop leaves the mode.
 */
public class BtnFavouriteAndHistory implements View.OnClickListener {

    private final MainActivity context;
    private final boolean history;
    private Button btnMenuTop;
    private Button btnFavourite;
    private Button btnHistory;
    private GridView gridView;
    private LinearLayout linearNoFavorite;
    private LinearLayout linearNoHistory;

    public BtnFavouriteAndHistory(MainActivity context, boolean history) {
        this.context = context;
        this.history = history;
        btnMenuTop = context.findViewById(R.id.buttonMenu);
        btnFavourite = context.findViewById(R.id.btnFavourite);
        btnHistory = context.findViewById(R.id.btnHistory);
        gridView = context.findViewById(R.id.gridview);
        linearNoFavorite = context.findViewById(R.id.linearNoFavorite);
        linearNoHistory = context.findViewById(R.id.linearNoHistory);
    }

    @Override
    public void onClick(View v) {
        // The two flags always end up opposite, so exactly one mode is marked;
        // GridviewItemLongClick reads the favourite flag.
        Constants.FLAG_CHECK_HISTORY = history;
        Constants.FLAG_WHEN_ONCLICK_FAVORITE_BUTTON = !history;
        // The history list itself is shown, so a tap in history mode reorders what is on screen.
        ArrayList<ObjectOfRadio> arrayList = history ? MainActivity.arrayListHistoryRadio
                : GetListOf.getListOf(context, "favorite");
        // Favourites that were never saved read as null; an empty list takes the empty-panel path
        // below.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        btnMenuTop.setBackgroundResource(R.drawable.icon_back);
        // Only the chosen mode's button gets its chosen icon, and the other button gets its plain
        // one.
        btnFavourite.setBackgroundResource(history ? R.drawable.icon_favorite : R.drawable.icon_favorite_chosen);
        btnHistory.setBackgroundResource(history ? R.drawable.icon_history_chosen : R.drawable.icon_history_radio);
        gridView.setAdapter(new AdapterOfRadio(context, arrayList));
        // For example, history mode with no entries hides the grid, shows linearNoHistory and
        // hides linearNoFavorite, so going from empty favourites to empty history swaps the
        // panels.
        gridView.setVisibility(arrayList.isEmpty() ? View.GONE : View.VISIBLE);
        linearNoFavorite.setVisibility(!history && arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        linearNoHistory.setVisibility(history && arrayList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
