package app.browse.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b0_2;

import fragments.PageFragmentFactory;

public final class MainPagerAdapter extends b0_2 {

    private final PageFragmentFactory fragmentFactory;

    public MainPagerAdapter(FragmentManager fm, PageFragmentFactory fragmentFactory) {
        super(fm);
        this.fragmentFactory = fragmentFactory;
    }

    @Override
    public Fragment m(int position) {
        // Positions 0, 1 and 2 map to the three pages. c() reports 3, so the fallback serves only
        // positions added without a matching branch.
        if (position == 0) {
            return fragmentFactory.createFirstPage();
        } else if (position == 1) {
            return fragmentFactory.createSecondPage();
        } else {
            return (position != 2) ? fragmentFactory.createFallbackPage() : fragmentFactory.createThirdPage();
        }
    }

    @Override
    public int c() {
        return 3;
    }

}
