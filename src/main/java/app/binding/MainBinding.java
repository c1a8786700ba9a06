/*
 * Abstract binding for the main screen that holds the bottom navigation, the fragment container
 * and the ViewPager, plus a BrowserViewModel variable that the subclass reads when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import browser.tabs.BrowserViewModel;

public abstract class MainBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView fragmentContainer;
    public final ViewPager viewPager;
    /**
     * Assigned by setViewModel; MainBindingImpl reads maxTabs and tabCount from it in
     * executeBindings.
     */
    protected BrowserViewModel mViewModel;

    @SuppressWarnings("unused")
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          BottomNavigationView bottomNavigation, FragmentContainerView fragmentContainer,
                          ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.viewPager = viewPager;
    }

    /**
     * MainBindingImpl's version also marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(BrowserViewModel viewModel);
}
