/*
 * Backs a browser screen. Toggle states and page data are held as observable fields, and one-shot
 * UI signals such as menu visibility, tab selection and tab closing are held as SingleLiveEvent
 * objects. The open tabs live in webTabs as an immutable list. Tab edits never change that list in
 * place: each one copies it to an array, replaces a slot or appends, and sets a new list. start
 * must run before stop, because start creates the disposable container that stop disposes.
 */
package browser.tabs

import android.graphics.Bitmap
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.apache.commons.lang3.ArrayUtils
import app.ads.BaseViewModel
import browser.WebTab
import app.data.entity.VideoInfo
import io.reactivex.disposables.CompositeDisposable
import app.util.PrefsHelper
import app.util.SingleLiveEvent

class BrowserViewModel(
    sharedPrefHelper: PrefsHelper
) : BaseViewModel() {
    /**
     * A new one is made on every start, because a disposed CompositeDisposable disposes anything
     * added to it afterwards.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    private val prefs: PrefsHelper = sharedPrefHelper

    private val adBlockEnabled = ObservableBoolean(false)

    private val popupBlockEnabled = ObservableBoolean(false)

    private val javascriptEnabled = ObservableBoolean(false)

    private val cookiesEnabled = ObservableBoolean(false)

    private val desktopModeEnabled = ObservableBoolean(true)

    private val incognitoMode = ObservableBoolean(false)

    private val downloadsEnabled = ObservableBoolean(false)

    /**
     * Has no initial value, so get returns null until something sets it.
     */
    private val tabCount = ObservableField<Int>()

    private val maxTabs = ObservableField<Int>(4)

    private val pageInfo = ObservableField<Pair<String, String>>()

    private val currentUrl = ObservableField<String>()

    private val clearEvent = SingleLiveEvent<Void>()

    private val openTabEvent = SingleLiveEvent<VideoInfo>()

    /**
     * Starts as an empty list rather than null, and is replaced as a whole on every tab change.
     */
    private val webTabs = ObservableField<List<WebTab>>(emptyList())

    private val tabSelectEvent = SingleLiveEvent<WebTab>()

    private val tabCloseEvent = SingleLiveEvent<WebTab>()

    private val menuVisibleEvent = SingleLiveEvent<Boolean>()

    private val messageEvent = SingleLiveEvent<String>()

    private val tabCountEvent = SingleLiveEvent<Int>()

    private val empty = ObservableBoolean(false)

    /** The format chosen for the next download, paired with the second value of pageInfo. */
    val selectedFormat: ObservableField<Pair<String, String>>
        get() = pageInfo

    /** Names of downloaded videos to open in the player. */
    val downloadRequests = SingleLiveEvent<String>()

    /** Ads are on while the app is not paid for. */
    val adsConfig = AdsConfig()

    inner class AdsConfig {
        // Reads prefs.isPresent on every access, so the value follows the stored preference rather
        // than a cached copy.
        val isEnabled: Boolean
            get() = prefs.isPresent
    }

    fun getEmpty() = empty

    fun getDesktopModeEnabled() = desktopModeEnabled

    fun getIncognitoMode() = incognitoMode

    fun getJavascriptEnabled() = javascriptEnabled

    fun getPopupBlockEnabled() = popupBlockEnabled

    fun showMenu() = menuVisibleEvent.postValue(true)

    fun selectTab(webTab: WebTab) = tabSelectEvent.postValue(webTab)

    override fun start() {
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Requires start to have run first; otherwise reading the lateinit field throws.
     */
    override fun stop() {
        compositeDisposable.dispose()
    }

    /**
     * Treats the first non-empty tab as the current one and rewrites it with the new page. Does
     * nothing for an empty url, a null list, or a list in which every tab is empty.
     */
    fun updateTab(url: String, title: String?, favicon: Bitmap?) {
        if (url.isEmpty()) return

        val tabs = webTabs.get()?.toTypedArray() ?: return

        tabs.firstOrNull {
            !it.isEmpty()
        }?.let { currentTab ->
            val i = tabs.indexOf(currentTab)

            val tabFavicon = if (Uri.parse(currentTab.getUrl()).host == Uri.parse(url).host) {
                favicon
            } else null

            // Stores a new WebTab in that slot instead of changing the old instance.
            tabs[i] = WebTab(url, title, tabFavicon)

            webTabs.set(tabs.asList())
        }
    }

    /**
     * Inserts or refreshes a tab. A tab already in the list, compared by equality, is written back
     * at its own index. A new non-empty tab replaces the first non-empty tab and is appended only
     * when there is none. A new empty tab is always appended. For example, with [E, A] where E is
     * empty, adding B gives [E, B].
     */
    fun addTab(webTab: WebTab) {
        val tabs = webTabs.get()?.toTypedArray()

        val i = tabs?.indexOf(webTab)

        if (i == -1) {
            if (!webTab.isEmpty()) {
                tabs!!.firstOrNull {
                    !it.isEmpty()
                }?.let { currentTab ->
                    val index = tabs.indexOf(currentTab)

                    if (index != -1) {
                        tabs[index] = webTab

                        webTabs.set(tabs.asList())

                        return
                    }
                }

                webTabs.set(ArrayUtils.add(tabs, webTab).asList())
            } else {
                webTabs.set(ArrayUtils.add(tabs!!, webTab).asList())
            }
        } else {
            // Puts the passed instance in place of the element it equals.
            tabs!![i!!] = webTab

            webTabs.set(tabs.asList())
        }
    }

    fun hideMenu() = menuVisibleEvent.postValue(false)

    /**
     * Posts the close event before the list changes, then drops every tab whose key matches, so
     * all tabs sharing that key are removed. A null list stays null.
     */
    fun removeTab(webTab: WebTab) {
        tabCloseEvent.postValue(webTab)

        webTabs.set(webTabs.get()?.filter {
            it.getKey() != webTab.getKey()
        })
    }

    fun getMenuVisibleEvent() = menuVisibleEvent

    fun getTabCountEvent() = tabCountEvent

    fun getTabCloseEvent() = tabCloseEvent

    fun getTabCount() = tabCount

    fun getOpenTabEvent() = openTabEvent

    fun getTabSelectEvent() = tabSelectEvent

    fun getMaxTabs() = maxTabs

    fun getMessageEvent() = messageEvent

    fun getClearEvent() = clearEvent

    fun getPageInfo() = pageInfo

    fun getWebTabs() = webTabs

    fun getDownloadsEnabled() = downloadsEnabled

    fun getCookiesEnabled() = cookiesEnabled

    fun getAdBlockEnabled() = adBlockEnabled

    fun getCurrentUrl() = currentUrl
}
