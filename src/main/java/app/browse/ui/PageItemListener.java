package app.browse.ui;

import android.view.View;

import app.video.LocalVideo;

/**
 * Clicks on a local video's card: the more button, with the view it was pressed on, and the card
 * itself.
 */
public interface PageItemListener {
    void onMoreClick(View view, LocalVideo video);
    void onVideoClick(LocalVideo video);
}
