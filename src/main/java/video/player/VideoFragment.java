/*
 * Plays one video URL with Media3 ExoPlayer. The name, URL and optional JSON-encoded request
 * headers come from the fragment arguments and are kept in VideoPlayerViewModel. onCreateView
 * builds the media source, seeds a shared CookieManager from the Cookie header, creates and binds
 * the player, and starts playback; a playback error gets one retry without headers. onViewCreated
 * then installs the cookie manager as the default handler, takes key focus, observes the finish
 * event and enters fullscreen. Back and toolbar navigation finish the activity, and onDestroyView
 * leaves fullscreen and releases the player.
 */
package video.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import app.ads.BaseFragment;
import app.binding.PlayerFragmentBinding;
import app.util.AppUtil;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class VideoFragment extends BaseFragment {

    /**
     * Assigned from outside by VideoFragmentInjector; onCreateView reads it through
     * getViewModelFactory, so it must be set before the view is created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Used in onViewCreated and onDestroyView to enter and leave fullscreen on the hosting
     * activity's window.
     */
    public AppUtil appUtil;

    /**
     * Created in onCreateView and released in onDestroyView; the error listener and the finish
     * observer use it in between.
     */
    private ExoPlayer player;
    private VideoPlayerViewModel videoPlayerViewModel;
    private PlayerFragmentBinding dataBinding;
    /**
     * Counts playback errors over the fragment's lifetime and is never reset, so only the first
     * error leads to a retry.
     */
    private int retryCount;

    /**
     * Shared by every instance: each constructor call replaces it with a fresh accept-all manager,
     * and onViewCreated makes the current one the JVM-wide CookieHandler, so
     * HttpURLConnection-based requests can send the cookies added in onCreateView.
     */
    private static CookieManager cookieManager;

    private final View.OnClickListener navigationClickListener;

    public VideoFragment() {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // Built once so the toolbar is given one listener instance.
        this.navigationClickListener = v -> onNavigationClick(this, v);
    }

    /**
     * Body of the finish-event observer; relies on the player created in onCreateView, which runs
     * before observeFinish is registered.
     */
    private static Unit onFinishEvent(VideoFragment fragment, Void it) {
        fragment.player.stop();
        return Unit.INSTANCE;
    }

    /**
     * For http(s) URLs this returns an HTTP factory that follows cross-protocol redirects and
     * keeps POST on 302, with the headers as default request properties when any exist. Any other
     * scheme gets a DefaultDataSource, which also reads local URIs such as file or content.
     */
    private DefaultMediaSourceFactory buildDataSourceFactory(Map<String, String> headers, boolean isHttp) {
        final DataSource.Factory dataSourceFactory;
        final DefaultMediaSourceFactory mediaSourceFactory;
        if (isHttp) {
            if (headers.isEmpty()) {
                dataSourceFactory = (new DefaultHttpDataSource.Factory())
                        .setAllowCrossProtocolRedirects(true)
                        .setKeepPostFor302Redirects(true);
                mediaSourceFactory = new DefaultMediaSourceFactory(this.requireContext());
            } else {
                // Make a mutable copy of the headers and remove the Host header if present
                headers = MapsKt.toMutableMap(headers);
                // The removal matches the key exactly, so a lower-case "host" entry would stay.
                headers.remove("Host");
                // User-Agent is passed through setUserAgent and also remains among the default
                // request properties.
                dataSourceFactory = (new DefaultHttpDataSource.Factory())
                        .setAllowCrossProtocolRedirects(true)
                        .setKeepPostFor302Redirects(true)
                        .setUserAgent(headers.get("User-Agent"))
                        .setDefaultRequestProperties(headers);
                mediaSourceFactory = new DefaultMediaSourceFactory(this.requireContext());
            }
        } else {
            dataSourceFactory = new DefaultDataSource.Factory(this.requireContext());
            mediaSourceFactory = new DefaultMediaSourceFactory(this.requireContext());
        }

        return mediaSourceFactory.setDataSourceFactory(dataSourceFactory);
    }

    /**
     * Prefers extension renderers over platform ones. For video/avc only, it reverses the default
     * selector's decoder list so the last-ranked decoder is tried first; other MIME types keep the
     * default order.
     */
    private RenderersFactory buildRenderersFactory() {
        Context appContext = this.requireContext().getApplicationContext();

        return (new DefaultRenderersFactory(appContext)).setExtensionRendererMode(
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
        ).setMediaCodecSelector((mimeType, requiresSecureDecoder, requiresTunnelingDecoder) ->
       {
            List<MediaCodecInfo> decoders = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            // For H.264, try the available decoders in reverse order
            if (Intrinsics.areEqual("video/avc", mimeType)) {
                // Copying before reversing leaves the list returned by the default selector
                // unchanged.
                ArrayList<MediaCodecInfo> reordered = new ArrayList<>(decoders);
                CollectionsKt.reverse(reordered);
                decoders = reordered;
            }
            return decoders;
        });
    }

    /**
     * Walks the ContextWrapper base-context chain until an Activity is found; returns null for a
     * null context or when the chain reaches a context that is not a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (!(context instanceof ContextWrapper)) {
            return null;
        } else {
            return context instanceof Activity ? (Activity)context : findActivity(((ContextWrapper)context).getBaseContext());
        }
    }

    /**
     * Makes the root view focusable and focused so its key listener receives hardware keys such as
     * Back; does nothing while the fragment has no view.
     */
    private void configureFocus() {
        View root = this.getView();
        if (root != null) {
            root.setFocusableInTouchMode(true);
        }

        root = this.getView();
        if (root != null) {
            root.requestFocus();
        }

        root = this.getView();
        if (root != null) {
            final VideoFragment fragment = this;
            root.setOnKeyListener((view, keyCode, event) -> VideoFragment.onKeyPressed(fragment, view, keyCode, event));
        }
    }

    /**
     * Only KEYCODE_BACK is consumed; returning false for other keys lets them reach normal
     * handling.
     */
    private static boolean onKeyPressed(VideoFragment fragment, View view, int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPlayback(fragment);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Shared by the Back key and toolbar navigation: it signals the view model, then finishes the
     * hosting activity if the fragment is still attached.
     */
    private static void finishPlayback(VideoFragment fragment) {
        fragment.videoPlayerViewModel.requestFinish();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void observeFinish() {
        // Uses the view lifecycle owner so the observer goes away with the view;
        // getViewLifecycleOwner throws before a view exists, so this must run after onCreateView.
        this.videoPlayerViewModel.getFinishEvent().observe(this.getViewLifecycleOwner(), new ObserverWrapper(o -> onFinishEvent(this, (Void)o)));
    }

    private static void onNavigationClick(VideoFragment fragment, View view) {
        finishPlayback(fragment);
    }

    /**
     * Fullscreen button callback: hides the toolbar in fullscreen and shows it otherwise.
     */
    private static void onFullscreenButtonClick(PlayerFragmentBinding binding, boolean isFullscreen) {
        binding.toolbar.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Checked exceptions, such as URISyntaxException from new URI below, are rethrown
        // unchanged through sneakyThrow, so a malformed URL fails view creation.
        try {
            this.videoPlayerViewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(VideoPlayerViewModel.class);

            // Each argument overrides a view model field only when present; absent keys keep the
            // current values (initially "" and an empty map).
            Bundle arg = getArguments();

            if (arg != null) {
                String videoHeaders = arg.getString("video_headers");

                if (videoHeaders != null) {
                    // Decode the JSON headers into a map of strings, each value without its quotes
                    Map<String, JsonElement> media = MapsKt.toMap(JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(videoHeaders)));
                    // The headers must be a JSON object whose values are all primitives;
                    // getJsonObject or getJsonPrimitive throws otherwise. Example:
                    // {"User-Agent":"X","Cookie":"a=1"} becomes User-Agent→X and Cookie→a=1.
                    Collection<Pair<String, String>> pairs = new ArrayList<>(media.size());
                    for (Map.Entry<String, JsonElement> entry : media.entrySet()) {
                        pairs.add(TuplesKt.to(entry.getKey(), JsonElementKt.getJsonPrimitive(entry.getValue()).getContent()));
                    }
                    this.videoPlayerViewModel.getHeaders().set(MapsKt.toMap(pairs));
                }
            }

            Bundle args = getArguments();

            String value;
            if (args != null) {
                value = args.getString("video_name");
                if (value != null) {
                    this.videoPlayerViewModel.getVideoName().set(value);
                }
            }

            if (args != null) {
                value = args.getString("video_url");
                if (value != null) {
                    this.videoPlayerViewModel.getVideoUrl().set(value);
                }
            }

            Uri videoUri = Uri.parse(this.videoPlayerViewModel.getVideoUrl().get());
            Map<String, String> headers = this.videoPlayerViewModel.getHeaders().get();
            if (headers == null) {
                headers = MapsKt.emptyMap();
            }

            MediaItem mediaItem = MediaItem.fromUri(videoUri);
            String url = videoUri.toString();
            DefaultMediaSourceFactory mediaSourceFactory = buildDataSourceFactory(headers, StringsKt.startsWith(url, "http", false));

            String cookieHeader = headers.get("Cookie");
            List<String> cookies;
            if (cookieHeader != null) {
                // No limit. "a=1; b=2;" splits into "a=1", " b=2" and "", which are trimmed
                // below, and the empty piece is skipped.
                cookies = StringsKt.split(cookieHeader, new String[]{";"}, false, 0);
            } else {
                cookies = null;
            }

            if (cookies != null && !cookies.isEmpty()) {
                Iterator<String> iterator = cookies.iterator();

                while (iterator.hasNext()) {
                    String cookie = iterator.next().trim();
                    if (cookie.isEmpty()) {
                        continue;
                    }
                    // Splits at the first "=" only, so "tok=a=b" gives name "tok" and value "a=b".
                    // A piece with no "=" yields one part, making name and value the same string.
                    List<String> parts = StringsKt.split(cookie, new String[]{"="}, false, 2);
                    String cookieName = CollectionsKt.firstOrNull(parts);
                    String cookieValue = CollectionsKt.lastOrNull(parts);
                    if (cookieName != null && cookieValue != null && (cookieManager != null)) {
                        CookieStore cookieStore = cookieManager.getCookieStore();
                        if (cookieStore != null) {
                            // Each cookie is stored against the video URI so the store matches it
                            // to that host. HttpCookie throws IllegalArgumentException for an
                            // invalid name, such as one containing spaces.
                            cookieStore.add(new URI(videoUri.toString()), new HttpCookie(cookieName, cookieValue));
                        }
                    }
                }
            }

            // A new player is built for each view with the reordering renderer factory;
            // onDestroyView releases it.
            this.player = (new ExoPlayer.Builder(this.requireContext())).setRenderersFactory(this.buildRenderersFactory()).build();
            PlayerFragmentBinding binding = PlayerFragmentBinding.inflate(inflater, container, false);
            binding.setViewModel(this.videoPlayerViewModel);
            binding.toolbar.setNavigationOnClickListener(this.navigationClickListener);
            binding.playerView.setPlayer(this.player);
            binding.playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
            binding.playerView.setFullscreenButtonClickListener(isFullscreen -> onFullscreenButtonClick(binding, isFullscreen));
            this.player.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                    // Incremented before the check: the first error gives 1 and retries, the
                    // second gives 2 and leaves the player in its error state.
                    retryCount = retryCount + 1;
                    // Retry once without the custom headers
                    if (retryCount < 2) {
                        // The retry drops all custom headers, including User-Agent and Cookie, but
                        // cookies already added to the cookie store remain there.
                        Map<String, String> noHeaders = MapsKt.emptyMap();
                        String retryUrl = videoUri.toString();
                        DefaultMediaSourceFactory retryFactory = buildDataSourceFactory(noHeaders, StringsKt.startsWith(retryUrl, "http", false));
                        player.setMediaSource(retryFactory.createMediaSource(mediaItem));
                        player.prepare();
                        player.setPlayWhenReady(true);
                    }
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    int visibility;
                    // The progress bar is hidden only when ready, and shown for idle, buffering
                    // and ended.
                    if (playbackState == Player.STATE_READY) {
                        visibility = View.GONE;
                    } else {
                        visibility = View.VISIBLE;
                    }

                    binding.progressBar.setVisibility(visibility);
                }
            });

            // The first attempt uses the header-aware factory, and playWhenReady starts playback
            // as soon as preparation completes.
            this.player.setMediaSource(mediaSourceFactory.createMediaSource(mediaItem));
            this.player.prepare();
            this.player.setPlayWhenReady(true);
            // Kept so onViewCreated and onDestroyView can pass the root view to the fullscreen
            // helpers.
            this.dataBinding = binding;
            return binding.getRoot();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        // Leaves fullscreen first, then releases the player, because onCreateView builds a fresh
        // player for every new view.
        Activity activity = findActivity(this.getContext());
        if (activity != null) {
            this.getAppUtil().clearFullScreen(activity.getWindow(), this.dataBinding.getRoot());
        }

        this.videoPlayerViewModel.requestFinish();
        this.player.release();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces the JVM-wide handler only when a different one is installed; the manager stays
        // installed after this fragment is gone.
        if (!Intrinsics.areEqual(CookieHandler.getDefault(), cookieManager)) {
            CookieHandler.setDefault(cookieManager);
        }

        this.configureFocus();
        this.observeFinish();
        // Starts the view model after the finish observer is attached and before fullscreen is
        // applied.
        this.videoPlayerViewModel.onStart();
        Activity activity = findActivity(this.getContext());
        if (activity != null) {
            this.getAppUtil().setFullScreen(activity.getWindow(), this.dataBinding.getRoot());
        }
    }

    public final AppUtil getAppUtil() {
        return this.appUtil;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping; it never returns, and the return
     * type only lets callers write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer; equals and hashCode delegate to the
     * wrapped function, so two wrappers of the same function compare equal.
     */
    private static final class ObserverWrapper implements Observer, FunctionAdapter {
        private final Function1 function;

        ObserverWrapper(Function1 function) {
            this.function = function;
        }

        @Override
        public final boolean equals(Object other) {
            boolean same;
            if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
            } else {
                same = false;
            }

            return same;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final int hashCode() {
            return this.getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }
    }
}
