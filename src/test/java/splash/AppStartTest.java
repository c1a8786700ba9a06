/*
 * Follows a launch from the launcher. The package's launcher activity must be SplashActivity,
 * which starts MainActivity and finishes itself. MainActivity, built from that same intent, must
 * show its bottom navigation with three items.
 */
package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.brasaRix.R;
import com.brasaRix.ui.main.home.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheMainScreenWithItsBottomNavigation() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // get(0) throws if no activity answers the launcher intent.
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);

        // setup runs create, start, post-create, resume and visible, so the splash has already
        // forwarded by the time it returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash sent, so its extras reach MainActivity as in a real
        // launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_bar);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals(3, navigation.getMenu().size());
    }
}
