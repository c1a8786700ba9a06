package app.browse.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaRix.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.VideoItemBinding2;
import app.video.LocalVideo;

/** The downloaded videos, one card each; taps and the more button go to the listener. */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private final List<LocalVideo> items;
    private final PageItemListener listener;

    public VideoAdapter(ArrayList<LocalVideo> items, PageItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List<LocalVideo> videos) {
        items.clear();
        items.addAll(videos);
        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_local_video, parent, false);
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.binding.setVideoViewModel(items.get(position));
        holder.binding.setVideoListener(listener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class VideoViewHolder extends RecyclerView.ViewHolder {
        final VideoItemBinding2 binding;

        VideoViewHolder(VideoItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
