/*
 * Callback for an action on a view with ProxyData, and a toggle.
 */
package app.browse.ui;

import android.view.View;

import app.video.ProxyData;

public interface ActionListener {
    void onAction(View v, ProxyData info);
    void onToggle(boolean isChecked);
}
