/*
 * Wires the browser screen to three view models: its own BrowserViewModel, built for this
 * fragment, and the activity's settings and tab view models, which it shares. The WebView client
 * feeds page events, loaded manifests and every request to BrowserViewModel. The view model
 * answers with events the fragment observes: navigations to load, download info to show in a
 * format sheet, and download-state changes that may raise a toast. Typed text reaches the
 * suggestion jobs through TextFeed, which swaps a fresh subject into the view model for each
 * change. start and stop pair up in onCreate and onDestroy, and the state callback added in
 * onViewCreated is removed in onDestroyView.
 */
package browser

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import api.SessionManager
import app.ads.BaseFragment
import app.binding.FragmentBrowserBinding
import app.browse.ui.HistorySuggestionAdapter
import app.browse.ui.PageListAdapter
import app.browse.ui.SuggestionAdapter
import app.rename.FormatSheet
import app.util.AppUtil
import app.util.IntentUtil
import app.util.PrefsHelper
import com.brasaRix.R
import com.brasaRix.ui.main.home.MainActivity
import io.reactivex.subjects.PublishSubject
import manager.DownloadHelper
import manager.DownloadManager
import settings.SettingsViewModel
import video.link.ui.DownloadLinkFragment
import java.io.ByteArrayInputStream
import kotlin.reflect.KMutableProperty0

/**
 * The browser screen: the address bar over the page, the search box and the top pages on an empty
 * tab, and the download button for a video found on the page. The WebView reports to the view
 * model: page starts and ends, loaded resources and intercepted requests.
 */
class BrowserFragment : BaseFragment(), BrowserPresenter {

