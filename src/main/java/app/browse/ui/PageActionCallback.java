/*
 * Two callbacks that each receive a WebTab: one to dismiss, one to act.
 */
package app.browse.ui;

import browser.WebTab;

public interface PageActionCallback {
    void onDismiss(WebTab tab);
    void onAction(WebTab tab);
}
