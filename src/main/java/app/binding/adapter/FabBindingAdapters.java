/*
 * Static helper that data binding calls to set the floating button's drawable from an int resource
 * id; the private constructor prevents instances.
 */
package app.binding.adapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binding adapter for the floating download button. */
public final class FabBindingAdapters {
    private FabBindingAdapters() {
    }

    /** Shows the drawable resource; 0 (no value yet) leaves the button as it is. */
    public static void setIcon(FloatingActionButton button, int icon) {
        if (icon != 0) {
            button.setImageResource(icon);
        }
    }
}
