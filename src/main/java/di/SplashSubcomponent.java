/*
 * Dagger Android injector for SplashActivity; its Factory makes one per activity instance.
 */
package di;

import dagger.android.AndroidInjector;

import splash.SplashActivity;

public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {

    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
