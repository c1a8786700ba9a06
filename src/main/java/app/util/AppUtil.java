/*
 * Stateless helpers that a screen calls with a view: focus it and show the soft keyboard, hide the
 * keyboard from the view's window, and hide or show the system bars. setFullScreen lets a swipe
 * bring the bars back for a short time. clearFullScreen shows them and also clears the fullscreen
 * and keep-screen-on window flags.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Keyboard and full-screen helpers for the screens. */
public class AppUtil {
    public void showKeyboard(View view) {
        // Takes focus first, because the input method shows only for a focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any attached view in the window will do; 0 means no
        // flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the status and navigation bars over the given view. */
    public void setFullScreen(Window window, View view) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
        // Swiped-in bars appear over the content and hide again on their own, instead of staying
        // shown.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Shows the status and navigation bars again and lets the window leave fullscreen and the screen sleep. */
    public void clearFullScreen(Window window, View view) {
        WindowCompat.getInsetsController(window, view).show(WindowInsetsCompat.Type.systemBars());
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
