package com.brasaRix

import android.app.Application
import app.util.PrefsHelper
import history.HistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The application. Written here with the browser's ad-block setup only; the Dagger side
 * (DaggerApplication, its injector, App.context) belongs to the app's start (issue 3).
 */
class DLApplication : Application() {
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
