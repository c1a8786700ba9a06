/*
 * Takes the factory that injection set on a fully started MainActivity and asks it for view
 * models. A registered class comes back built, and an unknown one is refused.
 */
package app.util;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;

import com.brasaRix.ui.main.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsViewModel;

/** View models come from the Dagger map, through the factory the graph injects. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelFactoryTest {

    @Test
    public void buildsARegisteredClass() {
        ViewModelFactory factory = Robolectric.buildActivity(MainActivity.class).setup().get().viewModelFactory;
        assertTrue(factory.create(SettingsViewModel.class) instanceof SettingsViewModel);
    }

    @Test
    public void refusesAClassItDoesNotKnow() {
        ViewModelFactory factory = Robolectric.buildActivity(MainActivity.class).setup().get().viewModelFactory;
        // Unregistered is declared only in this test, so the factory has no provider for it and
        // must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> factory.create(Unregistered.class));
    }

    public static class Unregistered extends ViewModel {
    }
}
