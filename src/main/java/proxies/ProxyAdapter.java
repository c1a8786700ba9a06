/*
 * Shows its own copy of a proxy list as bound radio rows. setItems replaces the copy and refreshes
 * every row. Each bind sets the row's proxy, the view model that receives taps, and the checked
 * flag, found by comparing the row with the view model's current selection. The adapter keeps no
 * selection of its own, so a selection change needs a full refresh to re-check the rows.
 */
package proxies;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaRix.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemRadioBinding;
import app.video.ProxyData;

/**
 * The proxy list: one radio row per proxy, the chosen one checked; a tap on a row goes to the view
 * model.
 */
public final class ProxyAdapter extends RecyclerView.Adapter<ProxyAdapter.ProxyViewHolder> {

    /**
     * A copy, so later changes to the caller's list do not show until setItems runs again.
     */
    private final ArrayList<ProxyData> items = new ArrayList<>();
    private final ProxiesViewModel viewModel;

    public ProxyAdapter(ProxiesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProxyViewHolder holder, int position) {
        ProxyData proxy = items.get(position);
        ItemRadioBinding binding = holder.binding;
        binding.setState(proxy);
        binding.setViewModel(viewModel);
        // equals is called on the row's proxy, so a null selection leaves every row unchecked. A
        // match depends on how ProxyData defines equals.
        binding.setChecked(proxy.equals(viewModel.getSelectedProxy().get()));
        // Applies the bindings at once, so a recycled row does not show its previous proxy for a
        // frame.
        binding.executePendingBindings();
    }

    @Override
    public ProxyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRadioBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_radio, parent, false);
        return new ProxyViewHolder(binding);
    }

    public void setItems(List<ProxyData> proxies) {
        items.clear();
        items.addAll(proxies);
        notifyDataSetChanged();
    }

    public static final class ProxyViewHolder extends RecyclerView.ViewHolder {
        private final ItemRadioBinding binding;

        public ProxyViewHolder(ItemRadioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
