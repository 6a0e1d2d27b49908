/*
 * Toggles a station in the saved favourites on a long press: it reads the list fresh, removes or
 * appends the station, saves, shows a toast, then refreshes the grid if favourite mode is on.
 */
package com.lorvelor.radio.ViewOnclick;

import android.view.View;
import android.widget.AdapterView;

import com.lorvelor.radio.Constants.Constants;
import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Preference.GetListOf;
import com.lorvelor.radio.R;
import com.lorvelor.radio.ToastCustom;
import com.lorvelor.radio.designRadio.ObjectOfRadio;

import java.util.ArrayList;

/**
 * A long press adds the station to the saved favourites, or removes it when it is there already
 * (matched by link).
 */
public class GridviewItemLongClick implements AdapterView.OnItemLongClickListener {

    final MainActivity context;

    public GridviewItemLongClick(MainActivity context) {
        this.context = context;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ObjectOfRadio ob = (ObjectOfRadio) parent.getAdapter().getItem(position);
        ArrayList<ObjectOfRadio> favorite = GetListOf.getListOf(context, "favorite");
        if (favorite == null) {
            favorite = new ArrayList<>();
        }
        // Matched by link rather than identity, because the saved entries are newly parsed
        // objects; every entry with that link is removed.
        boolean removed = favorite.removeIf(saved -> saved.link.equals(ob.link));
        if (!removed) {
            favorite.add(ob);
        }
        GetListOf.saveListOf(context, "favorite", favorite);
        new ToastCustom(context).toastCustom(removed ? "Removed from favourites" : "Added to favourites");
        // In favourite mode the grid is shown again from the saved list.
        if (Constants.FLAG_WHEN_ONCLICK_FAVORITE_BUTTON) {
            // Re-running the favourite button reloads the saved list, so removing the shown entry
            // drops it from the grid at once.
            context.findViewById(R.id.btnFavourite).performClick();
        }
        // Returning true consumes the long press.
        return true;
    }
}
