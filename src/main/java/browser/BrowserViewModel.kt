/*
 * Backs a browser screen with observable state for data binding: URL bar text, visibility flags,
 * icons, top pages and two suggestion lists. It also watches pages for downloadable video to drive
 * a download button. Media candidates come in through onResourceLoaded, refreshDownloadState,
 * interceptRequest and handleRegularDownloadsUrls; the first two go through loadResource and
 * startVerifyProcess to videoRepository.fetch, while the others probe the URL over HTTP in
 * fetchResource and build a one-format VideoInfo in publishVideoInfo. Both paths end in
 * publishInfo, which sets downloadState to Loading and, 400 ms later on the main looper, to Ready,
 * and a callback registered in start() turns these states into an icon. start() must run before
 * anything that uses the lateinit disposables or subjects; stop() disposes them and cancels two
 * scopes, while onCleared() closes the private thread pools.
 */
package browser

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Patterns
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import app.App
import app.ads.BaseViewModel
import app.data.entity.FormatList
import app.data.entity.HistoryItem
import app.data.entity.PageInfo
import app.data.entity.VideoFormatEntity
import app.data.entity.VideoInfo
import app.util.PrefsHelper
import app.util.SingleLiveEvent
import app.util.SearchSuggestionsFetcher
import app.util.FaviconFetcher
import util.UrlResolver
import app.video.Suggestion
import app.video.VideoInfoWrapper
import schedulers.BaseSchedulers
import manager.DownloadHelper
import history.HistoryStore
import history.LocalHistoryDataSource
import history.SessionSource
import history.LocalEntryDataSource
import com.brasaRix.DLApplication
import com.brasaRix.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.Response
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.apache.commons.lang3.StringEscapeUtils
import java.net.HttpCookie
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * adBlockHostsRepository answers isAdUrl and is handed to the ad-block setup, videoRepository
 * extracts a VideoInfo from a request, historyRepository feeds tab suggestions and receives
 * visited pages, and topPagesRepository fills the top-pages list; downloadHelper supplies the
 * OkHttp client for probes and suggestion fetches.
 */
