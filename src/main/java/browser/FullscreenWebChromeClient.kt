/*
 * Lets a browser fragment's WebView show page video fullscreen, and passes page progress, title
 * and icon to the view models. onShowCustomView hides the WebView, bottom bar and browser
 * container. It then adds the supplied view to customView and sets the keep-screen-on and
 * fullscreen window flags. onHideCustomView empties customView, shows the other views again, and
 * restores system UI and orientation. The title and icon callbacks each send the page's url, title
 * and favicon to mainActivity's main view model, which keeps the tab record current.
 */
package browser

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat

import app.util.AppUtil

import com.brasaRix.R
import com.brasaRix.ui.main.home.MainActivity

import app.binding.FragmentBrowserBinding

import app.App

class FullscreenWebChromeClient(
    private val dataBinding: FragmentBrowserBinding,
    private val mainActivity: MainActivity,
    private val browserViewModel: BrowserViewModel,
    private val appUtil: AppUtil,
) : WebChromeClient() {

    /** A one-pixel poster in black_85, which the WebView stretches; null if it cannot be made. */
    override fun getDefaultVideoPoster(): Bitmap? =
        try {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply {
                eraseColor(ContextCompat.getColor(App.getInstance(), R.color.black_85))
            }
        } catch (e: Exception) {
            null
        }

    override fun onHideCustomView() {
        super.onHideCustomView()
        // Removes the video view that onShowCustomView added, so the next show starts with an
        // empty container.
        dataBinding.customView.removeAllViews()
        dataBinding.webView.visibility = View.VISIBLE
        dataBinding.customView.visibility = View.GONE
        // Searching from the root view reaches views outside this binding, and the safe call skips
        // any view the layout does not have.
        dataBinding.customView.rootView.findViewById<View>(R.id.bottom_bar)?.visibility = View.VISIBLE
        dataBinding.customView.rootView.findViewById<View>(R.id.containerBrowser)?.visibility = View.VISIBLE
        (dataBinding.customView.context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        (dataBinding.customView.context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        appUtil.clearFullScreen(mainActivity.window, dataBinding.customView)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // newProgress runs from 0 to 100 and is stored unchanged in progressVisibility before the
        // superclass call.
        browserViewModel.progressVisibility.set(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    /** The page's title names the current tab and the video found on it. */
    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        browserViewModel.setPageTitle(title)
        // A null url becomes an empty string, and the favicon is whatever the WebView holds now,
        // which may be null.
        mainActivity.mainViewModel.updateTab(view.url ?: "", title, view.favicon)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        // Works like onReceivedTitle, but pairs the new icon with the WebView's current title.
        mainActivity.mainViewModel.updateTab(view.url ?: "", view.title, icon)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        dataBinding.webView.visibility = View.GONE
        dataBinding.customView.visibility = View.VISIBLE
        dataBinding.customView.rootView.findViewById<View>(R.id.bottom_bar)?.visibility = View.GONE
        dataBinding.customView.rootView.findViewById<View>(R.id.containerBrowser)?.visibility = View.GONE
        (dataBinding.customView.context as Activity).window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (dataBinding.customView.context as Activity).window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The view is added after the window flags are set, and setFullScreen runs last, on the
        // filled container.
        dataBinding.customView.addView(view)
        appUtil.setFullScreen(mainActivity.window, dataBinding.customView)
    }
}
