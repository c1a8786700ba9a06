/*
 * Stores three history entries, then opens the history screen over a BrowserRig's browser page and
 * drives its list, search bar, row menu and clear button. Every check waits through MainRig.await,
 * since rows appear asynchronously. The helpers read titles from each row's tv_page_title view.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brasaRix.MainRig.await;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaRix.MainRig;
import com.brasaRix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



import app.binding.FragmentHistoryBinding;
import app.data.HistoryDao;
import app.data.entity.HistoryItem;
import browser.BrowserRig;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private BrowserRig browser;
    private HistoryFragment screen;

    @Before
    public void setUp() {
        // The browser screen as the pager shows it; history opens over it.
        browser = new BrowserRig().showFragment();
        HistoryDao historyDao = browser.getDb().getHistoryDao();
        // The inserts run on the io scheduler and block until done. Entries go in out of time
        // order (2000, 3000, 1000), so the newest-first check cannot pass on insertion order
        // alone.
        Completable.fromAction(() -> {
            historyDao.insert(new HistoryItem("b", "Second", "https://second.example/", 2000L, null));
            historyDao.insert(new HistoryItem("c", "Third", "https://third.example/", 3000L, null));
            historyDao.insert(new HistoryItem("a", "First", "https://first.example/", 1000L, null));
        }).subscribeOn(Schedulers.io()).blockingAwait();
        // The screen is opened from the browser activity's history menu item.
        screen = MainRig.screen(browser.getActivity(), R.id.menu_history, HistoryFragment.class);
    }

    @After
    public void tearDown() {
        browser.close();
    }

    /**
     * Fetched anew on each call from the screen's current view.
     */
    private FragmentHistoryBinding binding() {
        return androidx.databinding.DataBindingUtil.getBinding(screen.requireView());
    }

    /** The title of the row on top of the screen. */
    private String titleOnTop(RecyclerView list) {
        // Picks the child with the smallest top, since RecyclerView children need not be in
        // display order. An empty list leaves top null, and the next line then throws.
        View top = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (top == null || row.getTop() < top.getTop()) {
                top = row;
            }
        }
        return ((TextView) top.findViewById(R.id.tv_page_title)).getText().toString();
    }

    private View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_page_title)).getText().toString())) {
                return row;
            }
        }
        // Returns null when no laid-out row has that title, which the awaits poll on.
        return null;
    }

    /** The list of the item menu's popup. */
    private static ListView listIn(View view) {
        // A depth-first search that returns the first ListView found.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void listsTheVisitedPagesNewestFirst() {
        await(() -> binding().historyList.getChildCount() == 3);
        // Third has the largest timestamp, 3000.
        assertEquals("Third", titleOnTop(binding().historyList));
    }

    @Test
    public void aSearchKeepsTheEntriesThatMatch() {
        await(() -> binding().historyList.getChildCount() == 3);
        binding().searchBar.performClick();
        await(() -> binding().searchView.isShowing());
        binding().searchView.getEditText().setText("second");
        // The adapter count updates before the row is laid out, so the test waits for both.
        await(() -> binding().searchResultsList.getAdapter().getItemCount() == 1);
        await(() -> binding().searchResultsList.getChildCount() == 1);
        // Of the three entries, only Second matches the query.
        assertEquals("Second", ((TextView) binding().searchResultsList.getChildAt(0).findViewById(R.id.tv_page_title)).getText().toString());
    }

    @Test
    public void tappingAnEntryClosesHistoryAndOpensItsPageInTheBrowser() {
        await(() -> row(binding().historyList, "Second") != null);
        row(binding().historyList, "Second").performClick();
        // A null view means the history fragment's view is gone, so the screen has closed.
        await(() -> screen.getView() == null);
        // The browser must then load the tapped entry's URL.
        browser.waitFor("the page", () -> "https://second.example/".equals(browser.getLastLoadedUrl()));
    }

    @Test
    public void anEntrysMenuRemovesItAndClearEmptiesTheList() {
        await(() -> row(binding().historyList, "Second") != null);
        row(binding().historyList, "Second").findViewById(R.id.iv_more_button).performClick();
        // The item menu is a PopupWindow, found as the latest one that Robolectric's application
        // shadow saw.
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Clicks the menu's first item; the next await shows that it removes the entry.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        // Checks both the count and the missing row, so removing a different entry would fail.
        await(() -> binding().historyList.getAdapter().getItemCount() == 2 && row(binding().historyList, "Second") == null);

        binding().clearButton.performClick();
        await(() -> binding().historyList.getAdapter().getItemCount() == 0);
        // With the list empty, the clear button is no longer shown.
        assertTrue(binding().clearButton.getVisibility() != View.VISIBLE);
    }
}
