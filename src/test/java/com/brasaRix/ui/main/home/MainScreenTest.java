/*
 * Two Robolectric tests of MainActivity, both built on arrays of entries and expected fragment
 * classes paired by index. The first selects each bottom navigation entry and checks which
 * fragment is the pager's page on screen. The second opens each entry of the screens menu the way
 * the browser's menu button does, checks that the container holds the matching fragment and shows
 * it, then presses back and checks that the container is gone.
 */
package com.brasaRix.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brasaRix.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import app.history.HistoryFragment;
import browser.BrowserFragment;
import downloads.DownloadFragment;
import proxies.ProxiesFragment;
import purchases.PurchasesFragment;
import settings.SettingsFragment;
import video.link.ui.DownloadLinkFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void eachBottomNavigationEntryShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_bar);
        ViewPager pager = main.findViewById(R.id.view_pager);
        int[] entries = {R.id.nav_progress, R.id.nav_videos, R.id.nav_browser};
        // The pages pair with the entries above by index, so their order must match.
        Class<?>[] pages = {DownloadFragment.class, app.videolist.VideoFragment.class, BrowserFragment.class};
        for (int i = 0; i < entries.length; i++) {
            navigation.setSelectedItemId(entries[i]);
            // One second of main-looper clock lets the pager's page change and any posted work
            // finish before the page is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(pages[i], pageOnScreen(main, pager).getClass());
        }
    }

    @Test
    public void eachWayInOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.menu_download_link, R.id.menu_history, R.id.menu_settings, R.id.menu_proxies, R.id.menu_purchases};
        Class<?>[] screens = {DownloadLinkFragment.class, HistoryFragment.class, SettingsFragment.class, ProxiesFragment.class, PurchasesFragment.class};
        for (int i = 0; i < entries.length; i++) {
            // what the browser's menu button does
            main.mainViewModel.showMenu();
            shadowOf(Looper.getMainLooper()).idle();
            // The latest popup is the one that showMenu has just shown.
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(entries[i]));
            // The popup is closed as a tap would close it, before the screen is checked.
            menu.dismiss();
            shadowOf(Looper.getMainLooper()).idle();

            Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
            assertEquals(screens[i], screen.getClass());
            // The fragment's view must actually be shown, not just attached.
            assertTrue(screen.getView().isShown());

            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            // Back closes the screen on top, and the container is hidden with GONE.
            assertEquals(View.GONE, main.findViewById(R.id.fragment_container_view).getVisibility());
        }
    }

    /** The pager's page whose view is on screen. */
    private static Fragment pageOnScreen(MainActivity main, ViewPager pager) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            // The parent test keeps out screens in the container. The visible rect then picks the
            // pager's current page among its neighbours, which are attached but off screen.
            if (view != null && view.getParent() == pager && view.getGlobalVisibleRect(new Rect())) {
                return fragment;
            }
        }
        throw new AssertionError("no page on screen");
    }
}
