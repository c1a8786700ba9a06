package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasaRix.R;

import app.videolist.VideoLoader;
import browser.tabs.BrowserViewModel;

/**
 * Holds the video list screen's views. Two variables feed it: a BrowserViewModel for the empty
 * state and a VideoLoader for the items.
 */
public abstract class VideoBinding extends ViewDataBinding {
    public final FrameLayout anchor;
    public final FrameLayout emptyContainer;
    public final ShapeableImageView emptyIcon;
    public final ConstraintLayout listContainer;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final TextView emptyText;
    public final FrameLayout finishedNativeAdContainer;
    protected BrowserViewModel mViewModel;
    protected VideoLoader mDownloadsViewModel;

    @SuppressWarnings("unused")
    protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           FrameLayout anchor, FrameLayout emptyContainer, ShapeableImageView emptyIcon,
                           ConstraintLayout listContainer, RecyclerView recyclerView, MaterialToolbar toolbar,
                           TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.emptyContainer = emptyContainer;
        this.emptyIcon = emptyIcon;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        // the finished-downloads ad goes in the frame the empty flag shows
        this.finishedNativeAdContainer = emptyContainer;
    }

    public BrowserViewModel getViewModel() {
        return mViewModel;
    }

    public VideoLoader getDownloadsViewModel() {
        return mDownloadsViewModel;
    }

    public abstract void setViewModel(BrowserViewModel viewModel);

    public abstract void setDownloadsViewModel(VideoLoader downloadsViewModel);

    public static VideoBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while fragment_video resolves to a VideoBinding implementation.
        return (VideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
    }
}
