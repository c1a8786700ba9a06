/*
 * Click handlers for the screen's bars, handed to the layout through the binding's
 * setBrowserController.
 */
package browser;

/**
 * The browser screen's answers to the buttons of its bars; BrowserFragment implements it.
 */
public interface BrowserPresenter {
    void onLogoClick();

    void onMenuClick();

    void reload();

    void stopLoading();
}
