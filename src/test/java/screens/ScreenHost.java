package screens;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.brasaRix.ui.main.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import app.App;
import app.util.ViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import home.MainActivityInjector;

import static org.robolectric.Shadows.shadowOf;

/**
 * Hosts one screen the way the app's graph does until DaggerAppComponent is in the build: the
 * screen's own injector fills it when it attaches, with a MainActivity that has its view-model
 * factory (built from the app's view-model factories) but is not started.
 */
public class ScreenHost extends AppCompatActivity implements HasAndroidInjector {
    static AndroidInjector<Object> injector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    public static MainActivity mainActivity(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        App.setContext(RuntimeEnvironment.getApplication());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).get();
        MainActivityInjector.injectViewModelFactory(mainActivity, new ViewModelFactory(viewModels));
        return mainActivity;
    }

    /** Shows a new screen in a new host; inject fills the screen as its subcomponent would. */
    public static ScreenHost show(Fragment screen, AndroidInjector<Object> inject) {
        injector = inject;
        ScreenHost host = Robolectric.buildActivity(ScreenHost.class).setup().get();
        // On the back stack, as ActivityHelper.showFragment puts the screens.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return host;
    }

    public void close(Fragment screen) {
        getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
    }

    /** Runs the main looper until the condition holds (the screens work on their own threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Frame callbacks (data binding's rebinds) wait for the clock to move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
