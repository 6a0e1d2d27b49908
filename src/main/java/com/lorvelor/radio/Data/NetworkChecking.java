/*
 * Chooses at startup between fetching stations and showing the saved list. When mobile or Wi-Fi is
 * connected, it runs GetDataRadio with a name built from the app name. Otherwise it loads the list
 * saved under "data" into the grid. It replaces the adapter that GetDataRadio keeps in a static
 * field, and it shows a toast whether or not a saved list exists.
 */
package com.lorvelor.radio.Data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;

import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Preference.GetListOf;
import com.lorvelor.radio.R;
import com.lorvelor.radio.ToastCustom;
import com.lorvelor.radio.designRadio.AdapterOfRadio;

public class NetworkChecking {

    final MainActivity conText;
    private GridView gridView;

    public NetworkChecking(MainActivity conText) {
        this.conText = conText;
        gridView = this.conText.findViewById(R.id.gridview);
    }

    /**
     * True only if the mobile or the Wi-Fi network is CONNECTED, and false on any exception.
     */
    public boolean isNetworkOnline() {
        boolean status;
        try {
            ConnectivityManager cManager = (ConnectivityManager) conText.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else if (cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                status = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
        }
        return status;
    }

    public void checkNetwork() {

            if (isNetworkOnline()) {
                // Example: an app name of "Radio Hits" gives the query "radiohits".
                String query = conText.getString(R.string.app_name).toLowerCase().replace(" ", "");
                new GetDataRadio(conText).execute(query);
            } else {
                // A missing list and an empty one are handled alike, with only the toast and no
                // adapter set.
                if (GetListOf.getListOf(conText, "data") == null) {
                    new ToastCustom(conText).toastCustom("Check your conection and retry application!");
                } else if (GetListOf.getListOf(conText, "data").size() == 0) {
                    new ToastCustom(conText).toastCustom("Check your conection and retry application!");
                } else {

                    // The adapter is stored in GetDataRadio's static field, so other code reading
                    // GetDataRadio.adapterOfRadio sees the offline list.
                    GetDataRadio.adapterOfRadio = new AdapterOfRadio(conText, GetListOf.getListOf(conText, "data"));

                    gridView.setAdapter(GetDataRadio.adapterOfRadio);
                    // The toast appears even when saved stations are shown, as a reminder that
                    // they may be out of date.
                    new ToastCustom(conText).toastCustom("Check your conection and retry application!");

                }
            }

    }

}
