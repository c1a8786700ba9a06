package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.browse.ui.HistoryAdapter;
import app.browse.ui.HistorySearchAdapter;
import app.data.entity.HistoryItem;
import app.video.ProxyData;
import proxies.ProxyAdapter;

/** Binding adapters that hand a bound list to its RecyclerView's adapter. */
public final class ListBindingAdapters {
    private ListBindingAdapters() {
    }

    public static void setItems(RecyclerView recyclerView, List<HistoryItem> items) {
        List<HistoryItem> list = items != null ? items : Collections.emptyList();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof HistoryAdapter) {
            ((HistoryAdapter) adapter).setItems(list);
        } else if (adapter instanceof HistorySearchAdapter) {
            ((HistorySearchAdapter) adapter).setItems(list);
        }
    }

    public static void setProxyItems(RecyclerView recyclerView, List<ProxyData> items) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof ProxyAdapter) {
            ((ProxyAdapter) adapter).setItems(items != null ? items : Collections.emptyList());
        }
    }
}
