/*
 * Shows a message as a long Android toast on the context given at construction; each call makes a
 * new toast.
 */
package com.lorvelor.radio;

import android.content.Context;
import android.widget.Toast;

public class ToastCustom {

    private final Context context;

    public ToastCustom(Context context) {
        this.context = context;
    }

    public void toastCustom(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
