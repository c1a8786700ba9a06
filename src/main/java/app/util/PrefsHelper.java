/*
 * Stores the app's switches and the chosen proxy in one private preferences file named "settings",
 * each under its own key. Every getter reads straight from the preferences and falls back to a
 * default for a key never written. Desktop mode and the proxy default to off, the ad blocker, both
 * video prompts, first start and is_present to on, and the selected proxy to null. Every setter
 * writes one key with apply(), which updates the in-memory values at once and writes to disk in
 * the background, so a getter called right after a setter already sees the new value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in SharedPreferences. */
public class PrefsHelper {
    private final SharedPreferences prefs;

    public PrefsHelper(Context context) {
        // getSharedPreferences gives one shared instance per file name in the process, so every
        // PrefsHelper, from any Context, sees the others' writes.
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isDesktopMode() {
        return prefs.getBoolean("desktop_mode", false);
    }

    public void setDesktopMode(boolean value) {
        prefs.edit().putBoolean("desktop_mode", value).apply();
    }

    public boolean isAdBlockerOn() {
        return prefs.getBoolean("ad_blocker_on", true);
    }

    public void setAdBlockerOn(boolean value) {
        prefs.edit().putBoolean("ad_blocker_on", value).apply();
    }

    public boolean isShowVideoAlert() {
        return prefs.getBoolean("show_video_alert", true);
    }

    public void setShowVideoAlert(boolean value) {
        prefs.edit().putBoolean("show_video_alert", value).apply();
    }

    public boolean isShowVideoActionButton() {
        return prefs.getBoolean("show_video_action_button", true);
    }

    public void setShowVideoActionButton(boolean value) {
        prefs.edit().putBoolean("show_video_action_button", value).apply();
    }

    public boolean isFirstStart() {
        return prefs.getBoolean("first_start", true);
    }

    public void setFirstStart(boolean value) {
        prefs.edit().putBoolean("first_start", value).apply();
    }

    /** True while ads are present, that is while the app is not paid for. */
    public boolean isPresent() {
        return prefs.getBoolean("is_present", true);
    }

    public void setPresent(boolean value) {
        prefs.edit().putBoolean("is_present", value).apply();
    }

    /** True while downloads go through the chosen proxy. */
    public boolean isProxyEnabled() {
        return prefs.getBoolean("proxy_enabled", false);
    }

    public void setProxyEnabled(boolean value) {
        prefs.edit().putBoolean("proxy_enabled", value).apply();
    }

    /** The chosen proxy, as JSON; null while none is chosen. */
    public String getSelectedProxy() {
        return prefs.getString("selected_proxy", null);
    }

    public void setSelectedProxy(String value) {
        // Passing null removes the key, after which getSelectedProxy returns null again.
        prefs.edit().putString("selected_proxy", value).apply();
    }
}
