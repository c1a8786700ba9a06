/*
 * Static helpers that data binding calls to point the WebView at a URL, to switch scripts and DOM
 * storage on or off together, and to attach its clients.
 */
package app.binding.adapter;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Binding adapters for the browser's WebView. */
public final class WebViewBindingAdapters {
    private WebViewBindingAdapters() {
    }

    /** Loads the URL unless it is empty or already the page shown. */
    public static void loadUrl(WebView webView, String url) {
        // Comparing with getUrl stops a rebind with the same value from reloading the page, for
        // example when an unrelated bound field changes.
        if (url != null && !url.isEmpty() && !url.equals(webView.getUrl())) {
            webView.loadUrl(url);
        }
    }

    /**
     * Lets pages run: JavaScript (which the page-source check also needs) and DOM storage follow
     * the flag.
     */
    public static void setNavigationEnabled(WebView webView, boolean enabled) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(enabled);
        settings.setDomStorageEnabled(enabled);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        // A null client is passed straight through here. setWebViewClient below instead skips null
        // and keeps the current client.
        webView.setWebChromeClient(client);
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        if (client != null) {
            webView.setWebViewClient(client);
        }
    }
}
