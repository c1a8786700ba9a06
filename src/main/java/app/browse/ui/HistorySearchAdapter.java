/*
 * Lists history entries in a RecyclerView using the item_history_search row layout. The items list
 * is the one passed to the constructor and is shared with the caller; setItems replaces its
 * contents before refreshing every row. Binding a row sets the item, listener and id on the
 * binding, writes the relative time into timeText and flushes the binding. It then shows the
 * browser icon when the entry has no favicon.
 */
package app.browse.ui;

import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.App;
import app.binding.ItemHistorySearchBinding;
import app.data.entity.HistoryItem;

import com.brasaRix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The history search adapter containing history items.
 */
public final class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.HistorySearchViewHolder> {

  /**
   * Shared with the caller; getItemCount and onBindViewHolder read it directly.
   */
  private final ArrayList<HistoryItem> items;
  private HistoryListener listener;

  public HistorySearchAdapter(ArrayList<HistoryItem> historyItems, HistoryListener historyListener) {
    this.items = historyItems;
    listener = historyListener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(HistorySearchViewHolder holder, int position) {
    HistoryItem historyItem = items.get(position);

    holder.bind(historyItem, listener);
  }

  @Override
  public HistorySearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflated without attaching, since RecyclerView places the row in the parent.
    ItemHistorySearchBinding binding = DataBindingUtil.inflate(
      inflater,
      R.layout.item_history_search,
      parent,
      false
    );
    return new HistorySearchViewHolder(binding);
  }

  public final void setItems(List<HistoryItem> historyItems) {
    // If the argument is this same list, clear() empties it and addAll then copies nothing.
    items.clear();
    items.addAll(historyItems);

    // Full refresh: every bound row is rebound, with no item-level animation.
    notifyDataSetChanged();
  }

  public static final class HistorySearchViewHolder extends RecyclerView.ViewHolder {

    private final ItemHistorySearchBinding binding;

    public HistorySearchViewHolder(ItemHistorySearchBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * The time since the visit, in the device's locale ("5 minutes ago").
     */
    private String formatDate(long timestamp) {
      return DateUtils.getRelativeTimeSpanString(timestamp).toString();
    }

    public final void bind(HistoryItem historyItem, HistoryListener historyListener) {
      binding.setVideoInfo(historyItem);
      binding.setClickListener(historyListener);
      binding.setLabel(historyItem.getId());

      // timeText is not driven by the binding, so a recycled row gets its time rewritten here on
      // every bind.
      binding.timeText.setText(this.formatDate(historyItem.getDatetime()));

      // The binding runs first: it sets the favicon, or clears the image when there is none.
      binding.executePendingBindings();

      // Without a favicon the row shows the browser icon; with one the binding has set it.
      if (historyItem.getFaviconBitmap() == null) {
        Drawable drawable = AppCompatResources.getDrawable(App.getAppContext(), R.drawable.ic_browser);
        binding.faviconImage.setImageDrawable(drawable);
      }
    }

  }

}
