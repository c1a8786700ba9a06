/*
 * Static binding adapters that give new snapshot lists to the suggestion adapters already
 * installed on the two auto-complete fields. Each one checks the adapter's type first, so a field
 * without the matching adapter, or a null list, is skipped. copyOf builds the snapshot from
 * toArray and drops nulls.
 */
package app.binding.adapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.browse.ui.HistorySuggestionAdapter;
import app.browse.ui.SuggestionAdapter;
import app.data.entity.HistoryItem;
import app.video.Suggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding adapters that fill the drop-downs of the address bar (visited pages) and of the search box
 * (search suggestions). No list yet leaves the drop-down as it is.
 */
public final class AutoCompleteBindingAdapters {
    private AutoCompleteBindingAdapters() {
    }

    public static void setHistory(MaterialAutoCompleteTextView view, List<HistoryItem> items) {
        // The adapter gets a list of its own, so later changes to the bound list reach it only
        // through another call.
        if (items != null && view.getAdapter() instanceof HistorySuggestionAdapter) {
            ((HistorySuggestionAdapter) view.getAdapter()).setSuggestions(copyOf(items));
        }
    }

    public static void setSuggestions(MaterialAutoCompleteTextView view, List<Suggestion> items) {
        if (items != null && view.getAdapter() instanceof SuggestionAdapter) {
            ((SuggestionAdapter) view.getAdapter()).setSuggestions(copyOf(items));
        }
    }

    /**
     * The items as they are now, without taking the list's lock: a suggestion job holds it while it
     * waits for text, which would block the main thread. A change the job makes meanwhile can leave
     * empty slots in the copy (dropped here); its change notification brings a new copy.
     */
    private static <T> List<T> copyOf(List<T> items) {
        List<T> copy = new ArrayList<>();
        // Loops over a one-time array, so changes to the list during the loop cannot throw
        // ConcurrentModificationException. For example, [a, null, b] becomes [a, b].
        for (Object item : items.toArray()) {
            if (item != null) {
                // The array holds the list's own elements, so the unchecked cast to T holds.
                copy.add((T) item);
            }
        }
        return copy;
    }
}
