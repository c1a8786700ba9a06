/*
 * Exercises the settings screen through MainRig. Its check boxes are read against PrefsHelper and
 * the activity's SettingsViewModel. The browser row must wipe cookies and the cache, and the
 * folder row must start a chooser around a VIEW intent. open builds MainActivity only on a test's
 * first call, so later opens reuse it, after MainRig.back where a fresh screen is needed.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brasaRix.MainRig.await;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;


import com.brasaRix.MainRig;
import com.brasaRix.R;
import com.brasaRix.ui.main.home.MainActivity;
import com.google.android.material.checkbox.MaterialCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;


import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper(context);
    private MainActivity main;
    private SettingsFragment screen;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots for the process; this test's files directory is new.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Opens the settings screen from the screens menu (the main screen starts the first time). */
    private void open() {
        if (main == null) {
            main = MainRig.main();
        }
        screen = MainRig.screen(main, R.id.menu_settings, SettingsFragment.class);
    }

    private MaterialCheckBox checkBox(int id) {
        return screen.requireView().findViewById(id);
    }

    @Test
    public void switchesShowTheStoredPrefsAndAToggleSurvivesReopening() {
        // These values are stored before the screen opens, so the check boxes must reflect the
        // prefs and not the defaults.
        prefs.setShowVideoAlert(false);
        prefs.setShowVideoActionButton(true);
        open();
        await(() -> !checkBox(R.id.video_alert_check_box).isChecked() && checkBox(R.id.video_action_check_box).isChecked());

        checkBox(R.id.video_action_check_box).performClick();
        // The click writes through to prefs, not only to the check box.
        await(() -> !prefs.isShowVideoActionButton());

        MainRig.back(main);
        open();
        await(() -> !checkBox(R.id.video_action_check_box).isChecked());
        assertFalse(checkBox(R.id.video_alert_check_box).isChecked());
    }

    @Test
    public void floatingDownloadButtonFollowsTheActionButtonSwitch() {
        open();
        SettingsViewModel browserSettings = main.getSettingsViewModel();
        // With nothing stored, the action switch starts checked and the floating button starts
        // enabled.
        await(() -> checkBox(R.id.video_action_check_box).isChecked());
        assertTrue(browserSettings.getFloatingButtonEnabled().get());

        checkBox(R.id.video_action_check_box).performClick();
        await(() -> !browserSettings.getFloatingButtonEnabled().get());
    }

    @Test
    public void browserRowClearsCacheCookiesAndData() throws Exception {
        // A cookie and a cache file are planted first; the row must remove both.
        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        File cached = new File(context.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        open();

        screen.requireView().findViewById(R.id.browser_row).performClick();
        // The deletion is awaited because clearing may finish after the click returns; the cookie
        // is checked once the file is gone.
        await(() -> !cached.exists());
        assertNull(CookieManager.getInstance().getCookie("https://example.com"));
    }

    @Test
    public void reopeningSettingsLeavesTheCacheAlone() throws Exception {
        open();
        MainRig.back(main);
        // The cookie is set after the first screen has closed, so only the second opening could
        // clear it.
        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        open();
        assertNotNull(CookieManager.getInstance().getCookie("https://example.com"));
    }

    @Test
    public void folderRowOpensTheDownloadFolder() {
        open();
        screen.requireView().findViewById(R.id.folder_row).performClick();
        // peek leaves the intent queued, so the next line can take it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser wraps the real VIEW intent in EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data is a content URI under the app's FileProvider authority and downloads root, not
        // a file path.
        assertEquals("content://com.brasaRix.provider/downloads/YoutubeDL", view.getData().toString());
    }
}
