/*
 * Static helper that data binding calls to pass a boolean from the layout into
 * AppBarLayout.setExpanded; the private constructor prevents instances.
 */
package app.binding.adapter;

import com.google.android.material.appbar.AppBarLayout;

/** Binding adapter for the browser's app bar. */
public final class AppBarBindingAdapters {
    private AppBarBindingAdapters() {
    }

    /** Expands the app bar while the state is on, collapses it otherwise. */
    public static void setState(AppBarLayout appBar, boolean expanded) {
        appBar.setExpanded(expanded);
    }
}
