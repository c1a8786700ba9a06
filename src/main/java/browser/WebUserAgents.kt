/*
 * Returns the platform's default WebView user agent for App.context, which DLApplication sets at
 * the start of onCreate, so this works only after that point.
 */
package browser

import android.webkit.WebSettings
import app.App

/** The user agent the browser's requests send when the page has not given one. */
object WebUserAgents {
    fun defaultUserAgent(): String = WebSettings.getDefaultUserAgent(App.context)
}
