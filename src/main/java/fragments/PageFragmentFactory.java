/*
 * Each call builds a new page fragment, and the pager owns and recreates pages as it needs. The
 * videos page comes from its companion's newInstance rather than a constructor.
 */
package fragments;

import androidx.fragment.app.Fragment;

import app.videolist.VideoFragment;
import browser.BrowserFragment;
import downloads.DownloadFragment;

/** The main pager's pages: the browser, the downloads in progress and the local videos. */
public class PageFragmentFactory {

    public Fragment createBrowserPage() {
        return new BrowserFragment();
    }

    public Fragment createDownloadsPage() {
        return new DownloadFragment();
    }

    public Fragment createVideosPage() {
        return VideoFragment.Companion.newInstance();
    }

    /** A page with nothing on it, for a position the pager has no page for. */
    public Fragment createFallbackPage() {
        return new Fragment();
    }
}
