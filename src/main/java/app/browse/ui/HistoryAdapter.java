/*
 * Shows history entries in a RecyclerView, one data-bound row per item. The adapter keeps the list
 * it was given, so setItems clears and refills that same list before a full refresh. Each row's
 * holder passes the item, the click listener and the item id to the binding and writes the
 * relative visit time itself. It then falls back to the browser icon when the item has no favicon.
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
import app.binding.ItemHistoryBinding;
import app.data.entity.HistoryItem;

import com.brasaRix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The history adapter containing history items.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

  /**
   * The caller's list itself, not a copy; setItems mutates it in place.
   */
  private final ArrayList<HistoryItem> items;
  private HistoryListener listener;

  public HistoryAdapter(ArrayList<HistoryItem> historyItems, HistoryListener historyListener) {
    this.items = historyItems;
    listener = historyListener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(HistoryViewHolder holder, int position) {
    HistoryItem historyItem = items.get(position);

    holder.bind(historyItem, listener);
  }

  @Override
  public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row view to the parent itself.
    ItemHistoryBinding binding = DataBindingUtil.inflate(
      inflater,
      R.layout.item_history,
      parent,
      false
    );
    return new HistoryViewHolder(binding);
  }

  public final void setItems(List<HistoryItem> historyItems) {
    // Clearing first makes this a full replacement; if the argument is this same list, it is
    // emptied before addAll reads it.
    items.clear();
    items.addAll(historyItems);

    // Rebinds every visible row, with no per-item change animation.
    notifyDataSetChanged();
  }

  public static final class HistoryViewHolder extends RecyclerView.ViewHolder {

    private final ItemHistoryBinding binding;

    public HistoryViewHolder(ItemHistoryBinding binding) {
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

      // The time text is set outside the binding, so a recycled row gets it rewritten on every
      // bind.
      binding.timeView.setText(this.formatDate(historyItem.getDatetime()));

      // The binding runs first: it sets the favicon, or clears the image when there is none.
      binding.executePendingBindings();

      // Without a favicon the row shows the browser icon; with one the binding has set it.
      if (historyItem.getFaviconBitmap() == null) {
        Drawable drawable = AppCompatResources.getDrawable(App.getAppContext(), R.drawable.ic_browser);
        binding.faviconView.setImageDrawable(drawable);
      }
    }

  }

}
