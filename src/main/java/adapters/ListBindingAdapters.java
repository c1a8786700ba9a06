package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.browse.ui.VideoAdapter;
import app.video.LocalVideo;

/** Binding adapters that hand a bound list to its RecyclerView's adapter. */
public final class ListBindingAdapters {
    private ListBindingAdapters() {
    }

    public static void setItems(RecyclerView recyclerView, androidx.databinding.ObservableList<LocalVideo> items) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof VideoAdapter) {
            ((VideoAdapter) adapter).setItems(items != null ? items : Collections.<LocalVideo>emptyList());
        }
    }
}
