/*
 * Checks that a client taken from DownloadHelper sends the same URL through a chosen HTTP proxy
 * while the switch is on, and straight to the origin once it is off. Two MockWebServers play the
 * origin and the proxy. The final request counts on both servers show that each fetch reached
 * exactly one of them.
 */
package manager;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsHelper;
import app.video.ProxyData;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import schedulers.BaseSchedulers;

@RunWith(RobolectricTestRunner.class)
public class ProxyRoutingTest {
    /**
     * The response is closed by try-with-resources, so its connection is released before the next
     * fetch reuses the client.
     */
    private static String fetch(OkHttpClient client, String url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void requestsGoThroughTheChosenProxyWhileTheSwitchIsOn() throws Exception {
        try (MockWebServer origin = new MockWebServer(); MockWebServer proxy = new MockWebServer()) {
            origin.start();
            proxy.start();
            Context context = RuntimeEnvironment.getApplication();
            OkHttpClient client = new OkHttpClient();
            DownloadManager manager = new DownloadManager(new PrefsHelper(context), client, new BaseSchedulers());
            // The downloads' requests take their client from DownloadHelper, which asks the manager.
            DownloadHelper downloads = new DownloadHelper(client, manager);
            // The second argument is the host:port pair, which points at the mock proxy's local
            // port.
            manager.setSelectedProxy(new ProxyData("Local", "127.0.0.1:" + proxy.getPort(), "HTTP proxy"));
            String url = origin.url("/video.mp4").toString();

            manager.setProxyEnabled(true);
            proxy.enqueue(new MockResponse().setBody("through the proxy"));
            assertEquals("through the proxy", fetch(downloads.client(), url));
            // A request sent through an HTTP proxy carries the absolute URL in its request line,
            // so this proves the proxy received a proxied call.
            assertEquals("GET " + url + " HTTP/1.1", proxy.takeRequest().getRequestLine());

            manager.setProxyEnabled(false);
            origin.enqueue(new MockResponse().setBody("direct"));
            assertEquals("direct", fetch(downloads.client(), url));
            // One request on each server: the first fetch went only to the proxy and the second
            // only to the origin.
            assertEquals(1, origin.getRequestCount());
            assertEquals(1, proxy.getRequestCount());
        }
    }
}
