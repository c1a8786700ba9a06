package app.browse.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.App;
import app.binding.VideoItemBinding;
import app.data.entity.HistoryItem;

import com.brasaRix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The history adapter containing history items.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

  /**
   * Holds the caller's list by reference, not a copy, so outside changes reach the adapter without
   * any change notification.
   */
  private final ArrayList<HistoryItem> items;
  private HistoryListener listener;

  public HistoryAdapter(ArrayList<HistoryItem> historyItems, HistoryListener historyListener) {
    this.items = historyItems;
    listener = historyListener;
  }

  @Override
  public int e() {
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
    VideoItemBinding binding = (VideoItemBinding) DataBindingUtil.inflate(
      inflater,
      R.layout.item_history,
      parent,
      false
    );
    return new HistoryViewHolder(binding);
  }

  public final void setItems(List<HistoryItem> historyItems) {
    // historyItems must not be this adapter's own list, since clear() would empty it before addAll
    // and leave no rows.
    items.clear();
    items.addAll(historyItems);

    j();
  }

  public static final class HistoryViewHolder extends RecyclerView.ViewHolder {

    private final VideoItemBinding binding;

    public HistoryViewHolder(VideoItemBinding binding) {
      super(binding.C());
      this.binding = binding;
    }

    /**
     * The locale and format config are rebuilt on every bind, and the timestamp is passed through
     * unchanged.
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
      VideoItemBinding itemBinding = this.binding;

      itemBinding.setVideoInfo(historyItem);
      itemBinding.setClickListener(historyListener);
      itemBinding.setLabel(historyItem.getId());

      itemBinding.durationView.setText(this.formatDate(historyItem.getDatetime()));

      // Only the missing-favicon case sets the thumbnail here. Otherwise the image is left to the
      // binding, so a recycled row keeps its old drawable unless the binding replaces it.
      if (historyItem.getFaviconBitmap() == null) {
        Drawable drawable = h.a_2.b(App.getAppContext(), R.drawable.ic_browser);
        itemBinding.thumbnail.setImageDrawable(drawable);
      }

      itemBinding.w();
    }

  }

}
