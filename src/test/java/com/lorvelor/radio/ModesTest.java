/*
 * Covers the grid's modes: favourites from long presses, history kept across a relaunch, the empty
 * panels, and the top menu's close and exit.
 */
package com.lorvelor.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.lorvelor.radio.Constants.Constants;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ModesTest extends AppTest {

    private void hold(int position) {
        // Calls the listener directly; positions index the adapter now shown, so 1 and 2 are
        // Harbour Jazz and City News in the full list.
        grid().getOnItemLongClickListener().onItemLongClick(grid(), null, position, position);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void longPressAddsFavouritesThatTheModeShows() throws Exception {
        launch();
        hold(1);
        hold(2);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        click(R.id.btnFavourite);
        assertEquals(Arrays.asList("Harbour Jazz", "City News"), names());
        assertEquals(R.drawable.icon_back, icon(R.id.buttonMenu));
        assertEquals(R.drawable.icon_favorite_chosen, icon(R.id.btnFavourite));

        // Position 0 of the favourites grid is Harbour Jazz, so the press removes it and the
        // refresh leaves only City News.
        hold(0);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("City News"), names());

        // In a mode the menu button acts as back and restores the full list of four.
        click(R.id.buttonMenu);
        assertEquals(4, names().size());
        assertEquals(R.drawable.icon_menu_top, icon(R.id.buttonMenu));
        assertEquals(R.drawable.icon_favorite, icon(R.id.btnFavourite));
        assertFalse(Constants.FLAG_WHEN_ONCLICK_FAVORITE_BUTTON);
    }

    @Test
    public void historyShowsTheTappedStationsAfterARestart() throws Exception {
        launch();
        // Taps made while offline still add to history.
        offline();
        tap(1);
        tap(2);
        // The second launch reads the history back from preferences.
        launch();
        click(R.id.btnHistory);
        assertEquals(Arrays.asList("Harbour Jazz", "City News"), names());
        assertEquals(R.drawable.icon_history_chosen, icon(R.id.btnHistory));

        // Replaying Harbour Jazz moves it to the end, and the history grid, which holds the live
        // list, shows the new order.
        tap(0);
        assertEquals(Arrays.asList("City News", "Harbour Jazz"), names());
        assertEquals("Search by name", header());
        click(R.id.buttonMenu);
        assertEquals("Harbour Jazz", header());
        assertEquals(4, names().size());
        assertFalse(Constants.FLAG_CHECK_HISTORY);
    }

    @Test
    public void emptyFavouritesAndHistoryShowTheirPanels() throws Exception {
        // Fresh preferences, so favourites and history are both empty.
        launch();
        click(R.id.btnFavourite);
        assertEquals(View.GONE, visibility(R.id.gridview));
        assertEquals(View.VISIBLE, visibility(R.id.linearNoFavorite));
        click(R.id.btnHistory);
        assertEquals(View.GONE, visibility(R.id.linearNoFavorite));
        assertEquals(View.VISIBLE, visibility(R.id.linearNoHistory));
        click(R.id.buttonMenu);
        assertEquals(View.VISIBLE, visibility(R.id.gridview));
        assertEquals(View.GONE, visibility(R.id.linearNoHistory));
    }

    @Test
    public void topMenuOpensClosesAndExits() throws Exception {
        launch();
        click(R.id.buttonMenu);
        assertEquals(View.VISIBLE, visibility(R.id.linearMenuTop));
        assertEquals(View.VISIBLE, visibility(R.id.viewBackgroundRateApp));
        click(R.id.viewBackgroundRateApp);
        assertEquals(View.GONE, visibility(R.id.linearMenuTop));
        assertEquals(View.GONE, visibility(R.id.viewBackgroundRateApp));

        click(R.id.buttonMenu);
        click(R.id.btnExit);
        assertEquals(View.GONE, visibility(R.id.linearMenuTop));
        // Exit is expected while settling after the click, not during the click itself.
        assertExits(() -> StartApp.settle(activity));
    }
}
