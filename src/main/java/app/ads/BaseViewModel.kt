/*
 * Holds no state; each screen's model supplies its own start and stop.
 */
package app.ads

import androidx.lifecycle.ViewModel

/** A screen's view model: the screen calls start() when it shows and stop() when it goes. */
abstract class BaseViewModel : ViewModel() {
    abstract fun start()

    abstract fun stop()
}
