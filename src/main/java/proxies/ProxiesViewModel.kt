/*
 * Mirrors DownloadManager's proxy settings into observable fields and writes the user's choices
 * back. start copies the stored selection and switch state, fetches the list in the background and
 * fills proxyList on the main thread. stop cancels a fetch still in flight. Each user action
 * updates the manager first and then the field, so storage and screen stay in step.
 */
package proxies

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import app.ads.BaseViewModel
import app.browse.ui.ActionListener
import app.video.ProxyData
import io.reactivex.disposables.CompositeDisposable
import manager.DownloadManager
import schedulers.BaseSchedulers

/**
 * The proxies screen: the proxy list, the chosen proxy and the proxy switch, kept by the
 * DownloadManager.
 */
class ProxiesViewModel constructor(
    private val downloadManager: DownloadManager,
    private val baseSchedulers: BaseSchedulers
) : BaseViewModel(), ActionListener {

    /**
     * Holds the list request so stop can cancel it. clear, unlike dispose, leaves the container
     * usable for the next start.
     */
    private val disposables = CompositeDisposable()

    val selectedProxy = ObservableField<ProxyData>()
    val proxyEnabled = ObservableField(false)
    val proxyList: ObservableList<ProxyData> = ObservableArrayList()

    override fun start() {
        selectedProxy.set(downloadManager.selectedProxy)
        proxyEnabled.set(downloadManager.isProxyEnabled)
        disposables.add(
            downloadManager.proxies
                .observeOn(baseSchedulers.main())
                .subscribe({
                    proxyList.clear()
                    // The list is replaced wholesale, so repeated starts never duplicate rows.
                    proxyList.addAll(it)
                }, {
                    // A failed fetch leaves an empty list rather than a stale one, and the error
                    // goes no further.
                    proxyList.clear()
                })
        )
    }

    override fun stop() {
        disposables.clear()
    }

    override fun onAction(v: View, info: ProxyData) {
        downloadManager.selectedProxy = info
        selectedProxy.set(info)
    }

    override fun onToggle(isChecked: Boolean) {
        downloadManager.isProxyEnabled = isChecked
        proxyEnabled.set(isChecked)
    }
}