    /**
     * These are set from outside through BrowserFragmentInjector; onCreate reads viewModelFactory
     * and mainActivity, so those two must be set before it runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mainActivity: MainActivity
    lateinit var intentUtil: IntentUtil
    lateinit var downloadManager: DownloadManager
    lateinit var prefsHelper: PrefsHelper
    lateinit var downloadHelper: DownloadHelper
    lateinit var sessionManager: SessionManager

    private lateinit var browserViewModel: BrowserViewModel
    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var mainViewModel: browser.tabs.BrowserViewModel
    private lateinit var dataBinding: FragmentBrowserBinding

    /**
     * One client for the fragment's WebView, handed over through the binding; its methods read
     * browserViewModel, which onCreate sets before any view exists.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            browserViewModel.loadNewUrl(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // openUrl and addHistory are called on every finished load, reloads included.
            browserViewModel.openUrl(url)
            browserViewModel.addHistory(url, view.title, view.favicon)
            // evaluateJavascript hands back a JSON value, so the page's HTML arrives as a quoted
            // string with escaped characters, not as raw markup.
            view.evaluateJavascript("document.documentElement.outerHTML") { html ->
                if (html != null) {
                    browserViewModel.handleRegularDownloadsUrls(html)
                }
            }
        }

        override fun onLoadResource(view: WebView, url: String) {
            // Manifests go to the extractor; other media is found from intercepted requests.
            if (url.contains(".m3u8") || url.contains(".mpd") || url.contains(".txt")) {
                browserViewModel.onResourceLoaded(url, view.url, view.settings.userAgentString)
            }
        }

        // WebView calls this off the main thread, so isAdUrl and interceptRequest run there too.
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            if (browserViewModel.isAdUrl(request.url.toString())) {
                // An empty text/plain body is answered in place of the ad, so the page receives
                // nothing for it and interceptRequest never sees the request.
                return WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(ByteArray(0)))
            }
            browserViewModel.interceptRequest(request)
            // Returning null lets the WebView fetch the request itself after interceptRequest has
            // seen it.
            return null
        }
    }

    /** Tells the user, while the setting is on, that the download button is ready for a video found. */
    private val videoAlert = object : Observable.OnPropertyChangedCallback() {
        // This fires on every change of the download state, not only a change into Ready, so the
        // new state's type is checked; each new Ready state with the setting on gives one toast.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (browserViewModel.getDownloadState().get() is DownloadButtonStateReady && prefsHelper.isShowVideoAlert()) {
                Toast.makeText(requireContext(), R.string.video_found, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance comes back after a configuration change;
        // the other two view models come from the activity and are shared through it.
        browserViewModel = ViewModelProvider(this, viewModelFactory)[BrowserViewModel::class.java]
        settingsViewModel = mainActivity.settingsViewModel
        mainViewModel = mainActivity.mainViewModel
        // start here pairs with stop in onDestroy, so the view model runs for the fragment's whole
        // life, across view recreations.
        browserViewModel.start()
        settingsViewModel.start()
        browserViewModel.initAdBlock()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        dataBinding = FragmentBrowserBinding.inflate(inflater, container, false)
        // The adapters start with empty lists; the binding setters that follow hand the view
        // models, this presenter and both WebView clients to the layout.
        dataBinding.addressInput.setAdapter(HistorySuggestionAdapter(context, ArrayList(), browserViewModel))
        dataBinding.searchInput.setAdapter(SuggestionAdapter(context, ArrayList(), browserViewModel))
        dataBinding.topPagesGrid.adapter = PageListAdapter(context, ArrayList(), browserViewModel)
        dataBinding.setViewModel(browserViewModel)
        dataBinding.setTabController(mainViewModel)
        dataBinding.setDownloadController(settingsViewModel)
        dataBinding.setBrowserController(this)
        dataBinding.setWebViewClient(webViewClient)
        dataBinding.setWebChromeClient(FullscreenWebChromeClient(dataBinding, mainActivity, browserViewModel, AppUtil()))

        // Enter in either field opens what was typed: an address, or a search for the words.
        val open = TextView.OnEditorActionListener { view, _, _ ->
            browserViewModel.navigateTo(view.text.toString().trim())
            // Returning true consumes the keyboard action, so the keyboard's own handling of it
            // does not also run.
            true
        }
        dataBinding.addressInput.setOnEditorActionListener(open)
        dataBinding.searchInput.setOnEditorActionListener(open)

        // Each TextFeed is tied to one subject property of the view model and to the job that
        // subscribes to it.
        val visitedPages = TextFeed(browserViewModel::tabPublishSubject) { browserViewModel.showTabSuggestions() }
        dataBinding.addressInput.addTextChangedListener(afterTextChanged { text ->
            if (browserViewModel.getBusy().get() && text.isNotEmpty()) {
                visitedPages.onText(text)
            }
        })
        val searchSuggestions = TextFeed(browserViewModel::homePublishSubject) { browserViewModel.showSuggestions() }
        dataBinding.searchInput.addTextChangedListener(afterTextChanged { text ->
            if (text.isNotEmpty() && text != browserViewModel.getSearchText().get()) {
                browserViewModel.setSearchText(text)
                searchSuggestions.onText(text)
            }
        })
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        browserViewModel.getNavigationEvent().observe(viewLifecycleOwner) { tab ->
            mainViewModel.addTab(tab)
            dataBinding.webView.loadUrl(tab.getUrl())
        }
        // The download sheet, as the link screen shows it: the chosen format and title start the download.
        browserViewModel.getDownloadInfoEvent().observe(viewLifecycleOwner) { info ->
            FormatSheet.show(requireActivity(), DownloadLinkFragment.FormatSelectionListener(info, mainViewModel), mainActivity, info, AppUtil())
        }
        // The LiveData observers end with the view's lifecycle, but this callback stays until it
        // is removed, which onDestroyView does; without that, a recreated view would add a second
        // callback and toast twice.
        browserViewModel.getDownloadState().addOnPropertyChangedCallback(videoAlert)
        // The !! throws if the layout has no main_ad_container view.
        mainActivity.setMainContainer(view.findViewById<ViewGroup>(R.id.main_ad_container)!!)
        mainViewModel.getTabSelectEvent().observe(viewLifecycleOwner) { tab ->
            browserViewModel.onWebTabChanged(tab)
            // An empty tab loads nothing into the WebView; only the view model switches to it.
            if (!tab.isEmpty()) {
                dataBinding.webView.loadUrl(tab.getUrl())
            }
        }
        mainViewModel.getTabCloseEvent().observe(viewLifecycleOwner) { tab ->
            if (tab.getUrl() == dataBinding.webView.url) {
                dataBinding.webView.stopLoading()
                browserViewModel.onWebTabChanged(WebTab.getHomeTab())
            }
        }
    }

    override fun onDestroyView() {
        browserViewModel.getDownloadState().removeOnPropertyChangedCallback(videoAlert)
        super.onDestroyView()
    }

    override fun onDestroy() {
        browserViewModel.stop()
        super.onDestroy()
    }

    override fun onLogoClick() {
        // The logo switches the view model to the home tab without stopping or reloading the
        // WebView.
        browserViewModel.onWebTabChanged(WebTab.getHomeTab())
    }

    override fun onMenuClick() {
        mainViewModel.showMenu()
    }

    override fun reload() {
        dataBinding.webView.reload()
    }

    override fun stopLoading() {
        dataBinding.webView.stopLoading()
        // The view model's searching flag is cleared here as well, because stopping the WebView
        // alone does not change it.
        browserViewModel.getSearching().set(false)
    }

    /**
     * Hands typed text to the suggestion jobs, which wait for it on the view model's subject, one job
     * at a time. A subject keeps nothing for a later subscriber, so each new job gets a subject of
     * its own and the text once it has subscribed; the job already waiting gets each newer text at
     * once, so its debounce ends on the whole text typed.
     */
    private inner class TextFeed(
        private val subject: KMutableProperty0<PublishSubject<String>>,
        private val startJob: () -> Unit
    ) {
        /**
         * The last subject found with a subscriber; it is never reset, so it keeps receiving each
         * newer text after newer subjects exist.
         */
        private var waiting: PublishSubject<String>? = null

        fun onText(text: String) {
            waiting?.onNext(text)
            val next = PublishSubject.create<String>()
            // The new subject is set before startJob, so the job finds this subject on the view
            // model.
            subject.set(next)
            startJob()
            // The post gives the job time to subscribe. Typing "a" then "ab": "a" goes to S1 once
            // S1 has an observer, then "ab" goes to S1 at once and to S2 when its job subscribes.
            dataBinding.root.post(object : Runnable {
                override fun run() {
                    if (subject.get() !== next) {
                        // A newer onText has replaced the subject, so this text is dropped; the
                        // newer call delivers its own.
                        return
                    }
                    if (next.hasObservers()) {
                        waiting = next
                        next.onNext(text)
                    } else {
                        // The same runnable is retried and ends only once the subject has an
                        // observer or has been replaced.
                        dataBinding.root.postDelayed(this, 20)
                    }
                }
            })
        }
    }

    private fun afterTextChanged(action: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string, which both watchers ignore.
            action(s?.toString() ?: "")
        }
    }
}
