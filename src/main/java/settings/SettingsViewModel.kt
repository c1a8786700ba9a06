/*
 * Exposes the browser settings as observable booleans backed by PrefsHelper. start() loads four
 * flags on a one-thread scope. Each setter updates its observable first and then persists the
 * value inside a single launched block. Click handlers forward to the cache and folder events.
 * onCleared cancels the scope and closes its executor.
 */
package settings

import androidx.databinding.ObservableBoolean
import app.ads.BaseViewModel
import app.util.PrefsHelper
import app.util.SingleLiveEvent
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class SettingsViewModel constructor(
    private val sharedPrefHelper: PrefsHelper
) :
    BaseViewModel() {

    /**
     * Touched only through clear(), called from clearCache and openFolder, which the two click
     * handlers reach.
     */
    val clearCacheEvent = SingleLiveEvent<Void?>()
    val openFolderEvent = SingleLiveEvent<Void?>()

    val desktopMode = ObservableBoolean(false)
    val adBlockerOn = ObservableBoolean(true)
    /**
     * Returned by both getShowVideoActionButtonLive and getFloatingButtonEnabled, so the two
     * getters observe the same state.
     */
    private val showVideoActionButton = ObservableBoolean(true)
    private val showVideoAlert = ObservableBoolean(true)

    /**
     * With POOL_SIZE 1, the launched blocks start on one thread in the order they were queued, so
     * rapid toggles begin persisting in call order.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Executors.newFixedThreadPool(POOL_SIZE).asCoroutineDispatcher())

    fun getShowVideoAlertLive(): ObservableBoolean {
        return showVideoAlert
    }

    fun getShowVideoActionButtonLive(): ObservableBoolean {
        return showVideoActionButton
    }

    fun getFloatingButtonEnabled(): ObservableBoolean {
        return showVideoActionButton
    }

    fun showVideoAlert() {
        scope.launch {
            showVideoAlert.set(true)
            sharedPrefHelper.setShowVideoAlert(true)
        }
    }


    /**
     * Until this block runs, the fields hold their initial values: desktopMode false and the other
     * three true.
     */
    override fun start() {
        scope.launch {
            desktopMode.set(sharedPrefHelper.isDesktopMode())
            adBlockerOn.set(sharedPrefHelper.isAdBlockerOn())
            showVideoAlert.set(sharedPrefHelper.isShowVideoAlert())
            showVideoActionButton.set(sharedPrefHelper.isShowVideoActionButton())
        }
    }

    /**
     * No work is needed on stop; resources are released in onCleared instead.
     */
    override fun stop() {}

    /** The view model's own thread pool goes with it. */
    override fun onCleared() {
        // The cast holds because the scope was built with asCoroutineDispatcher over an executor.
        // Closing that dispatcher shuts down the pool once the scope is cancelled.
        scope.cancel()
        (scope.coroutineContext[ContinuationInterceptor] as ExecutorCoroutineDispatcher).close()
    }

    fun clearCache() {
        clearCacheEvent.clear()
    }

    fun openFolder() {
        openFolderEvent.clear()
    }

    fun onBrowserClick() {
        clearCache()
    }

    fun onFolderClick() {
        openFolder()
    }

    fun setAdBlockerOn(adBlockerOn: Boolean) {
        scope.launch {
            this@SettingsViewModel.adBlockerOn.set(adBlockerOn)
            sharedPrefHelper.setAdBlockerOn(adBlockerOn)
        }
    }

    fun setDesktopMode(desktopMode: Boolean) {
        scope.launch {
            this@SettingsViewModel.desktopMode.set(desktopMode)
            sharedPrefHelper.setDesktopMode(desktopMode)
        }
    }

    /**
     * Only persisted; no observable mirrors this flag.
     */
    fun setFirstStart(firstStart: Boolean) {
        scope.launch { sharedPrefHelper.setFirstStart(firstStart) }
    }

    /**
     * Paired with showVideoActionButton; both write the observable before the preference.
     */
    fun hideVideoActionButton() {
        scope.launch {
            showVideoActionButton.set(false)
            sharedPrefHelper.setShowVideoActionButton(false)
        }
    }

    fun showVideoActionButton() {
        scope.launch {
            showVideoActionButton.set(true)
            sharedPrefHelper.setShowVideoActionButton(true)
        }
    }

    fun hideVideoAlert() {
        scope.launch {
            showVideoAlert.set(false)
            sharedPrefHelper.setShowVideoAlert(false)
        }
    }

    companion object {
        private const val POOL_SIZE = 1
    }


}
