/*
 * Feeds history entries to a list-style widget as suggestion rows, each bound to an
 * ItemTabSuggestionBinding. Count and items come from the suggestions list rather than
 * ArrayAdapter's own storage, and setSuggestions replaces that list's contents in place. Clicking
 * a row navigates the BrowserViewModel to the item's URL.
 */
package app.browse.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.binding.ItemTabSuggestionBinding;
import app.data.entity.HistoryItem;

import browser.BrowserViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The suggestions adapter containing suggestions data.
 *
 */
public final class HistorySuggestionAdapter extends ArrayAdapter<HistoryItem> {

  private final ArrayList<HistoryItem> suggestions;
  private final BrowserViewModel searchController;

  public HistorySuggestionAdapter(Context context, ArrayList<HistoryItem> suggestions, BrowserViewModel searchController) {
    // getView inflates rows itself, so the resource id passed here is not used for them.
    super(context, 0);
    this.suggestions = suggestions;
    this.searchController = searchController;
  }

  @Override
  public HistoryItem getItem(int position) {
    HistoryItem historyItem;
    try {
      historyItem = suggestions.get(position);
    } catch (Throwable e) {
      historyItem = new HistoryItem(UUID.randomUUID().toString(), null, "", new Date().getTime(), null);
    }
    return historyItem;
  }

  public final void setSuggestions(List<HistoryItem> suggestions) {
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
      // Ids come from the item's hashCode, so equal items share an id; a missing position gets 0.
      itemId = suggestions.get(position).hashCode();
    } catch (Exception e) {
      itemId = 0;
    }
    return itemId;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    ItemTabSuggestionBinding tabBinding = null;

    if (view == null) {
      tabBinding = ItemTabSuggestionBinding.inflate(
        LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    } else {
      // A recycled row carries the binding that was created when it was inflated.
      tabBinding = DataBindingUtil.getBinding(view);
    }

    // A new listener on each call, capturing the controller for this row.
    HistoryItemClickListener listener = new HistoryItemClickListener() {
      @Override
      public void onHistoryItemClick(HistoryItem suggestion) {
        if (searchController != null) {
          // As in SuggestionAdapter, here with the item's URL. Without a controller nothing
          // happens.
          searchController.navigateTo(suggestion.getUrl());
        }
      }
    };

    tabBinding.setItem(suggestions.get(position));
    tabBinding.setListener(listener);
    tabBinding.executePendingBindings();

    return tabBinding.getRoot();
  }
}
