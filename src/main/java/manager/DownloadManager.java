/*
 * Persists the proxy settings through PrefsHelper and derives the download client from them. The
 * chosen proxy is stored as Gson JSON and parsed again on every read. getClient reads the switch
 * and the selection on each call, so nothing beyond the base client is cached. The proxy list
 * itself is always fetched over the base client, never through a proxy, on the io scheduler.
 */
package manager;

import com.brasaRix.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import app.App;
import app.util.PrefsHelper;
import app.video.ProxyData;
import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import schedulers.BaseSchedulers;

/**
 * Keeps the proxy list, the chosen proxy and the proxy switch, and hands out the OkHttpClient the
 * downloads use: through the chosen proxy while the switch is on, direct otherwise.
 */
public class DownloadManager {
    private final PrefsHelper prefsHelper;
    private final OkHttpClient client;
    private final BaseSchedulers baseSchedulers;
    private final Gson gson = new Gson();

    public DownloadManager(PrefsHelper prefsHelper, OkHttpClient client, BaseSchedulers baseSchedulers) {
        this.prefsHelper = prefsHelper;
        this.client = client;
        this.baseSchedulers = baseSchedulers;
    }

    /** The proxy list, fetched from the address in R.string.proxy_list_url. */
    public Single<List<ProxyData>> getProxies() {
        // fromCallable defers the request until subscription. Any IOException or parse error
        // thrown inside reaches the subscriber's onError.
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(App.getContext().getString(R.string.proxy_list_url)).build();
            // try-with-resources closes the response, and so releases the connection, on both the
            // success path and the throw path.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("proxy list: HTTP " + response.code());
                }
                // The TypeToken subclass keeps the generic List<ProxyData> type at runtime so Gson
                // builds ProxyData elements. An empty body makes fromJson return null.
                List<ProxyData> proxies = gson.fromJson(response.body().string(), new TypeToken<List<ProxyData>>() {
                }.getType());
                return proxies;
            }
        }).subscribeOn(baseSchedulers.io());
    }

    public ProxyData getSelectedProxy() {
        String json = prefsHelper.getSelectedProxy();
        // A missing preference means no proxy has been chosen, which getClient treats as a direct
        // connection.
        return json == null ? null : gson.fromJson(json, ProxyData.class);
    }

    public void setSelectedProxy(ProxyData proxy) {
        // The proxy is stored as JSON. A null proxy serializes to the text null, which reads back
        // as null.
        prefsHelper.setSelectedProxy(gson.toJson(proxy));
    }

    public boolean isProxyEnabled() {
        return prefsHelper.isProxyEnabled();
    }

    public void setProxyEnabled(boolean enabled) {
        prefsHelper.setProxyEnabled(enabled);
    }

    public OkHttpClient getClient() {
        ProxyData proxy = getSelectedProxy();
        // Falls back to the base client when the switch is off or nothing is chosen. Turning the
        // switch on with no proxy picked therefore still downloads directly.
        if (!isProxyEnabled() || proxy == null) {
            return client;
        }
        // The subtitle holds host:port. Splitting at the last colon keeps any earlier colons in
        // the host: "h:8080" gives host h and port 8080, while "a:b:8080" gives host a:b.
        String address = proxy.getSubtitle();
        int colon = address.lastIndexOf(':');
        String host = address.substring(0, colon);
        int port = Integer.parseInt(address.substring(colon + 1));
        // newBuilder shares the base client's pool and settings and adds only the HTTP proxy.
        // createUnresolved leaves the name lookup to OkHttp when it connects instead of doing it
        // here.
        return client.newBuilder()
                .proxy(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port)))
                .build();
    }
}
