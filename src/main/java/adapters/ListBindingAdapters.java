/*
 * Routes a list from a data-binding expression to the adapter the RecyclerView currently holds, by
 * checking the adapter's type and calling its setItems. Two overloads share the name setItems and
 * are told apart by the list's declared type: history items, or an observable list of local
 * videos. A null list becomes an empty one before it reaches an adapter, so the adapter is cleared
 * rather than left showing old rows.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.browse.ui.HistoryAdapter;
import app.browse.ui.HistorySearchAdapter;
import app.browse.ui.VideoAdapter;
import app.data.entity.ProgressInfo;
import app.download.ProgressAdapter;
import app.data.entity.HistoryItem;
import app.video.LocalVideo;
import app.video.ProxyData;
import proxies.ProxyAdapter;

/** Binding adapters that hand a bound list to its RecyclerView's adapter. */
public final class ListBindingAdapters {
    private ListBindingAdapters() {
    }

    public static void setItems(RecyclerView recyclerView, List<HistoryItem> items) {
        List<HistoryItem> list = items != null ? items : Collections.emptyList();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Both history adapters take the same list; any other adapter, or none yet, makes this
        // call do nothing.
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

    public static void setItems(RecyclerView recyclerView, androidx.databinding.ObservableList<LocalVideo> items) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof VideoAdapter) {
            ((VideoAdapter) adapter).setItems(items != null ? items : Collections.<LocalVideo>emptyList());
        }
    }

    public static void setProgressItems(RecyclerView recyclerView, androidx.databinding.ObservableList<ProgressInfo> items) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof ProgressAdapter) {
            ((ProgressAdapter) adapter).setItems(items != null ? items : Collections.<ProgressInfo>emptyList());
        }
    }
}
