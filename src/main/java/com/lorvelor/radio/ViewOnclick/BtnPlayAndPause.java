/*
 * Toggles playback of the shared player on each click and keeps a persisted click counter that
 * shows a full-screen ad on some clicks. Pausing stops the service and resuming starts it, and the
 * button icon is swapped to match. Clicks made before any station is chosen only show a toast,
 * though they still advance the counter.
 */
package com.lorvelor.radio.ViewOnclick;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lorvelor.radio.MainActivity;
import com.lorvelor.radio.Player.Player;
import com.lorvelor.radio.Player.StartSendService;
import com.lorvelor.radio.Player.StopSendService;
import com.lorvelor.radio.Preference.Units;
import com.lorvelor.radio.R;
import com.lorvelor.radio.ShowFullAd;

public class BtnPlayAndPause implements View.OnClickListener {
    private final MainActivity context;
    private Button btnPlayAndPause;
    private int numberClickPlay;

    public BtnPlayAndPause(MainActivity context) {
        this.context = context;
        btnPlayAndPause = context.findViewById(R.id.btnPlayAndPause);
    }

    @Override
    public void onClick(View v) {
        numberClickPlay = Units.getIntPreference(context, "numberClickPlay");
        // Starting from a stored 0, the reads run 0,1,2,3 and then show an ad on the 4th click,
        // saving 4. The reads continue 4,5,6,7, showing an ad on the 8th click and resetting to 0,
        // so the cycle is 8 clicks.
        if (numberClickPlay < 7) {
            if (numberClickPlay == 3) {
                new ShowFullAd(context);
                Units.saveIntPreference(context, "numberClickPlay", numberClickPlay + 1);
            } else {
                Units.saveIntPreference(context, "numberClickPlay", numberClickPlay + 1);
            }
        } else {
            new ShowFullAd(context);
            Units.saveIntPreference(context, "numberClickPlay", 0);
        }

        // The player is null until a station has been tapped in the grid.
        if (Player.simpleExoPlayer == null) {
            Toast.makeText(context, "Select a radio station", Toast.LENGTH_SHORT).show();
        } else if (Player.simpleExoPlayer.getPlayWhenReady()) {
            Player.simpleExoPlayer.setPlayWhenReady(false);
            btnPlayAndPause.setBackgroundResource(R.drawable.ic_player_play);
            new StopSendService().stopService(context);
        } else {
            Player.simpleExoPlayer.setPlayWhenReady(true);
            btnPlayAndPause.setBackgroundResource(R.drawable.ic_player_pause);
            StartSendService.starSendService(context);
        }
    }
}