class BrowserViewModel(
    private val topPagesRepository: LocalEntryDataSource,
    private val adBlockHostsRepository: HistoryStore,
    private val downloadHelper: DownloadHelper,
    private val videoRepository: SessionSource,
    private val historyRepository: LocalHistoryDataSource,
    private val baseSchedulers: BaseSchedulers,
    private val sharedPrefHelper: PrefsHelper

) : BaseViewModel() {

    companion object {
        /**
         * Set by start() and cleared by stop(), so getInstance() returns null before the first
         * start() and after stop().
         */
        private var instance: BrowserViewModel? = null

        fun getInstance(): BrowserViewModel? {
            return instance
        }
    }

    private var fetchJob: Job? = null
    /**
     * Each showSuggestions or showTabSuggestions call cancels the previous job in its slot before
     * launching another.
     */
    private var suggestionJob: Job? = null
    private var tabSuggestionJob: Job? = null


    /**
     * Created in start(); touching any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var compositeDisposableForVideoService: CompositeDisposable
    lateinit var compositeDisposableForUrlChecker: CompositeDisposable
    /**
     * Query streams for the suggestion lists: callers push typed text and the observe methods
     * debounce it by 300 ms. PublishSubject replays nothing, so text pushed before showSuggestions
     * or showTabSuggestions subscribes is not seen.
     */
    lateinit var homePublishSubject: PublishSubject<String>
    lateinit var tabPublishSubject: PublishSubject<String>

    /**
     * One-shot events the view consumes: dismissEvent fires before refreshDownloadState starts a
     * verification, navigationEvent carries the tab navigateTo builds, and refreshEvent is only
     * handed out through its getter here.
     */
    private val dismissEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    private val refreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    private val navigationEvent: SingleLiveEvent<WebTab> = SingleLiveEvent()


    /**
     * Current page URL as shown in the URL bar; it also serves as the page URL in loadResource,
     * the referer origin in loadPageResources and originalUrl in publishVideoInfo, and
     * observeTabSuggestions overwrites it with the typed query.
     */
    private val urlInput: ObservableField<String> = ObservableField("")
    /**
     * Written only by non-forced updateUrlState calls.
     */
    private val lastLoadedUrl: ObservableField<String> = ObservableField("")
    private val searchText: ObservableField<String> = ObservableField("")

    private var isLoading: ObservableBoolean = ObservableBoolean(false)
    /**
     * While true, updateUrlState ignores every change; setBusy also mirrors it into keyboardEvent.
     */
    private val isBusy: ObservableBoolean = ObservableBoolean(false)
    private val isFailed: ObservableBoolean = ObservableBoolean(false)
    /**
     * updateUrlState also does nothing while this is false; navigateTo and onWebTabChanged set it
     * to true before calling updateUrlState.
     */
    private val isWebViewVisible: ObservableBoolean = ObservableBoolean(false)
    private val isTabBarVisible: ObservableBoolean = ObservableBoolean(false)
    private val isNavigationEnabled: ObservableBoolean = ObservableBoolean(true)
    private val tabTitle: ObservableField<String> = ObservableField("browser")
    /**
     * start() swaps refreshIcon to the close icon while this is true and back to the refresh icon
     * when false.
     */
    private val isSearching: ObservableBoolean = ObservableBoolean(false)
    val progressVisibility: ObservableInt = ObservableInt(0)
    private val progress: ObservableBoolean = ObservableBoolean(false)
    private val refreshIcon: ObservableInt = ObservableInt(R.drawable.ic_refresh_black_24dp)
    private val isDownloadEnabled: ObservableBoolean = ObservableBoolean(true)

    private var topPages: ObservableList<PageInfo> = ObservableArrayList()
    private var tabSuggestions: ObservableList<Suggestion> = ObservableArrayList()
    private var searchSuggestions: ObservableList<HistoryItem> = ObservableArrayList()

    private val keyboardEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val urlBarEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val downloadInfoEvent: SingleLiveEvent<VideoInfo> = SingleLiveEvent()

    /**
     * Download button state machine: CanNotDownload, Loading(url) while a result is checked or
     * about to show, and Ready(info) once publishInfo's delayed post runs; start() maps these
     * three to downloadIcon.
     */
    private val downloadState: ObservableField<DownloadButtonState> =
        ObservableField(DownloadButtonStateCanNotDownload())
    private val downloadIcon: ObservableInt = ObservableInt(R.drawable.refresh_24px)

    /**
     * Set by the view; publishVideoInfo uses it as the title and falls back to "no_title" when it
     * is null.
     */
    private var pageTitle: String? = null
    /**
     * User agent for probe requests; when null, loadPageResources and publishVideoInfo use
     * WebUserAgents.defaultUserAgent().
     */
    private var userAgent: String? = null
    /**
     * Last non-manifest resource URL sent to verification; loadResource skips a repeat of it.
     * Being non-empty also makes startVerifyProcess treat its job as isRestrictedState. Cleared by
     * loadNewUrl, refreshDownloadState and clearLastResourceUrl.
     */
    private var lastResourceUrl: String = ""
    /**
     * Page URL and manifest URL of the last manifest verified, so the same manifest on the same
     * page is not verified twice.
     */
    private var pageAndResource: Pair<String, String> = Pair("", "")
    /**
     * Hash of the last HTML handled by handleRegularDownloadsUrls; an identical document, or one
     * whose hash collides with it, is skipped.
     */
    private var lastUrlHash = 0
    /**
     * Verification jobs keyed by resource URL string, so a URL gets a new job only once its
     * previous one has finished or been cancelled. Entries stay in the map after their jobs end.
     */
    @Volatile
    private var activeJobs: MutableMap<String, Job> = mutableMapOf()
    /**
     * Three threads for HTML parsing and HTTP probes started by handleRegularDownloadsUrls; stop()
     * and onCleared() cancel it.
     */
    private val downloadScope =
        CoroutineScope(Executors.newFixedThreadPool(3).asCoroutineDispatcher())
    /**
     * Runs the startVerifyProcess jobs; stop() cancels it.
     */
    private val defaultScope = CoroutineScope(Dispatchers.Default)
    /**
     * Two threads, so updateTopPages and getTopPages, both launched by start(), can run at the
     * same time.
     */
    private val topPagesScope =
        CoroutineScope(Executors.newFixedThreadPool(2).asCoroutineDispatcher())
    /**
     * Single threads, so suggestion refreshes of one kind run one after another.
     */
    private val suggestionScope =
        CoroutineScope(Executors.newFixedThreadPool(1).asCoroutineDispatcher())
    private val tabSuggestionScope =
        CoroutineScope(Executors.newFixedThreadPool(1).asCoroutineDispatcher())

    /**
     * Last resource URL accepted by onResourceLoaded; a repeat of it is ignored.
     */
    private var lastUrl: String = ""
    /**
     * A forced update changes only urlInput and leaves lastLoadedUrl as it was; leaving search
     * mode puts the refresh icon back.
     */
    fun openUrl(url: String) {
        updateUrlState(url, true)
        isSearching.set(false)
    }

    /**
     * Writes only when the text has changed.
     */
    fun setSearchText(input: String) {
        if (searchText.get() != input) {
            searchText.set(input)
        }
    }

    fun setUserAgent(agent: String?) {
        userAgent = agent
    }

    fun getUserAgent(): String? {
        return userAgent
    }

    /**
     * Refreshes tabSuggestions from observeHomeSuggestions on the single suggestion thread,
     * cancelling the previous refresh first. Cancelling does not interrupt the blocking wait
     * below; it takes effect at the next yield(). An error from the stream is printed and leaves
     * the list as it was.
     */
    fun showSuggestions() {
        suggestionJob?.cancel()
        suggestionJob = suggestionScope.launch {
            try {
                yield()
                withContext(suggestionScope.coroutineContext) {
                    synchronized(tabSuggestions) {
                        // Blocks, holding the list lock, until a query pushed after this
                        // subscription has been quiet for 300 ms and the fetcher has emitted.
                        val list = observeHomeSuggestions().blockingFirst()
                        tabSuggestions.clear()
                        // Caps the list at 50: a result of 80 keeps items 0 through 49.
                        tabSuggestions.addAll(if (list.size > 50) list.subList(0, 50) else list)
                    }
                    yield()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                yield()
            }
        }
    }

    /**
     * Works like showSuggestions, but fills searchSuggestions with matching history items.
     */
    fun showTabSuggestions() {
        tabSuggestionJob?.cancel()
        tabSuggestionJob = tabSuggestionScope.launch {
            try {
                yield()
                withContext(tabSuggestionScope.coroutineContext) {
                    synchronized(searchSuggestions) {
                        // The filtered history is reversed before the 50 cap, so with 120 matches
                        // the last 50 in repository order are kept, last one first.
                        val list = observeTabSuggestions().blockingFirst().reversed()
                        searchSuggestions.clear()
                        searchSuggestions.addAll(if (list.size > 50) list.subList(0, 50) else list)
                    }
                    yield()
                }
                yield()
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                yield()
            }
        }
    }

    /**
     * Creates the disposables and subjects that later calls use, then starts the top-pages loads
     * and registers two property callbacks. Each call adds another pair of callbacks, since stop()
     * removes neither.
     */
    override fun start() {
        instance = this
        compositeDisposable = CompositeDisposable()
        compositeDisposableForVideoService = CompositeDisposable()
        compositeDisposableForUrlChecker = CompositeDisposable()
        homePublishSubject = PublishSubject.create()
        tabPublishSubject = PublishSubject.create()

        // updateTopPages clears the store before reading it, while getTopPages only reads it; on
        // two threads their order is not fixed, so the final list depends on which one writes
        // last.
        updateTopPages()
        getTopPages()
        isSearching.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val searching = getSearching().get()
                if (searching) {
                    getRefreshIcon().set(R.drawable.close_24px)
                } else if (!searching) {
                    getRefreshIcon().set(R.drawable.ic_refresh_black_24dp)
                }
            }
        })


        downloadState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (downloadState.get()) {
                    is DownloadButtonStateCanNotDownload -> downloadIcon.set(R.drawable.refresh_24px)
                    is DownloadButtonStateReady -> downloadIcon.set(R.drawable.ic_download_white_24dp)
                    is DownloadButtonStateLoading -> downloadIcon.set(R.drawable.invisible_24px)
                    else -> {
                        // Any other state, including null, leaves the icon unchanged.
                        return
                    }
                }
            }


        })


    }

    /**
     * Switching tabs stops loading first. An empty tab clears the search text and hides the
     * WebView; otherwise the WebView is shown before updateUrlState, which would ignore the URL
     * while the WebView is hidden.
     */
    fun onWebTabChanged(webTab: WebTab) {
        setLoading(false)

        if (webTab.isEmpty()) {
            setSearchText("")
            isWebViewVisible.set(false)
        } else {
            isWebViewVisible.set(true)
            updateUrlState(webTab.getUrl())
        }
    }

    /**
     * Scans page HTML for a <video> whose src, or whose first <source>, is an http URL that is not
     * blob:, and probes it through loadPageResources on the download pool.
     */
    fun handleRegularDownloadsUrls(html: String) {
        downloadScope.launch {
            try {
                yield()
                // The hash is stored before parsing, so a document that fails to parse or has no
                // video is not scanned again either.
                val hashCode = html.hashCode()
                yield()
                if (hashCode == getLastUrlHash()) {
                    return@launch
                }


                setLastUrlHash(hashCode)
                // The HTML is expected in Java-escaped form and is unescaped before parsing.
                val doc = Jsoup.parse(StringEscapeUtils.unescapeJava(html))
                val results = doc.select("video")
                if (results.isEmpty()) {
                    return@launch
                }
                val sources: Elements = Elements()
                val url: String? = results.first()?.attr("src")

                // A direct http src on the first video is probed before any <source> is looked at.
                if (url?.startsWith("http") == true && url.startsWith("blob:") == false) {
                    yield()
                    loadPageResources(url)
                    // cancel() cancels this coroutine, so the yield() before any later probe
                    // throws CancellationException and at most one probe runs per call.
                    cancel()
                }

                // sources gathers the first <source> of each video, but only sources.first() is
                // checked, so the first video that has a <source> decides.
                results.forEach { item ->

                    val sourcesElements = item?.select("source")
                    if (sourcesElements?.isNotEmpty() == true) {
                        sources.add(sourcesElements.first()!!)
                    }

                    if (sources.isNotEmpty()) {
                        val sourceUrl = sources.first()?.attr("src")
                        if (!sourceUrl.isNullOrEmpty() && sourceUrl.startsWith("blob:") == false && sourceUrl.startsWith(
                                "http"
                            ) == true
                        ) {
                            yield()
                            loadPageResources(sourceUrl)
                            cancel()
                        }
                    }

                }

            } catch (e: Throwable) {
                yield()
                e.printStackTrace()
            } finally {
                yield()
            }
        }
    }


    /**
     * Disposes the Rx subscriptions and cancels the default and download scopes; the top-pages and
     * suggestion pools are left for onCleared().
     */
    override fun stop() {
        compositeDisposable.dispose()
        compositeDisposableForVideoService.dispose()
        compositeDisposableForUrlChecker.dispose()
        defaultScope.cancel()
        downloadScope.cancel()
        instance = null
    }

    /** The view model's own thread pools go with it. */
    override fun onCleared() {
        // The cast holds because each listed scope was built with asCoroutineDispatcher(); closing
        // the dispatcher shuts down its pool's threads. defaultScope runs on Dispatchers.Default
        // and is not closed here.
        listOf(downloadScope, topPagesScope, suggestionScope, tabSuggestionScope).forEach {
            it.cancel()
            (it.coroutineContext[ContinuationInterceptor] as ExecutorCoroutineDispatcher).close()
        }
    }

    /**
     * Resets per-page detection for a new URL: the button returns to CanNotDownload, and
     * lastResourceUrl is cleared so the next resource is verified even if it matches the old one.
     * Setting isSearching to true shows the close icon.
     */
    fun loadNewUrl(url: String) {
        downloadState.set(DownloadButtonStateCanNotDownload())
        updateUrlState(url)
        isWebViewVisible.set(true)
        isSearching.set(true)
        isDownloadEnabled.set(true)
        lastResourceUrl = ""
    }

    /**
     * Handles the download button. Ready emits its info through downloadInfoEvent; CanNotDownload
     * with an http page URL cancels all verification jobs and re-verifies the page URL itself;
     * Loading does nothing.
     */
    fun refreshDownloadState() {
        val state = downloadState.get()
        if (state is DownloadButtonStateReady) {
            downloadInfoEvent.setValue(state.info)
        }
        if (state is DownloadButtonStateCanNotDownload) {
            val url = urlInput.get()
            if (url?.startsWith("http") == true) {
                activeJobs.forEach {
                    it.value.cancel()
                }
                lastResourceUrl = ""
                val request = try {
                    buildRequest(url.trim(), url.trim(), WebUserAgents.defaultUserAgent())!!.build()
                } catch (e: Exception) {
                    try {
                        Request.Builder().url(url.trim()).build()
                    } catch (e: Throwable) {
                        Request.Builder().url(url.split("?").first().trim()).build()
                    }
                }
                dismissEvent.call()
                loadResource(request)
            }
        }
    }

    /**
     * Filters a candidate before verification: URLs containing "tiktok." are ignored, and so is
     * the URL the button is already loading. Manifest-like URLs (.m3u8, .mpd, .txt) are verified
     * with the page title once per page and manifest pair; other URLs update lastResourceUrl and
     * are verified without a title.
     */
    fun loadResource(resourceRequest: Request, pageTitle: String? = null) {
        if (resourceRequest.url.toString().contains("tiktok.")) {
            return
        }
        val resourceUrl = resourceRequest.url.toString()
        val downloadButtonState = downloadState.get()
        if (downloadButtonState is DownloadButtonStateLoading && downloadButtonState.url == resourceUrl) {
            return
        }

        // This check covers both branches, but only non-manifest URLs update lastResourceUrl.
        if (lastResourceUrl != resourceUrl) {
            val pageUrl = urlInput.get() ?: ""

            if ((resourceUrl.contains(".m3u8") || resourceUrl.contains(".mpd") || resourceUrl.contains(
                    ".txt"
                ))
            ) {
                // True whenever the pair differs from the last one: manifest M on page P is
                // verified, M again on P is skipped, and M on a new page Q is verified.
                if ((pageUrl == pageAndResource.first && pageAndResource.second != resourceUrl) || pageUrl != pageAndResource.first) {
                    pageAndResource = Pair(pageUrl, resourceUrl)
                    startVerifyProcess(resourceRequest, true, pageTitle)
                }
            } else {
                lastResourceUrl = resourceUrl
                startVerifyProcess(resourceRequest, false)
            }
        }
    }

    /**
     * Runs at most one active verification job per URL on defaultScope: it sets Loading, asks
     * videoRepository for a VideoInfo, and decides whether the result replaces what the button
     * shows.
     */
    private fun startVerifyProcess(
        resourceRequest: Request,
        watching: Boolean,
        pageTitle: String? = null
    ) {

        val existingJob = activeJobs[resourceRequest.url.toString()]
        if (existingJob == null || !existingJob.isActive) {
            activeJobs[resourceRequest.url.toString()] = defaultScope.launch {
                // Captured when the job starts, so later changes to lastResourceUrl do not affect
                // this job.
                val isRestrictedState = lastResourceUrl.isNotEmpty()
                yield()
                // This replaces any Ready state, so a Ready seen further down was set by another
                // job or by a publishInfo post during the fetch.
                downloadState.set(DownloadButtonStateLoading(resourceRequest.url.toString()))
                val info: VideoInfo? = try {
                    videoRepository.fetch(resourceRequest)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                yield()

                // With no result, a Ready showing multi-part info, or info that needs a title
                // while isRestrictedState holds, is kept; anything else becomes CanNotDownload.
                if (info == null) {
                    val state = downloadState.get()
                    if (state is DownloadButtonStateReady && (state.info.isMultiPart() || state.info.needsTitle() && isRestrictedState)) {
                        Log.d(
                            "YOUTUBE_DL_DEBUG_TAG",
                            "skipping DownloadButtonStateCanNotDownload state, state.info: ${state.info} "
                        )
                    } else {
                        downloadState.set(DownloadButtonStateCanNotDownload())
                    }
                    yield()
                    return@launch
                }
                // The page title is filled in only where the info needs one.
                if (info.needsTitle() && !pageTitle.isNullOrEmpty()) {
                    info.title = pageTitle
                }
                yield()

                val currentState = downloadState.get()
                if (currentState is DownloadButtonStateReady && currentState.info.isDirectDownload) {
                    Log.d(
                        "YOUTUBE_DL_DEBUG_TAG",
                        "Watching set new info state with Regular Download... currentState: $currentState skippingInfo: $info"
                    )
                }
                yield()
                // The new info is dropped in three cases: the shown info needs a title, is
                // multi-part and isRestrictedState holds; the shown info is not a direct download
                // and the new one is; or the state is still Loading and the new info is a direct
                // download. For example, a Ready with non-direct info keeps showing when a direct
                // result arrives. The Loading this job set at its start counts for the third case.
                if ((currentState is DownloadButtonStateReady && currentState.info.needsTitle() && currentState.info.isMultiPart() && isRestrictedState) || (currentState is DownloadButtonStateReady && !currentState.info.isDirectDownload && info.isDirectDownload) || (currentState is DownloadButtonStateLoading && info.isDirectDownload)) {
                    Log.d("YOUTUBE_DL_DEBUG_TAG", "Skipping set new info state... currentState: $currentState skippingInfo: $info")
                } else {
                    Log.d("YOUTUBE_DL_DEBUG_TAG", "Setting set new info state... state: $currentState info: $info")
                    publishInfo(info)
                }
                yield()
            }
        }
    }

    /**
     * Pairs the debounced query stream with one suggestion fetch for searchText as it stands at
     * subscription, not for the query value, and takes the first combined list. It is subscribed
     * on the io scheduler and observed on main.
     */
    private fun observeHomeSuggestions(): Flowable<List<Suggestion>> {
        val query = homePublishSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)

        val fetcher = SearchSuggestionsFetcher
            .observeSuggestions(downloadHelper.client(), searchText.get() ?: "")

        return Flowable.combineLatest(query, fetcher, SortedSuggestionsCombiner)
            .take(1)
            .observeOn(baseSchedulers.main())
            .subscribeOn(baseSchedulers.io())
    }



    @SuppressLint("CheckResult")
    private fun updateTopPages() {
        topPagesScope.launch {
            try {
                topPagesRepository.clear()

            } catch (e: Throwable) {
                e.printStackTrace()
            }

            val topPages = try {
                topPagesRepository.getAll()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            topPages?.forEach { pageInfo: PageInfo ->
                val pages: MutableList<PageInfo> = ArrayList()
                pages.addAll(this@BrowserViewModel.topPages)
                val index = pages.indexOf(pageInfo)
                if (index > -1) {
                    pages[index] = pageInfo

                } else {
                    pages.add(pageInfo)
                }

                synchronized(this@BrowserViewModel.topPages) {
                    this@BrowserViewModel.topPages.clear()
                    this@BrowserViewModel.topPages.addAll(pages)
                }
            }
        }
    }

    private fun observeTabSuggestions(): Flowable<List<HistoryItem>> {
        val query = tabPublishSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.LATEST)

        val fetcher = historyRepository.getAll().take(1)

        return Flowable.combineLatest(query, fetcher,
            BiFunction { suggest: String, suggestions: List<HistoryItem> ->
                urlInput.set(suggest)
                suggestions.filter { it.url.contains(suggest) }.toList()
            }).take(1).observeOn(baseSchedulers.main()).subscribeOn(baseSchedulers.io())
    }


    @SuppressLint("CheckResult")
    private fun getTopPages() {

        topPagesScope.launch {
            val topPages = try {
                topPagesRepository.getAll()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            topPages?.let {
                synchronized(this@BrowserViewModel.topPages) {
                    this@BrowserViewModel.topPages.clear()
                    this@BrowserViewModel.topPages.addAll(it.distinct())
                }
            }
        }
    }

    /**
     * Builds an OkHttp request for url with WebView cookies. Without alternativeHeaders it adds
     * Referer from originalUrl's host, User-Agent, Host and Cookie; with them, those headers are
     * used as given and Cookie is added only when missing. Returns null when OkHttp rejects url or
     * anything else throws.
     */
    fun buildRequest(
        url: String,
        originalUrl: String,
        userAgent: String,
        alternativeHeaders: Map<String, String> = emptyMap()
    ): Request.Builder? {

        var cookies = ""
        try {
            try {
                // Cookies for the URL itself win, and the original page's cookies are the
                // fallback on the page's own host only.
                val cookie = CookieManager.getInstance().getCookie(url)
                    ?: CookieManager.getInstance().getCookie(originalUrl)
                        ?.takeIf { Uri.parse(url).host == Uri.parse(originalUrl).host }
                if (cookie != null) {
                    cookies = cookie
                }
            } catch (e: Throwable) {
                // Requests are still built without cookies
            }

            val formattedCookies = StringBuilder()

            if (cookies.isNotEmpty()) {
                // Each piece is reparsed with HttpCookie.parse and rejoined as name=value;, so
                // "a=1; b=2" becomes "a=1;b=2;". A piece HttpCookie.parse rejects throws into the
                // outer catch, and buildRequest returns null.
                val splitCookies = cookies.split(";")
                splitCookies.forEach { item ->
                    HttpCookie.parse(item).forEach {
                        formattedCookies.append("${it.name}=${it.value}" + ";")
                    }
                }
            }

            if (alternativeHeaders.isEmpty()) {
                var builder: Request.Builder? = null
                try {
                    builder = Request.Builder().url(url.trim())
                } catch (e: Exception) {
                    // An invalid url leaves the builder empty
                }
                builder?.addHeader("Referer", "https://${Uri.parse(originalUrl).host}/")
                builder?.addHeader("User-Agent", userAgent)
                try {
                    val host = Uri.parse(url).host
                    if (host != null) {
                        builder?.addHeader("Host", host)
                    }
                    if (cookies.isNotEmpty()) {
                        builder?.addHeader("Cookie", formattedCookies.toString())
                    }
                } catch (e: Exception) {
                    Log.d("YOUTUBE_DL_DEBUG_TAG", "Url parse error ${e.message}")
                }
                return builder
            }

            var builder: Request.Builder? = null
            try {
                builder = Request.Builder().url(url.trim())
            } catch (e: Exception) {
                // An invalid url leaves the builder empty
            }
            // headers() replaces everything on the builder with the given map.
            builder?.headers(alternativeHeaders.toHeaders())
            if (cookies.isNotEmpty() && alternativeHeaders["Cookie"] == null) {
                builder?.addHeader("Cookie", formattedCookies.toString())
            }
            return builder
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }


    fun getTopPagesList(): ObservableList<PageInfo> {
        return topPages
    }

    fun getTabSuggestionsList(): ObservableList<Suggestion> {
        return tabSuggestions
    }

    fun getSearchSuggestionsList(): ObservableList<HistoryItem> {
        return searchSuggestions
    }

    /**
     * Returns the same list as getSearchSuggestionsList.
     */
    fun getBookmarks(): ObservableList<HistoryItem> {
        return searchSuggestions
    }

    fun getDownloadState(): ObservableField<DownloadButtonState> {
        return downloadState
    }

    fun getNavigationEvent(): SingleLiveEvent<WebTab> {
        return navigationEvent
    }

    fun getDismissEvent(): SingleLiveEvent<Void> {
        return dismissEvent
    }

    fun getRefreshEvent(): SingleLiveEvent<Void> {
        return refreshEvent
    }


    fun getSearching(): ObservableBoolean {
        return isSearching
    }

    fun getBusy(): ObservableBoolean {
        return isBusy
    }

    fun getLoading(): ObservableBoolean {
        return isLoading
    }

    fun getFailed(): ObservableBoolean {
        return isFailed
    }

    fun getProgress(): ObservableBoolean {
        return progress
    }

    fun getWebViewVisible(): ObservableBoolean {
        return isWebViewVisible
    }

    fun getTabBarVisible(): ObservableBoolean {
        return isTabBarVisible
    }

    fun getDownloadEnabled(): ObservableBoolean {
        return isDownloadEnabled
    }

    fun getNavigationEnabled(): ObservableBoolean {
        return isNavigationEnabled
    }

    fun getRefreshIcon(): ObservableInt {
        return refreshIcon
    }

    fun getDownloadIcon(): ObservableInt {
        return downloadIcon
    }

    fun getUrlInput(): ObservableField<String> {
        return urlInput
    }

    fun getSearchText(): ObservableField<String> {
        return searchText
    }

    fun getKeyboardEvent(): SingleLiveEvent<Boolean> {
        return keyboardEvent
    }

    fun getUrlBarEvent(): SingleLiveEvent<Boolean> {
        return urlBarEvent
    }

    fun getDownloadInfoEvent(): SingleLiveEvent<VideoInfo> {
        return downloadInfoEvent
    }

    fun getTabTitle(): ObservableField<String> {
        return tabTitle
    }

    fun getLastLoadedUrl(): ObservableField<String> {
        return lastLoadedUrl
    }

    fun getPageTitle(): String? {
        return pageTitle
    }

    fun setPageTitle(title: String?) {
        pageTitle = title
    }


    fun getLastUrlHash(): Int {
        return lastUrlHash
    }


    /**
     * Returns the live map, so callers see and change the same jobs.
     */
    fun getActiveJobs(): MutableMap<String, Job> {
        return activeJobs
    }


    fun clearLastResourceUrl() {
        lastResourceUrl = ""
    }

    /**
     * Mirrors the loading flag into urlBarEvent.
     */
    fun setLoading(value: Boolean) {
        isLoading.set(value)
        urlBarEvent.value = value
    }

    fun setBusy(value: Boolean) {
        isBusy.set(value)
        keyboardEvent.value = value
    }

    fun setLastUrlHash(hash: Int) {
        lastUrlHash = hash
    }

    /**
     * Ignored while busy or while the WebView is hidden. A forced update only changes urlInput;
     * otherwise lastLoadedUrl also takes the input whenever it differs, because urlInput already
     * equals input by the time it is compared.
     */
    fun updateUrlState(input: String, force: Boolean = false) {
        if (!isBusy.get() && isWebViewVisible.get()) {

            if (force) {
                if (urlInput.get() != input) {
                    urlInput.set(input)
                }
            } else {
                if (urlInput.get() != input) {
                    urlInput.set(input)
                }

                if (lastLoadedUrl.get() != input && lastLoadedUrl.get() != urlInput.get()) {
                    lastLoadedUrl.set(input)
                }
            }
        }
    }

    @JvmOverloads
    fun navigateTo(input: String, pattern: Pattern = Patterns.WEB_URL) {
        if (input.isNotEmpty()) {
            isWebViewVisible.set(true)
            setLoading(false)
            setBusy(false)

            if (input.startsWith("http://") || input.startsWith("https://")) {
                updateUrlState(input, false)
                navigationEvent.value = WebTab(input, null, null)
            } else if (pattern.matcher(input).matches()) {
                val httpInput = "http://$input"
                updateUrlState(httpInput, false)
                navigationEvent.value = WebTab(httpInput, null, null)
            } else {
                val googleUrl = "https://www.google.com/search?q=%s".format(URLEncoder.encode(input, "UTF-8"))
                updateUrlState(googleUrl, false)
                navigationEvent.value = WebTab(googleUrl, null, null)
            }
        }
    }

    /**
     * Handles a resource the WebView loaded. For http URLs it builds a request with the page as
     * origin and forces the URL bar to the page URL; for a URL unlike the last one, it also
     * cancels the last one's job and passes the request to loadResource.
     */
    fun onResourceLoaded(url: String, pageUrl: String?, userAgent: String?) {


        if (url.startsWith("http")) {

            val requestBuilder = buildRequest(
                url,
                pageUrl ?: url,
                userAgent ?: WebUserAgents.defaultUserAgent()
            )
            if (requestBuilder != null) {
                try {
                    updateUrlState(pageUrl ?: url, force = true)
                    if (lastUrl != url) {
                        val job = activeJobs[lastUrl]
                        job?.cancel()
                        lastUrl = url
                        loadResource(requestBuilder.build())
                    }
                } catch (e: Exception) {
                    Log.d("YOUTUBE_DL_DEBUG_TAG", "resource load error: $e")
                }
            }

        }
    }

    /**
     * Probes a candidate over HTTP. UrlResolver.resolve yields a target URL and header set, and a
     * GET to the target counts as video when its content type contains "video" and its length
     * exceeds 4 MiB (4,194,304 bytes), or 512 KiB (524,288) for a .tiktok.com/ URL. A match goes
     * to publishVideoInfo. The call runs on the calling thread, and the body is not read before
     * the response is closed.
     */
    private fun fetchResource(baseUrl: String, headersMap: Map<String, String>) {

        var cookies = ""
        val headers = headersMap.toMutableMap()

        val target = try {
            UrlResolver.resolve(URL(Uri.parse(baseUrl).toString()), headers)
        } catch (e: Throwable) {
            null
        } ?: return
        var response: Response? = null

        try {
            val cookie = CookieManager.getInstance().getCookie(target.first.toString())
                ?: CookieManager.getInstance().getCookie(baseUrl)
            if (cookie != null) {
                cookies = cookie
            }
        } catch (e: Throwable) {
            // Cookies are optional for the request
        }
        headers["Cookie"] = cookies

        try {
            response = downloadHelper.client().newCall(
                Request.Builder()
                    .url(target.first)
                    .headers(target.second.toMap().toMutableMap().toHeaders())
                    .build()
            ).execute()
            val contentLength: Long = response.body.contentLength()
            val contentType = response.body.contentType()
            val code = response.code
            // On 401 or 403, the URL is re-resolved without headers, and the content type and
            // length of that retry are checked.
            if (code == 403 || code == 401) {
                val originalUrl = try {
                    UrlResolver.resolve(URL(Uri.parse(baseUrl).toString()), emptyMap())
                } catch (e: Throwable) {
                    null
                }
                if (originalUrl != null) {
                    val (originalContentType, originalLength) = downloadHelper.client().newCall(
                        Request.Builder()
                            .url(originalUrl.first)
                            .build()
                    ).execute().use { it.body.contentType() to it.body.contentLength() }
                    // A retried 10,000,000-byte video/mp4 is published with the retried URL, while
                    // a 3 MiB one falls through to the checks on the first response.
                    if (originalContentType.toString().contains("video") && originalLength > 1024 * 1024 * 4
                    ) {
                        publishVideoInfo(originalUrl.first.toString(), urlInput.get(), originalUrl.second.toMap())
                        return
                    }
                }
            }
            val isTiktokFetch = baseUrl.contains(".tiktok.com/")
            // An unknown length of -1 never passes, and a missing content type reads "null", which
            // never contains "video". A 1,000,000-byte video passes only for TikTok.
            if (contentType.toString().contains("video") && (contentLength > (1024 * 1024 * 4) || isTiktokFetch && contentLength > (1024 * 512))) {
                publishVideoInfo(target.first.toString(), urlInput.get(), target.second.toMap())
                return
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            response?.close()
        }
    }

    fun interceptRequest(request: WebResourceRequest?) {
        var cookies = ""
        val initUrl = request?.url.toString()
        if (!initUrl.startsWith("http")) {
            return
        }
        val resUrl = initUrl.split("?").first().trim()

        if (resUrl.matches(".*\\.(css|js|png|gif|json|jpg|woff2|m3u8|mpd|ts)$".toRegex())) {
            return
        }
        val headersData: MutableMap<String, String> = try {
            request?.requestHeaders ?: mutableMapOf()
        } catch (e: Throwable) {
            mutableMapOf()
        }

        try {
            val cookie = CookieManager.getInstance().getCookie(initUrl)
                ?: CookieManager.getInstance().getCookie(resUrl)
            if (cookie != null) {
                cookies = cookie
            }
        } catch (e: Throwable) {
            // Cookies are optional for the request
        }

        // The WebView's Cookie header is replaced with the CookieManager value, or with an empty
        // string when there is none.
        headersData["Cookie"] = cookies

        fetchResource(initUrl, headersData)
    }

    /**
     * Applies the same filtering and probe as interceptRequest to a URL found in page HTML, with
     * headers from buildRequest using the page URL as origin; it returns when buildRequest gives
     * null.
     */
    private fun loadPageResources(url: String?) {
        var cookies = ""
        if (url == null) {
            return
        }
        val requestBuilder = buildRequest(
            url,
            urlInput.get() ?: url,
            userAgent ?: WebUserAgents.defaultUserAgent()
        )
        val request = try {
            requestBuilder?.build()
        } catch (e: Throwable) {
            null
        } ?: return

        val requestUrl = request.url.toString()
        if (!requestUrl.startsWith("http")) {
            return
        }
        val resUrl = requestUrl.split("?").first().trim()

        if (resUrl.matches(".*\\.(css|js|png|gif|json|jpg|woff2|m3u8|mpd|ts)$".toRegex())) {
            return
        }
        val headersData = try {
            request.headers.toMap().toMutableMap()
        } catch (e: Throwable) {
            mutableMapOf<String, String>()
        }

        try {
            val cookie = CookieManager.getInstance().getCookie(requestUrl)
                ?: CookieManager.getInstance().getCookie(resUrl)
            if (cookie != null) {
                cookies = cookie
            }
        } catch (e: Throwable) {
            // Cookies are optional for the request
        }

        headersData["Cookie"] = cookies

        fetchResource(url, headersData)
    }


    /**
     * Turns a probed URL into a one-format mp4 VideoInfo and publishes it, dropping non-http URLs
     * and those isAdUrl flags. Publishing needs otherUrl: with null, requests is empty,
     * requests.first() throws, and the catch drops the result.
     */
    private fun publishVideoInfo(
        url: String,
        otherUrl: String?,
        headers: Map<String, String>
    ) {
        fetchJob?.cancel()
        try {
            val state = downloadState.get()
            val isAdUrl = isAdUrl(url)
            if (!url.startsWith("http") || isAdUrl) {
                return
            }
            val requestBuilder = if (otherUrl != null) {
                buildRequest(
                    url,
                    otherUrl,
                    userAgent ?: WebUserAgents.defaultUserAgent(),
                    headers
                )
            } else {
                null
            }
            val requests = listOfNotNull(requestBuilder?.build())
            val title = pageTitle ?: "no_title"
            val originalUrl = urlInput.get() ?: ""


            val formats = VideoFormatEntity(
                format = App.get().getString(R.string.player_resolution),
                formatId = "0",
                ext = "mp4",
                url = requests.first().url.toString(),
                httpHeaders = requests.first().headers.toMap(),
            )

            val videoInfo = VideoInfo(
                downloadUrls = requests,
                title = title,
                ext = "mp4",
                originalUrl = originalUrl,
                formats = FormatList(listOf(formats)),
                isRegular = true
            )

            val wrapper = VideoInfoWrapper(videoInfo)

            // A probe result does not replace a Ready that has several formats and is not a direct
            // download, and a result whose first download URL matches the shown one is not
            // republished.
            if (state !is DownloadButtonStateReady || state.info.isDirectDownload || state.info.formats.items.size <= 1) {
                val currentUrl =
                    if (state is DownloadButtonStateReady) state.info.downloadUrls.firstOrNull()?.url else null
                val newUrl = wrapper.videoInfo?.downloadUrls?.firstOrNull()?.url
                if (currentUrl != newUrl) {
                    wrapper.videoInfo?.let {
                        publishInfo(it)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Shows Loading, then posts Ready to the main looper 400 ms later. Any state set during those
     * 400 ms is overwritten when the post runs, and the Loading here is set on whichever thread
     * calls.
     */
    private fun publishInfo(info: VideoInfo) {
        downloadState.set(
            DownloadButtonStateLoading(info.url)
        )
        Handler(Looper.getMainLooper()).postDelayed({
            downloadState.set(DownloadButtonStateReady(info))
        }, 400)
    }

    fun isAdUrl(url: String): Boolean {
        return adBlockHostsRepository.isTracked(url)
    }

    /** Keeps a finished page in the browsing history. */
    fun addHistory(url: String, title: String?, favicon: Bitmap?) {
        // The insert runs on the io scheduler and prints any error; the favicon is stored as PNG
        // bytes from FaviconFetcher. The subscription joins compositeDisposable, so start() must
        // have run first.
        compositeDisposable.add(Completable.fromAction {
            historyRepository.insert(
                HistoryItem(url = url, title = title, favicon = favicon?.let { FaviconFetcher.toPngBytes(it) })
            )
        }.subscribeOn(baseSchedulers.io()).subscribe({}, { it.printStackTrace() }))
    }

    fun initAdBlock() {
        DLApplication.setupAdBlock(
            adBlockHostsRepository,
            sharedPrefHelper
        )
    }


}
