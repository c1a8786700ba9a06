package com.brasaRix

import androidx.work.Configuration
import app.App
import app.component.DaggerAppComponent
import app.util.AnalyticsTracker
import app.util.FileUtils
import com.google.firebase.analytics.FirebaseAnalytics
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
    lateinit var progressRepository: HistoryStore

    lateinit var prefsHelper: PrefsHelper

    override fun onCreate() {
        App.context = this
        super.onCreate()
        AnalyticsTracker.setFirebaseAnalytics(FirebaseAnalytics.getInstance(this))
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
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        adHostRepository.loadHistory()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
