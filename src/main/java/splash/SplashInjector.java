/*
 * Writes the given factory straight into SplashActivity's public field; this must happen before
 * the activity's onCreate runs.
 */
package splash;

import app.util.ViewModelFactory;

/** Sets the splash screen's injected field. */
public final class SplashInjector {

    public static void injectViewModelFactory(SplashActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
