/*
 * Holds one player screen's state: an observable name and URL starting as empty strings, request
 * headers starting as an empty map, and a single-use finish event.
 */
package video.player;

import androidx.databinding.ObservableField;

import app.ads.BaseViewModel;
import app.util.SingleLiveEvent;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class VideoPlayerViewModel extends BaseViewModel {

    private final ObservableField<String> videoName = new ObservableField<>("");
    private final ObservableField<String> videoUrl = new ObservableField<>("");
    private final ObservableField<Map<String, String>> headers = new ObservableField<>(MapsKt.emptyMap());
    private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public final ObservableField<String> getVideoName() {
        return this.videoName;
    }

    public final ObservableField<String> getVideoUrl() {
        return this.videoUrl;
    }

    public final ObservableField<Map<String, String>> getHeaders() {
        return this.headers;
    }

    public final SingleLiveEvent<Void> getFinishEvent() {
        return this.finishEvent;
    }

    public void onStart() {
    }

    @Override
    public void start() {
        onStart();
    }

    @Override
    public void stop() {
        requestFinish();
    }

    /**
     * Called for Back, toolbar navigation, view destruction and stop(); it only clears the finish
     * event and leaves the other fields untouched.
     */
    public void requestFinish() {
        this.finishEvent.clear();
    }
}
