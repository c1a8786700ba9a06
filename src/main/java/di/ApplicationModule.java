/*
 * Plain factory methods for app-wide helpers. Each call builds a new object and keeps nothing, so
 * sharing instances is up to the calling code. Only the notification builder and the prefs helper
 * need a Context.
 */
package di;

import android.content.Context;

import app.util.AppUtil;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.NotificationBuilder;
import app.util.PrefsHelper;
import app.util.SystemUtil;

/** The app-wide helpers. */
public class ApplicationModule {

    public FileUtils provideFileUtils() {
        return new FileUtils();
    }

    public NotificationBuilder provideNotificationBuilder(Context context) {
        return new NotificationBuilder(context);
    }

    public PrefsHelper providePrefsHelper(Context context) {
        return new PrefsHelper(context);
    }

    public IntentUtil provideIntentUtil() {
        return new IntentUtil();
    }

    public AppUtil provideAppUtil() {
        return new AppUtil();
    }

    public SystemUtil provideSystemUtil() {
        return new SystemUtil();
    }
}
