package app.browse.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragments.PageFragmentFactory;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    private final PageFragmentFactory fragmentFactory;

    public MainPagerAdapter(FragmentManager fm, PageFragmentFactory fragmentFactory) {
        super(fm);
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 map to the three pages. getCount() reports 3, so the fallback serves only
        // positions added without a matching branch.
        if (position == 0) {
            return fragmentFactory.createBrowserPage();
        } else if (position == 1) {
            return fragmentFactory.createDownloadsPage();
        } else {
            return (position != 2) ? fragmentFactory.createFallbackPage() : fragmentFactory.createVideosPage();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

}
