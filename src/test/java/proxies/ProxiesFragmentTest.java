package proxies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static screens.ScreenHost.await;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaRix.R;
import com.brasaRix.ui.main.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.Collections;

import javax.inject.Provider;

import app.binding.ProxiesFragmentBinding;
import app.util.PrefsHelper;
import manager.DownloadManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import schedulers.BaseSchedulers;
import screens.ScreenHost;

@RunWith(RobolectricTestRunner.class)
public class ProxiesFragmentTest {
    private static final String TWO_PROXIES = "[{\"title\":\"Germany\",\"subtitle\":\"10.0.0.1:3128\",\"contentDescription\":\"HTTP\"},"
            + "{\"title\":\"Japan\",\"subtitle\":\"10.0.0.2:8080\",\"contentDescription\":\"HTTP\"}]";

    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefsHelper prefs = new PrefsHelper(context);
    private final BaseSchedulers schedulers = new BaseSchedulers();
    private final MockWebServer proxyList = new MockWebServer();
    private MainActivity mainActivity;
    private ProxiesFragment screen;

    @Before
    public void setUp() throws Exception {
        proxyList.start(InetAddress.getByName("127.0.0.1"), 0);
        // The client the graph hands over, routed to the test's server.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().host("127.0.0.1").port(proxyList.getPort()).build())
                .build())).build();
        Provider<DownloadManager> downloadManager = () -> new DownloadManager(prefs, client, schedulers);
        mainActivity = ScreenHost.mainActivity(Collections.singletonMap(ProxiesViewModel.class,
                (Provider) ProxiesViewModelFactory.create(downloadManager, () -> schedulers)));
    }

    @After
    public void tearDown() throws Exception {
        proxyList.close();
    }

    /** Opens the proxies screen, injected as ProxiesFragmentSubcomponent injects it. */
    private void open(String list) {
        proxyList.enqueue(new MockResponse().setBody(list));
        screen = ProxiesFragment.Companion.newInstance();
        ScreenHost.show(screen, fragment -> {
            ProxiesFragmentInjector.injectDownloadManager(screen, new DownloadManager(prefs, new OkHttpClient(), schedulers));
            ProxiesFragmentInjector.injectMainActivity(screen, mainActivity);
        });
    }

    private ProxiesFragmentBinding binding() {
        return DataBindingUtil.getBinding(screen.requireView());
    }

    private RadioButton radio(int position) {
        RecyclerView.ViewHolder row = binding().recyclerView.findViewHolderForAdapterPosition(position);
        return row == null ? null : (RadioButton) ((ViewGroup) ((ViewGroup) row.itemView).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void listsTheProxiesAndShowsTheEmptyStateWhenThereAreNone() throws Exception {
        open(TWO_PROXIES);
        await(() -> binding().recyclerView.getAdapter().getItemCount() == 2 && radio(1) != null);
        assertEquals("10.0.0.2:8080", radio(1).getText().toString());
        assertEquals(View.GONE, binding().emptyLayout.getVisibility());
        // The list comes from the address kept as a string resource.
        assertEquals(HttpUrl.get(context.getString(R.string.proxy_list_url)).encodedPath(), proxyList.takeRequest().getPath());

        open("[]");
        await(() -> binding().emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, binding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void choosingAProxyMarksItAndKeepsItAfterReopening() {
        open(TWO_PROXIES);
        await(() -> radio(1) != null);
        binding().recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> radio(1).isChecked());
        assertFalse(radio(0).isChecked());

        open(TWO_PROXIES);
        await(() -> radio(1) != null && radio(1).isChecked());
        assertFalse(radio(0).isChecked());
        TextView chosen = (TextView) ((ViewGroup) screen.requireView().findViewById(R.id.toolbar)).getChildAt(0);
        assertEquals("Japan", chosen.getText().toString());
    }
}
