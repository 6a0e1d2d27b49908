/*
 * Converts station lists to and from one JSON array string stored through Units, with each object
 * holding name, link, pic and bitrate. Saving always writes a string, so only a key that was never
 * saved reads as null.
 */
package com.lorvelor.radio.Preference;

import android.content.Context;

import com.lorvelor.radio.designRadio.ObjectOfRadio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Station lists ("data", "favorite", "history") saved as JSON under their key.
 */
public class GetListOf {

    /**
     * The saved list, or null when none is saved under that key.
     */
    public static ArrayList<ObjectOfRadio> getListOf(Context context, String key) {
        String saved = Units.getStringPreference(context, key);
        if (saved == null) {
            return null;
        }
        ArrayList<ObjectOfRadio> arrayList = new ArrayList<>();
        try {
            // A parse error stops the reading, but the stations read before it are still returned;
            // for example, a bad third element leaves two.
            JSONArray jsonArray = new JSONArray(saved);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ObjectOfRadio objectOfRadio = new ObjectOfRadio();
                // Missing keys read as null, which matches fields that were null when saved.
                objectOfRadio.name = jsonObject.optString("name", null);
                objectOfRadio.link = jsonObject.optString("link", null);
                objectOfRadio.pic = jsonObject.optString("pic", null);
                objectOfRadio.bitrate = jsonObject.optString("bitrate", null);
                arrayList.add(objectOfRadio);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public static void saveListOf(Context context, String key, ArrayList<ObjectOfRadio> arrayList) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (ObjectOfRadio objectOfRadio : arrayList) {
                // JSONObject.put with a null value drops the key, so unset fields are left out of
                // the JSON.
                jsonArray.put(new JSONObject().put("name", objectOfRadio.name).put("link", objectOfRadio.link)
                        .put("pic", objectOfRadio.pic).put("bitrate", objectOfRadio.bitrate));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty list is saved as "[]", so it reads back as an empty list, not null.
        Units.saveStringPreference(context, key, jsonArray.toString());
    }
}
