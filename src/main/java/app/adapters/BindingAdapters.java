/*
 * One adapter shows a bitmap directly; the other has Glide load a URL into the view, with the load
 * tied to its host's lifecycle.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Binding adapters that put a picture in an image view. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void bindBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
