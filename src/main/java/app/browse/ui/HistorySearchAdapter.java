package app.browse.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.App;
import app.binding.DownloadItemBinding;
import app.data.entity.HistoryItem;

import com.brasaRix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The history search adapter containing history items.
 */
public final class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.HistorySearchViewHolder> {

  /**
   * Holds the caller's list by reference, not a copy, so outside changes appear without any change
   * notification.
   */
  private final ArrayList<HistoryItem> items;
  private HistoryListener listener;

  public HistorySearchAdapter(ArrayList<HistoryItem> historyItems, HistoryListener historyListener) {
    this.items = historyItems;
    listener = historyListener;
  }

  @Override
  public int e() {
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
    DownloadItemBinding binding = (DownloadItemBinding) DataBindingUtil.inflate(
      inflater,
      R.layout.item_history_search,
      parent,
      false
    );
    return new HistorySearchViewHolder(binding);
  }

  public final void setItems(List<HistoryItem> historyItems) {
    // historyItems must not be this adapter's own list, or clear() empties it before addAll and no
    // rows remain.
    items.clear();
    items.addAll(historyItems);

    j();
  }

  public static final class HistorySearchViewHolder extends RecyclerView.ViewHolder {

    private final DownloadItemBinding binding;

    public HistorySearchViewHolder(DownloadItemBinding binding) {
      super(binding.C());
      this.binding = binding;
    }

    /**
     * Rebuilds the locale and format config on every bind; the timestamp goes through unchanged
     * into subtitleText.
     */
    private String formatDate(long timestamp) {
      Locale[] availableLocales = Locale.getAvailableLocales();
      Locale locale = (Locale) se.i_2.x(availableLocales);
      p6.c_2 formatConfig = new p6.c_2.a_2()
        .b(locale)
        .a();

      return p6.b_2.a.d(timestamp, formatConfig);
    }

    public final void bind(HistoryItem historyItem, HistoryListener historyListener) {
      DownloadItemBinding itemBinding = this.binding;

      itemBinding.setDownloadInfo(historyItem);
      itemBinding.setClickListener(historyListener);
      itemBinding.setLabel(historyItem.getId());

      itemBinding.subtitleText.setText(this.formatDate(historyItem.getDatetime()));

      // Only a null favicon sets the thumbnail here. With a favicon, the image is left to the
      // binding, so a recycled row keeps its previous drawable unless the binding replaces it.
      if (historyItem.getFaviconBitmap() == null) {
        Drawable drawable = h.a_2.b(App.getAppContext(), R.drawable.ic_browser);
        itemBinding.thumbnail.setImageDrawable(drawable);
      }

      itemBinding.w();
    }

  }

}
