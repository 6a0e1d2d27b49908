/*
 * Hides the overlay and the menu panel on every click, before the Exit check, so the menu is
 * closed even when Exit ends the app. The views are found once at construction, which must come
 * after the layout is set.
 */
package com.lorvelor.radio.ViewOnclick;

import android.content.Intent;
import android.view.View;

import com.lorvelor.radio.Constants.Constants;
import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Player.CreateSeviceOfRadio;
import com.lorvelor.radio.R;

/**
 * The top menu's dim background and its Exit item: both close the menu; Exit also tells the radio
 * service to end the app.
 */
public class MenuTopItems implements View.OnClickListener {

    private final MainActivity context;
    private View view;
    private View linearLayoutMenuTop;

    public MenuTopItems(MainActivity context) {
        this.context = context;
        view = context.findViewById(R.id.viewBackgroundRateApp);
        linearLayoutMenuTop = context.findViewById(R.id.linearMenuTop);
    }

    @Override
    public void onClick(View v) {
        view.setVisibility(View.GONE);
        linearLayoutMenuTop.setVisibility(View.GONE);
        // Any view other than btnExit, such as the overlay, only closes the menu.
        if (v.getId() == R.id.btnExit) {
            context.startService(new Intent(context, CreateSeviceOfRadio.class).setAction(Constants.EXITAPP_ACTION));
        }
    }
}
