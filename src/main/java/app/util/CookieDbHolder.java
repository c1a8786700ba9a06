/*
 * Gives each instance its own cookie database file path in the app cache directory, named by its
 * hash code.
 */
package app.util;

import java.io.File;

import app.App;

public abstract class CookieDbHolder {
    private File cookieFile;
    {
        cookieFile = new File((App.getContext().getCacheDir() + "/cookies_" + hashCode()) + ".db");
    }

    protected final File getCookieFile() {
        return cookieFile;
    }
}
