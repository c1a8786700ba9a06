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
        if (items != null && view.getAdapter() instanceof HistorySuggestionAdapter) {
            List<HistoryItem> copy;
            synchronized (items) {
                copy = new ArrayList<>(items);
            }
            ((HistorySuggestionAdapter) view.getAdapter()).setSuggestions(copy);
        }
    }

    public static void setSuggestions(MaterialAutoCompleteTextView view, List<Suggestion> items) {
        if (items != null && view.getAdapter() instanceof SuggestionAdapter) {
            List<Suggestion> copy;
            synchronized (items) {
                copy = new ArrayList<>(items);
            }
            ((SuggestionAdapter) view.getAdapter()).setSuggestions(copy);
        }
    }
}
