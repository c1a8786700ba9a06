/*
 * Sends drawable lookups through AppCompatResources, so they behave alike across API levels. The
 * class is static only, with a private constructor.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Drawable lookup that also reads vector drawables. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
