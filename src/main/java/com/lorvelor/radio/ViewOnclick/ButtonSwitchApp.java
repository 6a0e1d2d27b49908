package com.lorvelor.radio.ViewOnclick;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.lorvelor.radio.Data.GetDataRadio;
import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.R;

public class ButtonSwitchApp implements View.OnClickListener {

    private MainActivity conText;
    private Button btnSwitchApp;

    public ButtonSwitchApp(MainActivity context) {
        conText = context;
        btnSwitchApp = conText.findViewById(R.id.btnSwitchApp);
    }

    @Override
    public void onClick(View v) {
        // The list must hold at least one station; if it is empty, get(0) throws.
        String packageId = GetDataRadio.arrayList.get(0).bitrate;
        conText.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
    }
}
