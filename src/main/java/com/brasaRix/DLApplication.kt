/*
 * Sets App.context, lets DaggerApplication build the graph and inject this object in
 * super.onCreate, and then wires analytics and the OkDownload singleton. The injected fields come
 * through DLApplicationInjector. downloadProcessor is both the WorkManager worker factory and the
 * source of the proxy each OkDownload connection uses. setupAdBlock is a static helper that loads
 * ad hosts in the background while the ad blocker setting is on.
 */
package com.brasaRix

import androidx.work.Configuration
import app.App
import app.component.DaggerAppComponent
import app.util.AnalyticsTracker
import app.util.FileUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection
import app.util.PrefsHelper
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import history.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import processing.DownloadProcessor

/**
 * The application: builds the Dagger graph, which injects this object and, through it, every
 * activity and fragment. WorkManager (the downloads) starts on first use with the graph's worker
 * factory.
 */
class DLApplication : DaggerApplication(), Configuration.Provider {

    lateinit var downloadProcessor: DownloadProcessor

    lateinit var fileUtils: FileUtils

    /** The ad-block hosts. */
    lateinit var adHostRepository: HistoryStore

    lateinit var prefsHelper: PrefsHelper

    override fun onCreate() {
        // App.context is set before super.onCreate runs injection, so anything built then can
        // already read it.
        App.context = this
        super.onCreate()
        // This runs after super.onCreate, so injected fields such as downloadProcessor are already
        // set.
        AnalyticsTracker.setFirebaseAnalytics(FirebaseAnalytics.getInstance(this))
        // Direct downloads connect through the proxy of the downloads' client at the time of each
        // connection. OkDownload is built once a process (tests start the app again in one), so the
        // connections ask the app that runs now.
        try {
            // The proxy is read per connection: after the client's proxy changes, the next
            // connection uses the new one, while open connections keep theirs.
            OkDownload.setSingletonInstance(OkDownload.Builder(this).connectionFactory { url ->
                DownloadUrlConnection(url, DownloadUrlConnection.Configuration()
                    .proxy((App.getAppContext() as DLApplication).downloadProcessor.client.proxy))
            }.build())
        } catch (e: IllegalArgumentException) {
            // built by an earlier start
        }
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(downloadProcessor).build()

    companion object {
        /**
         * Loads the ad-host list while the ad blocker is on: from the database, or the first time from
         * the server, after which the database keeps it (HistoryStoreRepository).
         */
        @JvmStatic
        fun setupAdBlock(adHostRepository: HistoryStore, prefsHelper: PrefsHelper) {
            if (prefsHelper.isAdBlockerOn) {
                // Each call launches on a new scope on the IO dispatcher that no lifecycle owns;
                // nothing waits for the load or cancels it.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        adHostRepository.loadHosts()
                    } catch (e: Throwable) {
                        // Any failure is printed and dropped, and nothing here retries it.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
