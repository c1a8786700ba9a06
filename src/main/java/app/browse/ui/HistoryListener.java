package app.browse.ui;

import android.view.View;

/**
 * Set as the click listener on every row binding by both history adapters.
 */
public interface HistoryListener {
  void onClick(View v, String url);
  void onLongClick(View v, String url);

  /** The item-row binding's name for the open handler. */
  default void onItemClick(View v, String url) {
    onLongClick(v, url);
  }
}
