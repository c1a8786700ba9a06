/*
 * Declares a Dagger AndroidInjector for DLApplication, created through the nested Builder by
 * supplying the application, then calling build.
 */
package app.component;

import com.brasaRix.DLApplication;

import dagger.android.AndroidInjector;

public interface ApplicationComponent extends AndroidInjector<DLApplication> {
    interface Builder {
        Builder application(DLApplication application);

        ApplicationComponent build();
    }
}
