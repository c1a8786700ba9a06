/*
 * Drives the proxies screen through MainRig and feeds it a proxy list from a MockWebServer bound
 * to the address held in a string resource. open queues one list response for each opening, so
 * each test picks the list that the next screen instance will fetch. radio pulls the radio button
 * out of a row. The tests read rows, the empty layout and the toolbar through the screen's data
 * binding.
 */
package proxies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.brasaRix.MainRig.await;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brasaRix.MainRig;
import com.brasaRix.R;
import com.brasaRix.ui.main.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;


import app.binding.ProxiesFragmentBinding;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ProxiesFragmentTest {
    /**
     * Each subtitle is the address that the row's radio button shows; the second entry, Japan, is
     * the one the tests select.
     */
    private static final String TWO_PROXIES = "[{\"title\":\"Germany\",\"subtitle\":\"10.0.0.1:3128\",\"contentDescription\":\"HTTP\"},"
            + "{\"title\":\"Japan\",\"subtitle\":\"10.0.0.2:8080\",\"contentDescription\":\"HTTP\"}]";

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer proxyList = new MockWebServer();
    private MainActivity main;
    private ProxiesFragment screen;

    @Before
    public void setUp() throws Exception {
        // The list's address is a string resource; the test serves it there.
        HttpUrl address = HttpUrl.get(context.getString(R.string.proxy_list_url));
        // Binding to the resource's own host and port lets the screen's unchanged request reach
        // this server; start fails if that port is already taken.
        proxyList.start(InetAddress.getByName(address.host()), address.port());
        main = MainRig.main();
    }

    @After
    public void tearDown() throws Exception {
        proxyList.close();
    }

    /** Opens the proxies screen from the screens menu, closing the one open before. */
    private void open(String list) {
        // The response is queued before the screen opens, because the screen requests the list as
        // it starts; each opening uses up one response.
        proxyList.enqueue(new MockResponse().setBody(list));
        if (screen != null) {
            MainRig.back(main);
        }
        screen = MainRig.screen(main, R.id.menu_proxies, ProxiesFragment.class);
    }

    private ProxiesFragmentBinding binding() {
        return DataBindingUtil.getBinding(screen.requireView());
    }

    private RadioButton radio(int position) {
        RecyclerView.ViewHolder row = binding().recyclerView.findViewHolderForAdapterPosition(position);
        // The button is the second child of the row's first child; this gives null while that row
        // is not bound yet, so awaits can poll on it.
        return row == null ? null : (RadioButton) ((ViewGroup) ((ViewGroup) row.itemView).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void listsTheProxiesAndShowsTheEmptyStateWhenThereAreNone() throws Exception {
        open(TWO_PROXIES);
        // The count can already be 2 before row 1 is bound, so both conditions are needed.
        await(() -> binding().recyclerView.getAdapter().getItemCount() == 2 && radio(1) != null);
        assertEquals("10.0.0.2:8080", radio(1).getText().toString());
        assertEquals(View.GONE, binding().emptyLayout.getVisibility());
        // The list comes from the address kept as a string resource.
        assertEquals(HttpUrl.get(context.getString(R.string.proxy_list_url)).encodedPath(), proxyList.takeRequest().getPath());

        // An empty JSON array must give no rows and show the empty layout.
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
        // A new fragment instance shows the choice, so it was kept beyond the screen that made it.
        await(() -> radio(1) != null && radio(1).isChecked());
        assertFalse(radio(0).isChecked());
        // The toolbar's first child shows the chosen proxy's title.
        TextView chosen = (TextView) ((ViewGroup) screen.requireView().findViewById(R.id.toolbar)).getChildAt(0);
        assertEquals("Japan", chosen.getText().toString());
    }
}
