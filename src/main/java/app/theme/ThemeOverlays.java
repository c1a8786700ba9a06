/*
 * Builds a themed Context for a view from its attributes. materialThemeOverlay, resolved with the
 * default style attribute and resource, picks a style that wraps the context. A theme attribute
 * from the view's attributes is then applied on top, with the android namespace preferred over the
 * app one. With no overlay, or when the context already wraps that same style, the original
 * context comes back unchanged.
 */
package app.theme;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {
    private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    private static final int[] styleAttrs = {R.attr.materialThemeOverlay};

    private static int getThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeOverlayId = a.getResourceId(0, 0);
        int themeOverlayIdAttr = a.getResourceId(1, 0);
        a.recycle();

        // android:theme wins, the app attribute is the fallback, and 0 means neither was set.
        return themeOverlayId != 0 ? themeOverlayId : themeOverlayIdAttr;
    }

    private static int getStyleOverrideId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleOverrideId = a.getResourceId(0, 0);
        a.recycle();

        return styleOverrideId;
    }

    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleOverrideId = getStyleOverrideId(context, attrs, defStyleAttr, defStyleRes);
        // Prevents wrapping twice when the context already carries this overlay style.
        boolean applyingOverrideStyle = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == styleOverrideId;

        if (styleOverrideId == 0 || applyingOverrideStyle) {
            return context;
        } else {
            Context overrideContext = new ContextThemeWrapper(context, styleOverrideId);
            int themeOverlayId = getThemeOverlayId(context, attrs);

            if (themeOverlayId != 0) {
                overrideContext.getTheme().applyStyle(themeOverlayId, true);
            }

            return overrideContext;
        }
    }
}
