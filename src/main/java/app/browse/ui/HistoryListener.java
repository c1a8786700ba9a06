package app.browse.ui;

import android.view.View;

/**
 * Set as the click listener on every row binding by both history adapters.
 */
public interface HistoryListener {
  void onClick(View v, String id);
  void onOpenClick(View v, String id);

  /** The item-row binding's name for the open handler. */
  default void onItemClick(View v, String id) {
    onOpenClick(v, id);
  }
}
