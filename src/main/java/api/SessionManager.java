package api;

/**
 * The browser screen's network session, given to BrowserFragment by Dagger. The screen reads
 * nothing from it.
 */
public final class SessionManager {
}
