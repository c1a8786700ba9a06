package app.browse.ui;

import android.view.View;

import app.video.LocalVideo;

/**
 * Attaches a LocalVideo to its item view, and detaches it by video alone.
 */
public interface PageItemListener {
    void bindItem(View item, LocalVideo video);
    void unbindItem(LocalVideo video);
}
