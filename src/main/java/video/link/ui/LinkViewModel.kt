package video.link.ui

import androidx.databinding.ObservableField
import app.ads.BaseViewModel
import app.data.entity.VideoInfo
import app.util.SingleLiveEvent
import history.SessionSource
import hg.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pf.s0_2
import schedulers.BaseSchedulers
import wd.b_2

class LinkViewModel(
    private val videoRepository: SessionSource,
    private val baseSchedulers: BaseSchedulers
) : BaseViewModel() {

    private val disposables = b_2()
    val isLoading = ObservableField(false)
    private val videoInfoEvent = SingleLiveEvent<VideoInfo>()
    val videoInfo: SingleLiveEvent<VideoInfo> = videoInfoEvent

    fun fetchDownloadInfo(videoUrl: String) {
        isLoading.set(true)
        try {
            CoroutineScope(s0_2.a()).launch {
                // Trims the pasted URL so surrounding spaces or newlines never reach the request.
                val request = b0_2.a_2()
                    .r(videoUrl.trim())
                    .b()

                val videoInfo = videoRepository.fetch(request)

                // Loading clears before the result is checked, so a null result ends loading
                // without posting an event.
                isLoading.set(false)
                videoInfo?.let { videoInfoEvent.m(it) }
            }
        } catch (e: Throwable) {
            isLoading.set(false)
        }
    }

    override fun prepare() {}

    override fun onCleared() {
        disposables.d()
    }
}
