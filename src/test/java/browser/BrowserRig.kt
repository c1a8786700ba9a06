package browser

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.room.Room
import api.DownloadService
import api.PageInfoService
import app.App
import app.binding.FragmentBrowserBinding
import app.util.PrefsHelper
import app.util.ViewModelFactory
import com.brasaRix.R
import com.brasaRix.data.local.room.AppDatabase
import com.brasaRix.ui.main.home.MainActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import history.EntryRepository
import history.HistoryRepository
import history.HistoryStoreRepository
import history.SessionProcessor
import local.AdHostLocalStore
import local.DownloadStatusLocalStore
import local.HistoryLocalStore
import local.PageInfoLocalStore
import manager.DownloadHelper
import manager.DownloadManager
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.AdHostRemoteDataSource
import remote.PageInfoRemoteDataSource
import remote.ProgressRemoteDataSource
import schedulers.BaseSchedulers
import settings.SettingsViewModel
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider

/** Hosts the browser fragment the way MainActivity's pager does, injecting it from [injector]. */
class BrowserHostActivity : AppCompatActivity(), HasAndroidInjector {
    var injector: AndroidInjector<Any> = AndroidInjector { }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_App)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { addView(View(context).apply { id = R.id.bottom_bar }) })
    }

    override fun androidInjector(): AndroidInjector<Any> = injector
}

/**
 * The browser screen as the app joins it: the real repositories over an in-memory database, and an
 * OkHttpClient that sends every request, whatever its host, to [server], which answers from [routes]
 * (by path) and records the paths in [requested].
 */
class BrowserRig {
    val server = MockWebServer()
    val routes = ConcurrentHashMap<String, () -> MockResponse>()
    val requested = CopyOnWriteArrayList<String>()
    val db: AppDatabase
    val prefs: PrefsHelper
    val client: OkHttpClient
    val mainViewModel: browser.tabs.BrowserViewModel
    lateinit var viewModel: BrowserViewModel
    lateinit var activity: BrowserHostActivity
    lateinit var fragment: BrowserFragment

    init {
        App.context = RuntimeEnvironment.getApplication()
        routes["/top_pages.json"] = { MockResponse.Builder().body("[]").build() }
        routes["/ad_hosts.txt"] = { MockResponse.Builder().body("").build() }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.url.encodedPath
                requested.add(request.target)
                val response = routes[path]?.invoke() ?: MockResponse.Builder().code(404).build()
                // A HEAD answer (UrlResolver's) has the headers only.
                return if (request.method == "HEAD") {
                    MockResponse.Builder().code(response.code).headers(response.headers).build()
                } else {
                    response
                }
            }
        }
        server.start()
        client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        prefs = PrefsHelper(RuntimeEnvironment.getApplication())
        mainViewModel = browser.tabs.BrowserViewModel(prefs)
        mainViewModel.start()
    }

    /** A browser view model with the app's repositories, as BrowserViewModelFactory builds it. */
    fun newViewModel(): BrowserViewModel {
        val downloadHelper = DownloadHelper(client, DownloadManager(prefs, client, BaseSchedulers()))
        return BrowserViewModelFactory.newInstance(
            EntryRepository(PageInfoLocalStore(db.pageInfoDao), PageInfoRemoteDataSource(PageInfoService(client)), downloadHelper),
            HistoryStoreRepository(AdHostLocalStore(db.historyItemDao), ProgressRemoteDataSource(downloadHelper), prefs),
            downloadHelper,
            SessionProcessor(DownloadStatusLocalStore(db.supportedPageDao), AdHostRemoteDataSource(DownloadService(client))),
            HistoryRepository(HistoryLocalStore(db.progressInfoDao)),
            BaseSchedulers(),
            prefs
        )
    }

    /** Shows the browser fragment in a host activity, injected with the rig's view models. */
    fun showFragment(): BrowserRig {
        viewModel = newViewModel()
        val providers = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            BrowserViewModel::class.java to Provider { viewModel },
            SettingsViewModel::class.java to Provider { SettingsViewModel(prefs) }
        )
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java).get()
        mainActivity.mainViewModel = mainViewModel
        mainActivity.viewModelFactory = ViewModelFactory(providers)
        mainActivity.window.decorView // the pager's activity is not shown here; its window still needs a decor
        activity = Robolectric.buildActivity(BrowserHostActivity::class.java).setup().get()
        activity.injector = AndroidInjector { instance ->
            (instance as BrowserFragment).viewModelFactory = ViewModelFactory(providers)
            instance.mainActivity = mainActivity
            instance.prefsHelper = prefs
        }
        fragment = BrowserFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return this
    }

    val binding: FragmentBrowserBinding get() = DataBindingUtil.getBinding(fragment.requireView())!!

    val webView get() = binding.webView

    val lastLoadedUrl: String? get() = shadowOf(webView).lastLoadedUrl

    val webViewClient: WebViewClient get() = shadowOf(webView).webViewClient

    val chromeClient: WebChromeClient get() = shadowOf(webView).webChromeClient

    /** A request as the WebView hands it to shouldInterceptRequest. */
    fun request(url: String): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
    }

    /** The page's outer HTML as evaluateJavascript hands it back: a JSON string. */
    fun finishPage(url: String, html: String) {
        webViewClient.onPageStarted(webView, url, null)
        webViewClient.onPageFinished(webView, url)
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(html))
    }

    /** Waits, without running the main looper, until [condition] holds (a job subscribed, say). */
    fun waitOff(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("timed out waiting for $what")
            }
            Thread.sleep(10)
        }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and its clock) until [condition] holds, while background work goes on. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("timed out waiting for $what")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        idle()
    }

    fun close() {
        db.close()
        server.close()
    }
}
