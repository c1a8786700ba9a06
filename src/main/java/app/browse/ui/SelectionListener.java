/*
 * Callback reporting a view, a long id and its new selection state.
 */
package app.browse.ui;

import android.view.View;

public interface SelectionListener {
    void onSelectionChanged(View v, long id, boolean isSelected);
}
