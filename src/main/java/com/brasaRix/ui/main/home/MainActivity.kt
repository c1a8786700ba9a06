/*
 * Hosts the pager pages and the screens opened over them, and keeps the bottom navigation, the
 * pager and the fragment back stack in step with each other. onCreate creates BrowserViewModel
 * first, because the binding, the observers and the ad loading all read it, and onDestroy stops it
 * again. View model events start downloads and show or hide the screens menu. A notification
 * intent, at creation or later, switches to the videos page.
 */
package com.brasaRix.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.ads.BaseActivity
import app.binding.MainBinding
import app.browse.ui.MainPagerAdapter
import app.download.DownloadViewModel
import app.history.HistoryFragment
import app.util.ViewModelFactory
import browser.tabs.BrowserViewModel
import com.brasaRix.R
import fragments.PageFragmentFactory
import helper.ActivityHelper
import kotlinx.coroutines.launch
import proxies.ProxiesFragment
import purchases.PurchasesFragment
import schedulers.BaseSchedulers
import settings.SettingsFragment
import video.link.ui.DownloadLinkFragment
import settings.SettingsViewModel

/**
 * The main screen: a pager with the browser, the downloads in progress and the local videos, chosen
 * from the bottom navigation; the other screens open over it in the fragment container.
 */
class MainActivity : BaseActivity() {

    /**
     * Must be assigned before showScreen is called, or the lateinit read throws.
     */
    lateinit var activityHelper: ActivityHelper

    /**
     * Must be set before onCreate, which builds the view models with it.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var baseSchedulers: BaseSchedulers

    /** Tabs, flags and the paid state, shared by the screens of this activity. */
    lateinit var mainViewModel: BrowserViewModel

    /** The settings, shared by the screens that show or read them. */
    val settingsViewModel: SettingsViewModel by lazy {
        // Built on first access with the activity as owner, so fragments that ask the activity's
        // provider get this same instance.
        ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
    }

    /** The browser page's view model while the browser runs; history opens its pages there. */
    fun getBrowserViewModel(): browser.BrowserViewModel? = browser.BrowserViewModel.getInstance()

    private lateinit var binding: MainBinding

    private var screensMenu: PopupMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the layout is bound, because setViewModel and the observers below need
        // it.
        mainViewModel = ViewModelProvider(this, viewModelFactory)[BrowserViewModel::class.java]
        mainViewModel.start()

        binding = DataBindingUtil.setContentView(this, R.layout.main)
        binding.lifecycleOwner = this
        binding.setViewModel(mainViewModel)

        // Runs before openDownloaded, whose menu selection moves the pager only once the
        // navigation listener is installed.
        setUpPages()

        // A video chosen in a download sheet starts downloading.
        mainViewModel.getOpenTabEvent().observe(this) { info ->
            ViewModelProvider(this, viewModelFactory)[DownloadViewModel::class.java].startDownload(info)
        }

        // The browser's menu button asks for the screens menu through the main view model.
        mainViewModel.getMenuVisibleEvent().observe(this) { visible ->
            if (visible == true) showScreensMenu() else screensMenu?.dismiss()
        }

        // The container covers the pager only while it holds a screen.
        supportFragmentManager.addOnBackStackChangedListener {
            // Checked after every push or pop. Any entry keeps the container shown; zero entries
            // hide it, so the pager is visible and gets touches again.
            binding.fragmentContainer.visibility =
                if (supportFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
        }

        // Reads the ads switch from mainViewModel, so it runs after the view model exists.
        resetAds()
        openDownloaded(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the running activity get the same handling as the first one.
        openDownloaded(intent)
    }

    /** A tapped "Downloaded" notification: the videos page, which opens the file in the player. */
    private fun openDownloaded(intent: Intent) {
        // Intents without the extra, such as a normal launch, change nothing.
        val file = intent.getStringExtra(EXTRA_DOWNLOADED_FILE) ?: return
        // Fires the navigation listener from setUpPages, which moves the pager to the matching
        // page.
        binding.bottomNavigation.selectedItemId = R.id.nav_videos
        mainViewModel.downloadRequests.value = file
    }

    override fun onDestroy() {
        // Pairs with start in onCreate.
        mainViewModel.stop()
        super.onDestroy()
    }

    private fun setUpPages() {
        // Menu item i maps to pager page i, so the item count is also the page count: three items
        // give pages 0 to 2.
        val pages = binding.bottomNavigation.menu.size()
        binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, PageFragmentFactory())
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            for (i in 0 until pages) {
                // Finds the index of the tapped item by comparing it with each menu entry.
                if (binding.bottomNavigation.menu.getItem(i) == item) {
                    // false jumps to the page without the sliding animation.
                    binding.viewPager.setCurrentItem(i, false)
                }
            }
            // true lets the navigation mark the tapped item as selected.
            true
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Keeps the navigation in step when the page changes by a swipe.
                binding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
        // Tells the view model how many pages exist.
        mainViewModel.getTabCount().set(pages)
    }

    /** The way in to the screens that open over the pager; the browser's menu button shows it. */
    private fun showScreensMenu() {
        // Anchored to the navigation bar and aligned to its end edge.
        val popup = PopupMenu(this, binding.bottomNavigation, Gravity.END)
        // Kept so that a later hide event can dismiss this popup.
        screensMenu = popup
        popup.menuInflater.inflate(R.menu.menu_screens, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_download_link -> showScreen(DownloadLinkFragment.create())
                R.id.menu_history -> showScreen(HistoryFragment())
                R.id.menu_settings -> showScreen(SettingsFragment())
                R.id.menu_proxies -> showScreen(ProxiesFragment())
                R.id.menu_purchases -> showScreen(PurchasesFragment())
                else -> return@setOnMenuItemClickListener false
            }
            // Only known items get here; unknown ids returned false above.
            true
        }
        popup.show()
    }

    /** Opens a screen over the pager, in the fragment container. */
    fun showScreen(fragment: Fragment) {
        activityHelper.showFragment(this, fragment)
    }

    /** Loads every ad that is not loaded yet. */
    private suspend fun loadAds() {
        // Each ad is checked on its own, so a call made after one ad was shown loads just that ad.
        if (!isInterstitialLoaded()) loadInterstitialAd()
        if (!isRewardedLoaded()) loadRewarded()
        if (!isMainAdLoaded()) loadMainNativeAd()
        if (!isProgressAdLoaded()) loadProgressNativeAd()
        if (!isTileAdLoaded()) loadTileNativeAd()
    }

    /** Shows the rewarded ad; the reward runs [onReward]. */
    fun showRewardedAd(onReward: () -> Unit) {
        // Runs in the lifecycle scope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            showRewarded { onReward() }
        }
    }

    /** While unpaid, loads the ads that are not loaded: at start, and again after an ad was shown. */
    fun resetAds() {
        // With ads switched off, no loading starts.
        if (mainViewModel.adsConfig.isEnabled) {
            lifecycleScope.launch { loadAds() }
        }
    }

    companion object {
        /** The path of a downloaded file to open, from its notification. */
        const val EXTRA_DOWNLOADED_FILE = "downloaded_file"
    }
}
