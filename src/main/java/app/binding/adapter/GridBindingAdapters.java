/*
 * Static helper that data binding calls with the top pages. It takes a snapshot of the list and
 * gives it to the grid's adapter.
 */
package app.binding.adapter;

import android.widget.GridView;

import app.browse.ui.PageListAdapter;
import app.data.entity.PageInfo;

import java.util.ArrayList;
import java.util.List;

/** Binding adapter for the top-page grid. */
public final class GridBindingAdapters {
    private GridBindingAdapters() {
    }

    /** Hands a copy of the pages to the grid's PageListAdapter; no list yet leaves the grid as it is. */
    public static void setPages(GridView grid, List<PageInfo> pages) {
        if (pages != null && grid.getAdapter() instanceof PageListAdapter) {
            List<PageInfo> copy;
            // Copies while holding the list's monitor, so writers that also lock the list cannot
            // change it during the copy. The adapter then keeps a list that only it holds.
            synchronized (pages) {
                copy = new ArrayList<>(pages);
            }
            ((PageListAdapter) grid.getAdapter()).replacePages(copy);
        }
    }
}
