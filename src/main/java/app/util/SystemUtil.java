/*
 * Wipes the WebView's stored state for the whole app in one call: the HTTP cache, all cookies, web
 * storage and saved HTTP auth logins, then every file and folder under the app's cache directory.
 */
package app.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

import java.io.File;

/** Clears what the browser keeps: its cache, cookies, web storage and saved form and login data. */
public class SystemUtil {
    public void clearCache(Context context) {
        // A WebView is built here only to reach the cache that all of the app's WebViews share, so
        // the call has to run on the main thread.
        new WebView(context).clearCache(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        // flush writes the cookie removal to storage now rather than at some later point.
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
        WebViewDatabase.getInstance(context).clearHttpAuthUsernamePassword();
        File[] files = context.getCacheDir().listFiles();
        // listFiles returns null when the directory can't be read, and then nothing is deleted.
        if (files != null) {
            for (File file : files) {
                deleteRecursively(file);
            }
        }
    }

    /**
     * Deletes the children before the folder, because File.delete fails on a non-empty directory;
     * a failed delete is ignored.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
