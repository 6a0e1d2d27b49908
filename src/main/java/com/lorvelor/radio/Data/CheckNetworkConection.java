package com.lorvelor.radio.Data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

 public class CheckNetworkConection {
    final Context context;


    public CheckNetworkConection(Context context) {
        this.context = context;

    }
                    /**
                     * Returns true only when the mobile or the Wi-Fi network reports
                     * CONNECTED. Any exception, such as a missing service, gives false.
                     */
                    public boolean checkNetworkConection(){
                        boolean checknet = false;
                        try {
                            ConnectivityManager connect = (ConnectivityManager) context
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);
                            // Only mobile and Wi-Fi are checked, so any other connection type leaves
                            // the result false.
                            if (connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                                    && connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
                                checknet = true;
                            } else if (connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                                    && connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                                checknet = true;
                            } else {
                                checknet = false;
                            }
                        } catch (Exception je) {
                            je.printStackTrace();
                            checknet = false;
                        }
                            return checknet;
                    }
                }
