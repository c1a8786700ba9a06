/*
 * Reads and writes string settings in the private SharedPreferences file named youtubedl-android,
 * through a singleton that holds no state.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    private PrefsHelper() {
    }

    public static final String readSetting(Context appContext, String key) {
        // A missing key yields null.
        return appContext.getSharedPreferences("youtubedl-android", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    public static final void writeSetting(Context appContext, String key, String value) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences("youtubedl-android", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
