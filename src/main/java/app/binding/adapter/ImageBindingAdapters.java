/*
 * Static helper that data binding calls to set an ImageView from an int drawable resource id; the
 * private constructor prevents instances.
 */
package app.binding.adapter;

import android.widget.ImageView;

/** Binding adapter that shows a drawable resource. */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    /** 0 (no value yet) leaves the image as it is. */
    public static void setImageResource(ImageView view, int resource) {
        if (resource != 0) {
            view.setImageResource(resource);
        }
    }
}
