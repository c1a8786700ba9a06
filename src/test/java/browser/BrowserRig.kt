/*
 * Builds the shared test harness: construction starts the server and stores the proxy preference,
 * and only after that may showFragment start the main screen, after which the binding, WebView and
 * client accessors work. Tests feed the app through the WebView's clients, run the main looper
 * with idle or waitFor, and read results from the shadow WebView, the view models, the database
 * and the server's request log. Typing also starts a watchdog thread that turns a long lock wait
 * on the main thread into a test failure. close must run after each test to stop the watchdog, the
 * database handle and the server.
 */
package browser

import android.net.Uri
import android.os.Looper
import android.view.KeyCharacterMap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.binding.FragmentBrowserBinding
import app.util.PrefsHelper
import com.brasaRix.MainRig
import com.brasaRix.R
import com.brasaRix.data.local.room.AppDatabase
import com.brasaRix.ui.main.home.MainActivity
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.management.ManagementFactory
import java.net.InetAddress
import java.security.KeyStore
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

/**
 * The browser page as the app shows it: the main screen of the manifest's DLApplication and its graph,
 * on the browser entry of its bottom navigation. [server] listens where the app's string resources put
 * the top-page and ad-host lists (127.0.0.1:8080) and is also the proxy the app is set to use, so
 * every request, whatever its host, reaches it: it answers from [routes] (by path) and records the
 * paths in [requested]. An HTTPS request comes through a CONNECT tunnel and meets a certificate for
 * [HOSTS], which a test class trusts through [trust].
 */
