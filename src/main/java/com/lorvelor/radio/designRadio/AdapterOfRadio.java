/*
 * Draws each grid cell's name and picture. Pictures go through a static map: a missing key starts
 * one background download, and a key mapped to null means the picture is loading or failed. The
 * finished bitmap is stored and the grid redrawn on the main thread.
 */
package com.lorvelor.radio.designRadio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelor.radio.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid cells over the list it is given: the list is kept, not copied, so changes to it show after
 * notifyDataSetChanged. Each station's picture is downloaded once and kept in memory.
 */
public class AdapterOfRadio extends BaseAdapter {

    /**
     * Static, so pictures survive when the grid gets a new adapter; it is only touched on the main
     * thread, which keeps the plain HashMap consistent.
     */
    private static final HashMap<String, Bitmap> pictures = new HashMap<>();
    private final Context context;
    private final ArrayList<ObjectOfRadio> arrayList;

    public AdapterOfRadio(Context context, ArrayList<ObjectOfRadio> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false);
        ObjectOfRadio objectOfRadio = arrayList.get(position);
        ((TextView) view.findViewById(R.id.txtNameRadio)).setText(objectOfRadio.name);
        ImageView imageView = view.findViewById(R.id.imgRadio);
        String pic = objectOfRadio.pic;
        // Set even when null, which clears a picture left in a recycled cell.
        imageView.setImageBitmap(pictures.get(pic));
        if (pic != null && !pictures.containsKey(pic)) {
            // Marks the picture as in progress so later calls don't start another thread; a failed
            // download stays null and is not retried.
            pictures.put(pic, null);
            new Thread(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(pic).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Bitmap loaded = bitmap;
                new Handler(Looper.getMainLooper()).post(() -> {
                    pictures.put(pic, loaded);
                    // The redraw calls getView again, which now finds the key and takes the cached
                    // bitmap.
                    notifyDataSetChanged();
                });
            }).start();
        }
        return view;
    }
}
