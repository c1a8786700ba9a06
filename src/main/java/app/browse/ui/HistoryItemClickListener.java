/*
 * Single-method callback that receives the clicked HistoryItem.
 */
package app.browse.ui;

import app.data.entity.HistoryItem;

public interface HistoryItemClickListener {
    void onHistoryItemClick(HistoryItem historyItem);
}
