/*
 * Abstract binding for the video list screen that holds its toolbar, list, empty-state and ad
 * views, and the two variables that the generated subclass binds. The static inflate methods
 * create it from the fragment_video layout. The getters return whatever the abstract setters last
 * stored.
 */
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
 * Holds the video list screen's views. Two variables feed it: a BrowserViewModel whose empty flag
 * shows the ad container, and a VideoLoader for the items.
 */
public abstract class VideoBinding extends ViewDataBinding {
    public final FrameLayout anchor;
    public final FrameLayout videoAdContainer;
    public final ShapeableImageView emptyIcon;
    public final ConstraintLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final TextView emptyText;
    protected BrowserViewModel mViewModel;
    /**
     * Holds the VideoLoader whose items VideoBindingImpl binds to the list and to the empty
     * layout.
     */
    protected VideoLoader mDownloadsViewModel;

    @SuppressWarnings("unused")
    protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           FrameLayout anchor, FrameLayout videoAdContainer, ShapeableImageView emptyIcon,
                           ConstraintLayout emptyLayout, RecyclerView recyclerView, MaterialToolbar toolbar,
                           TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.videoAdContainer = videoAdContainer;
        this.emptyIcon = emptyIcon;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    /**
     * Returns null until setViewModel has stored a value.
     */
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
        // Uses DataBindingUtil's default binding component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_video and returns the binding created for that layout,
        // so this cast holds only while that layout maps to a VideoBinding subclass; attachToRoot
        // decides whether the view is added to root.
        return (VideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
    }
}
