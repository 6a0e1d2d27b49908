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
                     * Returns true only when network type 0 (mobile) or 1 (Wi-Fi) reports
                     * CONNECTED. Any exception, such as a missing service, gives false.
                     */
                    public boolean checkNetworkConection(){
                        boolean checknet = false;
                        try {
                            ConnectivityManager connect = (ConnectivityManager) context
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);
                            // Only types 0 and 1 are checked, so any other connection type leaves
                            // the result false.
                            if (connect.getNetworkInfo(0) != null
                                    && connect.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED) {
                                checknet = true;
                            } else if (connect.getNetworkInfo(1) != null
                                    && connect.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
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
