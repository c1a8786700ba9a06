/*
 * Feeds Suggestion objects to a list-style widget, one ItemSuggestionBinding row each. The
 * suggestions list held here backs the count, the items and the ids, and setSuggestions replaces
 * its contents in place before a refresh. A click on a row sends the suggestion's content to the
 * BrowserViewModel for navigation.
 */
package app.browse.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.binding.ItemSuggestionBinding;
import app.video.Suggestion;

import browser.BrowserViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions adapter containing suggestions data.
 *
 */
public final class SuggestionAdapter extends ArrayAdapter<Suggestion> {

  private final ArrayList<Suggestion> suggestions;
  private final BrowserViewModel searchController;

  public SuggestionAdapter(Context context, ArrayList<Suggestion> suggestions, BrowserViewModel searchController) {
    super(context, 0);
    // The list is kept, not copied, so setSuggestions also changes the caller's list.
    this.suggestions = suggestions;
    this.searchController = searchController;
  }

  @Override
  public Suggestion getItem(int position) {
    Suggestion suggestion;
    try {
      suggestion = suggestions.get(position);
    } catch (Throwable e) {
      // Out-of-range positions yield a newly constructed Suggestion rather than an exception.
      suggestion = new Suggestion();
    }
    return suggestion;
  }

  public final void setSuggestions(List<Suggestion> suggestions) {
    this.suggestions.clear();
    this.suggestions.addAll(suggestions);

    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return suggestions.size();
  }

  @Override
  public long getItemId(int position) {
    long itemId;
    try {
      // hashCode serves as the id; for example, a lookup at position 5 of a 3-item list fails and
      // returns 0.
      itemId = suggestions.get(position).hashCode();
    } catch (Throwable e) {
      itemId = 0;
    }
    return itemId;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    ItemSuggestionBinding itemSuggestionBinding = null;

    if (view == null) {
      itemSuggestionBinding = ItemSuggestionBinding.inflate(
        LayoutInflater.from(viewGroup.getContext()), viewGroup, false
      );
    } else {
      // Reuses the binding attached to the recycled view instead of inflating again.
      itemSuggestionBinding = DataBindingUtil.getBinding(view);
    }

    SuggestionClickListener listener = new SuggestionClickListener() {
      @Override
      public void onSuggestionClick(Suggestion suggestion) {
        if (searchController != null) {
          // The URL pattern takes its default. Without a controller the click does nothing.
          searchController.navigateTo(suggestion.getContent());
        }
      }
    };

    itemSuggestionBinding.setItem(suggestions.get(position));
    itemSuggestionBinding.setListener(listener);
    // Applies the item and listener now, so the returned view is complete before it is measured.
    itemSuggestionBinding.executePendingBindings();

    return itemSuggestionBinding.getRoot();
  }

}
