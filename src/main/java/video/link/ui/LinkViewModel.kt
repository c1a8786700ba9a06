/*
 * Turns a URL string into a VideoInfo through SessionSource and publishes it as a one-off event,
 * while isLoading tracks the request. fetchDownloadInfo launches its coroutine on the main
 * dispatcher in a fresh scope, so stop() does not cancel it.
 */
package video.link.ui

import androidx.databinding.ObservableField
import app.ads.BaseViewModel
import app.data.entity.VideoInfo
import app.util.SingleLiveEvent
import history.SessionSource
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import schedulers.BaseSchedulers

class LinkViewModel(
    private val videoRepository: SessionSource,
    private val baseSchedulers: BaseSchedulers
) : BaseViewModel() {

    private val disposables = CompositeDisposable()
    val isLoading = ObservableField(false)
    private val videoInfoEvent = SingleLiveEvent<VideoInfo>()
    val videoInfo: SingleLiveEvent<VideoInfo> = videoInfoEvent

    fun fetchDownloadInfo(videoUrl: String) {
        isLoading.set(true)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // An invalid URL makes url() throw. The catch then resets isLoading and no event
                // is sent, just as when fetch throws or returns null.
                val request = Request.Builder()
                    .url(videoUrl.trim())
                    .build()

                val videoInfo = videoRepository.fetch(request)

                isLoading.set(false)
                videoInfo?.let { videoInfoEvent.value = it }
            } catch (e: Throwable) {
                isLoading.set(false)
            }
        }
    }

    override fun start() {}

    override fun stop() {
        disposables.clear()
    }
}
