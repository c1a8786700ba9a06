/*
 * Two static binding setters for a ViewPager's offscreen page limit.
 */
package bindings;

import androidx.viewpager.widget.ViewPager;

/** Keeps the pager's pages alive: all of them, up to a maximum kept beside the current one. */
public class ViewPagerBindingAdapter {
    public static void setPageCount(ViewPager viewPager, int count) {
        if (count > 1) {
            // With 3 pages the limit becomes 2, so every page stays built; 0 or 1 page leaves the
            // limit as it was.
            viewPager.setOffscreenPageLimit(count - 1);
        }
    }

    public static void setMaxPages(ViewPager viewPager, int max) {
        // This only lowers the limit: a limit of 4 with max 2 becomes 2, and a max of 0 or less
        // does nothing.
        if (max > 0 && viewPager.getOffscreenPageLimit() > max) {
            viewPager.setOffscreenPageLimit(max);
        }
    }
}
