package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static screens.ScreenHost.await;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.lifecycle.ViewModel;

import com.brasaRix.R;
import com.brasaRix.ui.main.home.MainActivity;
import com.google.android.material.checkbox.MaterialCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.PrefsHelper;
import app.util.SystemUtil;
import screens.ScreenHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper(context);
    private MainActivity mainActivity;
    private SettingsFragment screen;
    private ScreenHost host;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots for the process; this test's files directory is new.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels =
                Collections.singletonMap(SettingsViewModel.class, (Provider) SettingsViewModelFactory.create(() -> prefs));
        mainActivity = ScreenHost.mainActivity(viewModels);
    }

    /** Opens the settings screen, injected as SettingsFragmentSubcomponent injects it. */
    private void open() {
        screen = SettingsFragment.Companion.newInstance();
        host = ScreenHost.show(screen, fragment -> {
            SettingsFragmentInjector.injectViewModelFactory(screen, mainActivity.getViewModelFactory());
            SettingsFragmentInjector.injectFileUtils(screen, new FileUtils());
            SettingsFragmentInjector.injectSystemUtil(screen, new SystemUtil());
            SettingsFragmentInjector.injectIntentUtil(screen, new IntentUtil());
            SettingsFragmentInjector.injectMainActivity(screen, mainActivity);
        });
    }

    private MaterialCheckBox checkBox(int id) {
        return screen.requireView().findViewById(id);
    }

    @Test
    public void switchesShowTheStoredPrefsAndAToggleSurvivesReopening() {
        prefs.setShowVideoAlert(false);
        prefs.setShowVideoActionButton(true);
        open();
        await(() -> !checkBox(R.id.video_alert_check_box).isChecked() && checkBox(R.id.video_action_check_box).isChecked());

        checkBox(R.id.video_action_check_box).performClick();
        await(() -> !prefs.isShowVideoActionButton());

        host.close(screen);
        open();
        await(() -> !checkBox(R.id.video_action_check_box).isChecked());
        assertFalse(checkBox(R.id.video_alert_check_box).isChecked());
    }

    @Test
    public void floatingDownloadButtonFollowsTheActionButtonSwitch() {
        open();
        SettingsViewModel browserSettings = mainActivity.getSettingsViewModel();
        await(() -> checkBox(R.id.video_action_check_box).isChecked());
        assertTrue(browserSettings.getFloatingButtonEnabled().get());

        checkBox(R.id.video_action_check_box).performClick();
        await(() -> !browserSettings.getFloatingButtonEnabled().get());
    }

    @Test
    public void browserRowClearsCacheCookiesAndData() throws Exception {
        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        File cached = new File(context.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        open();

        screen.requireView().findViewById(R.id.browser_row).performClick();
        await(() -> !cached.exists());
        assertNull(CookieManager.getInstance().getCookie("https://example.com"));
    }

    @Test
    public void reopeningSettingsLeavesTheCacheAlone() throws Exception {
        open();
        host.close(screen);
        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        open();
        assertNotNull(CookieManager.getInstance().getCookie("https://example.com"));
    }

    @Test
    public void folderRowOpensTheDownloadFolder() {
        open();
        screen.requireView().findViewById(R.id.folder_row).performClick();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.brasaRix.provider/downloads/YoutubeDL", view.getData().toString());
    }
}
