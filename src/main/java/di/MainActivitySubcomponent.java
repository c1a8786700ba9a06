/*
 * Dagger Android injector for MainActivity: its Factory makes one per activity instance, and
 * inject sets that activity's fields.
 */
package di;

import dagger.android.AndroidInjector;

import com.brasaRix.ui.main.home.MainActivity;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
