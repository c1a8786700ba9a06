package di;

import app.util.AppUtil;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.SystemUtil;

/** The app-wide helpers. */
public class ApplicationModule {

    public FileUtils provideFileUtils() {
        return new FileUtils();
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
