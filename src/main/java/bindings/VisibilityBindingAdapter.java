/*
 * A static binding setter that shows a view by count; at zero or below the view is GONE and takes
 * no layout space.
 */
package bindings;

import android.view.View;

/** Shows a view while there is something to show, that is while the count is above zero. */
public class VisibilityBindingAdapter {
    public static void setVisibility(View view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