class BrowserRig {
    val server = MockWebServer()
    /**
     * Each route is a function called per request, so a response is built when it is asked for and
     * may depend on what was requested so far.
     */
    val routes = ConcurrentHashMap<String, () -> MockResponse>()
    /**
     * Written on server threads and read by the test thread; holds each path with its query, and
     * never a CONNECT.
     */
    val requested = CopyOnWriteArrayList<String>()
    val prefs = PrefsHelper(RuntimeEnvironment.getApplication())
    /**
     * Lazy, so a test that never touches db opens no extra handle, and close can tell whether
     * there is one to close.
     */
    private val database = lazy { Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database").build() }
    /** A second handle on the app's database file. */
    val db: AppDatabase by database
    lateinit var viewModel: BrowserViewModel
    lateinit var activity: MainActivity
    lateinit var fragment: BrowserFragment
    val mainViewModel get() = activity.mainViewModel

    init {
        // The app fetches both lists when it starts; these defaults give it empty ones instead of
        // 404s, and a test replaces them before showFragment.
        routes["/top_pages.json"] = { MockResponse.Builder().body("[]").build() }
        routes["/ad_hosts.txt"] = { MockResponse.Builder().body("").build() }
        // true on a connection's thread between its CONNECT and the first request in the tunnel
        val tunnelled = ThreadLocal<Boolean>()
        server.dispatcher = object : Dispatcher() {
            // the server reads requests in the clear while the next response is "in tunnel"
            override fun peek(): MockResponse = if (tunnelled.get() == true) MockResponse() else MockResponse.Builder().inTunnel().build()

            override fun dispatch(request: RecordedRequest): MockResponse {
                // Set on every request, so the first request inside a tunnel clears the flag its
                // CONNECT set.
                tunnelled.set(request.method == "CONNECT")
                if (request.method == "CONNECT") {
                    // A CONNECT is only answered to open the tunnel; it is neither routed nor
                    // recorded.
                    return MockResponse.Builder().inTunnel().build()
                }
                val path = request.url.encodedPath
                requested.add(path + (request.url.encodedQuery?.let { "?$it" } ?: ""))
                // A path with no route gets 404.
                val response = routes[path]?.invoke() ?: MockResponse.Builder().code(404).build()
                // A HEAD answer (UrlResolver's) has the headers only.
                return if (request.method == "HEAD") {
                    // Same status and headers as the route's answer, without its body.
                    MockResponse.Builder().code(response.code).headers(response.headers).build()
                } else {
                    response
                }
            }
        }
        // Reading store here makes keytool generate the key pair on first use; one password opens
        // both the store and its key.
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD.toCharArray()) }
        // No trust managers on the server side: it only presents its certificate.
        server.useHttps(SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }.socketFactory)
        val lists = RuntimeEnvironment.getApplication().getString(R.string.top_pages_url).toHttpUrl()
        // Binding to the host and port of the app's list URL makes this one server both the list
        // source and the proxy.
        server.start(InetAddress.getByName(lists.host), lists.port)
        // the app's proxy setting, as the proxies screen stores it
        prefs.selectedProxy = """{"title":"test","subtitle":"${lists.host}:${lists.port}","contentDescription":"HTTP"}"""
        prefs.isProxyEnabled = true
    }

    /** Another browser view model from the app's view-model factory, as a second start builds it. */
    fun newViewModel(): BrowserViewModel = activity.viewModelFactory.create(BrowserViewModel::class.java)

    /** Starts the main screen and shows its browser page. */
    fun showFragment(): BrowserRig {
        // Order matters: the fragment needs the started activity, and the view model is asked for
        // with the fragment as owner, so it is the one kept in the fragment's ViewModelStore for
        // that class.
        activity = MainRig.main()
        fragment = MainRig.page(activity, R.id.nav_browser, BrowserFragment::class.java)
        viewModel = ViewModelProvider(fragment, activity.viewModelFactory)[BrowserViewModel::class.java]
        // Runs what the start posted to the main looper before the test goes on.
        idle()
        return this
    }

    /**
     * Valid only after showFragment; the !! fails if the fragment's view carries no data binding.
     */
    val binding: FragmentBrowserBinding get() = DataBindingUtil.getBinding(fragment.requireView())!!

    val webView get() = binding.webView

    /**
     * Robolectric's shadow only records loadUrl; nothing is fetched.
     */
    val lastLoadedUrl: String? get() = shadowOf(webView).lastLoadedUrl

    val webViewClient: WebViewClient get() = shadowOf(webView).webViewClient

    val chromeClient: WebChromeClient get() = shadowOf(webView).webChromeClient

    /** A request as the WebView hands it to shouldInterceptRequest. */
    fun request(url: String): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        // Only the URL varies; the rest describes a GET from a subframe, with no gesture and no
        // headers.
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
    }

    /** The page's outer HTML as evaluateJavascript hands it back: a JSON string. */
    fun finishPage(url: String, html: String) {
        // Started, then finished, then the answer: the reply goes to the last evaluateJavascript
        // callback, so the page-finished handling must have made that call.
        webViewClient.onPageStarted(webView, url, null)
        webViewClient.onPageFinished(webView, url)
        // JSONObject.quote wraps and escapes the HTML as a JSON string literal.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(html))
    }

    /** Where the main thread stayed blocked on a lock, if it did since the first [type]. */
    @Volatile
    private var blocked: String? = null
    /**
     * Lazy, so it starts at the first type; the thread that forces it, the test thread running
     * Robolectric's main looper, is the one watched.
     */
    private val watchdog = lazy {
        val main = Thread.currentThread()
        // A daemon, so a watchdog left running cannot keep the JVM alive.
        thread(isDaemon = true) {
            var since = System.currentTimeMillis()
            while (!Thread.interrupted()) {
                // since restarts whenever the main thread is not BLOCKED, so only one unbroken
                // wait of over 3000 ms counts; the state is polled every 50 ms.
                if (main.state != Thread.State.BLOCKED) {
                    since = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - since > 3000) {
                    // Keeps the top 12 frames for checkNotBlocked to report.
                    blocked = main.stackTrace.take(12).joinToString("\n  ")
                    // the lock's holder is interrupted (a suggestion job's wait ends), so the test ends
                    val owner = ManagementFactory.getThreadMXBean().getThreadInfo(main.id).lockOwnerId
                    // When no thread owns the lock, lockOwnerId is -1, no thread matches, and
                    // nothing is interrupted.
                    Thread.getAllStackTraces().keys.firstOrNull { it.id == owner }?.interrupt()
                    // Restarting the count means a still-blocked main thread is handled again only
                    // after another 3 s.
                    since = System.currentTimeMillis()
                }
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    // close interrupts the thread; its sleep ends here and the loop stops.
                    return@thread
                }
            }
        }
    }

    /**
     * Types [text] into [field] key by key, about 120 ms apart, with the main looper running, as a user
     * does. From then on the test fails if the main thread stays blocked on a lock for 3 s.
     */
    fun type(field: EditText, text: String) {
        watchdog.value
        // The virtual keyboard map gives the down and up events for each character, with shift
        // where the character needs it.
        val keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
        for (key in text) {
            keys.getEvents(charArrayOf(key)).forEach { field.dispatchKeyEvent(it) }
            // Six rounds of 20 ms on the looper clock plus 20 ms of real time: 120 ms on both, so
            // delays posted to the main looper and timers on background threads both move on.
            repeat(6) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            // Checked after each key, so a block is reported at the key that caused it.
            checkNotBlocked()
        }
    }

    private fun checkNotBlocked() {
        blocked?.let { throw AssertionError("the main thread blocked, at\n  $it") }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and its clock) until [condition] holds, while background work goes on. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // A 10 s limit in real time, not looper time.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("timed out waiting for $what")
            }
            // Each round advances the looper clock 20 ms and sleeps 20 ms, so background work
            // moves on while posted main-thread work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            checkNotBlocked()
        }
        // Runs whatever the finishing work posted, so the test sees its effects.
        idle()
    }

    fun close() {
        // The watchdog stops first, the database closes only if db was opened, and the server
        // closes last.
        if (watchdog.isInitialized()) watchdog.value.interrupt()
        if (database.isInitialized()) db.close()
        server.close()
    }

    /** A plain address on the server. */
    fun url(path: String): String = "http://${server.hostName}:${server.port}$path"

    companion object {
        /**
         * The certificate's SAN names; HTTPS to any other host fails the host name check.
         */
        val HOSTS = listOf("www.google.com", "www.example.com", "video.org")
        /**
         * Opens both the key store and the key inside it.
         */
        private const val PASSWORD = "secret"

        /**
         * The JVM trusts the rig's certificate while a test class runs; a class rule, since the app's
         * client reads the trust store when the app starts.
         */
        @JvmField
        val trust = object : ExternalResource() {
            override fun before() {
                // Takes effect only if set before the app starts, as this rule's before does;
                // reading store here also creates it.
                System.setProperty("javax.net.ssl.trustStore", store.path)
                System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            }

            override fun after() {
                // Clears trustStore, trustStorePassword and trustStoreType, the three set in
                // before.
                listOf("", "Password", "Type").forEach { System.clearProperty("javax.net.ssl.trustStore$it") }
            }
        }

        /** A key and its certificate for [HOSTS], made once by the JDK's keytool. */
        private val store: File by lazy {
            File.createTempFile("rig", ".p12").apply {
                // The temp file serves only as a unique path; deleting it lets keytool create the
                // store instead of finding an empty file.
                delete()
                // Removed when the JVM exits, so each run makes its own.
                deleteOnExit()
                // The keytool of the JDK running the tests.
                val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                ProcessBuilder(
                    keytool, "-genkeypair", "-keystore", path, "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "rig",
                    "-keyalg", "EC", "-dname", "CN=rig", "-ext", "SAN=" + HOSTS.joinToString(",") { "dns:$it" }, "-validity", "2"
                ).inheritIO().start().waitFor()
            }
        }
    }
}
