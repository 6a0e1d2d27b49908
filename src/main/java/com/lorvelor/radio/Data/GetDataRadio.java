/*
 * Downloads a station list off the UI thread and binds it to the main grid. The list is parsed
 * from a JSON array into ObjectOfRadio items in the shared static list. On the UI thread, a
 * non-empty result is saved through GetListOf under "data" and shown in a new adapter. An empty
 * result falls back to the list saved earlier. The constructor looks up views on the activity, so
 * the activity's layout must already be set, and execute needs one string, the list name. The
 * static adapter is shared with NetworkChecking, which replaces it when offline.
 */
package com.lorvelor.radio.Data;

import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Preference.GetListOf;
import com.lorvelor.radio.R;
import com.lorvelor.radio.designRadio.AdapterOfRadio;
import com.lorvelor.radio.designRadio.ObjectOfRadio;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDataRadio extends AsyncTask<String, Void, ArrayList<ObjectOfRadio>> {


    private ProgressBar progressBar;
    public static AdapterOfRadio adapterOfRadio;
    /**
     * Static and reused: each run clears this same list, refills it and returns it as the result.
     */
    public static ArrayList<ObjectOfRadio> arrayList = new ArrayList<>();
    private final MainActivity conText;

    public static ArrayList<String> arrayListCategory = new ArrayList<>();

    public LinearLayout lnSwitchApp;
    GridView gridViewRadio;




    public GetDataRadio(MainActivity conText) {

        this.conText = conText;
        progressBar = this.conText.findViewById(R.id.progressBar);
        gridViewRadio = this.conText.findViewById(R.id.gridview);
        lnSwitchApp = this.conText.findViewById(R.id.appSwitch);
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    @Override
    protected ArrayList<ObjectOfRadio> doInBackground(String... strings) {
        try {
            if (arrayList != null && arrayList.size()>0){
                arrayList.clear();
            }
            if (arrayListCategory != null && arrayListCategory.size()>0){
                arrayListCategory.clear();
            }
            // strings[0] names the list file, so only the first argument is used. NetworkChecking
            // passes the app name lowercased with spaces removed, so "Radio Hits" becomes
            // ".../radiohits.txt".
            String url = "https://radio-data.example/entertaiment/radiocountry/"+strings[0]+".txt";
            String read = new ReadStringOfRadio().readStringOfRadio(url);
            // A JSONException here or in the loop ends parsing and is only printed. Stations added
            // before the bad entry stay in the list and are still returned.
            JSONArray jsonArray = new JSONArray(read);

            for (int i=0 ; i<jsonArray.length() ;i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                ObjectOfRadio objectOfRadio = new ObjectOfRadio();
                // getString throws when "name", "link" or "pic" is missing, which ends the loop at
                // that entry.
                objectOfRadio.name = jsonObject.getString("name").trim();
                objectOfRadio.link = jsonObject.getString("link");

                // Replace the generic placeholder picture with the app's default image
                if (jsonObject.getString("pic").equals("https://images.example/default/df.png")){
                    objectOfRadio.pic = "https://images.example/default/def.jpg";
                }else {
                    objectOfRadio.pic = jsonObject.getString("pic");
                }


                // bitrate is optional, and the field keeps its default when the key is absent.
                if (jsonObject.has("bitrate")){
                    objectOfRadio.bitrate = jsonObject.getString("bitrate");
                }



                arrayList.add(objectOfRadio);

            }




        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return arrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<ObjectOfRadio> arrayList) {


            if (arrayList.size() == 0 || arrayList == null) {
                // Fall back to the locally saved list when nothing was downloaded
                if (GetListOf.getListOf(conText,"data") != null && GetListOf.getListOf(conText,"data").size()!=0) {
                    // The saved stations are added into the same static list that was just
                    // cleared, so the adapter shows only the saved entries.
                    arrayList.addAll(GetListOf.getListOf(conText,"data"));

                    adapterOfRadio = new AdapterOfRadio(conText, arrayList);

                    gridViewRadio.setAdapter(adapterOfRadio);
                    progressBar.setVisibility(View.GONE);

                }
            } else {

                progressBar.setVisibility(View.GONE);
                // Every successful download overwrites the saved copy, which offline starts then
                // load.
                GetListOf.saveListOf(conText, "data", arrayList);

                // A first entry named "switchapp" shows the app-switch bar. That entry is still
                // kept in the saved and displayed list.
                if (arrayList.get(0).name.equals("switchapp")){
                    lnSwitchApp.setVisibility(View.VISIBLE);
                }


                adapterOfRadio = new AdapterOfRadio(conText, arrayList);

                gridViewRadio.setAdapter(adapterOfRadio);

            }

        super.onPostExecute(arrayList);
    }

}
