/*
 * Runs the purchases screen inside MainActivity through MainRig and checks how billing results
 * move between the screen's PurchasesViewModel, the stored prefs and the ads config in the
 * activity's BrowserViewModel. One test presses buy when no purchase comes back. The other
 * delivers a purchase through the InAppPurchase singleton and then reports an empty query. It
 * expects the paid state to appear and then vanish in all three places.
 */
package purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brasaRix.MainRig.await;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.brasaRix.MainRig;
import com.brasaRix.R;
import com.brasaRix.ui.main.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;


import app.binding.PurchasesFragmentBinding;
import app.util.PrefsHelper;
import billing.InAppPurchase;
import browser.tabs.BrowserViewModel;

@RunWith(RobolectricTestRunner.class)
public class PurchasesFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * In these tests prefs.isPresent() is true while unpaid and false once a purchase has been
     * delivered.
     */
    private final PrefsHelper prefs = new PrefsHelper(context);
    private MainActivity main;
    private PurchasesFragment screen;

    @Before
    public void setUp() {
        main = MainRig.main();
        screen = MainRig.screen(main, R.id.menu_purchases, PurchasesFragment.class);
    }

    private PurchasesFragmentBinding binding() {
        return DataBindingUtil.getBinding(screen.requireView());
    }

    @Test
    public void showsUnpaidWithTheBuyButtonAndBuyingWhileBillingIsUnavailableLeavesItUnpaid() {
        assertEquals("Remove the ads", binding().titleText.getText().toString());
        assertEquals(View.VISIBLE, binding().buyButton.getVisibility());

        binding().buyButton.performClick();
        PurchasesViewModel viewModel = new ViewModelProvider(screen).get(PurchasesViewModel.class);
        // The buy attempt is over once loading is off and the button is enabled again; only then
        // do the unpaid checks mean anything.
        await(() -> !viewModel.getLoading().get() && binding().buyButton.isEnabled());
        assertTrue(prefs.isPresent());
        assertEquals(View.VISIBLE, binding().buyButton.getVisibility());
    }

    @Test
    public void aDeliveredPurchaseMarksThePaidStateAndALaterEmptyQueryUnmarksIt() throws Exception {
        BrowserViewModel mainViewModel = main.mainViewModel;
        // Ads start enabled, so the later false proves that the purchase switched them off.
        assertTrue(mainViewModel.getAdsConfig().isEnabled());
        // A purchase in the JSON form that Purchase parses, with purchaseState 0 and already
        // acknowledged.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.brasaRix\","
                + "\"productId\":\"subscription_month\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");

        // The screen connects billing on its own thread; the result is handed over until it listens.
        await(() -> {
            InAppPurchase.getInstance().onPurchasesUpdated(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(purchase));
            // The loop ends after the first delivery once both the prefs and the button show the
            // paid state.
            return !prefs.isPresent() && binding().buyButton.getVisibility() == View.GONE;
        });
        assertEquals("Premium is active: no ads", binding().titleText.getText().toString());
        assertFalse(mainViewModel.getAdsConfig().isEnabled());

        // An empty query result is the no-purchase case, so the prefs, the button and the ads
        // config must all return to unpaid.
        new ViewModelProvider(screen).get(PurchasesViewModel.class).onPurchasesQueried(Collections.emptyList());
        await(() -> prefs.isPresent() && binding().buyButton.getVisibility() == View.VISIBLE);
        assertTrue(mainViewModel.getAdsConfig().isEnabled());
    }
}
