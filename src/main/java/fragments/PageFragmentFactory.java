package fragments;

import androidx.fragment.app.Fragment;

import app.videolist.VideoFragment;
import browser.BrowserFragment;
import downloads.DownloadFragment;

/** The main pager's pages: the browser, the downloads in progress and the local videos. */
public class PageFragmentFactory {

    public Fragment createFirstPage() {
        return new BrowserFragment();
    }

    public Fragment createSecondPage() {
        return new DownloadFragment();
    }

    public Fragment createThirdPage() {
        return VideoFragment.Companion.newInstance();
    }

    /** A page with nothing on it, for a position the pager has no page for. */
    public Fragment createFallbackPage() {
        return new Fragment();
    }
}
