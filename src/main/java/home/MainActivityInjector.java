/*
 * Each method assigns one dependency straight into a MainActivity field, so those fields can't be
 * private. A field read before its injector has run is null.
 */
package home;

import com.brasaRix.ui.main.home.MainActivity;

import app.util.ViewModelFactory;
import helper.ActivityHelper;
import schedulers.BaseSchedulers;

/** Sets the activity's injected fields; Dagger calls these before MainActivity.onCreate goes on. */
public final class MainActivityInjector {

    public static void injectActivityHelper(MainActivity instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectBaseSchedulers(MainActivity instance, BaseSchedulers baseSchedulers) {
        instance.baseSchedulers = baseSchedulers;
    }
}
