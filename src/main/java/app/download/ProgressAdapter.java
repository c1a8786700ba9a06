/*
 * RecyclerView adapter for downloads in progress. It keeps its own list, which setItems refills
 * completely, and binds each row to item_progress. Each row receives its ProgressInfo, the
 * download id, whether the status is 3, and the shared SelectionListener, which handles the row's
 * actions.
 */
package app.download;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaRix.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemProgressBinding;
import app.browse.ui.SelectionListener;
import app.data.entity.ProgressInfo;

/** The downloads in progress, one row each; a row's menu button reports its download id. */
public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
    /**
     * Owned here: setItems copies into this list, so later changes to the caller's list do not
     * reach the rows until the next setItems.
     */
    private final List<ProgressInfo> items = new ArrayList<>();
    private final SelectionListener listener;

    public ProgressAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ProgressInfo> progressInfos) {
        items.clear();
        items.addAll(progressInfos);
        // The whole list is replaced without a diff, so every row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_progress, parent, false);
        return new ProgressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {
        ProgressInfo item = items.get(position);
        holder.binding.setItem(item);
        // The id is bound as its own variable, taken from the item at bind time.
        holder.binding.setItemId(item.getDownloadId());
        // selected: the download is running
        holder.binding.setSelected(item.getDownloadStatus() == 3);
        holder.binding.setHandler(listener);
        // Applies the values at once, so a recycled row does not show the previous download's
        // progress or selection for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        final ItemProgressBinding binding;

        ProgressViewHolder(ItemProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
